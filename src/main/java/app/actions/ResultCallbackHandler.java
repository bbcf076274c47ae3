/*
 * Handles activity results for a PaletteSettingsFragment. Kind 0 expects an ActivityResult and
 * reloads the fragment's view model only when the result code is OK; any other kind expects a
 * Boolean and reloads only when it is true.
 */
package app.actions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultCallbackHandler implements ActivityResultCallback {
    public final int kind;
    public final PaletteSettingsFragment owner;

    public ResultCallbackHandler(PaletteSettingsFragment paletteSettingsFragment, int i) {
        this.kind = i;
        this.owner = paletteSettingsFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        PaletteSettingsFragment owner = this.owner;
        switch (kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK.
                if (activityResult.getResultCode() == -1) {
                    owner.getViewModel().reload(false);
                }
                return;
            }
            default: {
                // Unboxing assumes a non-null Boolean; a false result leaves the view model
                // untouched.
                boolean granted = (Boolean) result;
                if (granted) {
                    owner.getViewModel().reload(false);
                }
                return;
            }
        }
    }
}
