// Stand-in for a task completion under a short name (DispatchRunnable case 18), handing on to Play
// services' TaskCompletionSource: k sets the result, l the failure.
package xj;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class g_2 {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void k(Object result) {
        source.setResult(result);
    }

    public void l(Exception exception) {
        source.setException(exception);
    }

    public Task<Object> getTask() {
        return source.getTask();
    }
}
