package command;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {

    /**
     * Prefix put in front of every message
     */
    public String prefix;

    /**
     * TAG for this logger
     */
    public String tag;

    /**
     * Log level
     */
    public int level;

    /**
     * Tagged Logger
     * @param inTag log tag, at most 23 characters
     * @param prefixString parts of the message prefix
     */
    public TaggedLogger(String inTag, String... prefixString) {
        // The parts are joined as "[a,b] ". An empty first part adds no comma, so ("", "b") gives
        // "[b] ".
        if (prefixString.length == 0) {
            prefix = "";
        } else {
            final StringBuilder prefixBuilder = new StringBuilder();
            prefixBuilder.append('[');
            for (final String prefix : prefixString) {
                if (prefixBuilder.length() > 1) {
                    prefixBuilder.append(",");
                }
                prefixBuilder.append(prefix);
            }
            prefixBuilder.append("] ");
            prefix = prefixBuilder.toString();
        }

        tag = inTag;

        // Android rejects loggable checks for tags longer than 23 characters.
        if (tag.length() > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }

        // lowest level that is loggable for this tag
        int cnt = 2;
        // Tries VERBOSE (2) up to ASSERT (7). If none is loggable, level ends at 8 and nothing is
        // logged. The level is read only once, here.
        while ( cnt <= 7 ) {
            if (Log.isLoggable(tag, cnt)) {
                break;
            }
            cnt++;
        }
        level = cnt;
    }

    public TaggedLogger() {}

    public void debug(String format, Object... args) {
        if (level <= Log.DEBUG) {
            Log.d(tag, formatMessage(format, args));
        }
    }

    public String formatMessage(final String format, Object... args) {
        // Without arguments the text is used as is, so a '%' in it cannot break formatting.
        // Locale.US keeps number output the same on every device.
        final String msg = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return prefix.concat(msg);
    }
}
