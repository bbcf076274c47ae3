package com.evrinex.autocadws.ui.filemanager.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;

import app.analytics.LiveDataObserver;
import app.cad.canvas.ViewModelFactory;
import app.clicks.FunctionWrapper;
import app.dependencies.AppComponent;
import app.preferences2.PreferenceStorage;
import app.settings2.SettingsPreferenceClickListener;
import app.settings2.SettingsStateHandler;
import app.settings2.SettingsViewModel;
import app.settings2.SettingsViewModelFactoryProvider;

/**
 * The preferences of the settings screen (SettingsMainFragment's settingsFragment container). Its
 * view model is looked up through SettingsViewModelFactoryProvider: kind 0 gives this fragment as
 * the store owner, any other kind viewModelFactory. Each row's click goes to
 * SettingsPreferenceClickListener, each observed value to SettingsStateHandler, by kind.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    public ViewModelFactory viewModelFactory;
    public PreferenceStorage preferenceStorage;
    public TwoStatePreference usagePreference;
    public Preference localFilesPreference;
    public Preference userEntitlement;
    /** The local files' size last posted by the view model, handed to LocalFilesDialog. */
    public long localFilesSize;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // viewModelFactory is set here, before anything reads the view model: the signed-in
        // session's view-model map, where SettingsViewModel is registered.
        AppComponent appComponent = ((AutocadApplication) requireActivity().getApplication()).getComponent();
        this.viewModelFactory = appComponent.serviceHolder.getServiceComponent().buildServiceRegistry();
        this.preferenceStorage = appComponent.preferencesProvider.get();
    }

    public final SettingsViewModel getViewModel() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) new SettingsViewModelFactoryProvider(this, 0).invoke();
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) new SettingsViewModelFactoryProvider(this, 1).invoke();
        return new ViewModelProvider(owner, factory).get(SettingsViewModel.class);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The usage switch writes PreferenceStorage's own key in its file.
        getPreferenceManager().setSharedPreferencesName("autocad");
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        this.usagePreference = findPreference("pref_send_usage_statistics");
        this.localFilesPreference = findPreference(getString(R.string.key_settings_screen_local_files));
        this.userEntitlement = findPreference(getString(R.string.key_settings_account_subscription));
        Preference entitlementData = findPreference(getString(R.string.key_settings_account_entitlement_data));
        Preference featureFlags = findPreference(getString(R.string.key_settings_screen_feature_flags));
        this.usagePreference.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 0));
        this.localFilesPreference.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 1));
        this.userEntitlement.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 2));
        entitlementData.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 3));
        featureFlags.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 4));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsViewModel viewModel = getViewModel();
        this.preferenceStorage.usageStatisticsChanges.observe(getViewLifecycleOwner(), new FunctionWrapper(19, new SettingsStateHandler(this, 0)));
        viewModel.pendingScreens.observe(getViewLifecycleOwner(), new FunctionWrapper(19, new SettingsStateHandler(this, 1)));
        viewModel.userEntitlement.observe(getViewLifecycleOwner(), new FunctionWrapper(19, new SettingsStateHandler(this, 2)));
        viewModel.navigation.observe(getViewLifecycleOwner(), new LiveDataObserver(new SettingsStateHandler(this, 3)));
        viewModel.messages.observe(getViewLifecycleOwner(), new LiveDataObserver(new SettingsStateHandler(this, 4)));
    }

    /** The subscription row's summary: the plan's name, then its action as a link. */
    public final SpannableString buildActionText(int actionRes, String label) {
        String action = getString(actionRes);
        SpannableString text = new SpannableString(label + " " + action);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.link_100)), label.length() + 1, text.length(), 0);
        return text;
    }
}
