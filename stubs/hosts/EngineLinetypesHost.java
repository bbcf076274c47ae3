// Stand-in for the drawing engine's native line types collection (the engine's native library
// can't be had here): the open drawing's line types are a new drawing's, ByBlock, ByLayer (current)
// and Continuous, none with dashes; asked for them, it answers them.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.LinetypesCollection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LinetypesCollection.class)
public class EngineLinetypesHost {
    private static final String[] NAMES = {"ByBlock", "ByLayer", "Continuous"};
    private static final int CURRENT = 1;

    @Implementation
    protected void jniGetLinetypes(String args, MessagingApiCallback callback) {
        StringBuilder list = new StringBuilder();
        for (int id = 0; id < NAMES.length; id++) {
            list.append(id == 0 ? "" : ",").append("{\"name\":\"").append(NAMES[id]).append("\",\"comments\":\"\",\"patternLength\":0.0,")
                .append("\"isScaledToFit\":false,\"dashes\":[],\"id\":").append(id + 1).append("}");
        }
        callback.onSuccess("{\"result\":{\"current\":" + (CURRENT + 1) + ",\"linetypes\":[" + list + "]}}");
    }
}
