// Stand-in for a serial executor under a short name (DispatchRunnable case 7): runs one task at a
// time in order on the given executor; a() starts the next queued task.
package i;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class e0_2 implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public e0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            // The next task starts even when this one throws.
            try {
                command.run();
            } finally {
                a();
            }
        });
        if (active == null) {
            a();
        }
    }

    public synchronized void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
