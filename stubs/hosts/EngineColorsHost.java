// Stand-in for the drawing engine's native colours collection (the engine's native library can't be
// had here): the colours in the drawing are ByLayer, ByBlock and those of the drawing's layers
// (EngineLayersHost); the indexed colours are the colour index's named ones, 1 (Red) to 7 (White),
// with their RGB values. Asked for either, it answers them.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.ColorsCollection;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ColorsCollection.class)
public class EngineColorsHost {
    private static final String[] NAMES = {"Red", "Yellow", "Green", "Cyan", "Blue", "Magenta", "White"};

    private static String color(int red, int green, int blue, String value, int index) {
        return "{\"red\":" + red + ",\"green\":" + green + ",\"blue\":" + blue + ",\"value\":\"" + value + "\",\"index\":" + index + ",\"isACI\":true}";
    }

    @Implementation
    protected void jniGetColorsInDrawing(String json, MessagingApiCallback callback) {
        List<String> colors = new ArrayList<>();
        colors.add(color(255, 255, 255, "ByLayer", 256));
        colors.add(color(255, 255, 255, "ByBlock", 0));
        colors.addAll(EngineLayersHost.colors());
        callback.onSuccess("{\"result\":[" + String.join(",", colors) + "]}");
    }

    /** The colour index's colour [index] (1 to 7): red, green and blue each on or off, in the index's order. */
    private static String indexed(int index) {
        int bits = new int[] {4, 6, 2, 3, 1, 5, 7}[index - 1];
        return color((bits & 4) != 0 ? 255 : 0, (bits & 2) != 0 ? 255 : 0, (bits & 1) != 0 ? 255 : 0, NAMES[index - 1], index);
    }

    /** The colour named [value] (ByLayer, ByBlock, a named indexed colour) as the engine gives it, white if unknown. */
    static String named(String value) {
        for (int index = 1; index <= NAMES.length; index++) {
            if (NAMES[index - 1].equalsIgnoreCase(value)) {
                return indexed(index);
            }
        }
        return color(255, 255, 255, value, value.equalsIgnoreCase("ByBlock") ? 0 : value.equalsIgnoreCase("ByLayer") ? 256 : 7);
    }

    @Implementation
    protected void jniGetIndexedColors(String json, MessagingApiCallback callback) {
        List<String> colors = new ArrayList<>();
        for (int index = 1; index <= NAMES.length; index++) {
            colors.add(indexed(index));
        }
        callback.onSuccess("{\"result\":[" + String.join(",", colors) + "]}");
    }
}
