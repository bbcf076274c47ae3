// Stand-in (a name TypedHolder's merged cases give) for Play services' OnCompleteListener: a task's
// completion callback, handing on to the real interface so Task.addOnCompleteListener takes it.
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;

public interface ResultCallback extends OnCompleteListener {
}
