package solberel.axis.tags;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;
import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import solberel.util.RB;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.TypeMappingRegistry;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * JSP tag implementing an interface to the Apache Axis
 * SOAP/web client framework.
 *
 * XXX Need to add support for setting header entries.
 */
public class WebServiceTag extends TagSupport {
  //
  // tag attributes
  //
  String namespace,
    operation,
    password,
    result,
    resultType,
    resultTypeNamespace,
    soapaction,
    username,
    style,
    use;  

  URL url;

  private int scope = PageContext.PAGE_SCOPE;
  private Vector arguments = new Vector();

  /********************************
    Web Service client objects
  ********************************/
  private Service service = null;
  private Call call = null;
  private TypeMappingRegistry axisTypeMap = null;

  /**
   * A new Service and Call are built and the argument list is cleared on every tag start, so
   * each invocation begins with no parameters or type mappings left from a previous one, also
   * when the container reuses a pooled tag handler.
   */
  public int doStartTag() throws JspException {
    arguments.clear();
    try {
      service = new Service();
      call = (Call)service.createCall();
      axisTypeMap = call.getMessageContext().getTypeMappingRegistry();
    } catch (ServiceException e) {
      throw new JspException(RB.getString(this, "AxisTag.CantCreate", e.toString()));
    }

    // The body is evaluated so that setParam can add parameters to this Call before doEndTag
    // invokes it.
    return(EVAL_BODY_INCLUDE);
  }

  public int doEndTag() throws JspException {
    try {

        /* Create array of arguments */
        Object[] arg_array = new Object[arguments.size()];
        arguments.copyInto(arg_array);

        // With no result attribute the call expects no return value. A resultType set below
        // replaces this because it is applied afterwards.
        if (result == null)
            call.setReturnType(XMLType.AXIS_VOID);

        if (resultType != null) {
            String namespaceURI =
                (resultTypeNamespace != null)
                ? resultTypeNamespace
                : Constants.URI_DEFAULT_SCHEMA_XSD;
            QName qn = new QName(namespaceURI, resultType);
            try {
              call.setReturnType(qn);
            } catch (JAXRPCException e) {
              throw new JspException(RB.getString(this, "AxisTag.ReturnTypeProblem", qn.toString(), e.toString()));
            }
        }
 
        //
        // register serializers for types found in page, application, request,
        // and session scopes in that order
        //

        registerSerializers(call, PageContext.PAGE_SCOPE);
        registerSerializers(call, PageContext.APPLICATION_SCOPE);
        registerSerializers(call, PageContext.REQUEST_SCOPE);
        registerSerializers(call, PageContext.SESSION_SCOPE);

        call.setUsername(username);
        call.setPassword(password);
        call.setOperationName(new QName(namespace, operation));
        call.setTargetEndpointAddress(url);

        if (soapaction != null) {
            call.setUseSOAPAction(true);
            call.setSOAPActionURI(soapaction);
        }
 
        if (style != null)
            call.setOperationStyle(style);
        if (use != null) {
            // setUse has already lowercased this value, so these exact comparisons cover every
            // accepted input.
            if (use.equals("encoded"))
              call.setEncodingStyle(Constants.URI_DEFAULT_SOAP_ENC);
            else if (use.equals("literal"))
              call.setEncodingStyle(null);
        }
 
        // Arguments are passed in the order setParam received them, with OUT parameters left out.
        Object ret = call.invoke(arg_array);

        if (result != null) {
            pageContext.setAttribute(result, ret, scope);
        }

    	Map outMap = call.getOutputParams();
    	if (outMap != null && result != null) {
      		// The output map is stored under the result name plus "Map", e.g. result "sum" gives
      		// "sumMap", in the same scope; with no result it is not stored.
      		pageContext.setAttribute(result + "Map", outMap, scope);
    	}
    }
    catch (RemoteException re) {
      throw new JspException(RB.getString(this, "AxisTag.ServerError", re.toString()));
    }

    return(EVAL_PAGE);
  }

