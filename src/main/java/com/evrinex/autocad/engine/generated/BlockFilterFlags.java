/*
 * Pairs each block filter flag with an int code from 0 to 2, and finds the constant for a code
 * with Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum BlockFilterFlags {
    NoFilter(0),
    Reserved(1),
    END_OF_ENUM(2);
    
    public static final Companion Companion = new Companion();
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public final BlockFilterFlags from(int i) {
            // from(2) returns END_OF_ENUM, and any code outside 0..2 throws
            // NoSuchElementException.
            for (BlockFilterFlags next : BlockFilterFlags.values()) {
                if (next.getValue() == i) {
                    return next;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    private BlockFilterFlags(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
