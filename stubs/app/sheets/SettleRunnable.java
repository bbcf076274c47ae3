// Stand-in for Material's side-sheet settle runnable (kind 0: settle the sheet to a state). The
// stand-in SideSheetBehavior has no settling animation, so the state is set at once.
package app.sheets;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    private final SideSheetBehavior<?> behavior;
    private final int state;
    private final int kind;

    public SettleRunnable(SideSheetBehavior<?> behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            behavior.s(state);
        }
    }
}
