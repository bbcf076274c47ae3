package app.console;

import java.util.ArrayList;

public interface LogListener {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onLogUpdated(ArrayList logs);
}
