// Stand-in for Play services' tasks SuccessContinuation under a renamed name (members keep their real names).
package taskapi;

import com.google.android.gms.tasks.SuccessContinuation;

public interface TaskSuccessContinuation extends SuccessContinuation {
}
