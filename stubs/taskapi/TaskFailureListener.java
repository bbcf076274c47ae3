// Stand-in for Play services' tasks OnFailureListener under a renamed name: onFailure is named onError here; the
// real callback hands on to it.
package taskapi;

import com.google.android.gms.tasks.OnFailureListener;

public interface TaskFailureListener extends OnFailureListener {
    void onError(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        onError(exception);
    }
}
