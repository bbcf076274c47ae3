/*
 * Names three load phases, each with a fixed int code from 0 to 2 used in serialized data.
 * Companion.from finds a constant by its code through a linear scan of values(), and throws
 * NoSuchElementException when no constant has that code.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum ConnectedTraceLoadPhase {
    CheckUpdates(0),
    DownloadMarkups(1),
    Processing(2);
    
    public static final Companion Companion = new Companion();
    /**
     * This is the code the serializer writes; changing a number changes how existing data decodes.
     */
    private final int value;

    ConnectedTraceLoadPhase(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * For example, from(1) returns DownloadMarkups after two comparisons, and from(3) matches
         * nothing.
         */
        public final ConnectedTraceLoadPhase from(int value) {
            for (ConnectedTraceLoadPhase connectedTraceLoadPhase : ConnectedTraceLoadPhase.values()) {
                if (connectedTraceLoadPhase.getValue() == value) {
                    return connectedTraceLoadPhase;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
