// Stand-in for androidx.fragment.app.FragmentResultListener under its short name: f(result,
// requestKey) receives each result, handing on from the real listener.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface o1_2 extends FragmentResultListener {

    /** onFragmentResult, with the result first */
    void f(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        f(result, requestKey);
    }
}
