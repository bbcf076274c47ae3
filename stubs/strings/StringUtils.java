// Compiler-outlined string helpers of R8-built Kotlin code (StringBuilder endings, checked lowercase, event-name checks, the engine calls' callback checks before their arguments are encoded), handing on to the JDK and kotlin.jvm.internal.Intrinsics.
package strings;

import java.util.Locale;

import com.evrinex.autocad.engine.NativeHelpersKt;

import json.JsonConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {
    private StringUtils() {
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, boolean value, char last) {
        return appendBooleanAndChar(sb, value, last);
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char last) {
        return appendBooleanAndChar(sb, value, last);
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    public static String appendValueAndChar(StringBuilder sb, int value, char last) {
        return appendIntAndChar(sb, value, last);
    }

    public static String appendStringAndChar(StringBuilder sb, String value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    public static String appendValueAndChar(StringBuilder sb, String value, char last) {
        return appendStringAndChar(sb, value, last);
    }

    public static String appendAndClose(StringBuilder sb, String value, char last) {
        return appendStringAndChar(sb, value, last);
    }

    public static String appendStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendAndFinish(StringBuilder sb, String a, String b) {
        return appendStrings(sb, a, b);
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return appendStrings(sb, a, b);
    }

    public static String finishConcat(StringBuilder sb, String a, String b) {
        return appendStrings(sb, a, b);
    }

    public static String finish(StringBuilder sb, String a, String b) {
        return appendStrings(sb, a, b);
    }

    public static String joinThree(StringBuilder sb, String a, String b) {
        return appendStrings(sb, a, b);
    }

    public static String concatThree(StringBuilder sb, String a, String b) {
        return appendStrings(sb, a, b);
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String join(String a, String b, String c, String d, String e) {
        return concat(a, b, c, d, e);
    }

    public static String joinFive(String a, String b, String c, String d, String e) {
        return concat(a, b, c, d, e);
    }

    /** Checks value (named expression) is not null, then lowercases text under locale and checks the result. */
    public static String toLowerCaseChecked(Object value, String expression, String text, Locale locale, String resultExpression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        String lower = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, resultExpression);
        return lower;
    }

    /** The same checked lowercase under the name other callers use. */
    public static String toLowerCase(Object value, String expression, String text, Locale locale, String resultExpression) {
        return toLowerCaseChecked(value, expression, text, locale, resultExpression);
    }

    /** Checks an engine event's name and args parameters are not null, then whether the name is the one expected. */
    public static boolean matchesEvent(String name, String nameParam, String args, String argsParam, String expected) {
        Intrinsics.checkNotNullParameter(name, nameParam);
        Intrinsics.checkNotNullParameter(args, argsParam);
        return Intrinsics.areEqual(name, expected);
    }

    public static boolean matchEvent(String name, String nameParam, String args, String argsParam, String expected) {
        return matchesEvent(name, nameParam, args, argsParam, expected);
    }

    public static boolean isEvent(String name, String nameParam, String args, String argsParam, String expected) {
        return matchesEvent(name, nameParam, args, argsParam, expected);
    }

    public static boolean isEventNamed(String name, String nameParam, String args, String argsParam, String expected) {
        return matchesEvent(name, nameParam, args, argsParam, expected);
    }

    public static boolean checkEventMatches(String name, String nameParam, String args, String argsParam, String expected) {
        return matchesEvent(name, nameParam, args, argsParam, expected);
    }

    public static boolean checkedEquals(String name, String nameParam, String args, String argsParam, String expected) {
        return matchesEvent(name, nameParam, args, argsParam, expected);
    }

    /**
     * The engine calls' outlined prologue: both callbacks must be non-null (checked under their
     * parameter names), then the engine's Json encodes the call's arguments.
     */
    private static JsonConfiguration checkCallbacks(String successName, String errorName, Object success, Object error) {
        Intrinsics.checkNotNullParameter(success, successName);
        Intrinsics.checkNotNullParameter(error, errorName);
        return NativeHelpersKt.getJson();
    }

    public static JsonConfiguration buildArgs(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration buildArgsNoResult(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration callbackArgs(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration callbackArgsNoValue(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration callbackConfig(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration callbackConfigFor(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration callbackEncoder(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration checkActionCallbacksGetJson(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration checkCallbacksGetJson(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration checkResultCallbacks(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration checkVoidCallbacks(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration checkedJson(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration configFor(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration configForResult(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration createCallbackArgs(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration createConfiguration(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration createResultConfiguration(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration json(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration jsonActionCallbacks(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration jsonCallbacks(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration jsonForActionCallbacks(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration jsonForCallbacks(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration resultSerializer(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration statusFor(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration unitCallbackEncoder(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration withCallbacks(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration argumentEncoder(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration callbackConfiguration(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration checkCallbacksAndGetJson(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration jsonWithCallbacks(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }

    public static JsonConfiguration resultEncoder(String successName, String errorName, Object success, Object error) {
        return checkCallbacks(successName, errorName, success, error);
    }
}
