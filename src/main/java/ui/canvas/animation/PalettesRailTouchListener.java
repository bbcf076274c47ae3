package ui.canvas.animation;

import android.view.MotionEvent;
import android.view.View;

import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;

public final class PalettesRailTouchListener implements View.OnTouchListener {
    // Consumes every touch so it does not reach the views below
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // Reading the companion has no effect. The touch is consumed whatever it holds.
        PalettesRailCompanion unused = PalettesRail.Companion;
        return true;
    }
}
