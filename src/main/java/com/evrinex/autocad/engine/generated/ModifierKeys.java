/*
 * Defines keyboard modifier flags as single-bit codes 1, 2, 4 and 8, with None as 0, so that
 * several can be combined into one integer mask.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum ModifierKeys {
    None(0),
    Alt(1),
    Control(2),
    Shift(4),
    CapsLock(8);

    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {

        private Companion() {}

        /**
         * Only exact codes match. A combined mask such as 6 (Control plus Shift) is not a constant
         * and throws here; masks are decoded as sets by ModifierKeysSerializer.
         */
        public final ModifierKeys from(int rawValue) {
            for (ModifierKeys keys : ModifierKeys.values()) {
                if (keys.getValue() == rawValue) {
                    return keys;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    ModifierKeys(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
