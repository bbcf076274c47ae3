/*
 * Function reference used as the view-binding factory that turns the settings layout root into a
 * SettingsActivityBinding. invoke needs an appBar child, which it binds as the toolbar, a root
 * that casts to CoordinatorLayout, and a settingsFragment container.
 */
package app.settings2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.evrinex.autocadws.R;

import app.ui.binding.MainToolbarBinding;
import app.ui.binding.SettingsActivityBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final SettingsBindingFunction bindFunction = new SettingsBindingFunction(1, SettingsActivityBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/SettingsActivityBinding;", 0);

    public SettingsBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i holds the ID being checked, so the exception names whichever required view was missing
        // first.
        int i = R.id.appBar;
        View appBar = pe.d_2.w(view, R.id.appBar);
        if (appBar != null) {
            MainToolbarBinding bind = MainToolbarBinding.bind(appBar);
            // If the root is not a CoordinatorLayout this cast throws ClassCastException instead
            // of the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            i = R.id.settingsFragment;
            // The container is only checked for presence and is not kept in the binding.
            if (((FragmentContainerView) pe.d_2.w(view, R.id.settingsFragment)) != null) {
                return new SettingsActivityBinding(coordinatorLayout, bind);
            }
        }
        // Reached when either lookup returns null. For example, a layout without settingsFragment
        // produces a message ending in that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
