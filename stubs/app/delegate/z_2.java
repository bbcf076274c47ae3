// A logger under a short name (a Koin logger of the given kind): f logs a debug message to the
// Android log.
package app.delegate;

import android.util.Log;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class z_2 extends Logger {
    public final int kind;

    public z_2(int kind) {
        super(Level.INFO);
        this.kind = kind;
    }

    /** debug(message) */
    public void f(String message) {
        debug(message);
    }

    @Override
    public void display(Level level, String message) {
        Log.println(level == Level.ERROR ? Log.ERROR : level == Level.WARNING ? Log.WARN
                : level == Level.INFO ? Log.INFO : Log.DEBUG, "[Koin]", message);
    }
}
