/*
 * Turns cross-cloud file-system log calls into app log output. It builds a "file:line message"
 * hint from the details map, rewrites that map, and then sends the hint to a sink chosen by level.
 * Error entries go through StringHelpers.failWithMessage instead of a plain log call.
 */
package app.analytics;

import app.text.StringHelpers;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.LogLevel;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.LoggerStrategy;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CrossCloudLogger implements LoggerStrategy {
    public static final LayersBindingFactory Companion;

    @Override
    public final void log(LogLevel level, String message, HashMap details) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "data");

        String file = (String) details.get("file");
        // Only the text after the last "/" of the file path is kept, and a path with no slash is
        // kept whole. For example, file "src/a/b.kt", line "42" and message "x" give "b.kt:42 x";
        // with no file entry the result is "null:42 x". The "line" value must be a String or the
        // cast fails.
        String hintStr = (file != null ? StringsKt.substringAfterLast(file, "/", file) : null) + ":" + (String) details.get("line") + " " + message;

        // The caller's map is changed in place: it loses "file" and "line" and gains "message".
        details.remove("file");
        details.remove("line");
        details.put("message", message);

        switch (level) {
            case INFO:
                av.c_2.a.e(hintStr);
                return;
            case WARNING:
                av.c_2.a.j(hintStr);
                return;
            case DEBUG:
                av.c_2.a.a(hintStr);
                return;
            case ERROR:
                StringHelpers.failWithMessage(hintStr, logging.Logger3.INSTANCE);
                return;
            // Any level other than these four is dropped without output.
            default:
                return;
        }
    }

    static {
        LayersBindingFactory companion = new LayersBindingFactory();
        Companion = companion;
    }
}
