package app.dispatch2;

import androidx.lifecycle.k0_2;

/**
 * Holds the event that the scan timer (ScanTimerTask kind 6) posts, with TRUE, once its delay has
 * passed; observers read it as a one-time event.
 */
public final class AppDependencies {
    public final k0_2 timerElapsedEvent = new k0_2();
}
