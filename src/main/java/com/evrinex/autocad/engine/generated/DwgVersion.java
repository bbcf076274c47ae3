/*
 * Gives each DwgVersion constant a fixed integer code, and Companion.from turns a code back into
 * its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum DwgVersion {
    Dwg_R2_5(0), Dwg_R2_6(1), Dwg_R9(2), Dwg_R10(3), Dwg_R12(4), Dwg_R13(5), Dwg_R14(6), Dwg_2000(7), Dwg_2004(8), Dwg_2007(9), Dwg_2010(10), Dwg_2013(11), Dwg_2018(12), Dwg_2028(13), Dwg_Unknown(14);

    private final int value;

    DwgVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() and returns the first constant whose code matches. Codes run 0 through 14
         * in declaration order, so from(7) returns Dwg_2000, while from(15) or from(-1) throws
         * NoSuchElementException.
         */
        public final DwgVersion from(int value) {
            for (DwgVersion elem : DwgVersion.values()) {
                if (elem.value == value) {
                    return elem;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    public static final Companion Companion = new Companion();
}
