// Stand-in for Play services' tasks OnCompleteListener under a renamed name: onComplete is named onLogoutResult
// here; the real callback hands on to it.
package taskapi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface TaskCompleteListener extends OnCompleteListener {
    void onLogoutResult(Task task);

    @Override
    default void onComplete(Task task) {
        onLogoutResult(task);
    }
}
