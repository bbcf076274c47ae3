/*
 * Value object pairing a list of BaseCommand tools with an optional highlighted command; equals,
 * hashCode and toString all use both fields.
 */
package app.commandline;

import java.util.List;

import app.cad.command.BaseCommand;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayedTools {
    public final List tools;
    /**
     * May be null, meaning nothing is highlighted; equals and hashCode handle null, which adds 0
     * to the hash.
     */
    public final BaseCommand highlightedTool;

    public DisplayedTools(List<? extends BaseCommand> list, BaseCommand baseCommand) {
        this.tools = list;
        this.highlightedTool = baseCommand;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayedTools)) {
            return false;
        }
        DisplayedTools displayedTools = (DisplayedTools) obj;
        if (!Intrinsics.areEqual(this.tools, displayedTools.tools)) {
            return false;
        }
        return Intrinsics.areEqual(this.highlightedTool, displayedTools.highlightedTool);
    }


    public final int hashCode() {
        // tools is dereferenced with no null check, so it must be non-null. A null highlight
        // leaves the hash at tools.hashCode() * 31.
        int hashCode = this.tools.hashCode() * 31;
        BaseCommand baseCommand = this.highlightedTool;
        return hashCode + (baseCommand == null ? 0 : baseCommand.hashCode());
    }


    public final String toString() {
        return "DisplayedTools(tools=" + this.tools + ", highlightedTool=" + this.highlightedTool + ")";
    }
}
