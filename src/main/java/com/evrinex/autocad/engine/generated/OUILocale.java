/*
 * Enumerates fifteen locale tags with int codes 0 to 14 and converts between constant and code.
 * getValue supplies the code and Companion.from looks a code up, which is how OUILocaleSerializer
 * writes and reads locales.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum OUILocale {
    cs_CZ(0),
    de_DE(1),
    en_US(2),
    es_ES(3),
    fr_FR(4),
    hu_HU(5),
    it_IT(6),
    ja_JP(7),
    ko_KR(8),
    pl_PL(9),
    pt_BR(10),
    ru_RU(11),
    zh_CN(12),
    zh_TW(13),
    tr_TR(14);

    public static final Companion Companion = new Companion(null);
    /**
     * This is the code carried on the wire. tr_TR is 14 although the other tags are in
     * alphabetical order, so codes cannot be inferred from sort order.
     */
    private final int value;

    OUILocale(int i) {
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
         * Walks values() in declaration order and returns the first constant with a matching code,
         * so from(14) returns tr_TR. A code with no constant, such as 15 or -1, reaches the null
         * check and throws NoSuchElementException.
         */
        public final OUILocale from(int i) {
            OUILocale locale;
            OUILocale[] all = OUILocale.values();
            int length = all.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    locale = null;
                    break;
                }
                locale = all[index];
                if (locale.getValue() == i) {
                    break;
                }
                index++;
            }
            if (locale == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            return locale;
        }
    }
}
