// Stand-in for Mixpanel's in-app notification display state (Mixpanel isn't in the
// build; no other file of the app shows in-app messages) under a short name: the state kept in a bundle.
package inapp;

import android.os.Bundle;

public final class CloudViewModel extends FilesViewModel {
    public final Bundle state;

    public CloudViewModel(Bundle state) {
        this.state = state;
    }
}
