/*
 * Maps each evaluation state of a counted item to a fixed integer code and back: getValue gives
 * the code, and Companion.from does the reverse lookup by scanning values() in declaration order.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

/**
 * The state of a counted item.
 * 
 */
@Keep
public enum CountingRecordEvaluationState
{
    /**
     * The item has not been evaluated.
     */
    Unevaluated(0),
    /**
     * The item has been evaluated.
     */
    Evaluated(1);

    public static final Companion Companion = new Companion();

    private final int value;

    private CountingRecordEvaluationState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CountingRecordEvaluationState from(int enumValue) {
            for(CountingRecordEvaluationState val : CountingRecordEvaluationState.values()) {
                if(val.getValue() == enumValue)
                    return val;
            }

            // An integer that matches no constant, such as 2, is not mapped to a default state; it
            // throws NoSuchElementException instead.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
