/*
 * Shows a bottom sheet that lists markup sources to pick from. The factory supplies the
 * xref-palette flag and the pick callback. onCreateView inflates the layout, and onViewCreated
 * reads the flag to choose the title and installs a list adapter whose pick action is bound to
 * this fragment. The binding delegate resolves the view binding from the root view on demand,
 * keyed by the single entry of $$delegatedProperties.
 */
package app.canvas.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.viewbinding.FragmentViewBindingKt;
import app.dispatch2.EventDispatchLambda;
import app.lifecycle.EvaluationStore;
import app.loading.ResizableBottomSheet;
import app.ui.binding.ListTitleBinding;

import com.evrinex.autocadws.R;
import kotlin.jvm.internal.Lambda;

public final class MarkupSourceFragment extends ResizableBottomSheet {
    public static final xo.e_2[] $$delegatedProperties;
    public final EvaluationStore binding;
    public static final MarkupSourceFactory Companion;
    /**
     * Set by MarkupSourceFactory on the new instance rather than through the arguments bundle.
     */
    public Lambda onPick;

    static {
        qo.p_2 bindingProperty = new qo.p_2(MarkupSourceFragment.class, "binding",
                "getBinding()Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;");
        $$delegatedProperties = new xo.e_2[]{bindingProperty};
        Companion = new MarkupSourceFactory();
    }

    public MarkupSourceFragment() {
        this.binding = FragmentViewBindingKt.viewBinding(this, ItemListBindingFunction.bindFunction);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.markup_source, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventDispatchLambda pickAction = new EventDispatchLambda(5, this);
        PaletteListAdapter adapter = new PaletteListAdapter(pickAction, (byte)0);
        // A missing flag defaults to false, which selects the import-markup title.
        boolean fromXrefPalette = this.requireArguments().getBoolean("is_from_xref_palette", false);
        xo.e_2 bindingProperty = $$delegatedProperties[0];
        ListTitleBinding viewBinding = (ListTitleBinding)this.binding.getValue(this, bindingProperty);
        String title;
        if(fromXrefPalette) {
            title = this.getString(R.string.attach_a_reference_file_from);
        } else {
            title = this.getString(R.string.connected_paper_import_markup);
        }

        viewBinding.listTitleView.setText(title);
        // The binding is read again from the delegate instead of reusing the earlier local.
        viewBinding = (ListTitleBinding)this.binding.getValue(this, $$delegatedProperties[0]);
        viewBinding.listView.setAdapter(adapter);
    }
}
