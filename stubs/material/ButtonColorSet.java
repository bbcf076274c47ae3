// Renamed androidx.compose.material.ButtonColors (boxed), holding the real colours.
package material;

import androidx.compose.material.ButtonColors;

public final class ButtonColorSet {
    public final ButtonColors colors;

    public ButtonColorSet(ButtonColors colors) {
        this.colors = colors;
    }
}
