/*
 * Checks whether text is a valid number of a given form using regular expressions. Each check uses
 * String.matches, which requires the whole string to match, so surrounding spaces fail. Besides
 * whole numbers, decimals and fractions, two patterns describe feet-and-inches input. Leading
 * zeros are rejected in most patterns: "0" passes but "012" does not.
 */
package com.lanvavex.core.Utils;

public class InputUtil {

    public static final String REGEX_WHOLE_NUMBER = "-?(0|[1-9]{1}[0-9]*)";
    public static final String REGEX_NON_NEGATIVE_WHOLE_NUMBER = "0|[1-9]{1}[0-9]*";
    /**
     * Accepts forms with digits before the point, a trailing point, or only digits after it, e.g.
     * "1.", ".5" and "-0.25"; a lone "." fails because each branch needs at least one digit.
     */
    public static final String REGEX_DECIMAL = "-?((0|[1-9]{1}[0-9]*){1}(\\.[0-9]*)?|(0|[1-9]{1}[0-9]*)?(\\.[0-9]+){1})";
    public static final String REGEX_NON_NEGATIVE_DECIMAL = "(0|[1-9]{1}[0-9]*){1}(\\.[0-9]*)?|(0|[1-9]{1}[0-9]*)?(\\.[0-9]+){1}";
    /**
     * Requires a nonzero digit somewhere: "0.5" and ".05" pass, while "0" and "0.0" fail.
     */
    public static final String REGEX_POSITIVE_DECIMAL = "([1-9]{1}[0-9]*){1}(\\.[0-9]*)?|0?(\\.[0-9]*[1-9]{1}[0-9]*){1}";
    /**
     * Allows a whole number with an optional mixed fraction after one space, e.g. "-3 1/2", or a
     * bare fraction like "7/8"; "-7/8" fails because the bare form has no sign.
     */
    public static final String REGEX_FRACTION = "-?(0|[1-9]{1}[0-9]*)( [1-9]{1}[0-9]*/[1-9]{1}[0-9]*)?|[1-9]{1}[0-9]*/[1-9]{1}[0-9]*";
    public static final String REGEX_NON_NEGATIVE_FRACTION = "(0|[1-9]{1}[0-9]*)( [1-9]{1}[0-9]*/[1-9]{1}[0-9]*)?|[1-9]{1}[0-9]*/[1-9]{1}[0-9]*";
    /**
     * The second branch accepts input like 5'-6 1/2" with a single-digit denominator.
     */
    public static final String REGEX_IMPERIAL_UNIT_FRACTIONS = "(\\d+'{1}-?\\d*\"?\\s?)|(\\d+'{1}-?\\d*\\s?\\d?/{1}\\d{1}\"?)";
    /**
     * Accepts feet with decimal inches, e.g. 5'-6.25".
     */
    public static final String REGEX_IMPERIAL_UNIT_ENGINEERING = "\\d+'{1}-?\\d*\"?\\.?\\d*\"?";

    public static boolean isDecimal(String text) {
        return text.matches(REGEX_DECIMAL);
    }

    public static boolean isFraction(String text) {
        return text.matches(REGEX_FRACTION);
    }

    public static boolean isNonNegativeDecimal(String text) {
        return text.matches(REGEX_NON_NEGATIVE_DECIMAL);
    }

    public static boolean isNonNegativeFraction(String text) {
        return text.matches(REGEX_NON_NEGATIVE_FRACTION);
    }

    public static boolean isNonNegativeWholeNumber(String text) {
        return text.matches(REGEX_NON_NEGATIVE_WHOLE_NUMBER);
    }

    public static boolean isPositiveDecimal(String text) {
        return text.matches(REGEX_POSITIVE_DECIMAL);
    }

    public static boolean isWholeNumber(String text) {
        return text.matches(REGEX_WHOLE_NUMBER);
    }
}
