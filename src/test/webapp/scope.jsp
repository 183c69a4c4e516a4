<%@ taglib uri="urn:solberel:axis:tags" prefix="ws" %>
<% for (String s : new String[] {"request", "session", "application"}) { %>
<ws:webservice url="http://localhost:8080/services/Calc" namespace="urn:calc" operation="divide"
    result="x" resultType="long" scope="<%= s %>">
  <ws:param name="a" value="${8}"/>
  <ws:param name="b" value="${2}"/>
</ws:webservice>
<% } %>
|${pageScope.x}|${requestScope.x}|${sessionScope.x}|${applicationScope.x}|
