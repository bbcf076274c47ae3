/*
 * Lists three statuses, each tied to a fixed integer code from 1001 to 1003, and maps a code back
 * to its constant through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum MTextCancelStatus {
    bSave(1001),
    bDiscard(1002),
    bCancel(1003);

    public static final Companion Companion = new Companion();
    private final int value;

    MTextCancelStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches,
         * so from(1002) gives bDiscard. Any code outside 1001 to 1003, such as 0, reaches the
         * throw.
         */
        public final MTextCancelStatus from(int value) {
            for (MTextCancelStatus em : MTextCancelStatus.values()) {
                if (em.getValue() == value) {
                    return em;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
