// Renamed androidx.compose.ui.Alignment.Companion: centre-vertical, start, top-start, centre and
// top (a row's default vertical alignment), the real ones.
package ui;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal horizontal = Alignment.Companion.getStart();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final VerticalAlignment DEFAULT_VERTICAL = new VerticalAlignment(Alignment.Companion.getTop());

    private Alignments() {
    }
}
