package app.canvas.tasks;

import android.view.View;

import ph.a_2;
import ph.d_2;

/**
 * Bottom sheet callback: in mode 0 a dragged sheet is expanded, in other modes a hidden sheet cancels its dialog.
 */
public final class PaletteSheetCallback extends a_2 {

    public final int mode;
    public final d_2 sheet;

    @Override
    public void c(View bottomSheet, int newState) {
        switch (this.mode) {
            case 0:
                // State 1 (dragging) is answered by requesting 3 (expanded), so a drag never moves
                // the sheet down.
                if (newState == 1) {
                    this.sheet.f().C(3);
                }
                return;
            default:
                // State 5 (hidden) cancels the dialog, so hiding the sheet ends it.
                if (newState == 5) {
                    this.sheet.cancel();
                }
                return;
        }
    }

    /**
     * Does nothing in either mode.
     */
    @Override
    public void b(View bottomSheet) {
        int mode = this.mode;
    }

    private final void onSheetSettling(View bottomSheet) {
    }

    private final void onSheetExpanding(View bottomSheet) {
    }

    public PaletteSheetCallback(d_2 sheet, int mode) {
        super();
        this.mode=mode;
        this.sheet = sheet;
    }
}
