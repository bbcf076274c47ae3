/*
 * Lists three interaction modes with fixed integer codes 0 to 2; Companion.from maps a code back
 * to its constant for the paired serializer.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum DimAssistInteractive {
    Full(0),
    Disable(1),
    Hide(2);

    public static final Companion Companion = new Companion(null);
    private final int value;

    DimAssistInteractive(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Scans the three constants in order, so from(1) gives Disable, and any code outside 0 to
         * 2, such as 3 or -1, throws NoSuchElementException.
         */
        public final DimAssistInteractive from(int i) {
            for (DimAssistInteractive dimAssistInteractive : DimAssistInteractive.values()) {
                if (dimAssistInteractive.getValue() == i) {
                    return dimAssistInteractive;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
