// Compose runtime's SkippableUpdater under a short name: a is the composer it updates the node with.
package app.drawing.open;

import androidx.compose.runtime.Composer;

public final class u1_2 {
    public final Composer a;

    public u1_2(Composer composer) {
        this.a = composer;
    }
}
