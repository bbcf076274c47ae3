/*
 * Holds the shared event queue that stitch listeners join from their static initializers, plus a
 * Handler bound to the main looper.
 */
package app.stitch;

import android.os.Handler;
import android.os.Looper;

import app.events.EventQueue;

import app.analytics.AuthCoordinator;

public abstract class StitchBootstrap
{
    public static AuthCoordinator engine;
    public static boolean initialized;
    public static final EventQueue queue;
    public static final Handler mainHandler;

    static {
        queue = new EventQueue(8, false);
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
