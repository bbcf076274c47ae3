// Stand-in for Firebase's custom thread factory under a short name (DispatchRunnable case 17): its
// threads run at priority c, under thread policy d when set.
package xj;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

public class a_2 implements ThreadFactory {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            android.os.Process.setThreadPriority(c);
            if (d != null) {
                StrictMode.setThreadPolicy(d);
            }
            runnable.run();
        });
    }
}
