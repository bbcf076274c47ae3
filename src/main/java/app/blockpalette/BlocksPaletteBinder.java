/*
 * Binds an inflated blocks palette view to a ScrollSettingsBinding through a Function1 that can be
 * passed around as a function reference. invoke looks up eleven child views by id in a fixed
 * order, casts each one to its widget type and builds the binding from them, with the root cast to
 * ConstraintLayout. The first id that finds no view ends the lookup and throws
 * NullPointerException naming that id's resource.
 */
package app.blockpalette;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ScrollSettingsBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.utilities.UnDraggableTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BlocksPaletteBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; arity 1 matches invoke's one View argument, and the two strings
     * describe the referenced bind method.
     */
    public static final BlocksPaletteBinder binder = new BlocksPaletteBinder(1, ScrollSettingsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/BlocksPaletteBinding;", 0);

    public BlocksPaletteBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View root = p0;
        // i is set to each id just before its lookup, so when the nested chain falls through it
        // holds the id that was missing. For example, a layout without blocksList leaves i at
        // R.id.blocksList, and later ids are never looked up.
        int i = R.id.actionsContainer;
        // A null from pe.d_2.w counts as missing. A view that exists with the wrong widget type
        // fails its cast with ClassCastException instead of the error below.
        View findOptional = pe.d_2.w(root, R.id.actionsContainer);
        if (findOptional != null) {
            LinearLayout linearLayout3 = (LinearLayout) findOptional;
            i = R.id.blocksList;
            View findOptional2 = pe.d_2.w(root, R.id.blocksList);
            if (findOptional2 != null) {
                RecyclerView recyclerView = (RecyclerView) findOptional2;
                i = R.id.emptyNewBlock;
                View findOptional3 = pe.d_2.w(root, R.id.emptyNewBlock);
                if (findOptional3 != null) {
                    Button button = (Button) findOptional3;
                    i = R.id.emptyStateContainer;
                    View findOptional4 = pe.d_2.w(root, R.id.emptyStateContainer);
                    if (findOptional4 != null) {
                        ScrollView scrollView = (ScrollView) findOptional4;
                        i = R.id.emptyStateView;
                        View findOptional5 = pe.d_2.w(root, R.id.emptyStateView);
                        if (findOptional5 != null) {
                            TextView emptyStateView = (TextView) findOptional5;
                            i = R.id.newBlock;
                            View findOptional6 = pe.d_2.w(root, R.id.newBlock);
                            if (findOptional6 != null) {
                                MaterialButton materialButton = (MaterialButton) findOptional6;
                                i = R.id.paletteHeaderToolbarTitle;
                                View findOptional7 = pe.d_2.w(root, R.id.paletteHeaderToolbarTitle);
                                if (findOptional7 != null) {
                                    TextView textView = (TextView) findOptional7;
                                    i = R.id.proContainer;
                                    View findOptional8 = pe.d_2.w(root, R.id.proContainer);
                                    if (findOptional8 != null) {
                                        ScrollView scrollView2 = (ScrollView) findOptional8;
                                        i = R.id.searchField;
                                        View findOptional9 = pe.d_2.w(root, R.id.searchField);
                                        if (findOptional9 != null) {
                                            UnDraggableTextInputEditText unDraggableTextInputEditText = (UnDraggableTextInputEditText) findOptional9;
                                            i = R.id.searchFieldLayout;
                                            View findOptional10 = pe.d_2.w(root, R.id.searchFieldLayout);
                                            if (findOptional10 != null) {
                                                TextInputLayout textInputLayout = (TextInputLayout) findOptional10;
                                                i = R.id.upgradeBlocks;
                                                View findOptional11 = pe.d_2.w(root, R.id.upgradeBlocks);
                                                if (findOptional11 != null) {
                                                    Button button2 = (Button) findOptional11;
                                                    // Reached only when all eleven lookups succeed; the
                                                    // views are passed in the order they were looked up.
                                                    return new ScrollSettingsBinding((ConstraintLayout) root, linearLayout3, recyclerView, button, scrollView, emptyStateView, materialButton, textView, scrollView2, unDraggableTextInputEditText, textInputLayout, button2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the missing id to its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the root's resources do not know the id.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
