/*
 * Lists four property kinds by integer code, including Invalid at -1. The Companion maps a code
 * back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum PropertyType {
    Invalid(-1), ObjectColor(0), String(1), MText(2);

    private final int value;

    PropertyType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
    public static final Companion Companion = new Companion();
    public static final class Companion {
        /**
         * Searches values() linearly. from(-1) returns Invalid because -1 is a real code, but
         * from(3), or any code outside -1..2, throws NoSuchElementException.
         */
        public final PropertyType from(int valueToMatch) {
            for (PropertyType val : PropertyType.values()) {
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
