// Stand-in for LaunchDarkly logging's LDLogger under a short name (the logging library is not
// served here): e is its channel; u, v and w log at debug level with no, two or one argument; f
// logs a message at info level (the fallback of the Ktor client's Android logger). The shrinker
// merged the kotlinx serialization converter's Serializer.FromString into the same name, whose e
// is its string format, so e holds either.
package qh;

import sl.a_2;

public final class e_2 {
    /** the channel messages go to, or the converter's string format */
    public final Object e;

    public e_2(a_2 channel) {
        this.e = channel;
    }

    public e_2(zp.o_2 format) {
        this.e = format;
    }

    private a_2 channel() {
        return (a_2) this.e;
    }

    /** debug(message) */
    public void u(Object message) {
        channel().d(1, message);
    }

    /** debug(format, first, second) */
    public void v(Object first, Object second, String format) {
        channel().a(1, first, second, format);
    }

    /** debug(format, argument) */
    public void w(Object argument, String format) {
        channel().d(1, a_2.format(format, argument));
    }

    /** info(message) */
    public void f(String message) {
        channel().d(2, message);
    }
}
