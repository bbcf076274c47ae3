/*
 * Provides, by index, the lazily built values that FileManagerFragment depends on: its drawer
 * header binding, its view model factory, a fragment-lifecycle callback adapter, the activity's
 * ViewModelStore and creation extras, or the fragment itself. Each index maps to one branch of
 * invoke. The branches that use requireActivity need the fragment to be attached.
 */
package app.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;

import app.analytics.FragmentCallbackAdapter;
import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dispatch.MultiCaseLambda;
import app.ui.binding.DrawerHeaderBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.AvatarView;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import views.ViewBindings;

public final class DrawerProviderLambda extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke: 0 gives the header binding, 1 and 3 the factory, 2 the
     * callback adapter, 4 the store, 5 the extras, and any other value the fragment.
     */
    public final int index;
    public final FileManagerFragment fragment;

    public DrawerProviderLambda(FileManagerFragment fileManagerFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fileManagerFragment;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.index;
        FileManagerFragment fileManagerFragment = this.fragment;
        switch (caseIndex) {
            case 0:
                FileManagerFragment.Companion exchangeTokenTask = FileManagerFragment.Companion;
                View childAt = fileManagerFragment.getBinding().navigationView.getHeaderView(0);
                // Before each lookup, missingId is set to the ID of the view about to be checked,
                // so when a lookup returns null it still holds that view's ID for the error
                // message. Example: if userEmail is absent, the message names the userEmail
                // resource.
                int missingId = R.id.largeInitials;
                AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(childAt, R.id.largeInitials);
                if (avatarView != null) {
                    missingId = R.id.updateProfile;
                    Button button = (Button) ViewBindings.findChildViewById(childAt, R.id.updateProfile);
                    if (button != null) {
                        missingId = R.id.userEmail;
                        TextView textView = (TextView) ViewBindings.findChildViewById(childAt, R.id.userEmail);
                        if (textView != null) {
                            missingId = R.id.userName;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(childAt, R.id.userName);
                            if (textView2 != null) {
                                missingId = R.id.view5;
                                // view5 must exist for the binding to be built, although the
                                // binding does not keep it.
                                if (ViewBindings.findChildViewById(childAt, R.id.view5) != null) {
                                    // The header root is cast to ConstraintLayout, and a root of
                                    // any other type throws ClassCastException.
                                    return new DrawerHeaderBinding((ConstraintLayout) childAt, avatarView, button, textView, textView2);
                                }
                            }
                        }
                    }
                }
                String resourceName = childAt.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                ViewModelFactory viewModelFactory = fileManagerFragment.userSettings;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                // A null userSettings means the late-initialized factory was never set. This call
                // throws UninitializedPropertyAccessException naming viewModelFactory, so the
                // throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            case 2:
                // The adapter combines case 3 of MultiCaseLambda with case 0 of
                // FragmentNamesLambda, which reports the fragment manager's screen names to the
                // view model.
                return new FragmentCallbackAdapter(new MultiCaseLambda(3, fileManagerFragment), new FragmentNamesLambda(fileManagerFragment, 0));
            case 3:
                ViewModelFactory viewModelFactory2 = fileManagerFragment.userSettings;
                if (viewModelFactory2 != null) {
                    return viewModelFactory2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            case 4:
                ViewModelStore viewModelStore = fileManagerFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 5:
                CreationExtras defaultViewModelCreationExtras = fileManagerFragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                // Any index from 6 upward, and any negative index, returns the fragment itself.
                return fileManagerFragment;
        }
    }
}
