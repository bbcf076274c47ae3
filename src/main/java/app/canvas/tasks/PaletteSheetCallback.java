/*
 * Reacts to state changes of a BottomSheetDialog's sheet according to mode: mode 0 answers any
 * drag by expanding the sheet, and every other mode cancels the dialog once the sheet is hidden.
 */
package app.canvas.tasks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet callback: in mode 0 a dragged sheet is expanded, in other modes a hidden sheet cancels its dialog.
 */
public final class PaletteSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final int mode;
    public final BottomSheetDialog sheet;

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        switch (this.mode) {
            case 0:
                // State 1 is STATE_DRAGGING and 3 is STATE_EXPANDED, so a drag is answered by
                // expanding the sheet again.
                if (newState == 1) {
                    this.sheet.getBehavior().setState(3);
                }
                return;
            default:
                // State 5 is STATE_HIDDEN; cancel() runs the dialog's cancel listener, which
                // dismiss alone would not.
                if (newState == 5) {
                    this.sheet.cancel();
                }
                return;
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    public void b(View bottomSheet) {
        int mode = this.mode;
    }

    private final void onSheetSettling(View bottomSheet) {
    }

    private final void onSheetExpanding(View bottomSheet) {
    }

    public PaletteSheetCallback(BottomSheetDialog sheet, int mode) {
        super();
        this.mode=mode;
        this.sheet = sheet;
    }
}
