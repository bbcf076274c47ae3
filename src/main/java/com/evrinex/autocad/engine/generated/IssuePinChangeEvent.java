/*
 * Enumerates four kinds of issue-pin change. Each carries an integer code from 0 to 3, which
 * IssuePinChangeEventSerializer writes and Companion.from maps back to the constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum IssuePinChangeEvent {
    PinUpdated(0),
    Deleted(1),
    Published(2),
    Unpublished(3);
    
    public static final Companion Companion = new Companion(null);
    private final int value;

    IssuePinChangeEvent(int i) {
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
         * Linear scan by code: from(2) returns Published. Any code outside 0 to 3 throws
         * NoSuchElementException rather than returning null.
         */
        public final IssuePinChangeEvent from(int i) {
            IssuePinChangeEvent[] values = IssuePinChangeEvent.values();
            for (IssuePinChangeEvent issuePinChangeEvent : values) {
                if (issuePinChangeEvent.getValue() == i) {
                    return issuePinChangeEvent;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
