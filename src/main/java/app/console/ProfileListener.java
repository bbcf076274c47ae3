/*
 * Single abstract method, so a lambda can implement it.
 */
package app.console;

import app.cad.command.ObjectProperties;

public interface ProfileListener {
    void onProfileChanged(ObjectProperties profile);
}
