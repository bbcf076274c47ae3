// Stand-in for Play Core's Task under a given name, handing on to the Play services Task it wraps.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public final class Task {
    public final com.google.android.gms.tasks.Task task;

    public Task(com.google.android.gms.tasks.Task task) {
        this.task = task;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        task.addOnCompleteListener(listener);
        return this;
    }
}
