/*
 * Pairs each paper source kind with a fixed int code used in serialized data. Companion.from maps
 * a code back to its constant by scanning values() in order, and throws NoSuchElementException for
 * any code other than 0 to 4.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum ConnectedPaperSourceType {
    None(0),
    Image(1),
    Pdf(2),
    AccPdf(3),
    AccDwgSheet(4);
    
    public static final Companion Companion = new Companion();
    /**
     * This code is what the serializer writes, so renumbering a constant changes the meaning of
     * stored or exchanged values.
     */
    private final int value;

    ConnectedPaperSourceType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ConnectedPaperSourceType from(int value) {
            for (ConnectedPaperSourceType connectedPaperSourceType : ConnectedPaperSourceType.values()) {
                if (connectedPaperSourceType.getValue() == value) {
                    return connectedPaperSourceType;
                }
            }
            // For example, from(5) compares all five constants, finds none and ends here.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
