/*
 * Lists the two line-weight unit choices. Each has a fixed integer code, Inches 0 and Millimeters
 * 1, which getValue returns and Companion.from maps back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum LineWeightUnits {
    Inches(0),
    Millimeters(1);

    public static final Companion Companion = new Companion(null);
    private final int value;

    LineWeightUnits(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public static LineWeightUnits from(int value) {
            // Scans every constant in order: from(1) returns Millimeters. A code with no match,
            // such as 2, falls through to the NoSuchElementException below.
            for (LineWeightUnits lineWeightUnits : values()) {
                if (lineWeightUnits.getValue() == value) {
                    return lineWeightUnits;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