  /**
   * registerSerializers walks through the WebServiceBeanMapping attribute
   * of the given scope and registers bean serializers for each mapped class
   */
  private void registerSerializers(Call call, int scope) {
    // The attribute must be a Hashtable whose keys are Class and whose values are QName, or the
    // casts fail. If the attribute is absent from this scope, nothing is registered.
    Hashtable bm = (Hashtable) pageContext.getAttribute("WebServiceBeanMapping", scope);
    if (bm != null) {
      for (Enumeration e = bm.keys(); e.hasMoreElements();) {
    	Class cls = (Class) e.nextElement();
    	QName n = (QName) bm.get(cls);
    	call.registerTypeMapping
    	  (cls, 
    	  n,
          BeanSerializerFactory.class,
          BeanDeserializerFactory.class);
      }
    } 
  }

  /**
   * This needs the Call from doStartTag. paramMode must not be null, and if paramType is null,
   * paramValue must not be null either.
   */
  public void setParam(String paramNamespace, String paramType, String paramName, Object paramValue, String paramMode) throws JspException {
  
    QName qnType = null;
  
    /* Create a Parameter with QNames */
    if (paramType != null) {
       // XXX for now, assume Schema Namespace if namespace not specified
       if (paramNamespace == null)
          paramNamespace = Constants.URI_DEFAULT_SCHEMA_XSD;
       qnType = new QName(paramNamespace, paramType);
    } else {
       /* Look up the type in the default type mapping */
      
       TypeMapping map = (TypeMapping) axisTypeMap.getDefaultTypeMapping();
       // The type comes from the runtime class of paramValue in the default mapping.
       qnType = map.getTypeQName(paramValue.getClass());
    }

    ParameterMode param_mode = ParameterMode.IN; 

    // The comparison is case-sensitive, and any value other than "out" or "inout" means IN.
    if (paramMode.equals("out"))
       param_mode = ParameterMode.OUT; 
    else if (paramMode.equals("inout"))
       param_mode = ParameterMode.INOUT; 
    
    try {
      call.addParameter(paramName, qnType, param_mode);
    } catch (JAXRPCException e) {
      throw new JspException(RB.getString(this, "ParamProblem", paramName, e.toString()));
    }


    /* Add argument to vector if mode is not out */
    if (param_mode != ParameterMode.OUT)
    	arguments.add(paramValue);
  }

  public void setOperation(String value) {
    operation = value;
  }

  public void setNamespace(String value) {
    namespace = value;
  }

  public void setPassword(String value) {
    password = value;
  }
  
  public void setResult(String value) {
    result = value;
  }
  
  public void setResultType(String value) {
    resultType = value;
  }
  
  public void setResultTypeNamespace(String value) {
    resultTypeNamespace = value;
  }
  
  /**
   * Matching is case-insensitive. A null value throws NullPointerException, and an unknown name
   * throws JspException.
   */
  public void setScope(String value) throws JspException {
    String s = value.toLowerCase();
    if (s.equals("page"))
      scope = PageContext.PAGE_SCOPE;
    else if (s.equals("application"))
      scope = PageContext.APPLICATION_SCOPE;
    else if (s.equals("session"))
      scope = PageContext.SESSION_SCOPE;
    else if (s.equals("request"))
      scope = PageContext.REQUEST_SCOPE;
    else
      throw new JspException(RB.getString(this, "AxisTag.BadScope"));
  }

  public void setSoapaction(String value) {
    soapaction = value;
  }

  public void setUrl(String value) throws JspException {
    try {
      url = new URL(value);
    } catch (MalformedURLException e) {
      throw new JspException(RB.getString(this, "AxisTag.BadURL", value));
    }
  }
  
  public void setUsername(String value) {
    username = value;
  }

  public void setStyle(String style) throws JspException {
    String s = style.toLowerCase();
    if (s.equals("rpc"))
      this.style = "rpc";
    else if (s.equals("document"))
      this.style = "document";
    else if (s.equals("wrapped"))
      this.style = "wrapped";
    else
      throw new JspException(RB.getString(this, "AxisTag.BadStyle"));
  }
  
  public void setUse(String use) throws JspException {
    String s = use.toLowerCase();
    if (s.equals("encoded"))
      this.use = "encoded";
    else if (s.equals("literal"))
      this.use = "literal";
    else
      throw new JspException(RB.getString(this, "AxisTag.BadUse"));
  }

  /**
   * The argument list is cleared here and at every doStartTag, which also replaces the Call
   * and Service.
   */
  public void release() {
    arguments.clear();
  }
}
