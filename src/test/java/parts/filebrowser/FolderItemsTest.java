/*
 * Tests of the folder screen's item jobs, run against the loopback Drawings server. Each test
 * builds a FileManagerRun (online, signed in, on the file manager), adds folders and drawings to
 * the server, and clicks through the UI by view id and shown text. Each then waits with
 * FileManagerRun.waitFor until the UI or the server shows the expected result, and closes the run
 * in a finally block. The helpers fragment, editor, recent and listed find fragments and list
 * rows. searched and openedAndClosed build the starting state that several tests share.
 */
package parts.filebrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.drawing.EditorFragment;
import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** The folder screen's item jobs, from the file manager into the Drawings storage. */
@RunWith(HostRunner.class)
public class FolderItemsTest {
    /** The Drawings storage's server, started with the app. */
    private static DataManagementServer drawings() {
        // The server is the one held by LoopbackHost.INSTANCE, so nodes added here are what the
        // app lists once it loads a folder.
        return LoopbackHost.INSTANCE.services.drawings;
    }

    /** The first fragment under [tag] among the activity's fragments and theirs. */
    private static Fragment fragment(FragmentManager manager, String tag) {
        // Depth-first: each fragment's tag is compared exactly before its child manager is
        // searched, and only fragments that are added are searched inside. Unlike
        // FileManagerRun.find, there is no prefix match and no DialogFragment requirement.
        for (Fragment shown : manager.getFragments()) {
            if (tag.equals(shown.getTag())) return shown;
            Fragment inner = shown.isAdded() ? fragment(shown.getChildFragmentManager(), tag) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The stored drawing named [name] in the folder [parentId], or null. */
    private DataManagementServer.Node stored(long parentId, String name) {
        // Tries ids 1 to 499 in order through node(id) and returns the first node that matches
        // both parent and name. A node with an id outside that range is never found, and the
        // method returns null.
        for (long id = 1; id < 500; id++) {
            DataManagementServer.Node node = drawings().node(id);
            // Ids with no node are skipped by the null check before the parent and name are
            // compared.
            if (node != null && node.parentId == parentId && node.name.equals(name)) return node;
        }
        return null;
    }

    /** The editor shown over the file manager, once its drawing has the name [name]. */
    static EditorFragment editor(FileManagerRun run, String name) {
        // Matching on the drawing name, and not only on the tag, keeps the wait going while a
        // fragment for another drawing, or one not yet shown, holds the CanvasActivity tag.
        FileManagerRun.waitFor(() -> {
            Fragment editor = fragment(run.activity.getSupportFragmentManager(), "CanvasActivity");
            return editor != null && editor.getView() != null && editor.getView().isShown()
                    && name.equals(((EditorFragment) editor).getEditorViewModel().drawingNameLive.getValue());
        });
        // The lambda cannot hand its result out, so the fragment is looked up again once the wait
        // has passed. The cast needs the tagged fragment to be an EditorFragment.
        return (EditorFragment) fragment(run.activity.getSupportFragmentManager(), "CanvasActivity");
    }

    @Test
    public void aFileNeverDownloadedIsDuplicatedOnTheStorage() {
        FileManagerRun run = new FileManagerRun();
        try {
            // The drawing is added before the Drawings storage is opened, so the storage's first
            // listing of the root folder already holds it.
            drawings().addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[] {4, 2});
            run.click(R.id.name, "Drawings");
            run.itemAction("site.dwg", R.id.duplicate);
            // Only the base name is typed; the row awaited next is "site copy.dwg", so the test
            // expects the .dwg extension to be kept.
            run.enterName("DuplicateItemDialog", "site copy");
            run.row(R.id.name, "site copy.dwg");
            // The copy's bytes are read from the server, which shows the duplicate was made on the
            // storage with the original's content {4, 2}.
            assertArrayEquals(new byte[] {4, 2}, stored(DataManagementServer.ROOT_ID, "site copy.dwg").content);
        } finally {
            run.close();
        }
    }

    /** Made available offline, the drawing downloads; its offline row again, confirmed: the offline copy is removed. */
    @Test
    public void anItemMadeAvailableOfflineIsDownloadedThenRemoved() {
        FileManagerRun run = new FileManagerRun();
        try {
            drawings().addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[] {1});
            run.click(R.id.name, "Drawings");
            // The save row makes the drawing available offline. The sheet is opened again below to
            // see when its label changes.
            run.itemAction("site.dwg", R.id.save);
            String available = run.activity.getString(R.string.item_actions_available_offline);
            run.row(R.id.name, "site.dwg").findViewById(R.id.actions).performClick();
            // dialog itself waits for the sheet, and each poll re-reads the label, so the wait
            // ends only when the download is done and the row reads "available offline".
            FileManagerRun.waitFor(() -> available.contentEquals(((TextView) run.dialog("ACTIONS").findViewById(R.id.save)).getText()));
            run.dialog("ACTIONS").findViewById(R.id.save).performClick();
            FileManagerRun.idle();
            // Clicking save on a drawing that is already offline asks for confirmation in
            // DeleteItemDialog; button1 is the positive button.
            run.dialog("DeleteItemDialog").findViewById(android.R.id.button1).performClick();
            FileManagerRun.idle();
            String online = run.activity.getString(R.string.item_actions_make_available_offline);
            run.row(R.id.name, "site.dwg").findViewById(R.id.actions).performClick();
            // The label going back to "make available offline" shows that the offline copy is
            // gone.
            FileManagerRun.waitFor(() -> online.contentEquals(((TextView) run.dialog("ACTIONS").findViewById(R.id.save)).getText()));
        } finally {
            run.close();
        }
    }

