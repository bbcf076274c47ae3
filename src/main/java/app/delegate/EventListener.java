/*
 * Callback for a named event with its timestamp, parameter bundle and origin.
 */
package app.delegate;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestamp, Bundle bundle, String name, String origin);
}
