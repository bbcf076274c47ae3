// Stand-in for the laser distance meter SDK (not served here; no device is ever found): reads the command file, a JSON
// object of command name to command text (or to an object whose "command" is the text), into
// MoveTask's table.
package parser;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import command.MoveTask;

public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static void parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        Iterator<String> names = root.keys();
        while (names.hasNext()) {
            String name = names.next();
            Object value = root.get(name);
            MoveTask.put(name, value instanceof JSONObject ? ((JSONObject) value).getString("command") : String.valueOf(value));
        }
    }
}
