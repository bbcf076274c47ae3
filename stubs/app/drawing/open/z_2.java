// Stand-in for Compose's AndroidUiDispatcher under a short name: e = the Choreographer of the main
// thread, which frame callbacks are posted to and removed from.
package app.drawing.open;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.concurrent.FutureTask;

public final class z_2 {
    public static final Choreographer e = mainChoreographer();

    private z_2() {
    }

    private static Choreographer mainChoreographer() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return Choreographer.getInstance();
        }
        FutureTask<Choreographer> task = new FutureTask<>(Choreographer::getInstance);
        new Handler(Looper.getMainLooper()).post(task);
        try {
            return task.get();
        } catch (Exception ex) {
            throw new IllegalStateException("No main-thread Choreographer", ex);
        }
    }
}
