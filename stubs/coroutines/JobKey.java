// Stand-in for kotlinx.coroutines' Job.Key under a given name: the one key jobs are stored under in
// a context.
package coroutines;

import context.ContextKey;

public final class JobKey implements ContextKey<Job> {
    public static final JobKey KEY = new JobKey();

    private JobKey() {
    }
}
