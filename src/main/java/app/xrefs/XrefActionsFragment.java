/*
 * Bottom sheet that shows a text taken from its arguments plus two action views, and reports which
 * action was tapped to onActionListener. onCreateView inflates the layout and builds the binding;
 * onViewCreated then fills it from the fragment arguments and attaches the two click listeners;
 * onDestroyView drops the listener. The binding has to exist before onViewCreated reads it, which
 * the fragment lifecycle order provides.
 */
package app.xrefs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.collect.DispatchLambda;
import app.loading.ResizableBottomSheet;
import app.ui.binding.TraceContributorItemBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;

public final class XrefActionsFragment extends ResizableBottomSheet {
    public static final XrefActionsFragmentCompanion Companion = new XrefActionsFragmentCompanion();
    /**
     * Receives the chosen action type; set by the caller and cleared in onDestroyView.
     */
    public DispatchLambda onActionListener;
    /**
     * Set in onCreateView; every later use checks it and throws an uninitialized-property error if
     * it is still null.
     */
    public TraceContributorItemBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to viewGroup, because the fragment framework attaches the
        // returned root itself.
        View inflate = layoutInflater.inflate(R.layout.xref_actions_fragment, viewGroup, false);
        // i holds the ID being looked up, so the exception below names the first child that is
        // missing.
        int i = R.id.separator;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.separator);
        if (findChildViewById != null) {
            i = R.id.tvDetach;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDetach);
            if (textView != null) {
                i = R.id.tvResolvePath;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvResolvePath);
                if (textView2 != null) {
                    i = R.id.tvXrefName;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvXrefName);
                    if (textView3 != null) {
                        // The inflated root is cast to LinearLayout, so a layout with another root
                        // type fails here with ClassCastException.
                        this.binding = new TraceContributorItemBinding((LinearLayout) inflate, textView, textView2, textView3, 7);
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                        return linearLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the listener reference so the sheet does not hold it past its view; any later
        // click finds null and only dismisses.
        this.onActionListener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireArguments throws IllegalStateException when no arguments were set; missing keys
        // fall back to an empty text and false.
        String string = requireArguments().getString("", "");
        boolean z = requireArguments().getBoolean("allow_resolution", false);
        TraceContributorItemBinding traceContributorItemBinding = this.binding;
        if (traceContributorItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) traceContributorItemBinding.traceName).setVisibility(z ? 0 : 8);
        TraceContributorItemBinding traceContributorItemBinding2 = this.binding;
        if (traceContributorItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) traceContributorItemBinding2.traceToggle).setText(string);
        TraceContributorItemBinding traceContributorItemBinding3 = this.binding;
        if (traceContributorItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) traceContributorItemBinding3.traceName).setOnClickListener(new XrefActionClickListener(this, 0));
        TraceContributorItemBinding traceContributorItemBinding4 = this.binding;
        if (traceContributorItemBinding4 != null) {
            ((TextView) traceContributorItemBinding4.avatar).setOnClickListener(new XrefActionClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
