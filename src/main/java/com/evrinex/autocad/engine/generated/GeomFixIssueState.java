/*
 * Gives each issue state a fixed int code and maps codes back again. getValue returns the stored
 * code, and Companion.from reverses it by scanning values(). Codes must stay distinct, because
 * from returns the first constant that matches.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum GeomFixIssueState {
    NotResolved(0),
    Resolved(1),
    Ignored(2),
    NoLongerValid(3);

    public static final Companion Companion = new Companion();
    private final int value;

    GeomFixIssueState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Walks the constants in declaration order and returns the first one whose code equals
         * value. An unknown code such as 7 runs past the end of the array and throws
         * NoSuchElementException rather than returning null.
         */
        public final GeomFixIssueState from(int value) {
            GeomFixIssueState geomFixIssueState;
            GeomFixIssueState[] values = GeomFixIssueState.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                GeomFixIssueState candidate = values[index];
                if (candidate.getValue() == value) {
                    geomFixIssueState = candidate;
                    break;
                }
                index++;
            }
            return geomFixIssueState;
        }
    }
}
