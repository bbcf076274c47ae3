// Stand-in for the drawing engine's native layouts collection (the engine's native library can't
// be had here): an empty drawing's layouts are not known, so asking for them fails as the engine
// reports a failure.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.LayoutsCollection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LayoutsCollection.class)
public class EngineLayoutsHost {
    @Implementation
    protected void jniGetLayouts(String args, MessagingApiCallback callback) {
        callback.onError("{\"status\":1,\"result\":\"no layouts\"}");
    }
}
