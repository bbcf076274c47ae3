/*
 * Base for commands whose full text is supplied at construction and always sent with a newline
 * ending.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;

public abstract class FabricCommand extends com.launchdarkly.sdk.android.x_2 {
    
    public FabricCommand(String fabricCommand) {
        super(fabricCommand, "\n");
        Intrinsics.checkNotNullParameter(fabricCommand, "fabricCommand");
    }
}
