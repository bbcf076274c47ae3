/*
 * Settings host fragment that inflates the settings layout and sets up its toolbar once the view
 * exists. The binding is not kept in a field. Each access goes through bindingDelegate with the
 * descriptor in delegates, built from SettingsBindingFunction.
 */
package app.settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evrinex.autocadws.R;

import app.clicks.ClickHandler;
import app.lifecycle.EvaluationStore;
import app.viewbinding.FragmentViewBindingKt;
import app.ui.binding.SettingsActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsMainFragment extends Fragment {
    /**
     * Built from SettingsBindingFunction.bindFunction, which needs a view. It is read only in
     * onViewCreated, after the view exists.
     */
    public final EvaluationStore bindingDelegate = FragmentViewBindingKt.viewBinding(this, SettingsBindingFunction.bindFunction);
    /**
     * Descriptor passed to bindingDelegate.getValue; every read below uses index 0.
     */
    public static final xo.e_2[] delegates = {new qo.p_2(SettingsMainFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/SettingsActivityBinding;")};
    public static final SettingsMainFragmentCompanion Companion = new SettingsMainFragmentCompanion();

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.settings_activity, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // After this call the binding is read three times: back clicks go to ClickHandler kind 24,
        // the app bar lifts on scrolling of the view with ID recycler_view, and the title is set.
        super.onViewCreated(view, bundle);
        ((SettingsActivityBinding) this.bindingDelegate.getValue(this, delegates[0])).includedBinding.backButton.setOnClickListener(new ClickHandler(24, this));
        ((SettingsActivityBinding) this.bindingDelegate.getValue(this, delegates[0])).includedBinding.appBar.setLiftOnScrollTargetViewId(R.id.recycler_view);
        ((SettingsActivityBinding) this.bindingDelegate.getValue(this, delegates[0])).includedBinding.titleText.setText(getString(R.string.settings_screen_main_title));
    }
}
