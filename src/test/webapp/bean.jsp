<%@ taglib uri="urn:solberel:axis:tags" prefix="ws" %>
<%@ page import="java.util.Hashtable, javax.xml.namespace.QName, calc.Calc" %>
<%
  Hashtable mapping = new Hashtable();
  mapping.put(Calc.Fraction.class, new QName("urn:calc", "Fraction"));
  request.setAttribute("WebServiceBeanMapping", mapping);
  Calc.Fraction f = new Calc.Fraction();
  f.setNumerator(6);
  f.setDenominator(8);
  pageContext.setAttribute("f", f);
%>
<ws:webservice url="http://localhost:8080/services/Calc" namespace="urn:calc" operation="reduce"
    result="r" resultType="Fraction" resultTypeNamespace="urn:calc">
  <ws:param name="f" type="Fraction" namespace="urn:calc" value="${f}"/>
</ws:webservice>
${r.numerator}/${r.denominator}
