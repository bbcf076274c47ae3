package app.cad.command;

import app.checks.k_2;

public abstract class FabricCommand extends com.launchdarkly.sdk.android.x_2 {
    
    /**
     * The ending is always a newline. Subclasses supply only the command.
     */
    public FabricCommand(String fabricCommand) {
        super(fabricCommand, "\n");
        k_2.f(fabricCommand, "fabricCommand");
    }
}
