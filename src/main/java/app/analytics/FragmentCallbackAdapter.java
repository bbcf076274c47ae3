/*
 * Adapts two Kotlin function objects to fragment lifecycle callbacks. Fragment creation is
 * forwarded to the three-argument function with the manager, the fragment and the saved bundle,
 * and detachment is forwarded to the two-argument function.
 */
package app.analytics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FragmentCallbackAdapter extends FragmentManager.FragmentLifecycleCallbacks {
    public final Lambda createCallback;
    public final Lambda detachCallback;

    public FragmentCallbackAdapter(Function3 function3, Function2 errorCallback) {
        // Both arguments must be Lambda instances, or these casts throw ClassCastException
        // at construction.
        this.createCallback = (Lambda) function3;
        this.detachCallback = (Lambda) errorCallback;
    }

    /**
     * The bundle is passed on without a check and may be null, while fm and f are checked first.
     */
    @Override
    public final void onFragmentCreated(FragmentManager fm, Fragment f, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        ((Function3) this.createCallback).invoke(fm, f, bundle);
    }

    @Override
    public final void onFragmentDetached(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        ((Function2) this.detachCallback).invoke(fm, f);
    }
}
