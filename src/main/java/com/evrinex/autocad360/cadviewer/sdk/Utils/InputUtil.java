/*
 * Checks whether a string is a whole number, a decimal or a fraction, each in signed and unsigned
 * forms, by matching it against a regular expression. Each check is a static, stateless call, so
 * checks can be used in any order.
 */
package com.evrinex.autocad360.cadviewer.sdk.Utils;

public class InputUtil {
    /**
     * Leading zeros are rejected: "0" and "12" match but "012" does not; the optional minus also
     * lets "-0" match.
     */
    private static final String REGEX_WHOLE_NUMBER = "-?(0|[1-9]{1}[0-9]*)";
    private static final String REGEX_NON_NEGATIVE_WHOLE_NUMBER = "0|[1-9]{1}[0-9]*";
    /**
     * The first alternative takes a nonzero integer part with an optional dot and digits ("5."
     * matches); the second takes an optional 0, a dot and digits containing a nonzero one, so ".5"
     * and "0.05" match but "0.0" does not.
     */
    private static final String REGEX_POSITIVE_DECIMAL = "([1-9]{1}[0-9]*){1}(\\.[0-9]*)?|0?(\\.[0-9]*[1-9]{1}[0-9]*){1}";
    private static final String REGEX_NON_NEGATIVE_DECIMAL = "(0|[1-9]{1}[0-9]*){1}(\\.[0-9]*)?|(0|[1-9]{1}[0-9]*)?(\\.[0-9]+){1}";
    private static final String REGEX_DECIMAL = "-?((0|[1-9]{1}[0-9]*){1}(\\.[0-9]*)?|(0|[1-9]{1}[0-9]*)?(\\.[0-9]+){1})";
    /**
     * A whole number optionally followed by a space and a fraction with nonzero numerator and
     * denominator ("2 3/4"), or a bare fraction ("3/4").
     */
    private static final String REGEX_NON_NEGATIVE_FRACTION = "(0|[1-9]{1}[0-9]*)( [1-9]{1}[0-9]*/[1-9]{1}[0-9]*)?|[1-9]{1}[0-9]*/[1-9]{1}[0-9]*";
    /**
     * The minus applies only to the first alternative, so "-2 3/4" matches while "-3/4" does not.
     */
    private static final String REGEX_FRACTION = "-?(0|[1-9]{1}[0-9]*)( [1-9]{1}[0-9]*/[1-9]{1}[0-9]*)?|[1-9]{1}[0-9]*/[1-9]{1}[0-9]*";
    //Imperial Unit Strings
    private static final String REGEX_IMPERIAL_UNIT_FRACTIONS = "(\\d+'{1}-?\\d*\"?\\s?)|(\\d+'{1}-?\\d*\\s?\\d?/{1}\\d{1}\"?)";
    private static final String REGEX_IMPERIAL_UNIT_ENGINEERING = "\\d+'{1}-?\\d*\"?\\.?\\d*\"?";

    /**
     * String.matches needs the whole string to match, so surrounding spaces fail; a null candidate
     * throws NullPointerException.
     */
    public static boolean isNonNegativeWholeNumber(final String candidate) {
        return candidate.matches(REGEX_NON_NEGATIVE_WHOLE_NUMBER);
    }

    public static boolean isWholeNumber(final String candidate) {
        return candidate.matches(REGEX_WHOLE_NUMBER);
    }

    public static boolean isPositiveDecimal(final String candidate) {
        return candidate.matches(REGEX_POSITIVE_DECIMAL);
    }

    public static boolean isNonNegativeDecimal(final String candidate) {
        return candidate.matches(REGEX_NON_NEGATIVE_DECIMAL);
    }

    public static boolean isDecimal(final String candidate) {
        return candidate.matches(REGEX_DECIMAL);
    }

    public static boolean isNonNegativeFraction(final String candidate) {
        return candidate.matches(REGEX_NON_NEGATIVE_FRACTION);
    }

    public static boolean isFraction(final String candidate) {
        return candidate.matches(REGEX_FRACTION);
    }
}
