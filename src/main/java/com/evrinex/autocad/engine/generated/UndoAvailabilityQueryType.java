/*
 * Holds the two forms of an undo-availability query, encoded as 0 to consider the command state
 * and 1 to ignore it. Companion.from maps those ints back to constants by a linear search.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum UndoAvailabilityQueryType {
    ConsiderCommandState(0),
    IgnoreCommandState(1);
    
    public static final Companion Companion;
    private final int value;

    static {
        Companion = new Companion();
    }

    UndoAvailabilityQueryType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        // Finds the constant carrying the given native value.
        public final UndoAvailabilityQueryType from(int i) {
            for (UndoAvailabilityQueryType type : values()) {
                if (type.getValue() == i) {
                    return type;
                }
            }
            // Any int other than 0 or 1 throws here, so the caller must handle
            // NoSuchElementException.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
