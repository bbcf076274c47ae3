/*
 * Base class for the command objects: the constructor turns a flags bitmask into a nullable key
 * code, prefix and suffix, a silent flag, a separator flag and the internal command string. It
 * also appends the concrete class to a shared static list. getFullName joins prefix, separator,
 * command and suffix into one string. toRequest wraps the command with its silent flag in a
 * ToolCommand. Subclasses change behaviour by overriding isEnabled, getCommandId, exitRequest,
 * getSdkCommand and getCancelCommands.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Set;

public abstract class BaseCommand {
    public static final ItemSelectedEvent Companion = new ItemSelectedEvent();

    /**
     * Shared by all instances: every construction appends its runtime class, so a class shows up
     * once per instance and the list only grows.
     */
    public static final ArrayList createdClasses = new ArrayList<>();
    public final String fabricCommand;
    public final Integer keyCode;
    public final String prefix;
    public final String suffix;
    public final boolean silent;
    public final boolean separated;
    public final String internalFabricCommand;
    public final boolean isEnabled;

    public BaseCommand(String fabricCommand, int flags, String prefix, String suffix) {
        // Bits of flags clear arguments and pick the values of the remaining properties.
        Integer keyCode = 3;
        // Worked example: DefaultCommand passes 110 (0x6E), which sets bits 2, 4, 8, 0x20 and
        // 0x40. That nulls the key code, prefix and suffix, leaves silent false, makes separated
        // false and copies the command into internalFabricCommand.
        if ((flags & 2) != 0) {
            keyCode = null;
        }
        if ((flags & 4) != 0) {
            prefix = null;
        }
        if ((flags & 8) != 0) {
            suffix = null;
        }
        boolean separated = false;
        // The sense is inverted: separated is true only when bit 0x20 is clear. getFullName
        // inserts "_" only when separated is false.
        if ((flags & 0x20) == 0) {
            separated = true;
        }
        String internalFabricCommand;
        // Without bit 0x40 the internal command is the fixed text "SETVAR", whatever fabricCommand
        // is.
        if ((flags & 0x40) != 0) {
            internalFabricCommand = fabricCommand;
        } else {
            internalFabricCommand = "SETVAR";
        }
        // The null checks run after the flag handling, so a null fabricCommand is rejected here
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(fabricCommand, "fabricCommand");
        Intrinsics.checkNotNullParameter(internalFabricCommand, "internalFabricCommand");
        boolean silent = (flags & 0x10) != 0;
        this.fabricCommand = fabricCommand;
        this.keyCode = keyCode;
        this.prefix = prefix;
        this.suffix = suffix;
        this.silent = silent;
        this.separated = separated;
        this.internalFabricCommand = internalFabricCommand;
        createdClasses.add(getClass());
        // The field is always true. Subclasses report a different state by overriding isEnabled(),
        // not by changing this field.
        this.isEnabled = true;
    }

    public final ToolCommand toRequest() {
        return new ToolCommand(this, this.silent);
    }

    /**
     * Returns null here, so the base class has no SDK request.
     */
    public com.launchdarkly.sdk.android.x_2 getSdkCommand() {
        return null;
    }

    public final String getFullName() {
        StringBuilder sb = new StringBuilder();
        String prefix = this.prefix;
        // Worked example: for DistanceCommand the prefix is null and gives "", separated is false
        // and adds "_", then "MEASUREGEOM" and the suffix " _DISTANCE" follow, giving
        // "_MEASUREGEOM _DISTANCE".
        StringBuilder sb2 = sb.append(prefix == null ? "" : prefix).append(this.separated ? "" : "_").append(this.fabricCommand);
        String suffix = this.suffix;
        return sb2.append(suffix != null ? suffix : "").toString();
    }

    /** The id the caller names the posted command by; a plain command has none. */
    public Integer getCommandId() {
        return null;
    }

    /** The request that leaves this command once another takes its place; a plain command has none. */
    public com.launchdarkly.sdk.android.x_2 exitRequest() {
        return null;
    }

    public Set getCancelCommands() {
        // By default the cancel set holds the single flag CANCEL_PROMPT_FIRST.
        return SetsKt.setOf(CommandFlag.CANCEL_PROMPT_FIRST);
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }
}
