// Renamed androidx.compose.foundation.shape.CornerSize (boxed), a corner of the given dp.
package shapes;

import androidx.compose.foundation.shape.CornerSize;

import material.MaterialBridge;

public final class CornerRadius {
    public final CornerSize size;

    public CornerRadius(int dp) {
        this.size = MaterialBridge.cornerDp(dp);
    }
}
