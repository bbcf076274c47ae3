// Stand-in for the drawing engine's native layouts collection (the engine's native library can't
// be had here): the open drawing's layouts are a new drawing's, the model space (current) and one
// paper layout, "Layout1"; asked for them, it answers them.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.LayoutsCollection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LayoutsCollection.class)
public class EngineLayoutsHost {
    private static String layout(String name, String id) {
        return "{\"name\":\"" + name + "\",\"id\":\"" + id + "\",\"persistentId\":\"" + id + "\",\"initialized\":true,"
            + "\"plotPaperSize\":{\"local\":\"\",\"global\":\"\"},\"plotStyleTable\":\"\",\"plotRotation\":0,\"plotOrientation\":1,\"plotUpsideDown\":false}";
    }

    @Implementation
    protected void jniGetLayouts(String args, MessagingApiCallback callback) {
        callback.onSuccess("{\"result\":{\"current\":\"22\",\"layouts\":[" + layout("Model", "22") + "," + layout("Layout1", "1E") + "]}}");
    }
}
