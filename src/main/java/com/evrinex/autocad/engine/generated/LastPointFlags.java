/*
 * Three last-point states (None, NewPoint and ViewChange) with integer codes 0 to 2, which
 * LastPointFlagsSerializer writes and Companion.from maps back.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum LastPointFlags {
    None(0),
    NewPoint(1),
    ViewChange(2);
    
    public static final Companion Companion = new Companion(null);
    /**
     * Code fixed at construction and returned unchanged by getValue.
     */
    private final int value;

    LastPointFlags(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Matches a single code exactly, so from(1) is NewPoint, while a value such as 3 throws
         * NoSuchElementException.
         */
        public final LastPointFlags from(int i) {
            LastPointFlags[] values = LastPointFlags.values();
            for (LastPointFlags lastPointFlags : values) {
                if (lastPointFlags.getValue() == i) {
                    return lastPointFlags;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
