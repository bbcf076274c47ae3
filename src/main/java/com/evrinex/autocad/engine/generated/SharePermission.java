/*
 * Lists share permission levels, each with the int code used on the wire, and maps a code back to
 * its constant through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum SharePermission {
    ReadOnly(0),
    CanEdit(1),
    Markup(2);

    private final int value;
    public static final Companion Companion = new Companion();

    SharePermission(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Searches values() in order and returns the first constant whose code equals value. For
         * example, 1 gives CanEdit, while 3 or -1 match nothing and raise NoSuchElementException
         * instead of returning null.
         */
        public final SharePermission from(int value) {
            SharePermission sharePermission;
            SharePermission[] values = SharePermission.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    sharePermission = null;
                    break;
                }
                SharePermission it = values[i];
                if (it.getValue() == value) {
                    sharePermission = it;
                    break;
                }
                i++;
            }
            if (sharePermission != null) {
                return sharePermission;
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
