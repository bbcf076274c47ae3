/*
 * Binds an inflated xrefs palette layout by finding its seven required child views and wrapping
 * them, with the root, in an XrefsPaletteBinding. The shared BINDER instance is a function
 * reference to XrefsPaletteBinding.bind, so code that takes a View-to-binding function can be
 * handed it directly. Any missing child stops the bind with an exception.
 */
package app.xrefs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.ui.binding.XrefsPaletteBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;

public final class XrefsPaletteBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 plus the owner class, method name and JVM signature describe the referenced bind
     * method.
     */
    public static final XrefsPaletteBindingFactory BINDER = new XrefsPaletteBindingFactory(1, XrefsPaletteBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/XrefsPaletteBinding;", 0);

    public XrefsPaletteBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails here at once rather than at the first lookup.
        Intrinsics.checkNotNullParameter(view, "");
        // i always holds the ID being looked up, so the exception below names the first missing
        // child; no lookups run after it.
        int i = R.id.actionsContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.actionsContainer);
        if (linearLayout != null) {
            i = R.id.attachImageButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.attachImageButton);
            if (materialButton != null) {
                i = R.id.emptyStateAttachXrefButton;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.emptyStateAttachXrefButton);
                if (button != null) {
                    i = R.id.paletteHeaderToolbarTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.paletteHeaderToolbarTitle);
                    if (textView != null) {
                        i = R.id.xrefEmptyState;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.xrefEmptyState);
                        if (scrollView != null) {
                            i = R.id.emptyStateHint;
                            TextView hint = (TextView) ViewBindings.findChildViewById(view, R.id.emptyStateHint);
                            if (hint != null) {
                            i = R.id.xrefsList;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.xrefsList);
                            if (recyclerView != null) {
                                // The root view itself is cast to ConstraintLayout, so a layout
                                // with another root type throws ClassCastException here.
                                return new XrefsPaletteBinding((ConstraintLayout) view, linearLayout, materialButton, button, textView, scrollView, hint, recyclerView);
                            }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
