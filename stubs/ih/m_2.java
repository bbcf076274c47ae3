// Stand-in for Play services' Task under a short name (d = addOnSuccessListener, c =
// addOnFailureListener, both on an executor), handing on to the real com.google.android.gms.tasks.Task.
package ih;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class m_2<T> {
    public final Task<T> task;

    public m_2(Task<T> task) {
        this.task = task;
    }

    public m_2<T> d(Executor executor, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public m_2<T> c(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
