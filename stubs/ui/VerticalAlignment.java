// Renamed androidx.compose.ui.Alignment.Vertical (boxed), holding the real alignment.
package ui;

import androidx.compose.ui.Alignment;

public final class VerticalAlignment {
    public final Alignment.Vertical alignment;

    public VerticalAlignment(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalAlignment && ((VerticalAlignment) other).alignment.equals(alignment);
    }

    @Override
    public int hashCode() {
        return alignment.hashCode();
    }
}
