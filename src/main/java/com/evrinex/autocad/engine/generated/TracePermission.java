/*
 * Lists sixteen permission kinds, numbered 1 through 16 with no zero, each carrying the int that
 * TracePermissionSerializer writes. Companion.from turns such an int back into its constant by a
 * linear search.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum TracePermission {
    /**
     * Numbering starts at 1, so a decoded 0 matches no constant.
     */
    Create(1),
    Open(2),
    Edit(3),
    Delete(4),
    Rename(5),
    Add(6),
    DeleteAny(7),
    DeleteSheet(8),
    ImportMarkup(9),
    AssistMarkup(10),
    CreateCheckout(11),
    MergeCheckout(12),
    CancelCheckout(13),
    SubmitCheckout(14),
    RenameCheckout(15),
    EditCheckout(16);
    
    public static final Companion Companion;
    private final int value;

    static {
        Companion = new Companion();
    }

    TracePermission(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        // Finds the constant carrying the given native value.
        public final TracePermission from(int i) {
            for (TracePermission permission : values()) {
                if (permission.getValue() == i) {
                    return permission;
                }
            }
            // Reached for any int outside 1 to 16, for example 0 or 17.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
