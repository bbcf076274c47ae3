// Stand-in for the drawing engine's native canvas (the engine's native library can't be had here):
// each input event the canvas posts (a gesture, with its id, flags and scale) is taken, as the
// engine takes it, and kept in the order posted, and the size the canvas is given is kept, so the
// input and the size that reach the engine can be read back.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.Canvas;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Canvas.class)
public class EngineCanvasHost {
    /** The posted input events as the engine gets them ({"e":...}). */
    public static final List<String> posted = new ArrayList<>();
    /** The size last given ({"width":..., "height":...}). */
    public static volatile String size;

    @Implementation
    protected void jniPostInput(String args) {
        posted.add(args);
    }

    @Implementation
    protected void jniSetSize(String args, MessagingApiCallback callback) {
        size = args;
    }
}
