/*
 * Lists completion kinds with the values 1, 2 and 4 and maps an int back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum CompletionType {
    Command(1),
    Keyword(2),
    File(4);

    public static final Companion Companion = new Companion();
    private final int value;

    CompletionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Only an exact match returns: from(4) gives File, while 0, 3 or any other value throws
         * NoSuchElementException.
         */
        public final CompletionType from(int value) {
            for (CompletionType type : CompletionType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
