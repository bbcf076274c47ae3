// Stand-in for LaunchDarkly logging's LDLogger under a short name (the logging library is not
// served here): e is its channel; u, v and w log at debug level with no, two or one argument; f
// logs a message at info level (the fallback of the Ktor client's Android logger).
package qh;

import sl.a_2;

public final class e_2 {
    /** the channel messages go to */
    public final a_2 e;

    public e_2(a_2 channel) {
        this.e = channel;
    }

    /** debug(message) */
    public void u(Object message) {
        this.e.d(1, message);
    }

    /** debug(format, first, second) */
    public void v(Object first, Object second, String format) {
        this.e.a(1, first, second, format);
    }

    /** debug(format, argument) */
    public void w(Object argument, String format) {
        this.e.d(1, a_2.format(format, argument));
    }

    /** info(message) */
    public void f(String message) {
        this.e.d(2, message);
    }
}
