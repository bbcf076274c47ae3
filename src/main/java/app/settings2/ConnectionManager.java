/*
 * A DialogFragment that takes its preference storage and analytics reporter from the application
 * component when it is attached. It then builds an AlertDialog whose two buttons use one listener
 * class, told apart by kind.
 */
package app.settings2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;

import app.analytics.AnalyticsReporter;
import app.dependencies.AppComponent;
import app.preferences2.PreferenceStorage;

/**
 * The settings' usage reports dialog ("AnalyticsUsageDialog"), shown when the usage switch is
 * turned off: turning off stores the choice, cancel turns reports back on
 * (ReportsDialogClickListener kinds 0 and 1).
 */
public final class ConnectionManager extends DialogFragment {
    /**
     * Both fields are null until onAttach runs. It runs before onCreateDialog, so the listeners
     * built there get a fragment whose fields are set.
     */
    public PreferenceStorage preferenceStorage;
    public AnalyticsReporter analyticsManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        AppComponent appComponent = ((AutocadApplication) requireActivity().getApplication()).getComponent();
        this.preferenceStorage = appComponent.preferencesProvider.get();
        this.analyticsManager = appComponent.analyticsProvider.get();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.disable_reports_dialog_title)
                .setMessage(R.string.disable_reports_dialog_message)
                .setPositiveButton(R.string.disable_reports_dialog_disable, new ReportsDialogClickListener(this, 0))
                .setNegativeButton(R.string.delete_dialog_cancel, new ReportsDialogClickListener(this, 1))
                .create();
    }
}
