// Stand-in for the older viewer's native core (com.lanvavex.core; the library that CadCore loads
// can't be had here), named in robolectric.properties with its nested hosts. Its document loader
// (LoaderHost), asked for a drawing by its file's path, opens it on an empty canvas: like the core
// from its own thread, it then calls the loader back on the main looper with the new document
// (viewerInitializationComplete). Its offline storage (StorageHost) takes drawings under 1 MB. The
// core's other native methods return default values (its classes are instrumented).
package hosts;

import android.os.Handler;
import android.os.Looper;
import com.lanvavex.core.Document.ADDocumentLoader;
import com.lanvavex.core.Offline.ADOfflineStorage;
import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public class ViewerCoreHost {
    private static long documents;

    /** The core's document loader: what it is asked to open opens. */
    @Implements(ADDocumentLoader.class)
    public static class LoaderHost {
        /** The file path of the drawing last opened. */
        public static volatile String path;
        @RealObject ADDocumentLoader real;

        @Implementation
        protected void jniLoadDrawingFromPath(String fullPath) {
            path = fullPath;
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
}
