/*
 * Maps each angle unit to a fixed int code and back: getValue returns the code set at
 * construction, and Companion.from scans the constants to turn a code back into its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum AUnits {
    DecimalDegrees(0),
    DegreesMinutesSeconds(1),
    Gradians(2),
    Radians(3),
    SurveyorsUnits(4);

    private final int value;

    AUnits(int _value) {
        value = _value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final AUnits.Companion Companion = new AUnits.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Searches values() one by one; a code with no constant, such as 5 or -1, throws
         * NoSuchElementException rather than returning null.
         */
        public final AUnits from(int value) {
            for (AUnits units : AUnits.values()) {
                if (units.getValue() == value) {
                    return units;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
