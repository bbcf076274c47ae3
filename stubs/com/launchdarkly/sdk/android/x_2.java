// The app's engine command request under the short name com.launchdarkly.sdk.android.x_2 (no
// LaunchDarkly class): the command text and the ending typed after it; e() is what is posted.
package com.launchdarkly.sdk.android;

public class x_2 {
    public final String command;
    public final String ending;

    public x_2(String command, String ending) {
        this.command = command;
        this.ending = ending;
    }

    /** The command followed by a newline; the int picks no other ending. */
    public x_2(String command, int flags) {
        this(command, "\n");
    }

    /** The command text alone, as the Lisp executor evaluates it. */
    public String getText() {
        return command;
    }

    /** The text posted to the engine's command line: the command, then its ending. */
    public String e() {
        return command + ending;
    }
}
