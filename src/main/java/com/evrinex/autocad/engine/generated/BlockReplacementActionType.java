/*
 * Maps each block-replacement action to a fixed integer code and back, so the action can travel as
 * a plain int. getValue gives the code for a constant, and Companion.from does the reverse lookup
 * by scanning values().
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum BlockReplacementActionType {
    Cancel(0),
    PickFromSuggested(1),
    PickFromRecent(2),
    PickFromCanvas(3);

    public static final Companion Companion = new Companion(null);
    private final int value;

    BlockReplacementActionType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored and the body just delegates to the private constructor;
         * the static Companion field passes null here.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the constant whose code equals i, e.g. 2 gives PickFromRecent; any int other
         * than 0, 1, 2 or 3 throws NoSuchElementException rather than returning null.
         */
        public final BlockReplacementActionType from(int i) {
            for (BlockReplacementActionType blockReplacementActionType : BlockReplacementActionType.values()) {
                if (blockReplacementActionType.getValue() == i) {
                    return blockReplacementActionType;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
