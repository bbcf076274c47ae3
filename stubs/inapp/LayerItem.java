// Stand-in for Mixpanel's in-app display update (Mixpanel isn't in the
// build; no other file of the app shows in-app messages) under a short name: the update kept in a bundle.
package inapp;

import android.os.Bundle;

public final class LayerItem {
    public final Bundle state;

    public LayerItem(Bundle state) {
        this.state = state;
    }
}
