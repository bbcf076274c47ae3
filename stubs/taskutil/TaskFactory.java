// Stand-in for Play services' Tasks under a renamed name: completed is Tasks.forResult.
package taskutil;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static <T> Task<T> completed(T result) {
        return Tasks.forResult(result);
    }
}
