/*
 * A function object that binds the trace palette layout. Given the root View, it looks up each
 * required child by id and builds a TracePaletteBinding. Lookups run in a fixed order, and the
 * first null result ends the chain with a NullPointerException whose message names the missing
 * id's resource. The root is cast to ConstraintLayout, and the header child is wrapped through
 * MultiVariantBinding.bindPremiumBanner.
 */
package app.canvas.tasks;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;

import app.ui.binding.MultiVariantBinding;
import app.ui.binding.TracePaletteBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TracePaletteBinder extends FunctionReferenceImpl  implements Function1 {
    /**
     * Single shared instance. The arguments record arity 1, the owner class and the bind signature
     * for the function-reference base class.
     */
    public static final TracePaletteBinder instance = new TracePaletteBinder(1, TracePaletteBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/TracePaletteBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails here before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the id looked up last, so the failure message names it. For example, a
        // layout lacking newTrace fails with i equal to R.id.newTrace.
        int i = R.id.actionsContainer;
        LinearLayout linearLayout = (LinearLayout) pe.d_2.w(view, R.id.actionsContainer);
        if (linearLayout != null) {
            i = R.id.emptyImportMarkup;
            Button button = (Button) pe.d_2.w(view, R.id.emptyImportMarkup);
            if (button != null) {
                i = R.id.emptyNewTrace;
                Button button2 = (Button) pe.d_2.w(view, R.id.emptyNewTrace);
                if (button2 != null) {
                    i = R.id.emptyStateContainer;
                    ScrollView scrollView = (ScrollView) pe.d_2.w(view, R.id.emptyStateContainer);
                    if (scrollView != null) {
                        i = R.id.emptyStateMessage;
                        TextView textView = (TextView) pe.d_2.w(view, R.id.emptyStateMessage);
                        if (textView != null) {
                            i = R.id.emptyStateView;
                            TextView textView2 = (TextView) pe.d_2.w(view, R.id.emptyStateView);
                            if (textView2 != null) {
                                i = R.id.importMarkup;
                                MaterialButton materialButton = (MaterialButton) pe.d_2.w(view, R.id.importMarkup);
                                if (materialButton != null) {
                                    i = R.id.newTrace;
                                    MaterialButton materialButton2 = (MaterialButton) pe.d_2.w(view, R.id.newTrace);
                                    if (materialButton2 != null) {
                                        i = R.id.paletteHeaderToolbarTitle;
                                        // The header is taken as a plain View and passed to
                                        // bindPremiumBanner, which supplies the nested binding for
                                        // its contents.
                                        View headerView = pe.d_2.w(view, R.id.paletteHeaderToolbarTitle);
                                        if (headerView != null) {
                                            MultiVariantBinding multiVariantBindingBindPremiumBanner = MultiVariantBinding.bindPremiumBanner(headerView);
                                            i = R.id.traceLearnMore;
                                            TextView textView3 = (TextView) pe.d_2.w(view, R.id.traceLearnMore);
                                            if (textView3 != null) {
                                                i = R.id.tracesList;
                                                RecyclerView recyclerView = (RecyclerView) pe.d_2.w(view, R.id.tracesList);
                                                if (recyclerView != null) {
                                                    // Reached only when every lookup succeeds. The root
                                                    // must be a ConstraintLayout, or the cast throws
                                                    // ClassCastException.
                                                    return new TracePaletteBinding((ConstraintLayout) view, linearLayout, button, button2, scrollView, materialButton, materialButton2, multiVariantBindingBindPremiumBanner, textView3, recyclerView);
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
        // getResourceName gives the id's full package:type/entry name, which makes the failure
        // message readable.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TracePaletteBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
