/*
 * Stores FolderEntity and FileEntity rows through the SDK's MainContentProvider, registered under
 * the app's authority before each test, and reads them back through the ContentResolver. The
 * helpers fill the fields an entity needs and then call generateId. The resulting id serves as the
 * row key and as a child's parent value. The tests cover the combined storage listing across both
 * tables, a folder's children, a file's parent folder, and an insert with an existing id replacing
 * the row.
 */
package parts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.database.Cursor;

import com.evrinex.sdk.controller.contentProvider.MainContentProvider;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.FolderEntity;
import com.evrinex.sdk.model.entities.StorageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import start.HostRunner;

/** The SDK's local store: files and folders kept through its content provider. */
@RunWith(HostRunner.class)
public class LocalStoreTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // The provider is registered before the resolver is taken, so the entities' content URIs
        // reach it in this test.
        Robolectric.setupContentProvider(MainContentProvider.class, "com.evrinex.autocadws.provider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static FolderEntity folder(int folderId, String name) {
        FolderEntity folder = new FolderEntity();
        folder.folderId = folderId;
        folder.name = name;
        folder.type = StorageEntity.STORAGE_TYPE_FOLDER;
        folder.parent = "0";
        folder.generateId();
        return folder;
    }

    private static FileEntity file(int versionId, String name, String parent) {
        FileEntity file = new FileEntity();
        file.primaryVersionId = versionId;
        file.name = name;
        file.type = StorageEntity.STORAGE_TYPE_DRAWING;
        file.parent = parent;
        // generateId runs last, after the fields it may depend on are set.
        file.generateId();
        return file;
    }

    @Test
    public void keptFilesAndFoldersListTogetherAndByParent() {
        FolderEntity plans = folder(7, "Plans");
        FileEntity floor = file(41, "floor.dwg", plans.id);
        FileEntity loose = file(42, "loose.dwg", "99");
        resolver.insert(FolderEntity.CONTENT_URI, plans.toContentValues());
        resolver.insert(FileEntity.CONTENT_URI, floor.toContentValues());
        resolver.insert(FileEntity.CONTENT_URI, loose.toContentValues());

        // the storage listing holds both tables
        Cursor all = resolver.query(StorageEntity.CONTENT_URI, new String[] {"storage_name"}, null, null, "storage_name");
        // Three rows come from two tables. Sorted by storage_name, "Plans" starts with an
        // uppercase letter and so comes before the lowercase file names.
        assertEquals(3, all.getCount());
        all.moveToFirst();
        assertEquals("Plans", all.getString(0));
        all.close();

        // Only floor names plans.id as its parent, so there is one child, and it comes back as a
        // FileEntity rather than the base type.
        ArrayList<StorageEntity> children = plans.childrenEntities(resolver);
        assertEquals(1, children.size());
        assertEquals("floor.dwg", children.get(0).name);
        assertEquals(FileEntity.class, children.get(0).getClass());

        assertEquals("Plans", floor.parentFolder(resolver).name);
        // a parent that isn't stored gives none
        assertNull(loose.parentFolder(resolver));
    }

    @Test
    public void savingTheSameIdReplacesTheRow() {
        FolderEntity plans = folder(7, "Plans");
        resolver.insert(FolderEntity.CONTENT_URI, plans.toContentValues());
        plans.name = "Drawings";
        resolver.insert(FolderEntity.CONTENT_URI, plans.toContentValues());
        // The query filters by the generated id. Finding one row with the second name shows the
        // second insert replaced the first instead of adding a row.
        Cursor rows = resolver.query(FolderEntity.CONTENT_URI, null, "_id = ?", new String[] {plans.id}, null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("Drawings", rows.getString(rows.getColumnIndexOrThrow("storage_name")));
        rows.close();
    }
}
