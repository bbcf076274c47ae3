// Stand-in for Firebase Remote Config's ConfigContainer under a short name (fields renamed): a is
// the container's JSON, which is what gets stored.
package dl;

import org.json.JSONObject;

public class f_2 {
    public final JSONObject a;

    public f_2(JSONObject containerJson) {
        this.a = containerJson;
    }
}
