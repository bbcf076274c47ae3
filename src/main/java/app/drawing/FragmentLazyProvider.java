/*
 * Supplies the editor fragment's lazily created values from a single Function0 class, with the
 * branch chosen by the index fixed at construction. Each invoke reads the fragment's state at call
 * time, so the result depends on when the caller first asks for it. For example, the
 * activity-based branches only work once the fragment is attached.
 */
package app.drawing;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.FragmentCallbackAdapter;
import app.device.DeviceUtils;
import app.dispatch.BranchingLambda;
import app.dispatch.MultiCaseLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy value producers of the editor fragment, selected by index.
 */
public final class FragmentLazyProvider extends Lambda implements Function0 {
    /**
     * Fixed per instance, so every call to invoke takes the same switch branch.
     */
    public final int index;
    public final EditorFragment fragment;

    public FragmentLazyProvider(EditorFragment fragment, int i) {

        super(0);
        index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        int index = this.index;
        EditorFragment fragment = this.fragment;
        // Indexes 0, 3, 11, 12 and 13, and any value not listed, return the fragment's view model
        // factory; 6 through 10 return the fragment itself.
        switch (index) {

            case 0: {
                ViewModelProvider.Factory editorViewModelFactory =
                        fragment.getViewModelFactory();
                return editorViewModelFactory;
            }
            case 1: {

                EditorFragment editorFragment = fragment;
                EditorFragment.Companion fileFragmentFactory = EditorFragment.Companion;
                Context context = editorFragment.getContext();
                // Stays null unless the context is non-null and reports a tablet. areEqual(null,
                // true) is false, so a fragment without a context also gets no listener.
                OrientationListener orientationListener = null;

                // Orientation tracking is only used on tablets
                if (Intrinsics.areEqual(context != null
                        ? Boolean.valueOf(DeviceUtils.isTablet(context))
                        : null, true))
                    orientationListener = new OrientationListener(editorFragment, editorFragment.getContext());

                // Callers must accept null, which is returned on non-tablets and when the fragment
                // has no context.
                return orientationListener;
            }
            case 2: {
                // Wraps two lambdas, both bound to this fragment, in one FragmentCallbackAdapter.
                return new FragmentCallbackAdapter(
                        new MultiCaseLambda(9, fragment),
                        new BranchingLambda(24, fragment));
            }
            case 3: {

                ViewModelProvider.Factory factory = fragment.getViewModelFactory();

                return factory;
            }
            case 4: {

                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so this branch and case 5 must run only after attachment.
                return fragment.requireActivity().getViewModelStore();
            }
            case 5: {

                // The creation extras come from the activity, not the fragment, matching the
                // activity-scoped store returned by case 4.
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 11: {

                ViewModelProvider.Factory factory = fragment.getViewModelFactory();

                return factory;
            }
            case 12: {

                ViewModelProvider.Factory factory = fragment.getViewModelFactory();

                return factory;
            }
            case 13: {

                ViewModelProvider.Factory factory = fragment.getViewModelFactory();

                return factory;
            }
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                return fragment;
            }
            default: {
                ViewModelProvider.Factory factory = fragment.getViewModelFactory();

                return factory;
            }
        }
    }
}
