/*
 * Shows SaveFailedDialog in a bare FragmentActivity under Robolectric and checks its message and
 * button text against the app's string resources. It then clicks the close button and checks that
 * the dialog is gone.
 */
package parts.cloud2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.SaveFailedDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import start.HostRunner;

/** A failed save is reported in a dialog whose only button closes it without retrying. */
@RunWith(HostRunner.class)
public class SaveFailedDialogTest {
    @Test
    public void failedSaveIsReportedAndClosed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the dialog is shown, because the AppCompat AlertDialog needs a
        // theme derived from AppCompat to inflate, and MaterialComponents themes are.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        SaveFailedDialog fragment = new SaveFailedDialog();
        fragment.show(activity.getSupportFragmentManager(), "SaveFailedDialog");
        // Running the show transaction at once means getDialog returns the created dialog, not
        // null.
        activity.getSupportFragmentManager().executePendingTransactions();

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(com.evrinex.autocadws.R.string.error_save_failed_message), message.getText().toString());
        // The positive button is the only visible one, so it is the button that closes the dialog.
        Button close = dialog.getButton(Dialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(com.evrinex.autocadws.R.string.close), close.getText().toString());
        // No second button: the dialog offers no retry.
        assertEquals(View.GONE, dialog.getButton(Dialog.BUTTON_NEGATIVE).getVisibility());

        close.performClick();
        // The button's dismiss is posted to the main looper; idling the looper lets it run before
        // isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
