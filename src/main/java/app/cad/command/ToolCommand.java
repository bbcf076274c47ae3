/*
 * Wraps a BaseCommand tool into a command whose text is the tool's full name and whose ending is a
 * newline or nothing, depending on a flag. The tool and the flag together decide equals, hashCode
 * and toString.
 */
package app.cad.command;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ToolCommand extends com.launchdarkly.sdk.android.x_2 {

    public final BaseCommand tool;
    
    public final boolean shouldEndWithEnter;

    public ToolCommand(BaseCommand tool, boolean shouldEndWithEnter) {
        // A null tool fails here on getFullName. With shouldEndWithEnter false, the ending is the
        // empty string.
        super(tool.getFullName(), shouldEndWithEnter ? "\n" : "");
        this.tool             = tool;
        this.shouldEndWithEnter = shouldEndWithEnter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolCommand)) {
            return false;
        }
        ToolCommand toolCommand = (ToolCommand) obj;
        if (!Intrinsics.areEqual(this.tool, toolCommand.tool)) {
            return false;
        }
        if (this.shouldEndWithEnter != toolCommand.shouldEndWithEnter) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Tool hash times 31, plus 1 when ending with Enter: tool hash 10 with the flag set gives
        // 311, and without it gives 310.
        int toolHash  = this.tool.hashCode() * 31  ;
        int enterBit  = this.shouldEndWithEnter ? 1 : 0;
        return toolHash + enterBit;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToolCommand(tool=");
        sb.append( this.tool);
        sb.append( ", shouldEndWithEnter=");
        return StringUtils.appendBooleanAndChar(sb, this.shouldEndWithEnter, ')');
    }
}
