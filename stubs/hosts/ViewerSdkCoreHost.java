// Stand-in for the older viewer SDK's native core (com.evrinex.autocad360.cadviewer.sdk; its native
// library can't be had here), named in robolectric.properties with its nested hosts. Its document
// loader (LoaderHost), asked for a drawing by its file's path or for the demo drawing, opens it on an
// empty canvas: like the core from its own thread, it then calls the loader back on the main looper
// with the new document (viewerInitializationComplete). Its offline storage (StorageHost) takes
// drawings under 1 MB. Its tools (ToolsHost) show the knobs set in `knobs` (none at first) with
// nothing selected; its gesture handler (GesturesHost) takes each tap and keeps it. The core's other
// native methods return default values (its package is instrumented).
package hosts;

import android.os.Handler;
import android.os.Looper;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADCanvasSelectionData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolPreviewProvider;
import com.evrinex.autocad360.cadviewer.sdk.Offline.ADOfflineStorage;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.CoreGestureHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public class ViewerSdkCoreHost {
    private static long documents;

    /** The core's document loader: what it is asked to open opens. */
    @Implements(ADDocumentLoader.class)
    public static class LoaderHost {
        /** The file path of the drawing last opened. */
        public static volatile String path;
        @RealObject ADDocumentLoader real;

        @Implementation
        protected void jniLoadDrawingFromPath(String drawingPath) {
            path = drawingPath;
            open();
        }

        @Implementation
        protected void jniLoadDemoDrawing() {
            open();
        }

        private void open() {
            long document = ++documents;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Method ready = ADDocumentLoader.class.getDeclaredMethod("viewerInitializationComplete", long.class);
                    ready.setAccessible(true);
                    ready.invoke(real, document);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** The core's offline storage: drawings under 1 MB. */
    @Implements(ADOfflineStorage.class)
    public static class StorageHost {
        @Implementation
        protected static boolean jniIsFileSizeValid(int sizeInKb) {
            return sizeInKb < 1024;
        }
    }

    /** The core's current tool: the knobs it shows, with nothing selected. */
    @Implements(ADToolPreviewProvider.class)
    public static class ToolsHost {
        public static volatile ADToolKnob[] knobs = new ADToolKnob[0];

        @Implementation
        protected ADToolKnob[] jniCurrentToolKnobs() {
            return knobs;
        }

        @Implementation
        protected ADCanvasSelectionData jniGetCanvasSelectionData() {
            return new ADCanvasSelectionData(0, 0, 0, 0, 0, 1, false);
        }
    }

    /** The core's gesture handler: the taps it is given ("x,y"). */
    @Implements(CoreGestureHandler.class)
    public static class GesturesHost {
        public static final List<String> taps = new ArrayList<>();

        @Implementation
        protected void jniHandleTap(double x, double y) {
            taps.add((int) x + "," + (int) y);
        }
    }
}
