// Compose UI's VelocityTracker under a short name: a is the real tracker it stands for.
package pb;

import androidx.compose.ui.input.pointer.util.VelocityTracker;

public final class d_2 {
    public final VelocityTracker a = new VelocityTracker();
}
