/*
 * Checks the JSON:API maps that the folder command bodies build, read back as nested maps without
 * serialization. Delete and restore differ only in the hidden attribute. Rename sets only
 * attributes and move sets only a parent relationship, and each test checks that the other member
 * is absent.
 */
package parts.cloudfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrinex.autocad.crosscloudfs.forge.ForgeTypes;
import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators.FolderActions;
import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators.JsonAPIComposite;

import java.util.Map;

import org.junit.Test;

/** The JSON:API bodies of the Forge folder commands (move, rename, delete, restore). */
public class ForgeRequestBodiesTest {
    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @Test
    public void folderCommandsCarryOnlyTheirOwnMembers() {
        JsonAPIComposite delete = new JsonAPIComposite(new FolderActions.DeleteFolder("f1"));
        // The composite wraps the command with a jsonapi block whose version is 1.0.
        assertEquals("1.0", delete.getJsonapi().get("version"));
        assertEquals("f1", delete.getData().get("id"));
        assertEquals(true, map(delete.getData().get("attributes")).get("hidden"));
        assertEquals(false, map(new FolderActions.RestoreFolder("f1").getData().get("attributes")).get("hidden"));

        Map<String, Object> rename = new FolderActions.RenameFolder("f1", "Plans").getData();
        assertEquals("Plans", map(rename.get("attributes")).get("name"));
        assertNull(rename.get("relationships"));

        Map<String, Object> move = new FolderActions.MoveFolder("f1", "f2").getData();
        // Descends from relationships to parent to data, where the target folder's type and id
        // sit.
        Map<String, Object> parent = map(map(map(move.get("relationships")).get("parent")).get("data"));
        assertEquals(ForgeTypes.ItemType.folders, parent.get("type"));
        assertEquals("f2", parent.get("id"));
        assertNull(move.get("attributes"));
    }
}
