<%-- Example: divides two numbers with the stand-in SOAP service in stubs/. --%>
<%@ taglib uri="urn:solberel:axis:tags" prefix="ws" %>
<form>
  <input name="a"> / <input name="b">
  <button>Divide</button>
</form>
<% if (request.getParameter("a") != null) { %>
<ws:webservice url="http://localhost:8080/services/Calc" namespace="urn:calc" operation="divide"
    result="quotient" resultType="long">
  <ws:param name="a" type="long" value="${param.a + 0}"/>
  <ws:param name="b" type="long" value="${param.b + 0}"/>
  <ws:param name="remainder" type="long" mode="out"/>
</ws:webservice>
<p>${param.a + 0} / ${param.b + 0} = ${quotient}, out parameters ${quotientMap}</p>
<% } %>
