/*
 * Handles the two buttons of LeicaLocationDialog, picking the action from the kind given at
 * construction.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.actions.PalettesViewModel;
import app.analytics.ValueFlagEvent;
import kotlin.jvm.internal.Intrinsics;
import app.cloud2.LocationSettingsRequest;

public final class LeicaLocationClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LeicaLocationDialog host;

    public LeicaLocationClickListener(LeicaLocationDialog leicaLocationDialog, int i) {
        this.kind = i;
        this.host = leicaLocationDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Kind 0, the positive button, passes a ValueFlagEvent wrapping a new
        // LocationSettingsRequest to the PalettesViewModel's isLoading. Every other kind, such as
        // 1 for cancel, only dismisses the host.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                PalettesViewModel value = (PalettesViewModel) this.host.viewModel.getValue();
                value.isLoading.j(new ValueFlagEvent(new LocationSettingsRequest()));
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                LeicaLocationDialog leicaLocationDialog = this.host;
                leicaLocationDialog.dismiss();
                break;
        }
    }
}
