// Renamed androidx.compose.ui.Alignment.Horizontal (boxed), holding the real alignment.
package ui;

import androidx.compose.ui.Alignment;

public final class HorizontalAlign {
    public final Alignment.Horizontal alignment;

    public HorizontalAlign(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }
}
