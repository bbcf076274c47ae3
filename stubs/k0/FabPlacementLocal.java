// Compose material's LocalFabPlacement under the name k0.y1_2.a: a(placement) is
// `LocalFabPlacement provides placement`, handing on to the real composition local of the Scaffold.
package k0;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.ProvidedValue;

import com.launchdarkly.sdk.android.l_2;

public final class FabPlacementLocal {
    public ProvidedValue<?> a(l_2 placement) {
        return ScaffoldKt.getLocalFabPlacement().provides(placement == null ? null : placement.placement);
    }
}
