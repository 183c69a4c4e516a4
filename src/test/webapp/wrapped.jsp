<%@ taglib uri="urn:solberel:axis:tags" prefix="ws" %>
<ws:webservice url="http://localhost:8080/services/WrappedCalc" namespace="urn:calc" operation="divide"
    result="q" resultType="long" style="Wrapped" use="LITERAL">
  <ws:param name="a" value="${9}"/>
  <ws:param name="b" value="${2}"/>
</ws:webservice>
q=${q}
