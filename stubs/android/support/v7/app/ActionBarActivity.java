// Stand-in for the old support library's ActionBarActivity (not served on Maven Central): the
// same activity, now AndroidX's AppCompatActivity, under its old name.
package android.support.v7.app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

public class ActionBarActivity extends AppCompatActivity {

    /**
     * The old activity laid out its action bar with the content, so a screen could request window
     * features in onCreate before setContentView. The fragment host invalidates the menu while the
     * activity is created, which would lay the bar out at once and close the window to feature
     * requests; until the screen is created, the bar's own layout brings the menu.
     */
    @Override
    public void invalidateOptionsMenu() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            super.invalidateOptionsMenu();
        }
    }
}
