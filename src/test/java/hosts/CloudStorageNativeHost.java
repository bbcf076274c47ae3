// Stand-in for the cloud storage's native core (libCrossCloudFS can't be had here), named in
// robolectric.properties: NativeCloudStorage.with gives a storage object; its other native methods,
// like those of the other classes of its packages (instrumented there), return default values.
package hosts;

import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorage;
import com.evrinex.autocad.crosscloudfs.core.pal.PausableSingleThreadExecutor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(NativeCloudStorage.class)
public class CloudStorageNativeHost {
    @Implementation
    public static NativeCloudStorage with(String localRoot, PausableSingleThreadExecutor executor,
            PausableSingleThreadExecutor serviceExecutor, PausableSingleThreadExecutor fileExecutor,
            PausableSingleThreadExecutor databaseExecutor, PausableSingleThreadExecutor callbackExecutor) {
        return Shadow.newInstanceOf(NativeCloudStorage.class);
    }
}
