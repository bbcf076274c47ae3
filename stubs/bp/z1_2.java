// kotlinx.coroutines' thread factory for a single-thread context (newSingleThreadContext) under a short name: daemon threads, so the dispatcher never keeps the process alive.
package bp;

import java.util.concurrent.ThreadFactory;

public final class z1_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }
}
