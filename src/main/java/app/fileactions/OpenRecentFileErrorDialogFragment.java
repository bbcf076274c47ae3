/*
 * Dialog fragment that inflates its layout in onCreateView and then, in onViewCreated, reads the
 * binding through binding$delegate, which is built from OpenRecentErrorBinder.INSTANCE. It fills
 * messageContent with a fixed description string and gives returnBtn a DialogActionClickListener
 * of kind 1. The delegate is created with the fragment itself and is read on each use, with
 * delegatedProperties[0] as the property it resolves.
 */
package app.fileactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.cloud.ui.DialogActionClickListener;
import app.lifecycle.EvaluationStore;
import app.ui.binding.OpenRecentFileErrorDialogFragmentBinding;
import app.viewbinding.FragmentViewBindingKt;

import com.evrinex.autocadws.R;

import app.checks.PropertyReference;

import app.utils.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class OpenRecentFileErrorDialogFragment extends DialogFragment {
    public static final e_2[] delegatedProperties = {new PropertyReference(OpenRecentFileErrorDialogFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/OpenRecentFileErrorDialogFragmentBinding;")};
    public static final OpenRecentFileErrorDialogFragmentCompanion Companion = new OpenRecentFileErrorDialogFragmentCompanion();
    public final EvaluationStore binding$delegate = FragmentViewBindingKt.viewBinding(this, OpenRecentErrorBinder.INSTANCE);

    @Override // androidx.fragment.app.u_2
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the returned view is not added to viewGroup here and the
        // DialogFragment places it itself.
        return inflater.inflate(R.layout.open_recent_file_error_dialog_fragment, viewGroup, false);
    }

    @Override // androidx.fragment.app.u_2
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireArguments throws IllegalStateException if no arguments Bundle was set, so the
        // dialog must be created with one.
        requireArguments().getString("DRAWING_NAME_KEY");
        ((OpenRecentFileErrorDialogFragmentBinding) this.binding$delegate.getValue(this, delegatedProperties[0])).messageContent.setText(requireContext().getString(R.string.open_recent_file_error_dialog_description));
        ((OpenRecentFileErrorDialogFragmentBinding) this.binding$delegate.getValue(this, delegatedProperties[0])).returnBtn.setOnClickListener(new DialogActionClickListener(1, this));
    }
}
