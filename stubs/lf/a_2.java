// Stand-in for a short-named class that bundles helpers its callers use under one name: Play
// services' Tasks (e = call on an executor, t = forResult), the Google HTTP client's
// HttpStatusCodes.isSuccess (D), and Compose's packed int/float pairs and state check (a, M, K).
// Each hands on to the real library where there is one.
package lf;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.HttpStatusCodes;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ih.m_2;

public final class a_2 {
    private a_2() {
    }

    /** Tasks.call(executor, callable): runs callable on executor; the task completes with its result or failure. */
    public static <T> m_2<T> e(Executor executor, Callable<T> callable) {
        return new m_2<>(Tasks.call(executor, callable));
    }

    /** Tasks.forResult(value): an already completed task. */
    public static <T> Task<T> t(T value) {
        return Tasks.forResult(value);
    }

    /** HttpStatusCodes.isSuccess(statusCode): a 2xx status. */
    public static boolean D(int statusCode) {
        return HttpStatusCodes.isSuccess(statusCode);
    }

    /** Packs two ints into one long (IntOffset / IntSize): first in the high 32 bits, second in the low. */
    public static long a(int first, int second) {
        return ((long) first << 32) | ((long) second & 0xFFFFFFFFL);
    }

    /** IntSize.toSize(): the packed int width/height as a packed float width/height (Size). */
    public static long M(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) (intSize & 0xFFFFFFFFL);
        return ((long) Float.floatToRawIntBits(width) << 32) | ((long) Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** throwIllegalStateException(message). */
    public static void K(String message) {
        throw new IllegalStateException(message);
    }
}
