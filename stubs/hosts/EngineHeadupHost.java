// Stand-in for the drawing engine's native head-up display (the engine's native library can't be had
// here): the content set in a window and the window activated are taken, as the engine takes them,
// and kept in the order given, so what a job sets on the head-up display can be read back.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.HeadupDisplay;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(HeadupDisplay.class)
public class EngineHeadupHost {
    /** The contents set as the engine gets them ({"windowToSet":..., "content":..., "needToLock":...}). */
    public static final List<String> contents = new ArrayList<>();
    /** The windows activated as the engine gets them ({"windowToActivate":...}). */
    public static final List<String> activated = new ArrayList<>();

    @Implementation
    protected void jniSetContent(String args, MessagingApiCallback callback) {
        contents.add(args);
        callback.onSuccess("{}");
    }

    @Implementation
    protected void jniActivateWindow(String args, MessagingApiCallback callback) {
        activated.add(args);
        callback.onSuccess("{}");
    }
}
