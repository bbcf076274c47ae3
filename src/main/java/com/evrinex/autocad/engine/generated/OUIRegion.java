/*
 * Lists nine service regions, each with an int code from 0 to 8, and converts between constant and
 * code. getValue gives the code and Companion.from finds the constant; OUIRegionSerializer relies
 * on both.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum OUIRegion {
    USA(0),
    IRL(1),
    AUS(2),
    GBR(3),
    IND(4),
    DEU(5),
    JPN(6),
    CAN(7),
    FedRAMP(8);

    public static final Companion Companion = new Companion(null);
    /**
     * The serializer writes this number, so renaming a constant does not change the encoding but
     * changing this value does.
     */
    private final int value;

    OUIRegion(int i) {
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
         * Linear search for the constant whose code equals i. For example, from(8) returns
         * FedRAMP, while from(9) matches nothing and throws NoSuchElementException.
         */
        public final OUIRegion from(int i) {
            OUIRegion region;
            OUIRegion[] all = OUIRegion.values();
            int length = all.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    region = null;
                    break;
                }
                region = all[index];
                if (region.getValue() == i) {
                    break;
                }
                index++;
            }
            if (region == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            return region;
        }
    }
}
