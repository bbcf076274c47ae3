/*
 * Five linear-unit display formats with integer codes 1 to 5, written by LUnitsSerializer and
 * mapped back by Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum LUnits {
    Scientific(1),
    Decimal(2),
    Engineering(3),
    Architectural(4),
    Fractional(5);
    
    public static final Companion Companion = new Companion(null);
    /**
     * Codes start at 1, so each code is one more than the constant's ordinal: Decimal has ordinal
     * 1 but code 2.
     */
    private final int value;

    LUnits(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Matches by code, not ordinal: from(2) is Decimal, and from(0) throws
         * NoSuchElementException.
         */
        public final LUnits from(int i) {
            LUnits[] values = LUnits.values();
            for (LUnits lUnits : values) {
                if (lUnits.getValue() == i) {
                    return lUnits;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
