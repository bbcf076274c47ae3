// Stand-in for the flag source and style/layer callbacks a bridge object serves under a given name:
// getFlag reads its flag; the callbacks report loaded or changed style and layer lists.
package app.values;

import org.json.JSONArray;

public interface ValueSource {
    Object getFlag();

    void onStylesLoaded(JSONArray styles);

    void onLayersLoaded(JSONArray layers);

    void onLayersChanged(JSONArray layers);

    void onCancel();

    void onReset();
}
