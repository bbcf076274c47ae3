/*
 * UI action wrapping one Android Intent, stored as given.
 */
package app.cloud2;

import android.content.Intent;

public final class IntentAction extends UiAction {
    public final Intent intent;

    public IntentAction(Intent intent) {
        this.intent = intent;
    }
}
