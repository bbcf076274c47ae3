/*
 * Checks the static file helpers on real files inside a JUnit temporary folder, which is created
 * before and removed after each test. One test copies a file into a directory made for it, hashes
 * the copy, and deletes the whole tree. Another checks that failures return false or an empty hash
 * and that deleting a missing path counts as success. A last test checks that the storage refuses
 * an empty local path.
 */
package parts.cloudfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.pal.AndroidFileManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file operations the storage engine calls on this machine's files, and the storage's path rule. */
public class LocalFileRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesHashesAndDeletesLocalCopies() throws Exception {
        File source = folder.newFile("plan.dwg");
        Files.write(source.toPath(), "abc".getBytes());
        File target = new File(folder.getRoot(), "cache/v1/plan.dwg");
        // Both "cache" and "v1" are absent here, so createDirectory must make the intermediate
        // directories too.
        assertTrue(AndroidFileManager.createDirectory(target.getParent()));
        assertTrue(AndroidFileManager.copyFile(source.getPath(), target.getPath()));
        assertArrayEquals("abc".getBytes(), Files.readAllBytes(target.toPath()));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AndroidFileManager.getHashForFile(target.getPath()));
        // Deletes "cache" with the copied file inside it, so deleteItem must remove non-empty
        // directories.
        assertTrue(AndroidFileManager.deleteItem(new File(folder.getRoot(), "cache").getPath()));
        assertFalse(target.exists());
    }

    @Test
    public void failuresAnswerFalseOrEmpty() {
        // The source is a directory, not a file, so the copy is expected to fail with false rather
        // than throw.
        assertFalse(AndroidFileManager.copyFile(folder.getRoot().getPath(), new File(folder.getRoot(), "x").getPath()));
        assertEquals("", AndroidFileManager.getHashForFile(new File(folder.getRoot(), "missing").getPath()));
        // Deleting a path that does not exist still returns true.
        assertTrue(AndroidFileManager.deleteItem(new File(folder.getRoot(), "missing").getPath()));
        // 36 is the hyphenated text form of a UUID: 32 hex digits plus 4 hyphens.
        assertEquals(36, AndroidFileManager.getRandomUUID().length());
    }

    @Test(expected = IllegalArgumentException.class)
    public void storageNeedsALocalPath() {
        new CloudStorage("");
    }
}