    @Test
    public void anItemsInfoNamesIt() {
        FileManagerRun run = new FileManagerRun();
        try {
            drawings().addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[] {1});
            run.click(R.id.name, "Drawings");
            run.itemAction("site.dwg", R.id.info);
            // The panel's fields are filled after it appears, so the test waits for the
            // availableOffline view inside it before reading the title.
            FileManagerRun.waitFor(() -> run.root().findViewById(R.id.fileInfoPanel).findViewById(R.id.availableOffline) != null);
            View panel = run.root().findViewById(R.id.fileInfoPanel);
            assertEquals("site.dwg", ((TextView) panel.findViewById(R.id.title)).getText().toString());
        } finally {
            run.close();
        }
    }

    /** The Drawings storage's folder (detail.dwg in its subfolder Plans, floor.dwg beside it), its toolbar's Search, [query]: the search screen. */
    private static View searched(FileManagerRun run, String query) {
        // Makes Plans with detail.dwg (16 bytes) and puts floor.dwg (2 bytes) in the root folder,
        // so the query "detail" matches only a file one level down.
        DataManagementServer.Node plans = drawings().addFolder(DataManagementServer.ROOT_ID, "Plans");
        drawings().addDrawing(plans.id, "detail.dwg", new byte[16]);
        drawings().addDrawing(DataManagementServer.ROOT_ID, "floor.dwg", new byte[2]);
        run.click(R.id.name, "Drawings");
        // Waiting for floor.dwg makes sure the folder has loaded before its toolbar is used.
        run.row(R.id.name, "floor.dwg");
        // The folder's toolbar menu: search.
        FileManagerRun.waitFor(() -> !run.shown(R.id.title, "Drawings").isEmpty());
        // Climbs from the title text to the Toolbar that holds it, whose menu has the search item.
        View toolbar = run.shown(R.id.title, "Drawings").get(0);
        while (!(toolbar instanceof androidx.appcompat.widget.Toolbar)) toolbar = (View) toolbar.getParent();
        ((androidx.appcompat.widget.Toolbar) toolbar).getMenu().performIdentifierAction(R.id.search, 0);
        FileManagerRun.waitFor(() -> fragment(run.activity.getSupportFragmentManager(), "SearchFragment") != null);
        FileManagerRun.idle();
        View screen = fragment(run.activity.getSupportFragmentManager(), "SearchFragment").requireView();
        TextView search = screen.findViewById(R.id.search);
        search.setText(query);
        // IME_ACTION_DONE submits the query the same way the keyboard's done key does.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return screen;
    }

    @Test
    public void aSearchInAFolderListsTheMatchingFilesOfItsStorage() {
        FileManagerRun run = new FileManagerRun();
        try {
            View screen = searched(run, "detail");
            // detail.dwg lives in Plans, so a match shows that the search reaches files below the
            // current folder.
            run.row(R.id.name, "detail.dwg");
            // floor.dwg, in the folder but not matching, is not among the results.
            androidx.recyclerview.widget.RecyclerView results = screen.findViewById(R.id.searchList);
            assertEquals(1, results.getAdapter().getItemCount());
            // A drag on the results takes the focus off the search field.
            TextView search = screen.findViewById(R.id.search);
            assertTrue(search.requestFocus());
            // Both events share one down time. The move goes from y=100 to y=10 at the same x, a
            // 90-pixel upward drag, which is enough for the list to treat it as a scroll.
            long down = android.os.SystemClock.uptimeMillis();
            results.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 100, 0));
            results.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_MOVE, 10, 10, 0));
            assertFalse(search.hasFocus());
        } finally {
            run.close();
        }
    }

    /** A search result tapped opens its drawing in the editor. */
    @Test
    public void aSearchResultTappedOpensInTheEditor() {
        FileManagerRun run = new FileManagerRun();
        try {
            searched(run, "detail");
            // FileManagerRun.click climbs from the name text to the clickable result row and
            // clicks that row.
            run.click(R.id.name, "detail.dwg");
            editor(run, "detail.dwg");
        } finally {
            run.close();
        }
    }

    @Test
    public void aDrawingOpensInTheEditor() {
        FileManagerRun run = new FileManagerRun();
        try {
            drawings().addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[16]);
            run.click(R.id.name, "Drawings");
            run.click(R.id.name, "site.dwg");
            EditorFragment editor = editor(run, "site.dwg");
            FileManagerRun.waitFor(() -> Boolean.TRUE.equals(editor.getEditorViewModel().getDrawingReadyLive().getValue()));
        } finally {
            run.close();
        }
    }

    /** The row of the file manager's recent files that shows [name], or null. */
    static View recent(FileManagerRun run, String name) {
        // The storages screen is the child fragment tagged ROOT. requireView throws if that screen
        // has no view.
        Fragment sources = run.fileManager.getChildFragmentManager().findFragmentByTag("ROOT");
        return listed(sources.requireView().findViewById(R.id.recentFilesList), name);
    }

    /** The row of [list] that shows [name], or null. */
    private static View listed(View list, String name) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains name, ignoring case, so the first match
        // is the one taken.
        list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) return null;
        View row = found.get(0);
        while (row.getParent().getClass() != androidx.recyclerview.widget.RecyclerView.class) row = (View) row.getParent();
        return row;
    }

    /** site.dwg opened from the Drawings storage, then closed by the editor's close button: its row among the recent files. */
    private static View openedAndClosed(FileManagerRun run) {
        // openedAndClosed returns with the editor closed and the Drawings folder still open under
        // it, with the recent row present.
        drawings().addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[16]);
        run.click(R.id.name, "Drawings");
        run.click(R.id.name, "site.dwg");
        EditorFragment editor = editor(run, "site.dwg");
        FileManagerRun.waitFor(() -> Boolean.TRUE.equals(editor.getEditorViewModel().getDrawingReadyLive().getValue()));
        // Kept open until its recent copy is made (a close cancels the editor's jobs, that copy among them).
        FileManagerRun.waitFor(() -> recent(run, "site.dwg") != null);
        run.click(R.id.close);
        FileManagerRun.waitFor(() -> fragment(run.activity.getSupportFragmentManager(), "CanvasActivity") == null);
        // The recents list can be rebuilt when the editor closes, so the test waits again before
        // returning the row.
        FileManagerRun.waitFor(() -> recent(run, "site.dwg") != null);
        return recent(run, "site.dwg");
    }

    /** A drawing opened, then closed by the editor's close button, shows among the file manager's recent files; tapped there, it opens again. */
    @Test
    public void aDrawingOpenedShowsInTheRecents() {
        FileManagerRun run = new FileManagerRun();
        try {
            openedAndClosed(run).performClick();
            FileManagerRun.idle();
            editor(run, "site.dwg");
        } finally {
            run.close();
        }
    }

    /** A recent drawing whose offline copy was removed (in its folder): the Open of its actions sheet fetches it and the editor shows it. */
    @Test
    public void aRecentFileWithoutItsCopyOpensFromItsSheet() {
        FileManagerRun run = new FileManagerRun();
        try {
            openedAndClosed(run);
            // filesList is the Drawings folder's list, still shown after the editor closes. There,
            // save removes the offline copy once it is confirmed.
            listed(run.root().findViewById(R.id.filesList), "site.dwg").findViewById(R.id.actions).performClick();
            FileManagerRun.idle();
            run.dialog("ACTIONS").findViewById(R.id.save).performClick();
            FileManagerRun.idle();
            run.dialog("DeleteItemDialog").findViewById(android.R.id.button1).performClick();
            FileManagerRun.idle();
            String online = run.activity.getString(R.string.item_actions_make_available_offline);
            listed(run.root().findViewById(R.id.filesList), "site.dwg").findViewById(R.id.actions).performClick();
            FileManagerRun.waitFor(() -> online.contentEquals(((TextView) run.dialog("ACTIONS").findViewById(R.id.save)).getText()));
            // A back key down and then up closes the sheet, the same way as a device's back
            // button.
            run.dialog("ACTIONS").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            run.dialog("ACTIONS").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            FileManagerRun.idle();
            // Back leaves the folder for the storages screen, where the recent files list is
            // shown.
            run.click(R.id.back);
            recent(run, "site.dwg").findViewById(R.id.actions).performClick();
            FileManagerRun.idle();
            // rowIn climbs from the Open label to its clickable row. Opening must fetch the
            // drawing again, since its offline copy is gone.
            run.rowIn("ACTIONS", R.id.openDrawing, run.activity.getString(R.string.AD_open)).performClick();
            editor(run, "site.dwg");
        } finally {
            run.close();
        }
    }

    /** The recent file's actions sheet, its last row (Delete): the drawing leaves the recent files. */
    @Test
    public void aRecentFileDeletedLeavesTheRecents() {
        FileManagerRun run = new FileManagerRun();
        try {
            openedAndClosed(run).findViewById(R.id.actions).performClick();
            FileManagerRun.idle();
            // The removeFromList row carries the Delete label and takes the drawing off the
            // recents.
            run.rowIn("ACTIONS", R.id.removeFromList, run.activity.getString(R.string.item_actions_delete)).performClick();
            FileManagerRun.waitFor(() -> recent(run, "site.dwg") == null);
            // The drawing is still on the server: removing it from the recents does not delete it
            // from the storage.
            assertNotNull(stored(DataManagementServer.ROOT_ID, "site.dwg"));
        } finally {
            run.close();
        }
    }

    @Test
    public void anImageOpensInThePreview() {
        FileManagerRun run = new FileManagerRun();
        try {
            // The file's bytes come from a Base64 string decoded with java.util.Base64, and the
            // .png name sends it to the image preview.
            drawings().addDrawing(DataManagementServer.ROOT_ID, "photo.png",
                    Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg=="));
            run.click(R.id.name, "Drawings");
            run.click(R.id.name, "photo.png");
            View preview = run.dialog("ImagePreviewDialog");
            // The image loads asynchronously, so the test waits until the ImageView has a
            // drawable.
            FileManagerRun.waitFor(() -> ((ImageView) preview.findViewById(R.id.imagePreview)).getDrawable() != null);
            preview.findViewById(R.id.closeButton).performClick();
            FileManagerRun.waitFor(() -> fragment(run.activity.getSupportFragmentManager(), "ImagePreviewDialog") == null);
        } finally {
            run.close();
        }
    }

    /** New drawing: a name the storage refuses keeps create off; the imperial units pick their template. */
    @Test
    public void aNewDrawingIsNamedAndOpensWithItsUnits() {
        FileManagerRun run = new FileManagerRun();
        try {
            run.click(R.id.name, "Drawings");
            run.click(R.id.fabButton);
            run.click(R.id.newDrawing);
            View dialog = run.dialog("NewDrawingDialog");
            TextView name = dialog.findViewById(R.id.drawingName);
            View create = dialog.findViewById(android.R.id.button1);
            // The name with '*' is refused: after idle, create is disabled and the layout shows an
            // error. A plain "plan" then turns create back on.
            name.setText("plan*");
            FileManagerRun.idle();
            assertFalse(create.isEnabled());
            assertNotNull(((TextInputLayout) dialog.findViewById(R.id.drawingNameLayout)).getError());
            name.setText("plan");
            FileManagerRun.idle();
            assertTrue(create.isEnabled());
            ((android.widget.AutoCompleteTextView) dialog.findViewById(R.id.drawingUnits)).setText(run.activity.getString(R.string.new_drawing_units_imperial), false);
            create.performClick();
            EditorFragment editor = editor(run, "plan.dwg");
            // The imperial units pass acadimperial.dwt to the editor in its
            // NEW_DRAWING_TEMPLATE_NAME argument.
            assertEquals("acadimperial.dwt", editor.requireArguments().getString("NEW_DRAWING_TEMPLATE_NAME"));
        } finally {
            run.close();
        }
    }
}
