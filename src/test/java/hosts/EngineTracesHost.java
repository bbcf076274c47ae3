// Stand-in for the drawing engine's native trace collection (the engine's native library can't be
// had here): the drawings it opens hold no traces, so asked for the primary traces it answers none.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.TraceCollection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TraceCollection.class)
public class EngineTracesHost {
    @Implementation
    protected void jniGetPrimaryTraces(String args, MessagingApiCallback callback) {
        callback.onSuccess("{\"result\":[]}");
    }
}
