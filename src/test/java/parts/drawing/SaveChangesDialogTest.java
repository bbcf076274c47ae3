/*
 * Shows SaveChangesDialog the way the drawing screen does and checks its texts and buttons for two
 * triggers. The show helper builds a fresh themed FragmentActivity and adds an empty editor
 * fragment. It puts the trigger in the arguments and shows the dialog on the editor's child
 * fragment manager, returning the AlertDialog that results. For both SHARE and PLOT_TO_PDF, the
 * message is the trigger's own string and "Don't save" is gone.
 */
package parts.drawing;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cloud2.SaveTrigger;
import app.dialogs.SaveChangesDialog;
import com.evrinex.autocadws.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import start.HostRunner;

/** Before sharing or plotting, the save-changes dialog asks in the trigger's own words and offers no "Don't save". */
@RunWith(HostRunner.class)
public class SaveChangesDialogTest {
    /** Shown as the drawing screen shows it: a child of the editor, the trigger under SAVE_TRIGGER_KEY. */
    private AlertDialog show(SaveTrigger trigger) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The Material Components theme is applied before the dialog is built from this activity,
        // because Material widgets need such a theme to inflate.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        Fragment editor = new Fragment();
        // commitNow adds the editor at once, so its child fragment manager can host the dialog
        // straight away.
        activity.getSupportFragmentManager().beginTransaction().add(editor, "editor").commitNow();
        SaveChangesDialog dialog = new SaveChangesDialog();
        Bundle bundle = new Bundle();
        // Fragment arguments travel as a Bundle, so the trigger must be Parcelable to be stored
        // there.
        bundle.putParcelable("SAVE_TRIGGER_KEY", trigger);
        dialog.setArguments(bundle);
        dialog.show(editor.getChildFragmentManager(), "SaveDrawingDialog");
        // show only commits a transaction. Running the pending transactions here creates the
        // dialog, so getDialog returns it instead of null.
        editor.getChildFragmentManager().executePendingTransactions();
        // The cast holds only if the dialog creates an androidx AlertDialog.
        return (AlertDialog) dialog.getDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        // The lookup searches the dialog's window, so both the platform's message id and the app's
        // own ids are reached. A missing view ends in a NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void shareAndPlotAskToSaveAndContinue() {
        AlertDialog share = show(SaveTrigger.SHARE);
        // Expected texts come from resources through the dialog's context, so they match the
        // locale the test runs in.
        assertEquals(share.getContext().getString(R.string.share_save_message), text(share, android.R.id.message));
        assertEquals(share.getContext().getString(R.string.save_changes_dialog_save_continue), text(share, R.id.saveButton));
        assertEquals(View.GONE, ((Button) share.findViewById(R.id.dontSaveButton)).getVisibility());

        // Each show call builds a new activity, so this dialog shares no state with the share
        // dialog.
        AlertDialog plot = show(SaveTrigger.PLOT_TO_PDF);
        assertEquals(plot.getContext().getString(R.string.plot_save_message), text(plot, android.R.id.message));
        assertEquals(View.GONE, ((Button) plot.findViewById(R.id.dontSaveButton)).getVisibility());
    }
}
