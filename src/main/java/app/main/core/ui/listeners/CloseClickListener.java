package app.main.core.ui.listeners;

import android.view.View;

import com.evrinex.autocadws.view.fragments.PaletteTabLayout;

/** The palettes' close button: the host of the palettes is told to close them. */
public final class CloseClickListener implements View.OnClickListener {
    final PaletteTabLayout palettes;

    public CloseClickListener(PaletteTabLayout palettes) {
        this.palettes = palettes;
    }

    @Override
    public void onClick(View view) {
        if (palettes.listener != null) {
            palettes.listener.onPaletteClose();
        }
    }
}
