/*
 * Defines gesture flag bits: None is 0 and each other flag is a single power of two (1, 2, 4), so
 * several flags can share one int. Companion.from resolves only an exact single code, so a
 * combined value such as 5 throws NoSuchElementException and has to be split bit by bit instead.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum GestureFlags {
    None(0),
    GestureBegin(1),
    GestureInertia(2),
    GestureEnd(4);

    public static final Companion Companion = new Companion();
    private final int value;

    GestureFlags(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches exact codes only: from(0) returns None, while from(3) throws because no single
         * flag has code 3.
         */
        public final GestureFlags from(int value) {
            GestureFlags gestureFlags;
            GestureFlags[] values = GestureFlags.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                GestureFlags candidate = values[index];
                if (candidate.getValue() == value) {
                    gestureFlags = candidate;
                    break;
                }
                index++;
            }
            return gestureFlags;
        }
    }
}
