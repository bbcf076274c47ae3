/*
 * Declares two operations keyed by a long handle: a font query that reports through success and
 * error callbacks, and a request to move focus to the canvas.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum MatchType {
    NoMatch(0),
    WideCharMatch(1),
    MidStringMatch(2),
    PrefixMatch(3),
    AutoCorrectMatch(4);

    public static final Companion Companion = new Companion(null);
    private final int value;

    MatchType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Scans the constants in declaration order and returns the first whose code equals
         * rawValue. Any code outside 0 to 4, such as 5 or -1, reaches the throw.
         */
        public final MatchType from(int rawValue) {
            for (MatchType type : MatchType.values()) {
                if (type.getValue() == rawValue) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
