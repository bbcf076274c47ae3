/*
 * Names four transparency types, numbered 0 to 3, with Invalid as a real constant at 3.
 * Companion.from maps an int back by a linear search.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum TransparencyType {
    ByLayer(0),
    ByBlock(1),
    ByAlpha(2),
    Invalid(3);
    
    public static final Companion Companion;
    private final int value;

    static {
        Companion = new Companion();
    }

    TransparencyType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        // Finds the constant carrying the given native value.
        public final TransparencyType from(int i) {
            for (TransparencyType type : values()) {
                if (type.getValue() == i) {
                    return type;
                }
            }
            // Only ints outside 0 to 3 end here; a value of 3 returns Invalid instead of throwing.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
