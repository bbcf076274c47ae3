/*
 * Maps three density levels to fixed int codes 0 to 2 and back. getValue gives a constant's code
 * and Companion.from searches the constants for a code, throwing on unknown ones.
 * OUIDensitySerializer uses both directions to write and read the int.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum OUIDensity {
    low(0),
    medium(1),
    high(2);

    public static final Companion Companion = new Companion(null);
    /**
     * This code is what OUIDensitySerializer writes, so changing it changes the encoded form of
     * the constant.
     */
    private final int value;

    OUIDensity(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals i.
         * For example, from(2) returns high, while from(3) leaves density null after the loop and
         * throws NoSuchElementException.
         */
        public final OUIDensity from(int i) {
            OUIDensity density;
            OUIDensity[] all = OUIDensity.values();
            int length = all.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    density = null;
                    break;
                }
                density = all[index];
                if (density.getValue() == i) {
                    break;
                }
                index++;
            }
            if (density == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            return density;
        }
    }
}
