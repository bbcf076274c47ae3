/*
 * Defines Success and Failure with fixed integer codes 0 and 1. The singleton Companion maps a
 * code back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum ProjectSetupCompletion {
    Success(0), Failure(1);

    private final int value;

    ProjectSetupCompletion(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
    public static final Companion Companion = new Companion();
    public static final class Companion {
        /**
         * Scans values() in declaration order and returns the first constant whose code equals
         * valueToMatch. For example, from(1) gives Failure, while any code other than 0 or 1, such
         * as 2, throws NoSuchElementException.
         */
        public final ProjectSetupCompletion from(int valueToMatch) {
            for (ProjectSetupCompletion val : ProjectSetupCompletion.values()) {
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
