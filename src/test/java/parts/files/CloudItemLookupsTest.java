package parts.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui3.CloudItemUtils;
import com.evrinex.autocad.crosscloudfs.core.CloudPermissions;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.HostRunner;

/** The file browser's storage lookups: the storage's ErrorCodeException gives the fallback. */
@RunWith(HostRunner.class)
public class CloudItemLookupsTest {
    private final CloudStorage storage = new CloudStorage("/tmp/ccfs");
    private final CloudStorageItem item = new CloudStorageItem("plan.dwg", 0L, false, 10L, 1L, "Dropbox", "me", "r1", true, new Metadata());

    /** A Dropbox item without the storage's edit data: its provider answers an error for its permissions, the browser gives every one. */
    @Test
    public void aProvidersErrorGivesTheFallback() {
        storage.registerProvider("Dropbox", new DropboxProvider(RuntimeEnvironment.getApplication(), "key", "client", Collections.emptyList()));
        assertEquals(new CloudPermissions(true, true, true, true, true, true, true, true, true), CloudItemUtils.getPermissions(item, storage));
        assertTrue(CloudItemUtils.canModify(item, storage));
    }
}
