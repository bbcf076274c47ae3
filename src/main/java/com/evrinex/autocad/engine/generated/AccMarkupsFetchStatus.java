/*
 * Lists the outcomes of a markup fetch, Failure, Success and ViewableNotFound, with the codes 0, 1
 * and 2; getValue returns a constant's code and Companion.from returns the constant for a code.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum AccMarkupsFetchStatus {
    Failure(0),
    Success(1),
    ViewableNotFound(2);

    private final int value;

    AccMarkupsFetchStatus(int _value) {
        value = _value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final AccMarkupsFetchStatus.Companion Companion = new AccMarkupsFetchStatus.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the first constant with a matching code; any other code, such as 3, throws
         * NoSuchElementException.
         */
        public final AccMarkupsFetchStatus from(int value) {
            for (AccMarkupsFetchStatus status : AccMarkupsFetchStatus.values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
