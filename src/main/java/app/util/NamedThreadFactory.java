/*
 * Creates threads that all carry the name given at construction, choosing how each is made by the
 * type code.
 */
package app.util;

import com.evrinex.autocad.crosscloudfs.core.pal.PausableSingleThreadExecutor;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int type;
    public final String threadName;

    public NamedThreadFactory(String threadName, int type) {
        this.type = type;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0:
                // Type 0 leaves thread creation, with this name, to
                // PausableSingleThreadExecutor.createThread.
                return PausableSingleThreadExecutor.createThread(this.threadName, runnable);
            default:
                Thread thread = new Thread(runnable, this.threadName);
                // Other types get a plain thread at priority 10, which is Thread.MAX_PRIORITY.
                thread.setPriority(10);
                return thread;
        }
    }
}
