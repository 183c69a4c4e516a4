/*
 * End-to-end tests that fetch JSP pages over HTTP from a server on localhost:8080 and compare each
 * trimmed response body with the expected text. One test needs no server and calls WebServiceTag
 * setters directly to check the exception messages.
 */
package solberel.axis.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.jsp.JspException;

import org.junit.Test;

/**
 * The pages in src/test/webapp run in the Jetty that the build starts on localhost:8080 and call
 * the stand-in service in stubs/.
 */
public class WebServiceTagTest {
  /**
   * Shared by every HTTP test; the page path may carry a query string, which is appended unchanged
   * to the base URL.
   */
  static String get(String page) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8080/" + page).openConnection();
    // For status 400 or above the body is read from the error stream, so a failing page still
    // returns its text instead of getInputStream throwing.
    InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
    // The body is decoded as UTF-8 and trimmed, so surrounding whitespace in the page output does
    // not affect the comparison.
    return new String(in.readAllBytes(), "UTF-8").trim();
  }

  @Test
  public void resultOfCallWithTypedAndUntypedParams() throws Exception {
    assertEquals("q=3", get("divide.jsp?a=17"));
  }

  @Test
  public void samePageWorksTwice() throws Exception {
    assertEquals("q=8", get("divide.jsp?a=42"));
    assertEquals("q=8", get("divide.jsp?a=42"));
  }

  @Test
  public void outAndInoutValuesInResultMap() throws Exception {
    assertEquals("{remainder=2} {remainder=2}", get("out.jsp"));
  }

  @Test
  public void resultInChosenScope() throws Exception {
    assertEquals("||4|4|4|", get("scope.jsp"));
  }

  @Test
  public void wrappedLiteral() throws Exception {
    assertEquals("q=4", get("wrapped.jsp"));
  }

  @Test
  public void soapactionUsernamePasswordReachServer() throws Exception {
    assertEquals("ann:secret:urn:calc#whoami", get("who.jsp"));
  }

  @Test
  public void beanFromWebServiceBeanMapping() throws Exception {
    assertEquals("3/4", get("bean.jsp"));
  }

  @Test
  public void serverFaultIsJspException() throws Exception {
    // Only containment is checked, since the error body can hold more text around the exception
    // message.
    assertTrue(get("fault.jsp").contains(
      "JspException: The web service call failed: java.lang.ArithmeticException: / by zero"));
  }

  /**
   * Each bad value must make the setter throw JspException right away, before any page or server
   * is involved.
   */
  @Test
  public void badAttributesThrowBundleMessages() {
    WebServiceTag tag = new WebServiceTag();
    assertEquals("The scope must be page, request, session or application.",
      assertThrows(JspException.class, () -> tag.setScope("everywhere")).getMessage());
    assertEquals("The style must be rpc, document or wrapped.",
      assertThrows(JspException.class, () -> tag.setStyle("fancy")).getMessage());
    assertEquals("The use must be encoded or literal.",
      assertThrows(JspException.class, () -> tag.setUse("sometimes")).getMessage());
    assertEquals("Not a valid URL: nowhere",
      assertThrows(JspException.class, () -> tag.setUrl("nowhere")).getMessage());
  }
}
