/*
 * Shows a legal notice before a markup import: the message body is followed by a tappable
 * learn-more link, and confirming hands the import source from the fragment arguments to a click
 * listener bound to this fragment. The TraceViewModel is looked up through store, extras and
 * factory suppliers that all share one lazily resolved owner.
 */
package app.canvas.tasks;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.URLSpan;

import androidx.fragment.app.DialogFragment;

import app.actions.FactoryFunction;
import app.actions.SwitchLambda;
import app.actions.ViewModelStoreSupplier;
import app.layers.LayerDialogClickListener;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LegalDialogFragment extends DialogFragment {
    public static final LegalDialogCompanion Companion = new LegalDialogCompanion();
    public final androidx.lifecycle.j1_2 viewModel;

    public LegalDialogFragment() {
        FactoryFunction owner = new FactoryFunction(14, this);
        // LazyThreadSafetyMode.NONE skips locking, so the owner must be resolved from one thread
        // only.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryFunction(13, owner));
        ViewModelStoreSupplier store = new ViewModelStoreSupplier(ownerLazy, 14);
        ViewModelStoreSupplier extras = new ViewModelStoreSupplier(ownerLazy, 15);
        SwitchLambda factory = new SwitchLambda(this, 6, ownerLazy);
        this.viewModel = qe.o_2.p(this, qo.x_2.a(TraceViewModel.class), store, extras, factory);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps do not dismiss the dialog, so only its buttons close it.
        this.setCancelable(false);
        Bundle arguments = this.requireArguments();
        // getParcelable yields null when ARGS_SOURCE is absent, and that null is passed on
        // unchanged to the confirm listener.
        traceitems.MarkupImportSource source = (traceitems.MarkupImportSource)arguments.getParcelable("ARGS_SOURCE");
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        messageBuilder.append(this.getString(R.string.markup_legal_message_body));
        messageBuilder.append("\n\n\u05bf");
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the URLSpan covers only the appended link text
        // and does not grow onto text inserted at either end.
        messageBuilder.append(this.getString(R.string.markup_legal_learn_more), new URLSpan(this.getString(R.string.cp_learn_more)), 33);
        SpannedString message = new SpannedString(messageBuilder);
        vh.b_2 dialogBuilder = new vh.b_2(this.requireContext());
        dialogBuilder.t(R.string.markup_legal_message_title);
        ((i.d_2)dialogBuilder.k).f = message;
        // Confirming passes this fragment, case 2 and the import source to the listener.
        dialogBuilder.r(R.string.markup_legal_i_undersatnd, new LayerDialogClickListener(this, 2, source));
        dialogBuilder.q(R.string.cancel, null);
        ((i.d_2)dialogBuilder.k).k = false;
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.c();
        // The listener runs when the dialog is first shown, after its views exist.
        dialog.setOnShowListener(new LinkMovementOnShowListener(dialog, 0));
        return dialog;
    }
}
