// Stand-in for Play services' tasks Continuation under a renamed name (members keep their real names).
package taskapi;

import com.google.android.gms.tasks.Continuation;

public interface TaskContinuation extends Continuation {
}
