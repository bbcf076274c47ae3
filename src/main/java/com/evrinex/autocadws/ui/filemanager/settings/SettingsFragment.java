package com.evrinex.autocadws.ui.filemanager.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import app.cad.canvas.ViewModelFactory;
import app.dependencies.AppComponent;
import injection.JsonConverterFactories;

/**
 * The preferences of the settings screen (SettingsMainFragment's settingsFragment container). Its
 * view model is looked up through SettingsViewModelFactoryProvider: kind 0 gives this fragment as
 * the store owner, any other kind viewModelFactory.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    public ViewModelFactory viewModelFactory;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // viewModelFactory is set here, before anything reads the view model.
        AppComponent appComponent = JsonConverterFactories.component;
        if (appComponent == null) {
            qo.k_2.k("component");
            throw null;
        }
        this.viewModelFactory = appComponent.createServices();
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
