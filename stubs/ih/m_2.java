// Stand-in for Play services' Task under a short name (d = addOnSuccessListener, c =
// addOnFailureListener, both on an executor), handing on to the real com.google.android.gms.tasks.Task.
package ih;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class m_2<T> {
    public final Task<T> task;

    public m_2(Task<T> task) {
        this.task = task;
    }

    public m_2<T> d(Executor executor, e_2<? super T> listener) {
        task.addOnSuccessListener(executor, listener::onSuccess);
        return this;
    }

    public m_2<T> c(Executor executor, d_2<?> listener) {
        task.addOnFailureListener(executor, listener::h);
        return this;
    }
}
