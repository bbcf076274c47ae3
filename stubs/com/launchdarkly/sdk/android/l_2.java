// Compose material's FabPlacement (where the Scaffold's floating action button sits, for the
// bottom bar's cutout) under a short name: it holds the real androidx.compose.material.FabPlacement,
// which k0.FabPlacementLocal provides to the bottom bar.
package com.launchdarkly.sdk.android;

import androidx.compose.material.FabPlacement;

public final class l_2 {
    public final FabPlacement placement;

    public l_2(boolean isDocked, int left, int width, int height) {
        this.placement = new FabPlacement(isDocked, left, width, height);
    }
}
