/*
 * Lists measurement dimensions with sequential integer codes from 0 through 13, with Count last.
 * The companion turns a code back into its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum MeasurementDimensions {
    None(0),
    Length(1),
    Perimeter(2),
    Circumference(3),
    Radius(4),
    Area(5),
    Angle(6),
    AngleInXY(7),
    AngleFromXY(8),
    DeltaX(9),
    DeltaY(10),
    DeltaZ(11),
    NormAngleInXY(12),
    Count(13);

    public static final Companion Companion = new Companion(null);
    /**
     * This code is what getValue returns and what the serializer writes in place of the constant's
     * name.
     */
    private final int value;

    public static final class Companion {

        private Companion() {}

        /**
         * Linear scan over values(). For example, 12 returns NormAngleInXY and 13 returns Count,
         * while anything else, such as 14 or -1, throws NoSuchElementException.
         */
        public final MeasurementDimensions from(int rawValue) {
            for (MeasurementDimensions dimensions : MeasurementDimensions.values()) {
                if (dimensions.getValue() == rawValue) {
                    return dimensions;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    MeasurementDimensions(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
