/*
 * Base for commands built from one text: each constructor ends up passing that text and an ending
 * string to the superclass, then rejects a null text.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCommand extends com.launchdarkly.sdk.android.x_2 {

    // every variant sends the command followed by a newline
    public AbstractCommand(String fabricCommand, int variant) {
        this(fabricCommand, "\n");
    }

    public AbstractCommand(String fabricCommand, String ending) {
        super(fabricCommand, ending);
        Intrinsics.checkNotNullParameter(fabricCommand, "fabricCommand");
    }
}
