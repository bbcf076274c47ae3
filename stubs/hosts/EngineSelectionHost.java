// Stand-in for the drawing engine's native selection (the engine's native library can't be had
// here): select() puts an object of the open drawing, of a class and with properties that the caller
// gives, in the selection, and the engine tells of the selection's common properties (its
// CommonPropertiesChangedEx event). A _CHPROP command run on the command line (EngineCommandLineHost
// hands each command on) sets the named property of the selected object, as do the style commands
// (EngineStylesHost), and the event goes out again.
// A "Color" property goes out as the engine's object colour (EngineColorsHost names its colour).
package hosts;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.generated.Selection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Selection.class)
public class EngineSelectionHost {
    private static EventCallback handler;
    /** The selected object's class (its local and global name), null while nothing is selected. */
    private static String[] type;
    private static final Map<String, String> properties = new LinkedHashMap<>();

    @Resetter
    public static void reset() {
        handler = null;
        type = null;
        properties.clear();
    }

    /** The user selects an object of class [global] (shown as [local]) with [objectProperties]. */
    public static void select(String local, String global, Map<String, String> objectProperties) {
        type = new String[] {local, global};
        properties.clear();
        properties.putAll(objectProperties);
        changed();
    }

    /** The command line ran [command]; a property change sets the selected object's property. */
    public static void commandRun(String command) {
        String[] words = command.trim().split("\\s+", 3);
        if (type == null || words.length < 3 || !words[0].equalsIgnoreCase("_CHPROP")) {
            return;
        }
        // The command's options name the line type and the line weight by their keywords.
        String option = words[1].replaceFirst("^_", "");
        setProperty(option.equalsIgnoreCase("LType") ? "LineType" : option.equalsIgnoreCase("LWeight") ? "LineWeight" : option, words[2]);
    }

    /** A command set the selected object's property [name] (any case) to [value]; one it doesn't have stays unset. */
    public static void setProperty(String name, String value) {
        for (String property : properties.keySet()) {
            if (type != null && property.equalsIgnoreCase(name)) {
                properties.put(property, value);
                changed();
                return;
            }
        }
    }

    private static String name(String local, String global) {
        return "{\"local\":\"" + local + "\",\"global\":\"" + global + "\"}";
    }

    private static void changed() {
        StringBuilder list = new StringBuilder();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            list.append(list.length() == 0 ? "" : ",").append("{\"name\":").append(name(property.getKey(), property.getKey()));
            if (property.getKey().equals("Color")) {
                // A colour property's value is the engine's object colour: its kind (ByLayer 4,
                // ByBlock 8, a colour of its own 2), the colour and its name.
                String value = property.getValue();
                int kind = value.equalsIgnoreCase("ByLayer") ? 4 : value.equalsIgnoreCase("ByBlock") ? 8 : 2;
                list.append(",\"type\":0,\"value\":{\"type\":").append(kind).append(",\"color\":").append(EngineColorsHost.named(value))
                    .append(",\"value\":\"").append(value).append("\"}}");
            } else {
                list.append(",\"type\":1,\"value\":\"").append(property.getValue()).append("\"}");
            }
        }
        String selection = "{\"objectTypes\":[{\"name\":" + name(type[0], type[1]) + ",\"count\":1,\"isGroup\":false}],"
            + "\"categories\":[{\"name\":" + name("General", "General") + ",\"properties\":[" + list + "]}],"
            + "\"objectTypeFilter\":\"\",\"areAllGroup\":false}";
        if (handler != null) {
            handler.onEvent("CommonPropertiesChangedEx", "{\"obj\":" + selection + "}");
        }
    }

    @Implementation
    protected void jniRegisterEventHandler(EventCallback callback) {
        handler = callback;
    }
}
