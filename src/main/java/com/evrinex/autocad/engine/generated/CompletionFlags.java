/*
 * Names the completion flag bits, each a distinct power of two so several fit in one int, and maps
 * a single int back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum CompletionFlags {
    WildCard(1),
    Transparent(2),
    Undefined(4),
    Hidden(8),
    Global(16),
    Sysvar(32),
    kAlias(64);

    public static final Companion Companion = new Companion();
    private final int value;

    CompletionFlags(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Exact matches only: from(8) gives Hidden, but a combined value such as 3 or a 0 throws
         * NoSuchElementException; bit sets go through CompletionFlagsSerializer.
         */
        public final CompletionFlags from(int value) {
            for (CompletionFlags flags : CompletionFlags.values()) {
                if (flags.getValue() == value) {
                    return flags;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
