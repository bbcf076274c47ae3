/*
 * Provides locale-specific case conversion and per-character classification of strings through
 * static methods that forward to the Companion. getStringType builds a bitmask of CharacterTypes
 * flags for each character, then boxes the results into a Long array.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

import kotlin.text.CharsKt;

import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

@Keep
public final class StringUtility {
    public static final Companion Companion = new Companion(null);

    public static final Long[] getStringType(String str) {
        return Companion.getStringType(str);
    }

    public static final String toLowerCase(String str, String language, String country) {
        return Companion.toLowerCase(str, language, country);
    }

    public static final String toUpperCase(String str, String language, String country) {
        return Companion.toUpperCase(str, language, country);
    }

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String toLowerCase(String str, String language, String country) {
            // The locale comes from the given language and country codes, so results can differ
            // from the default; under "tr", "I" lowers to a dotless "ı".
            String lowerCase = str.toLowerCase(new Locale(language, country));
            return lowerCase;
        }

        public final String toUpperCase(String str, String language, String country) {
            String upperCase = str.toUpperCase(new Locale(language, country));
            return upperCase;
        }

        public final Long[] getStringType(String str) {
            int length = str.length();
            // One entry per UTF-16 char, so a surrogate pair gives two entries.
            long[] types = new long[length];
            for (int i = 0; i < length; i++) {
                // Every entry starts with kC1_DEFINED, so each value is at least 512.
                types[i] = CharacterTypes.kC1_DEFINED.getValue();
                // Each test ORs in its own bit; for example, 'A' gets 512|1|256|128 = 897.
                if (Character.isUpperCase(str.charAt(i))) {
                    types[i] = types[i] | CharacterTypes.kC1_UPPER.getValue();
                }
                if (Character.isLowerCase(str.charAt(i))) {
                    types[i] = types[i] | CharacterTypes.kC1_LOWER.getValue();
                }
                if (Character.isDigit(str.charAt(i))) {
                    types[i] = types[i] | CharacterTypes.kC1_DIGIT.getValue();
                }
                if (Character.isLetter(str.charAt(i))) {
                    types[i] = types[i] | CharacterTypes.kC1_ALPHA.getValue();
                }
                if (CharsKt.isWhitespace(str.charAt(i))) {
                    types[i] = types[i] | CharacterTypes.kC1_SPACE.getValue();
                }
                if (Character.isISOControl(str.charAt(i))) {
                    types[i] = types[i] | CharacterTypes.kC1_CNTRL.getValue();
                }
                // Tests the code point at i against a fixed list that includes tab 9 and space 32,
                // so a space gets 512|8|64 = 584.
                if (ArraysKt.contains(new Integer[]{9, 32, 5760, 6158, 8192, 8198, 8200, 8202, 8287, 12288}, Integer.valueOf(str.codePointAt(i)))) {
                    types[i] = types[i] | CharacterTypes.kC1_BLANK.getValue();
                }
                // The test uses upper-case hex digits with ignoreCase false, so 'a' gets no
                // kC1_XDIGIT: 512|2|256 = 770.
                if (StringsKt.contains("0123456789ABCDEF", str.charAt(i), false)) {
                    types[i] = types[i] | CharacterTypes.kC1_XDIGIT.getValue();
                }
            }
            // An empty string gives an empty array.
            Long[] boxedTypes = new Long[length];
            for (int j = 0; j < length; j++) {
                boxedTypes[j] = Long.valueOf(types[j]);
            }
            return boxedTypes;
        }
    }
}
