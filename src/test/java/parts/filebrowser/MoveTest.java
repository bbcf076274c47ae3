package parts.filebrowser;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.evrinex.autocadws.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** Move from a storage's folder: the file picker opens on the item's folder; cancel leaves the item, and the folder picked there receives it. */
@RunWith(HostRunner.class)
public class MoveTest {
    @Test
    public void anItemIsMovedToTheFolderPickedInTheFilePicker() {
        FileManagerRun run = new FileManagerRun();
        try {
            DataManagementServer drawings = LoopbackHost.INSTANCE.services.drawings;
            DataManagementServer.Node plans = drawings.addFolder(DataManagementServer.ROOT_ID, "Plans");
            drawings.addFolder(plans.id, "Sheets");
            DataManagementServer.Node site = drawings.addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[] {1});
            run.click(R.id.name, "Drawings");
            // Cancel closes the picker and leaves the item where it is.
            run.itemAction("site.dwg", R.id.move);
            View cancelled = run.dialog("FilePickerFragment");
            run.rowIn("FilePickerFragment", R.id.name, "Plans");
            cancelled.findViewById(R.id.secondaryButton).performClick();
            FileManagerRun.waitFor(() -> !cancelled.isAttachedToWindow());
            assertEquals(DataManagementServer.ROOT_ID, drawings.node(site.id).parentId);
            run.itemAction("site.dwg", R.id.move);
            // The picker opens on the folder that holds the item; Plans is opened there and picked.
            run.rowIn("FilePickerFragment", R.id.name, "Plans").performClick();
            FileManagerRun.idle();
            run.rowIn("FilePickerFragment", R.id.name, "Sheets");
            run.dialog("FilePickerFragment").findViewById(R.id.primaryButton).performClick();
            FileManagerRun.waitFor(() -> run.shown(R.id.name, "site.dwg").isEmpty());
            assertEquals(plans.id, drawings.node(site.id).parentId);
        } finally {
            run.close();
        }
    }
}
