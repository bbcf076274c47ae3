// Compiler-outlined helpers of R8-built Kotlin code under a short name (the engine calls' callback
// checks before their arguments are encoded, event-name checks, string joins): the same helpers as
// strings.StringUtils, which they hand on to.
package b5;

import json.JsonConfiguration;

import strings.StringUtils;

public final class a_2 {
    private a_2() {
    }

    public static JsonConfiguration s(String successName, String errorName, Object success, Object error) {
        return StringUtils.buildArgs(successName, errorName, success, error);
    }

    public static JsonConfiguration t(String successName, String errorName, Object success, Object error) {
        return StringUtils.buildArgs(successName, errorName, success, error);
    }

    public static String m(String a, String b, String c, String d, String e) {
        return StringUtils.concat(a, b, c, d, e);
    }

    public static String p(StringBuilder sb, boolean value, char last) {
        return StringUtils.appendBooleanAndChar(sb, value, last);
    }

    public static String o(StringBuilder sb, String a, String b) {
        return StringUtils.appendStrings(sb, a, b);
    }

    public static boolean v(String name, String nameParam, String args, String argsParam, String expected) {
        return StringUtils.matchesEvent(name, nameParam, args, argsParam, expected);
    }

    /** A string builder holding a, the first number, b, the second number, then c. */
    public static StringBuilder r(int first, int second, String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(first);
        sb.append(b);
        sb.append(second);
        sb.append(c);
        return sb;
    }
}
