/*
 * Single abstract method, so a lambda or method reference fits.
 */
package app.console;

import java.util.ArrayList;

public interface ResultListener {
    void onResultsUpdated(ArrayList results);
}
