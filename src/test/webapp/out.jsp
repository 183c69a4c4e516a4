<%@ taglib uri="urn:solberel:axis:tags" prefix="ws" %>
<ws:webservice url="http://localhost:8080/services/Calc" namespace="urn:calc" operation="divide"
    result="q" resultType="long">
  <ws:param name="a" value="${17}"/>
  <ws:param name="b" value="${5}"/>
  <ws:param name="remainder" type="long" mode="out"/>
</ws:webservice>
<ws:webservice url="http://localhost:8080/services/Calc" namespace="urn:calc" operation="divide"
    result="r" resultType="long">
  <ws:param name="a" value="${17}"/>
  <ws:param name="b" value="${3}"/>
  <ws:param name="remainder" value="${0}" mode="inout"/>
</ws:webservice>
${qMap} ${rMap}
