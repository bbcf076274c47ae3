// Renamed androidx.compose.ui.Alignment.Vertical (boxed), holding the real alignment.
package ui;

import androidx.compose.ui.Alignment;

public final class VerticalAlign {
    public final Alignment.Vertical alignment;

    public VerticalAlign(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }
}
