/*
 * Lists measurement kinds with sequential integer codes from 0 through 6, ending with Count. The
 * companion resolves a code back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum MeasurementKind {
    None(0),
    Distance(1),
    Angle(2),
    Radius(3),
    Area(4),
    Volume(5),
    Count(6);

    public static final Companion Companion = new Companion(null);
    /**
     * Fixed code returned by getValue and used by MeasurementKindSerializer for both directions.
     */
    private final int value;

    public static final class Companion {

        private Companion() {}

        /**
         * Returns the first constant in declaration order whose code equals rawValue. For example,
         * 4 gives Area, while 7 or any negative value throws NoSuchElementException.
         */
        public final MeasurementKind from(int rawValue) {
            for (MeasurementKind kind : MeasurementKind.values()) {
                if (kind.getValue() == rawValue) {
                    return kind;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    MeasurementKind(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
