/*
 * Static helpers. Most build strings with StringBuilder; others take one hash step, read a list
 * from its end, or forward to a reporter, logger or continuation. The rest map int codes to names.
 * For unknown codes, connectionStateName and operationName throw NullPointerException through
 * "throw null", while the other name tables return the text "null".
 */
package app.text;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import app.analytics.AnalyticsReporter;
import app.bundle.BundleBuilder;
import app.drawing.open.ExchangeTokenTask;
import logging.Logger3;
import app.result.Result.Failure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringHelpers {
    public static int hashCombine(List list, int base, int multiplier) {
        // Worked example: a list hash of 5, base 2 and multiplier 31 give (5+2)*31 = 217.
        return (list.hashCode() + base) * multiplier;
    }

    public static Object getFromEnd(int offset, ArrayList list) {
        // An offset of 1 returns the last element. An offset of 0, or one larger than the size,
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static String concatInt(int value, String suffix) {
        // The string goes before the number despite the parameter name, so 7 and "id=" give
        // "id=7".
        return new StringBuilder(suffix)
                .append(value)
                .toString();
    }

    public static String concatIntStrings(int value, String prefix, String suffix) {
        // 7, "[" and "]" give "[7]".
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString();
    }

    public static String concatLong(long value, String suffix) {
        // As with concatInt, the string comes first, followed by the long value.
        return new StringBuilder(suffix)
                .append(value)
                .toString();
    }

    public static String appendErrorMessage(Exception exception, StringBuilder builder) {
        // A null message is appended as "null". The caller's builder is changed, and its whole
        // content is returned.
        builder.append(exception.getMessage());
        return builder.toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        // Joins a, b, c and d in argument order.
        return new StringBuilder(a)
                .append(b)
                .append(c)
                .append(d)
                .toString();
    }

    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        // Changes the given builder; the returned string includes everything it held before.
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendLongAndString(StringBuilder builder, long value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char symbol) {
        builder.append(text);
        builder.append(symbol);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithInt(int value, String left, String right) {
        // Returns the builder rather than a string, so callers can keep appending.
        return new StringBuilder(left)
                .append(value)
                .append(right);
    }

    public static StringBuilder newCheckedBuilder(String first, String second) {
        // Throws NullPointerException naming second when first is null. The new builder returned
        // does not hold either argument.
        Intrinsics.checkNotNullExpressionValue(first, second);
        return new StringBuilder();
    }

    public static void validateAll(int first, int second, int third, int fourth, int fifth) {
        // Checks the five values in argument order.
        BundleBuilder.checkValue(first);
        BundleBuilder.checkValue(second);
        BundleBuilder.checkValue(third);
        BundleBuilder.checkValue(fourth);
        BundleBuilder.checkValue(fifth);
    }

    public static void putWithCapacity(int size, AnalyticsReporter reporter, String name, boolean flag) {
        // size only sets the initial capacity, so the reporter always gets an empty map. A
        // negative size makes LinkedHashMap throw IllegalArgumentException.
        reporter.trackEvent(name, new LinkedHashMap<>(size), flag);
    }

    public static void resumeWithError(ErrorCode error, kotlin.coroutines.Continuation continuation) {
        // The error is wrapped in a Failure, so the continuation resumes exceptionally.
        continuation.resumeWith(new Failure(error));
    }

    public static void failWithMessage(String message, Logger3 logger) {
        // The message becomes an IllegalStateException that is passed to the logger, not thrown.
        logger.report(new IllegalStateException(message));
    }

    public static void appendFour(StringBuilder builder, int value, String second, String third, String fourth) {
        // Appends in order and returns nothing; the caller reads the builder.
        builder.append(value);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendFourAndThrow(StringBuilder builder, int value, String second, String third, String fourth) {
        builder.append(value);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        ExchangeTokenTask.failWith(builder.toString());
        // If failWith returns normally, "throw null" raises NullPointerException, so this method
        // never completes normally.
        throw null;
    }

    public static String connectionStateName(int state) {
        // Codes outside 1 to 3, such as 0 or 4, raise NullPointerException.
        switch (state) {
            case 1:
                return "disconnected";
            case 2:
                return "connecting";
            case 3:
                return "connected";
            default:
                throw null;
        }
    }

    public static String operationName(int type) {
        // Codes outside 1 to 10 raise NullPointerException.
        switch (type) {
            case 1:
                return "WRITE";
            case 2:
                return "READ";
            case 3:
                return "WRITE_DESCRIPTOR";
            case 4:
                return "READ_DESCRIPTOR";
            case 5:
                return "ENABLE_NOTIFICATIONS";
            case 6:
                return "ENABLE_INDICATIONS";
            case 7:
                return "READ_BATTERY_LEVEL";
            case 8:
                return "ENABLE_BATTERY_LEVEL_NOTIFICATIONS";
            case 9:
                return "DISABLE_BATTERY_LEVEL_NOTIFICATIONS";
            case 10:
                return "ENABLE_SERVICE_CHANGED_INDICATIONS";
            default:
                throw null;
        }
    }

    public static String userTypeName(int token) {
        // Unknown codes return the text "null" instead of throwing.
        switch (token) {
            case 1:
                return "USER";
            case 2:
                return "TEAM";
            default:
                return "null";
        }
    }

    public static String presenceName(int state) {
        // As with userTypeName, codes other than 1 and 2 return "null".
        switch (state) {
            case 1:
                return "ONLINE";
            case 2:
                return "OFFLINE";
            default:
                return "null";
        }
    }

    public static String jsonTokenName(int token) {
        // Codes 1 to 10 map to names; anything else returns "null".
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }
}
