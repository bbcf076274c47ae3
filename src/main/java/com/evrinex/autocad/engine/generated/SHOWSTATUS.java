/*
 * Pairs bOk and bCancel with the codes 0 and 1. The Companion resolves a code back to its
 * constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum SHOWSTATUS {
    bOk(0), bCancel(1);

    private final int value;

    SHOWSTATUS(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
    public static final Companion Companion = new Companion();
    public static final class Companion {
        /**
         * Returns the first constant whose code matches, by scanning values(). from(0) yields bOk,
         * and any code other than 0 or 1 throws NoSuchElementException.
         */
        public final SHOWSTATUS from(int valueToMatch) {
            for (SHOWSTATUS val : SHOWSTATUS.values()) {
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
