/*
 * Confirms the new drawing dialog: on click it reads the unit system and drawing name from the
 * dialog's inputs, hands them with the selected item to the view model, and closes the dialog.
 */
package app.filebrowser;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MeasurementConfirmListener implements View.OnClickListener {
    public final String $metricLabel;
    public final i.g_2 $myDialog;
    public final TextInputEditText $nameInput;
    public final app.checks.w_2 $nameState;
    public final AutoCompleteTextView $unitDropdown;
    public final CloudStorageItem $selectedItem;
    public final NewDrawingDialog this$0;

    public MeasurementConfirmListener(AutoCompleteTextView unitDropdown, String metricLabel, TextInputEditText nameInput, app.checks.w_2 nameState, NewDrawingDialog newDrawingDialog, CloudStorageItem selectedItem, i.g_2 dialog) {
        this.$unitDropdown = unitDropdown;
        this.$metricLabel = metricLabel;
        this.$nameInput = nameInput;
        this.$nameState = nameState;
        this.this$0 = newDrawingDialog;
        this.$selectedItem = selectedItem;
        this.$myDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only an exact match with metricLabel gives METRIC; any other dropdown text, including an
        // empty one, yields IMPERIAL.
        MeasurementSystem measurementSystem = Intrinsics.areEqual(this.$unitDropdown.getText().toString(), this.$metricLabel) ? MeasurementSystem.METRIC : MeasurementSystem.IMPERIAL;
        String string = String.valueOf(this.$nameInput.getText());
        // A blank name falls back to the default name
        String name = StringsKt.isBlank(string) ? (String) this.$nameState.d : string;
        ItemActionViewModel viewModel = this.this$0.getViewModel();
        Intrinsics.checkNotNullParameter(name, "name");
        // AcadDMProviderCompanion receives the item, unit system and name and is passed with the
        // view model's scope and io dispatcher to bp.f0_2.w; the dialog closes as soon as that
        // call returns.
        bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.io, 0, new AcadDMProviderCompanion(viewModel, this.$selectedItem, measurementSystem, name, null), 2);
        this.$myDialog.dismiss();
    }
}
