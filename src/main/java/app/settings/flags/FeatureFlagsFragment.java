/*
 * Hosts the feature-flag settings screen as a Fragment whose Compose content is built in
 * onCreateView and whose FeatureFlagsViewModel is obtained lazily through a factory. onAttach must
 * run before the view model is first requested, because it sets the factory and FragmentLambda
 * mode 2 throws while the factory is unset. onViewCreated installs a window-insets listener on the
 * root view.
 */
package app.settings.flags;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dependencies.AppComponent;
import dispatch.DispatchLambda;
import app.cad.canvas.ViewModelFactory;
import injection.JsonConverterFactories;
import startup.WindowInsetsListener;
import app.cloud.ui.ViewModelStoreProvider;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.j1_2;
import androidx.core.view.ViewCompat;
import u3.u0_2;

import java.util.WeakHashMap;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FeatureFlagsFragment extends Fragment {
    /**
     * Set in onAttach and read by FragmentLambda mode 2 when the view model is first built.
     */
    public ViewModelFactory viewModelFactory;
    public final j1_2 viewModel;

    public FeatureFlagsFragment() {
        // Mode 2 supplies viewModelFactory, and mode 1 returns this fragment, from which the lazy
        // value below is built.
        FragmentLambda fragmentLambda = new FragmentLambda(this, 2);
        FragmentLambda fragmentLambda2 = new FragmentLambda(this, 1);
        // LazyThreadSafetyMode.NONE takes no lock, so the first read must not race between
        // threads.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(23, fragmentLambda2));
        this.viewModel = qe.o_2.p(
                this,
                qo.x_2.a(FeatureFlagsViewModel.class),
                new ViewModelStoreProvider(lazy, 2),
                new ViewModelStoreProvider(lazy, 3),
                fragmentLambda
        );
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws an uninitialized-property error when the shared component has not been set, so
        // the fragment cannot attach before it exists.
        AppComponent appComponent = JsonConverterFactories.component;
        if (appComponent != null) {
            this.viewModelFactory = appComponent.createServices();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // requireContext returns the fragment's context despite the variable name, and it throws
        // if the fragment is not attached.
        Context applicationContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(applicationContext, null, 6);
        // The screen content is a BranchingLambda built from 23 and this fragment, wrapped by
        // v0.a_2.
        composeView.setContent(new v0.a_2(1002268070, new app.dispatch.BranchingLambda(23, this), true));
        return composeView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(4);
        WeakHashMap weakHashMap = u0_2.a;
        // Replaces any insets listener already set on the root view with a WindowInsetsListener
        // built from 4.
        ViewCompat.setOnApplyWindowInsetsListener(view, windowInsetsListener);
    }
}
