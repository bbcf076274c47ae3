/*
 * Shows the preference list built from fragment_settings and keeps two of its entries in step with
 * live data. onAttach injects the storage and the view model factory. onCreatePreferences, which
 * runs during onCreate, finds the local files and usage entries. onViewCreated then observes usage
 * statistics changes and the view model's local files size. That lifecycle order is why the
 * lateinit fields are set before any observer fires.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.settings

import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

import app.preferences2.PreferenceStorage
import app.base.main.rebuild.ui.screens.settings.SettingsViewModel

import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R

import javax.inject.Inject

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Holds the last size from localFilesSize; it stays 0 until the first emission.
     */
    var storageSize: Long = 0

    private lateinit var localFilesPreference: Preference

    private lateinit var usagePreference: SwitchPreferenceCompat

    @Inject lateinit var preferenceStorage: PreferenceStorage

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first access, so the factory must already be injected by
     * onAttach when onViewCreated first reads it.
     */
    private val mViewModel: SettingsViewModel by viewModels { viewModelFactory }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.fragment_settings, rootKey)
        // Both casts throw if the XML has no entry with these keys, and the second also throws if
        // the usage entry is not a SwitchPreferenceCompat.
        localFilesPreference =
                findPreference(getString(R.string.key_settings_screen_local_files)) as Preference
        usagePreference =
                findPreference(getString(R.string.key_settings_screen_usage)) as SwitchPreferenceCompat
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = requireActivity().application as AutocadApplication
        val factory = application.appComponent().userManager().userComponent
        // The !! throws if the user manager has no user component at attach time, so the fragment
        // can't be attached without one.
        factory!!.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cFFFFFF))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers bound to viewLifecycleOwner stop when the view is destroyed and are added
        // again when it is recreated, so they never touch entries from an old view.
        preferenceStorage.usageStatisticsChanges.observe(viewLifecycleOwner, Observer { usagePreference.g0(it) })

        mViewModel.localFilesSize.observe(viewLifecycleOwner, Observer {
            storageSize = it
            // A size of zero passes only the title to d0. For 1500000 bytes, formatShortFileSize
            // produces a short unit string, which is wrapped by R.string.value and appended after
            // a space.
            if (storageSize == 0L) {
                localFilesPreference.d0(
                        getString(
                                R.string.settings_screen_device_storage_title
                        )
                )
            } else {
                localFilesPreference.d0(
                        getString(R.string.settings_screen_device_storage_title) + " " +
                                getString(
                                        R.string.value,
                                        Formatter.formatShortFileSize(requireContext(), it)
                                )
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
