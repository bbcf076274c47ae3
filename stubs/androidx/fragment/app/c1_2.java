// Stand-in for androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks under its short
// name: a = onFragmentCreated, b = onFragmentDetached; hands both on from the real callbacks.
package androidx.fragment.app;

import android.os.Bundle;

public abstract class c1_2 extends FragmentManager.FragmentLifecycleCallbacks {
    public void a(FragmentManager fm, Fragment f, Bundle bundle) {
    }

    public void b(FragmentManager fm, Fragment f) {
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        a(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        b(fm, f);
    }
}
