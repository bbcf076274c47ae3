// Several library helpers merged under one short name, each member handing on to the real one (or, for the analytics transport's logging, to android.util.Log).
package com.launchdarkly.sdk.android;

import android.util.Log;
import com.google.common.base.Strings;
import kotlin.coroutines.CoroutineContext;

public final class h0_2 {

    private h0_2() {
    }

    /** androidx.compose.runtime.saveable.rememberSaveable (bit 4 of the mask: no key) */
    public static Object S(Object[] inputs, saving.StateSaver saver, kotlin.jvm.functions.Function0 init, runtime.UiComposer composer, int changed, int mask) {
        return saving.StateSaver.rememberSaved(inputs, saver, init, composer.composer, 0);
    }

    /** The same rememberSaveable, called with the composer itself. */
    public static Object S(Object[] inputs, saving.StateSaver saver, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer, int changed, int mask) {
        return saving.StateSaver.rememberSaved(inputs, saver, init, composer, 0);
    }

    /** kotlin.coroutines.CoroutineContext.plus */
    public static CoroutineContext P(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /** com.google.common.base.Strings.lenientFormat */
    public static String H(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    /** datatransport Logging.e: logs under the "TRuntime." tag. */
    public static void s(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }

    /** datatransport Logging.d: formats and logs only when the tag is loggable at DEBUG. */
    public static void q(String tag, String format, Object arg) {
        String fullTag = "TRuntime." + tag;
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    /** androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange */
    public static void e(pb.d_2 tracker, s1.o_2 change) {
        androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange(tracker.a, change.a);
    }
}
