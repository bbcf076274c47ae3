// Stand-in for Mixpanel's experiment variants holder under the short name MixpanelAgent uses; no variants are ever served here.
package viewutils;

import org.json.JSONArray;

public interface FileExtensions {
    default void c(JSONArray variants) {
    }

    default void e() {
    }
}
