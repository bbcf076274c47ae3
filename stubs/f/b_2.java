// Stand-in for androidx.activity.result.ActivityResultCallback under its short name: a(result)
// receives the result, handing on from the real callback.
package f;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {

    /** onActivityResult */
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
