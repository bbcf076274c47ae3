package app.editor;

import app.cloud2.DialogAction;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;

/**
 * Screen action: navigates the editor to the given destination (a palette type).
 */
public final class NavigationScreen extends DialogAction {
    public final PaletteType destination;

    public NavigationScreen(PaletteType destination) {
        this.destination = destination;
    }
}
