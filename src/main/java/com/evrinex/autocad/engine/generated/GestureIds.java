/*
 * Numbers each gesture kind with an explicit int code from 0 (Undefined) to 9 (InAirMove). Unlike
 * GestureFlags, these codes are exclusive values rather than bits. Companion.from maps a code back
 * by a linear search of values().
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum GestureIds {
    Undefined(0),
    TwoFingerDrag(1),
    TwoFingerTap(2),
    PressAndTap(3),
    PressAndHold(4),
    TwoFingerDoubleTap(5),
    SingleFingerDoubleTap(6),
    SingleFingerDrag(7),
    Tap(8),
    InAirMove(9);

    public static final Companion Companion = new Companion();
    private final int value;

    GestureIds(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the first constant whose code equals value; for example, 8 yields Tap after
         * eight misses. Codes outside 0 to 9 exhaust the array and throw NoSuchElementException.
         */
        public final GestureIds from(int value) {
            GestureIds gestureIds;
            GestureIds[] values = GestureIds.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                GestureIds candidate = values[index];
                if (candidate.getValue() == value) {
                    gestureIds = candidate;
                    break;
                }
                index++;
            }
            return gestureIds;
        }
    }
}
