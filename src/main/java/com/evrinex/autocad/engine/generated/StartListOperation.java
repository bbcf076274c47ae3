/*
 * Lists list start operations with int codes starting at 1, and maps a code back to its constant
 * through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum StartListOperation {
    Modify(1),
    Append(2),
    Create(3);

    /**
     * Holds the code carried on the wire. Modify is 1, not 0, so a code never equals the
     * constant's ordinal().
     */
    private final int value;
    public static final Companion Companion = new Companion();

    StartListOperation(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns the first constant, in declaration order, whose code matches. For example, 2
         * gives Append, while 0 is below the first code, matches nothing and throws
         * NoSuchElementException instead of returning null.
         */
        public final StartListOperation from(int value) {
            StartListOperation startListOperation;
            StartListOperation[] values = StartListOperation.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    startListOperation = null;
                    break;
                }
                StartListOperation it = values[i];
                if (it.getValue() == value) {
                    startListOperation = it;
                    break;
                }
                i++;
            }
            if (startListOperation != null) {
                return startListOperation;
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
