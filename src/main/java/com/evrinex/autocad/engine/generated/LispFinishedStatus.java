/*
 * Lists how a Lisp run finished. Each constant is tied to an integer code, Default 0, Ended 1 and
 * Cancelled 2, which getValue returns and Companion.from maps back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum LispFinishedStatus {
    Default(0),
    Ended(1),
    Cancelled(2);

    public static final Companion Companion = new Companion(null);
    private final int value;

    LispFinishedStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final LispFinishedStatus from(int value) {
            // Scans every constant for an equal code: from(2) gives Cancelled. An unmatched code
            // such as 3 ends in the NoSuchElementException below.
            for (LispFinishedStatus lispFinishedStatus : values()) {
                if (lispFinishedStatus.getValue() == value) {
                    return lispFinishedStatus;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
