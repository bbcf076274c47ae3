// Stand-in for jose4j's JsonUtil under a renamed name: parseObject hands on to JsonUtil.parseJson.
package json;

import java.util.Map;

import org.jose4j.json.JsonUtil;
import org.jose4j.lang.JoseException;

public final class JsonObjects {
    private JsonObjects() {
    }

    public static Map<String, Object> parseObject(String json) throws JoseException {
        return JsonUtil.parseJson(json);
    }
}
