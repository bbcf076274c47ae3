/*
 * Builds a SETVAR command line from a variable name and value separated by spaces; for name X and
 * value 1 the text is '_SETVAR X 1.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;

public class SetVariableCommand extends com.launchdarkly.sdk.android.x_2 {
    public SetVariableCommand(String value, SysVarKey sysVar) {
        super("'_SETVAR " + sysVar.name + " " + value, 1);
        Intrinsics.checkNotNullParameter(sysVar, "sysVar");
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
