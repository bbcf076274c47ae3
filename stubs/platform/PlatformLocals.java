// Renamed Compose LocalConfiguration (the composition local with the current Configuration), handing
// on to the real local.
package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class PlatformLocals {
    public static final ProvidableCompositionLocal configuration = AndroidCompositionLocals_androidKt.getLocalConfiguration();

    private PlatformLocals() {
    }
}
