/*
 * Gives each kind of trait value a fixed integer code, from Invalid at -1 through
 * CountingRecordPoint3d at 4, with getValue and Companion.from converting between a constant and
 * its code.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

/**
 * Value type of a counting record trait.
 * 
 */
@Keep
public enum CountingRecordTraitValueType
{
    Invalid(-1),
    CountingRecordString(0),
    CountingRecordInt(1),
    CountingRecordDouble(2),
    CountingRecordBoolean(3),
    CountingRecordPoint3d(4);

    public static final Companion Companion = new Companion();

    private final int value;

    private CountingRecordTraitValueType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Linear search over values(): with six constants, each call checks at most six codes, and
         * any code outside -1 to 4 throws NoSuchElementException.
         */
        public final CountingRecordTraitValueType from(int enumValue) {
            for(CountingRecordTraitValueType val : CountingRecordTraitValueType.values()) {
                if(val.getValue() == enumValue)
                    return val;
            }

            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
