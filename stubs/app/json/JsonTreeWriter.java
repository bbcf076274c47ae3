// Stand-in for kotlinx.serialization's JsonTreeEncoder (package-private there) under a given name:
// the tags of the elements being written and the object's content, one element per tag.
package app.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;

public class JsonTreeWriter {
    /** The tags of the elements being written, the innermost last. */
    public final ArrayList<String> tags = new ArrayList<>();
    /** The elements written so far, by tag. */
    public final LinkedHashMap<String, JsonElement> content = new LinkedHashMap<>();

    public void putElement(String key, JsonElement element) {
        content.put(key, element);
    }
}
