/*
 * Builds a one-button alert dialog with the import markup PDF title and body, and wires a
 * TraceViewModel for this fragment through a lazy owner lookup.
 */
package app.canvas.tasks;

import android.app.Dialog;
import android.os.Bundle;

import app.actions.FactoryFunction;
import app.actions.SwitchLambda;
import app.actions.ViewModelStoreSupplier;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import subscription.DialogClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImportMarkupPdfDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final ImportMarkupPdfCompanion Companion = new ImportMarkupPdfCompanion();
    public final androidx.lifecycle.j1_2 viewModel;

    public ImportMarkupPdfDialogFragment() {
        FactoryFunction viewModelOwnerFactory = new FactoryFunction(10, this);
        // With LazyThreadSafetyMode.NONE the owner is resolved without locking on first access, so
        // the view model must only be reached from one thread.
        Lazy viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new FactoryFunction(9, viewModelOwnerFactory));
        this.viewModel = qe.o_2.p(
                this,
                qo.x_2.a(TraceViewModel.class),
                new ViewModelStoreSupplier(viewModelLazy, 10),
                new ViewModelStoreSupplier(viewModelLazy, 11),
                new SwitchLambda(this, 4, viewModelLazy));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        vh.b_2 builder = new vh.b_2(this.requireContext());
        builder.t(R.string.import_markup_pdf_title);
        builder.p(R.string.import_markup_pdf_body);

        DialogClickListener listener = new DialogClickListener(this, 1);
        // Close is the only button, and its listener is a DialogClickListener built with this
        // fragment and kind 1.
        builder.r(R.string.close, listener);

        // The built dialog is returned for DialogFragment to show and dismiss.
        return builder.c();
    }
}
