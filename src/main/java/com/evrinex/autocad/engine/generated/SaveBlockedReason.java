/*
 * Defines four constants, None plus three others, with codes 0, 1, 2 and 4. The Companion maps a
 * code back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum SaveBlockedReason {
    /**
     * The codes skip 3, so only 0, 1, 2 and 4 are accepted by Companion.from.
     */
    None(0), ASMObjects(1) , OldRenderObjects(2), DXFFile(4);

    private final int value;

    SaveBlockedReason(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
    public static final Companion Companion = new Companion();
    public static final class Companion {
        /**
         * Scans values() linearly. from(4) returns DXFFile, while from(3) or from(5) throws
         * NoSuchElementException because no constant carries those codes.
         */
        public final SaveBlockedReason from(int valueToMatch) {
            for (SaveBlockedReason val : SaveBlockedReason.values()) {
                if (val.getValue() == valueToMatch) {
                    return val;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        private Companion() {
        }

    }
}
