/*
 * Maps each insertion-unit name to a fixed integer code and back. getValue returns the code stored
 * at construction. Companion.from turns a code back into its constant, which is how
 * InsUnitsSerializer rebuilds values from an int.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum InsUnits {
    Unspecified(0),
    Inches(1),
    Feet(2),
    Miles(3),
    Millimeters(4),
    Centimeters(5),
    Meters(6),
    Kilometers(7),
    Microinches(8),
    Mils(9),
    Yards(10),
    Angstroms(11),
    Nanometers(12),
    Microns(13),
    Decimeters(14),
    Dekameters(15),
    Hectometers(16),
    Gigameters(17),
    AstronomicalUnits(18),
    LightYears(19),
    Parsecs(20),
    UsSurveyFeet(21);
    
    public static final Companion Companion = new Companion(null);
    /**
     * Wire code for the constant. Codes run 0 to 21 here and happen to match declaration order,
     * but from compares codes, not ordinals.
     */
    private final int value;

    InsUnits(int i) {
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
         * Scans every constant in order and returns the first whose code equals i: from(6) returns
         * Meters, while from(22) or from(-1) throws NoSuchElementException.
         */
        public final InsUnits from(int i) {
            InsUnits[] values = InsUnits.values();
            for (InsUnits insUnits : values) {
                if (insUnits.getValue() == i) {
                    return insUnits;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
