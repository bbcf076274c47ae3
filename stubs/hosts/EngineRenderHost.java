// Stand-in for the drawing engine's native renderer (the engine's native library can't be had here):
// a frame renders into the bitmap it is given, which, as no drawing is drawn here, keeps what the
// canvas put there (an empty canvas); the bitmap last rendered into is kept, so the frame that
// reaches the engine can be read back.
package hosts;

import android.graphics.Bitmap;
import com.evrinex.autocad.engine.CadEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CadEngine.class)
public class EngineRenderHost {
    /** The bitmap of the last frame rendered. */
    public static volatile Bitmap frame;

    @Implementation
    protected boolean jniRender(Bitmap bitmap, boolean useCurrentContext) {
        frame = bitmap;
        return true;
    }
}
