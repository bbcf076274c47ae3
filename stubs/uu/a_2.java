// SLF4J's Logger under a short name with renamed members (c is warn, d and e debug with
// arguments; d takes its format last; g is trace): hands on to the real org.slf4j.Logger.
package uu;

import org.slf4j.Logger;

public final class a_2 {
    public final Logger logger;

    public a_2(Logger logger) {
        this.logger = logger;
    }

    /** warn(message) */
    public void c(String message) {
        this.logger.warn(message);
    }

    /** debug(format, first, second) */
    public void d(Object first, Object second, String format) {
        this.logger.debug(format, first, second);
    }

    /** debug(format, arguments...) */
    public void e(String format, Object... arguments) {
        this.logger.debug(format, arguments);
    }

    /** trace(message) */
    public void g(String message) {
        this.logger.trace(message);
    }
}
