/*
 * Builds a PropertiesPaletteBinding from a root view. It fetches six child views by id in a fixed
 * order, and fails with a NullPointerException that names the first one absent. The palette
 * fragment hands the shared BINDER instance to its view-binding delegate, so every binding of the
 * properties palette layout goes through invoke.
 */
package app.palette;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PropertiesPaletteBinding;

import com.evrinex.autocadws.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pe.d_2;

/**
 * Function reference of arity one to PropertiesPaletteBinding.bind. The class, name and signature
 * strings passed to the superclass describe that target and do not change what invoke does.
 */
public final class PropertiesPaletteBinder extends FunctionReferenceImpl implements Function1 {
    public static final PropertiesPaletteBinder BINDER = new PropertiesPaletteBinder(1, PropertiesPaletteBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PropertiesPaletteBinding;", 0);

    public PropertiesPaletteBinder(final int i, final Class clazz, final String s, final String s2, final int n) {
        super(i, clazz, s, s2, n);
    }

    /**
     * Each child is null-checked before the next is fetched, and missingId is moved ahead of each
     * fetch, so on failure it holds the id that came back null. For example, if
     * emptyStateContainer is present but emptyStateView is not, the message names emptyStateView.
     * The root itself is cast to ConstraintLayout, so a root of any other type fails with
     * ClassCastException instead.
     */
    public final Object invoke(final Object o) {
        final View view = (View)o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id of the view looked up last, named in the error when it is missing
        int missingId = R.id.emptyStateContainer;
        final ScrollView view2 = (ScrollView)d_2.w(view, R.id.emptyStateContainer);
        if (view2 != null) {
            missingId = R.id.emptyStateView;
            final TextView textView = (TextView)d_2.w(view, R.id.emptyStateView);
            if (textView != null) {
                missingId = R.id.items;
                final RecyclerView recyclerView = (RecyclerView)d_2.w(view, R.id.items);
                if (recyclerView != null) {
                    missingId = R.id.paletteHeaderToolbarTitle;
                    final TextView textView2 = (TextView)d_2.w(view, R.id.paletteHeaderToolbarTitle);
                    if (textView2 != null) {
                        missingId = R.id.proContainer;
                        final ScrollView view3 = (ScrollView)d_2.w(view, R.id.proContainer);
                        if (view3 != null) {
                            missingId = R.id.upgradeProperties;
                            final Button button = (Button)d_2.w(view, R.id.upgradeProperties);
                            if (button != null) {
                                return new PropertiesPaletteBinding((ConstraintLayout)view, view2, textView, recyclerView, textView2, view3, button);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a fetch returned null; getResourceName turns the stored id into its
        // resource name for the message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
