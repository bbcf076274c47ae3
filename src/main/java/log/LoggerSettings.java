/*
 * Level and printer list, volatile so writes from one thread reach other threads.
 */
package log;

import java.util.List;

public final class LoggerSettings {
    public volatile LogLevel level;
    public volatile List printers;
}
