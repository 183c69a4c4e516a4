package solberel.axis.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP tag nested in a WebServiceTag that hands one parameter to its setParam.
 * Without a mode the parameter is IN.
 */
public class ParamTag extends TagSupport {
  //
  // tag attributes
  //
  String namespace,
    type,
    name,
    mode = "in";

  Object value;

  public int doStartTag() throws JspException {
    WebServiceTag ws = (WebServiceTag) findAncestorWithClass(this, WebServiceTag.class);
    ws.setParam(namespace, type, name, value, mode);
    return(SKIP_BODY);
  }

  public void setNamespace(String value) {
    namespace = value;
  }

  public void setType(String value) {
    type = value;
  }

  public void setName(String value) {
    name = value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public void setMode(String value) {
    mode = value;
  }
}
