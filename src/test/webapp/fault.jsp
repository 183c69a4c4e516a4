<%@ taglib uri="urn:solberel:axis:tags" prefix="ws" %>
<ws:webservice url="http://localhost:8080/services/Calc" namespace="urn:calc" operation="divide">
  <ws:param name="a" value="${1}"/>
  <ws:param name="b" value="${0}"/>
</ws:webservice>
