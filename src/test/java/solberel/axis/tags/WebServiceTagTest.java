package solberel.axis.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import javax.servlet.jsp.JspException;

import org.junit.Test;

public class WebServiceTagTest {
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
