/*
 * Runs when a NewDrawingDialog's built dialog is shown. On a fresh start it reports a
 * create-drawing view load, using the item's provider label as the source, and then focuses the
 * name field. On every show it sets a MeasurementConfirmListener on builtDialog.q.i and passes it
 * the extension field, base name, name field, callback, fragment, item and dialog.
 */
package app.filebrowser;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import app.analytics.AnalyticsReporter;
import app.ui3.CloudItemUtils;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final Bundle $savedInstanceState;
    public final NewDrawingDialog $fragment;
    public final CloudStorageItem $item;
    public final TextInputEditText $nameField;
    public final i.g_2 $dialog;
    public final AutoCompleteTextView $extensionField;
    public final String $baseName;
    public final app.checks.w_2 callback;

    public RenameDialogShowListener(Bundle bundle, NewDrawingDialog newDrawingDialog, CloudStorageItem cloudStorageItem, TextInputEditText textInputEditText, i.g_2 builtDialog, AutoCompleteTextView autoCompleteTextView, String str, app.checks.w_2 ref) {
        this.$savedInstanceState = bundle;
        this.$fragment = newDrawingDialog;
        this.$item = cloudStorageItem;
        this.$nameField = textInputEditText;
        this.$dialog = builtDialog;
        this.$extensionField = autoCompleteTextView;
        this.$baseName = str;
        this.callback = ref;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        NewDrawingDialog newDrawingDialog = this.$fragment;
        CloudStorageItem cloudStorageItem = this.$item;
        // Only a fresh start, with no saved state, is reported, so recreating the fragment does
        // not log a second view load or move focus again.
        if (this.$savedInstanceState == null) {
            ItemActionViewModel viewModel = newDrawingDialog.getViewModel();
            AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
            String providerLabel = CloudItemUtils.getProviderLabel(cloudStorageItem, viewModel.accountManager);
            analyticsReporter.getClass();
            // Throws if getProviderLabel returned null, before anything is reported.
            Intrinsics.checkNotNullParameter(providerLabel, "source");
            analyticsReporter.reportViewLoad(R.string.event_key_view_create_drawing, AnalyticsEnums.viewType.dialog, MapsKt.mapOf(new Pair("Source", providerLabel)));
            this.$nameField.requestFocus();
        }
        i.g_2 builtDialog = this.$dialog;
        // Set on every show, including after recreation, so confirming works the same whether or
        // not the branch above ran.
        builtDialog.q.i.setOnClickListener(new MeasurementConfirmListener(this.$extensionField, this.$baseName, this.$nameField, this.callback, newDrawingDialog, cloudStorageItem, builtDialog));
    }
}
