<%@ taglib uri="urn:solberel:axis:tags" prefix="ws" %>
<ws:webservice url="http://localhost:8080/services/Calc" namespace="urn:calc" operation="whoami"
    result="w" resultType="string" soapaction="urn:calc#whoami" username="ann" password="secret"/>
${w}
