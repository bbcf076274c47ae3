/*
 * Gives each scan state an explicit int code, from 0 for NotStarted to 4 for DetectorStarted.
 * Companion.from maps a code back by scanning values(). The codes are stored in a field rather
 * than taken from the ordinal, so reordering the constants leaves their codes unchanged.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum GeomFixScanState {
    NotStarted(0),
    InProgress(1),
    Done(2),
    Cancelled(3),
    DetectorStarted(4);

    public static final Companion Companion = new Companion();
    private final int value;

    GeomFixScanState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * For input 4 the scan passes four constants before it matches DetectorStarted. Any code
         * outside 0 to 4 runs past the end and throws NoSuchElementException.
         */
        public final GeomFixScanState from(int value) {
            GeomFixScanState geomFixScanState;
            GeomFixScanState[] values = GeomFixScanState.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                GeomFixScanState candidate = values[index];
                if (candidate.getValue() == value) {
                    geomFixScanState = candidate;
                    break;
                }
                index++;
            }
            return geomFixScanState;
        }
    }
}
