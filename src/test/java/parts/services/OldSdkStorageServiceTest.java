/*
 * Tests the storage service's file operations against the loopback server: create, folder fetch,
 * rename, delete, share and permissions. Each test checks both the result bundle and the rows the
 * service writes into the local file table. account and storage send an intent to the matching
 * service with a receiver from receiver(). handleIntent runs synchronously, so the code and data
 * fields reflect the latest call. Tests that expect success call signIn first; the last test shows
 * the 401 given without it. storedNames reads the stored file names for list comparisons.
 */
package parts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.evrinex.helpers.net.service.BaseService;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.controller.contentProvider.MainContentProvider;
import com.evrinex.sdk.controller.service.account.AccountService;
import com.evrinex.sdk.controller.service.storage.StorageService;
import com.evrinex.sdk.model.entities.DrawingSharesEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.FolderEntity;
import com.evrinex.sdk.model.entities.StorageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import servers.ServicesServer;
import start.HostRunner;

/** The old SDK's storage service against the loopback web service, its answers kept in the local store. */
@RunWith(HostRunner.class)
public class OldSdkStorageServiceTest {
    private ServicesServer server;
    private Application app;
    private ContentResolver resolver;
    /**
     * Code of the latest call: 0 on success, 409 for a name clash and 401 without a session, as
     * asserted below.
     */
    private int code;
    private Bundle data;

    @Before
    public void setUp() throws Exception {
        server = ServicesServer.start();
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MainContentProvider.class, "com.evrinex.autocadws.provider");
        resolver = app.getContentResolver();
        SdkManager.init(app);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void account(Intent intent) {
        intent.putExtra(BaseService.EXTRA_RECEIVER, receiver());
        Robolectric.buildIntentService(AccountService.class, intent).create().handleIntent();
    }

    private void storage(Intent intent) {
        intent.putExtra(BaseService.EXTRA_RECEIVER, receiver());
        Robolectric.buildIntentService(StorageService.class, intent).create().handleIntent();
    }

    /**
     * A fresh receiver per intent; its null handler delivers the result on the calling thread
     * before handleIntent returns.
     */
    private ResultReceiver receiver() {
        return new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code = resultCode;
                data = resultData;
            }
        };
    }

    /**
     * The registration's code is overwritten by the login, and only the login's success is
     * asserted, so a failed registration of an already known email would pass unnoticed here.
     */
    private void signIn(String email) {
        account(AccountService.createRegisterIntent(app, "Ada", "L", email, "pw", "ada"));
        account(AccountService.createLoginIntent(app, email, "pw"));
        assertEquals(0, code);
    }

    /**
     * Reads only the storage_name column, sorted by name, so the lists compare in alphabetical
     * order whatever the insertion order.
     */
    private ArrayList<String> storedNames() {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = resolver.query(FileEntity.CONTENT_URI, new String[] {"storage_name"}, null, null, "storage_name")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void createsFetchesRenamesAndDeletesDrawings() {
        signIn("ada@example.com");
        FolderEntity root = StorageEntity.rootFolder();
        storage(StorageService.createCreateFileIntent(app, root, "plan.dwg"));
        assertEquals(0, code);
        // The created file entity from the bundle is kept for the later rename and delete, which
        // take the entity rather than a name.
        FileEntity plan = (FileEntity) data.getSerializable(StorageService.FILE_ENTITY_EXTRA);
        storage(StorageService.createCreateFileIntent(app, root, "site.dwg"));
        // a second drawing of the same name is refused
        storage(StorageService.createCreateFileIntent(app, root, "Plan.dwg"));
        // The clash is reported although only the letter case differs from plan.dwg, so the names
        // are compared without regard to case.
        assertEquals(409, code);

        // a fresh store is filled from the folder's listing
        resolver.delete(FileEntity.CONTENT_URI, null, null);
        storage(StorageService.createFetchFolderIntent(app, root));
        assertEquals(0, code);
        // Only two names come back, so the refused third create left no file in the folder's
        // listing.
        assertEquals(Arrays.asList("plan.dwg", "site.dwg"), storedNames());

        storage(StorageService.createRenameIntent(app, plan, "floor.dwg"));
        assertEquals(0, code);
        // The rename updates the stored row, and the sorted list now starts with floor.dwg.
        assertEquals(Arrays.asList("floor.dwg", "site.dwg"), storedNames());

        storage(StorageService.createDeleteIntent(app, plan));
        assertEquals(0, code);
        // Fetching the folder after the delete leaves only site.dwg in the store; the deleted
        // drawing's row is gone.
        storage(StorageService.createFetchFolderIntent(app, root));
        assertEquals(Arrays.asList("site.dwg"), storedNames());
    }

    @Test
    public void sharesADrawingAndKeepsItsUsers() {
        signIn("ada@example.com");
        storage(StorageService.createCreateFileIntent(app, StorageEntity.rootFolder(), "plan.dwg"));
        FileEntity plan = (FileEntity) data.getSerializable(StorageService.FILE_ENTITY_EXTRA);
        // These flags on the entity are what the share grants the new user, as the assertions on
        // the second share entry show.
        plan.canEdit = false;
        plan.canDownload = true;
        storage(StorageService.createShareIntent(app, plan, new ArrayList<>(Arrays.asList("bob@example.com")), "see this", "test"));
        assertEquals(0, code);

        // the shares column holds the owner and the new user, read back as entities
        storage(StorageService.createGetPermissionsIntent(app, plan));
        assertEquals(0, code);
        FileEntity stored = new FileEntity();
        // The raw shares column is read by the file's id and parsed by sharedUsers on an otherwise
        // empty entity.
        try (Cursor cursor = resolver.query(FileEntity.CONTENT_URI, new String[] {"shares"}, "_id = ?", new String[] {plan.id}, null)) {
            assertTrue(cursor.moveToFirst());
            stored.shares = cursor.getString(0);
        }
        ArrayList<DrawingSharesEntity> users = stored.sharedUsers();
        // Two entries: index 0 for the owner and index 1 for the invited user, the order the
        // assertions rely on.
        assertEquals(2, users.size());
        assertEquals("bob@example.com", users.get(1).usersDrawingPreferences.user.username);
        assertTrue(users.get(1).permissions.canDownload);
        assertTrue(!users.get(1).permissions.canEdit);
        assertTrue(stored.isShared());
    }

    @Test
    public void withoutASessionNothingChanges() {
        storage(StorageService.createCreateFileIntent(app, StorageEntity.rootFolder(), "plan.dwg"));
        // Without a session the create is refused with 401 and its message, and no file row is
        // written.
        assertEquals(401, code);
        assertEquals("not signed in", data.getString(BaseService.EXTRA_ERROR_MESSAGE));
        assertTrue(storedNames().isEmpty());
    }
}
