// Stand-in for androidx.core's WindowInsetsCompat under a renamed name: a copy of the given insets.
package insets;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsSnapshot extends WindowInsetsCompat {
    public WindowInsetsSnapshot(WindowInsetsCompat insets) {
        super(insets);
    }
}
