// Stand-in for LaunchDarkly logging's LDLogAdapter.Channel under a short name (the logging library
// is not served here): writes to the Android log under its name. Levels: 1 debug, 2 info, 3 warn,
// 4 error; "{}" in a format is replaced by the arguments in order.
package sl;

import android.util.Log;

public final class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    /** log(level, format, first, second) */
    public void a(int level, Object first, Object second, String format) {
        d(level, format(format, first, second));
    }

    /** log(level, message) */
    public void d(int level, Object message) {
        Log.println(priority(level), this.name, String.valueOf(message));
    }

    static int priority(int level) {
        switch (level) {
            case 1:
                return Log.DEBUG;
            case 2:
                return Log.INFO;
            case 3:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }

    /** The format with each "{}" replaced by the next argument. */
    public static String format(String format, Object... arguments) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (Object argument : arguments) {
            int at = format.indexOf("{}", start);
            if (at < 0) {
                break;
            }
            builder.append(format, start, at).append(argument);
            start = at + 2;
        }
        return builder.append(format.substring(start)).toString();
    }
}
