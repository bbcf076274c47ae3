/*
 * Drives the file manager through a FileManagerRun against the loopback DataManagementServer,
 * checking both what the screen shows and what the server stores after each action. Each test adds
 * folders and drawings to the server before it opens the "Drawings" storage. It then browses,
 * renames, deletes or creates items, and reads the server's nodes by id to confirm the change.
 * Results that arrive later are awaited with FileManagerRun.waitFor instead of being asserted at
 * once. Every test closes its run in finally, so a failed assertion still tears the screen down.
 */
package parts.filebrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputLayout;
import app.drawing.EditorFragment;
import hosts.EngineColorsHost;
import hosts.EngineCommandLineHost;
import hosts.EngineDocumentHost;
import hosts.EngineLayersHost;
import hosts.EngineLayoutsHost;
import hosts.EngineLineWeightsHost;
import hosts.EngineLinetypesHost;
import hosts.EnginePolarAnglesHost;
import hosts.EngineSelectionHost;
import hosts.EngineStylesHost;
import hosts.EngineSystemVariablesHost;
import hosts.EngineTracesHost;
import hosts.EngineUnitsHost;
import hosts.EngineXrefsHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** From the file manager into a storage's folders, and the folder screen's jobs on their items. */
@RunWith(HostRunner.class)
public class FolderTest {
    /**
     * Opens the storage's root, which lists its two drawings and the Plans folder, enters Plans,
     * then backs out twice to the storages list to open the device's storage.
     */
    @Test
    public void aStoragesFolderListsItsItemsAndOpensASubfolder() {
        FileManagerRun run = new FileManagerRun();
        try {
            DataManagementServer drawings = LoopbackHost.INSTANCE.services.drawings;
            // The returned node is kept so that its id can parent detail.dwg below.
            DataManagementServer.Node plans = drawings.addFolder(DataManagementServer.ROOT_ID, "Plans");
            drawings.addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[] {1});
            drawings.addDrawing(DataManagementServer.ROOT_ID, "floor.dwg", new byte[] {2});
            drawings.addDrawing(plans.id, "detail.dwg", new byte[] {3});
            run.click(R.id.name, "Drawings");
            run.row(R.id.name, "site.dwg");
            run.row(R.id.name, "floor.dwg");
            run.click(R.id.name, "Plans");
            // detail.dwg lives in Plans, not in the root, so it can only be found once Plans is
            // open.
            run.row(R.id.name, "detail.dwg");
            // The title changing to Plans shows that the subfolder's screen is up, not just its
            // row.
            FileManagerRun.waitFor(() -> !run.shown(R.id.title, "Plans").isEmpty());
            // The device's storage opens on its own folder screen.
            run.click(R.id.back);
            // The first back returns from Plans to the storage's root, and the second returns to
            // the storages list, where Local is listed.
            run.click(R.id.back);
            run.click(R.id.name, "Local");
            FileManagerRun.waitFor(() -> !run.shown(R.id.title, "Local").isEmpty());
        } finally {
            run.close();
        }
    }

    /** The toolbar's list or grid item: the folder's items show in a grid, and in a list again. */
    @Test
    public void theFolderSwitchesBetweenListAndGrid() {
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.services.drawings.addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[] {1});
            run.click(R.id.name, "Drawings");
            run.row(R.id.name, "site.dwg");
            RecyclerView files = run.root().findViewById(R.id.filesList);
            // The folder starts as a list; checking that before the toggle makes the later wait
            // prove a real switch.
            assertFalse(files.getLayoutManager() instanceof GridLayoutManager);
            run.click(R.id.displayMode);
            FileManagerRun.waitFor(() -> files.getLayoutManager() instanceof GridLayoutManager);
            // The same row is found again, so the item still shows in grid mode.
            run.row(R.id.name, "site.dwg");
            run.click(R.id.displayMode);
            FileManagerRun.waitFor(() -> !(files.getLayoutManager() instanceof GridLayoutManager));
        } finally {
            run.close();
        }
    }

    /**
     * Renames site.dwg after two refused inputs, then deletes the Old folder after confirmation.
     */
    @Test
    public void anItemIsRenamedAndDeleted() {
        FileManagerRun run = new FileManagerRun();
        try {
            DataManagementServer drawings = LoopbackHost.INSTANCE.services.drawings;
            DataManagementServer.Node old = drawings.addFolder(DataManagementServer.ROOT_ID, "Old");
            DataManagementServer.Node site = drawings.addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[] {1});
            run.click(R.id.name, "Drawings");
            run.itemAction("site.dwg", R.id.rename);
            // enterName answers false when the dialog refuses the input; the asterisk brings the
            // invalid-characters error checked on the next line.
            assertFalse("a name with a character the storage refuses", run.enterName("RenameItemDialog", "plot*"));
            assertEquals(run.activity.getString(R.string.error_filename_invalid_chars),
                    ((TextInputLayout) run.dialog("RenameItemDialog").findViewById(R.id.inputLayout)).getError().toString());
            assertFalse("an empty name is refused", run.enterName("RenameItemDialog", ""));
            // Only "plot" is typed, yet the stored name becomes plot.dwg, so the rename keeps the
            // extension.
            run.enterName("RenameItemDialog", "plot");
            run.row(R.id.name, "plot.dwg");
            // The server's node is read by id, so the rename is checked on the storage and not
            // only in the row.
            assertEquals("plot.dwg", drawings.node(site.id).name);
            run.itemAction("Old", R.id.delete);
            // button1 is the dialog's positive button, which confirms the delete.
            run.dialog("DeleteItemDialog").findViewById(android.R.id.button1).performClick();
            FileManagerRun.waitFor(() -> run.shown(R.id.name, "Old").isEmpty());
            // After the delete, the server no longer has a node for Old's id.
            assertNull(drawings.node(old.id));
        } finally {
            run.close();
        }
    }

    /** The folder's back arrow leaves the subfolder for its folder, then the folder for the storages. */
    @Test
    public void theBackArrowLeavesTheFolder() {
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.services.drawings.addFolder(DataManagementServer.ROOT_ID, "Plans");
            run.click(R.id.name, "Drawings");
            run.click(R.id.name, "Plans");
            FileManagerRun.waitFor(() -> !run.shown(R.id.title, "Plans").isEmpty());
            run.click(R.id.back);
            // Both conditions are needed: the Plans title is gone and the Drawings title is shown,
            // so one back climbs exactly one level.
            FileManagerRun.waitFor(() -> run.shown(R.id.title, "Plans").isEmpty() && !run.shown(R.id.title, "Drawings").isEmpty());
            run.click(R.id.back);
            // The second back leaves the storage for the storages list, where no Drawings title is
            // shown.
            FileManagerRun.waitFor(() -> run.shown(R.id.title, "Drawings").isEmpty());
        } finally {
            run.close();
        }
    }

    /** Renamed to a name the folder holds: the storage refuses it, the folder says so; the item's info panel shows its details. */
    @Test
    public void aTakenNameIsRefusedAndTheInfoPanelShowsTheItem() {
        FileManagerRun run = new FileManagerRun();
        try {
            DataManagementServer drawings = LoopbackHost.INSTANCE.services.drawings;
            drawings.addDrawing(DataManagementServer.ROOT_ID, "ramp.dwg", new byte[] {1});
            // The 2048 bytes give a known size, which the info panel must show in the platform's
            // short file-size format.
            DataManagementServer.Node site = drawings.addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[2048]);
            run.click(R.id.name, "Drawings");
            run.itemAction("site.dwg", R.id.rename);
            // "ramp" becomes ramp.dwg, which the folder already holds; the storage refuses it, a
            // general-error snackbar appears, and the server keeps site.dwg.
            run.enterName("RenameItemDialog", "ramp");
            FileManagerRun.waitFor(() -> !run.shown(R.id.snackbar_text, run.activity.getString(R.string.error_general)).isEmpty());
            assertEquals("site.dwg", drawings.node(site.id).name);
            run.itemAction("site.dwg", R.id.info);
            // The panel fills in later, so the wait is for its size view to exist.
            FileManagerRun.waitFor(() -> run.root().findViewById(R.id.fileInfoPanel).findViewById(R.id.size) != null);
            View panel = run.root().findViewById(R.id.fileInfoPanel);
            assertEquals("DWG", ((TextView) panel.findViewById(R.id.type)).getText().toString());
            assertEquals(android.text.format.Formatter.formatShortFileSize(run.activity, 2048), ((TextView) panel.findViewById(R.id.size)).getText().toString());
            // For this drawing, the shared field reads the app's "no" string.
            assertEquals(run.activity.getString(R.string.no), ((TextView) panel.findViewById(R.id.shared)).getText().toString());
        } finally {
            run.close();
        }
    }

    /** New drawing with no name: the template's copy opens as Drawing.dwg, is made on the storage, and closes. */
    @Test
    public void aNewDrawingIsMadeOnTheStorageAndCloses() throws Exception {
        FileManagerRun run = new FileManagerRun();
        try {
            DataManagementServer drawings = LoopbackHost.INSTANCE.services.drawings;
            run.click(R.id.name, "Drawings");
            run.click(R.id.fabButton);
            run.click(R.id.newDrawing);
            // Confirmed with no name typed, the editor opens the new drawing as Drawing.dwg.
            run.dialog("NewDrawingDialog").findViewById(android.R.id.button1).performClick();
            EditorFragment editor = FolderItemsTest.editor(run, "Drawing.dwg");
            FileManagerRun.waitFor(() -> Boolean.TRUE.equals(editor.getEditorViewModel().getDrawingReadyLive().getValue()));
            byte[] template;
            // The bundled template is read so its bytes can be compared with the stored drawing's
            // content.
            try (java.io.InputStream in = run.activity.getAssets().open("drawingTemplates/acadiso.dwt")) {
                template = in.readAllBytes();
            }
            // The new node's id is not known, so ids 1 to 99 are scanned, and ids with no node
            // come back null. A match needs both the name Drawing.dwg and content equal to the
            // template.
            FileManagerRun.waitFor(() -> java.util.stream.LongStream.range(1, 100).mapToObj(drawings::node)
                    .anyMatch(node -> node != null && node.name.equals("Drawing.dwg") && java.util.Arrays.equals(template, node.content)));
            run.click(R.id.close);
            // Closing removes the editor fragment tagged CanvasActivity, and the new drawing then
            // lists in the folder.
            FileManagerRun.waitFor(() -> run.fileManager.getChildFragmentManager().findFragmentByTag("CanvasActivity") == null);
            run.row(R.id.name, "Drawing.dwg");
        } finally {
            run.close();
        }
    }

    /** New drawing named as a drawing in the folder: the storage refuses the name, the editor says so and the stored drawing stays. */
    @Test
    public void aNewDrawingWithATakenNameIsRefusedAndTheStoredDrawingStays() {
        FileManagerRun run = new FileManagerRun();
        try {
            DataManagementServer drawings = LoopbackHost.INSTANCE.services.drawings;
            // The stored drawing starts with two bytes and one version, so the unchanged checks at
            // the end can be compared with these values.
            DataManagementServer.Node stored = drawings.addDrawing(DataManagementServer.ROOT_ID, "retaining-wall.dwg", new byte[] {7, 7});
            run.click(R.id.name, "Drawings");
            run.row(R.id.name, "retaining-wall.dwg");
            run.click(R.id.fabButton);
            run.click(R.id.newDrawing);
            View dialog = run.dialog("NewDrawingDialog");
            ((TextView) dialog.findViewById(R.id.drawingName)).setText("retaining-wall");
            // Pending work is run so the typed name is taken in before the positive button is
            // pressed.
            FileManagerRun.idle();
            dialog.findViewById(android.R.id.button1).performClick();
            // The editor still opens under that name, and the storage's refusal appears as an
            // OpenFileErrorDialog.
            FolderItemsTest.editor(run, "retaining-wall.dwg");
            TextView message = run.dialog("OpenFileErrorDialog").findViewById(android.R.id.message);
            assertEquals(run.activity.getString(R.string.error_general), message.getText().toString());
            // Unchanged content and a version count still at 1 show the refusal wrote nothing to
            // the stored drawing.
            assertArrayEquals(new byte[] {7, 7}, drawings.content(stored.id));
            assertEquals(1, drawings.versions(stored.id));
        } finally {
            run.close();
        }
    }
}
