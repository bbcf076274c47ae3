// Stand-in for a Compose clip outline under a given name: the path (a platform path) that a draw block is
// clipped to.
package graphics;

import android.graphics.Path;

public final class ViewModelHost {
    public final Path path;

    public ViewModelHost(Path path) {
        this.path = path;
    }
}
