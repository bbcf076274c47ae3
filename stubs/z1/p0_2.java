// Compose UI's CalculateMatrixToWindow (internal there) under a short name: i fills the 4x4 matrix
// (Compose's float layout) that maps the view's coordinates to the window's.
package z1;

import android.view.View;

public interface p0_2 {
    void i(View view, float[] matrix);
}
