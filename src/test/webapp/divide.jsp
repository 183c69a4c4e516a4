<%@ taglib uri="urn:solberel:axis:tags" prefix="ws" %>
<ws:webservice url="http://localhost:8080/services/Calc" namespace="urn:calc" operation="divide"
    result="q" resultType="long">
  <ws:param name="a" type="long" value="${param.a + 0}"/>
  <ws:param name="b" value="${5}"/>
</ws:webservice>
q=${pageScope.q}
