// Compose's Density(Context) under a given name, handing on to the real function.
package density;

import android.content.Context;

import androidx.compose.ui.unit.AndroidDensity_androidKt;
import androidx.compose.ui.unit.Density;

public final class DensityFactory {
    private DensityFactory() {
    }

    public static Density fromContext(Context context) {
        return AndroidDensity_androidKt.Density(context);
    }
}
