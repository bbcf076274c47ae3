/*
 * Zero-argument callbacks bound to one FeatureFlagsFragment, with the action chosen by mode.
 * FeatureFlagsFragment builds modes 1 and 2 for its view-model lookup, while mode 0 pops the
 * activity's back stack.
 */
package app.settings.flags;

import ao.a0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentLambda extends Lambda implements Function0 {

    // 0 goes back, 1 supplies the fragment, any other value supplies the view model factory
    public final int mode;

    public final FeatureFlagsFragment fragment;

    public FragmentLambda(FeatureFlagsFragment fragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity is null once the fragment is detached; in that case nothing is
                // popped and ao.a0_2.a is still returned.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // popBackStack queues the pop rather than finishing it before returning.
                        supportFragmentManager.popBackStack();
                    }
                }
                return a0_2.a;
            }
            case 1: {
                return this.fragment;
            }
            default: {
                // This is null before onAttach has run; reading it then throws instead of
                // returning null.
                ViewModelFactory viewModelFactory = this.fragment.viewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            }
        }
    }
}
