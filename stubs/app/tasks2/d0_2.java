// Stand-in for AndroidX Activity's OnBackPressedDispatcher under a short name (the real one is final),
// handing each back press on to the real dispatcher.
package app.tasks2;

import androidx.activity.OnBackPressedDispatcher;

public class d0_2 {
    public final OnBackPressedDispatcher dispatcher;

    public d0_2(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void onBackPressed() {
        dispatcher.onBackPressed();
    }
}
