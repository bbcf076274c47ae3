package app.console;

import java.util.ArrayList;

public interface LogListener {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onLogUpdated(ArrayList logs);

    /** The layer list's changes, which the listeners take as their update. */
    default void onLayersChanged(ArrayList layers) {
        onLogUpdated(layers);
    }
}
