/*
 * Classifies a missing font with three integer codes: kTrueType as -1, kUncertain as 0 and
 * kShxType as 1. The companion turns a code back into the constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum MissingFontType {
    kTrueType(-1),
    kUncertain(0),
    kShxType(1);

    public static final Companion Companion = new Companion(null);
    /**
     * The code may be negative; kTrueType carries -1, so consumers must not assume codes start at
     * zero.
     */
    private final int value;

    public static final class Companion {

        private Companion() {}

        /**
         * Exact-match scan over the constants: -1 returns kTrueType, 1 returns kShxType, and any
         * other value, such as 2, throws NoSuchElementException.
         */
        public final MissingFontType from(int rawValue) {
            for (MissingFontType type : MissingFontType.values()) {
                if (type.getValue() == rawValue) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    MissingFontType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
