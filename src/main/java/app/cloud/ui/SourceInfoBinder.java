/*
 * Binds an inflated source info layout to SourceInfoBinding by looking up its required child
 * views, through the shared singleton bindFunction. invoke checks each child in turn and either
 * builds the binding or throws NullPointerException naming the first missing id.
 */
package app.cloud.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SourceInfoBinding;
import com.evrinex.autocadws.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to {@code SourceInfoBinding.bind(View)}.
 */
public final class SourceInfoBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Reference metadata passed to FunctionReferenceImpl: arity 1, owner SourceInfoBinding, method
     * name bind and its JVM signature.
     */
    public static final SourceInfoBinder bindFunction = new SourceInfoBinder(1, SourceInfoBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/SourceInfoFragmentBinding;", 0);

    public SourceInfoBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id2 always holds the id being looked up, so when a lookup fails the throw below names
        // exactly that view.
        int id2 = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarLayout != null) {
            id2 = R.id.contentStub;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.contentStub);
            if (viewStub != null) {
                id2 = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (imageView != null) {
                    id2 = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView != null) {
                        id2 = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The collapsing toolbar layout must be present, but it is not passed
                            // to the binding; it only decides whether binding succeeds.
                            id2 = R.id.toolbar_layout;
                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                            if (collapsingToolbarLayout != null) {
                                // The root is cast to CoordinatorLayout, so a root of another type
                                // throws ClassCastException even when every child is found.
                                return new SourceInfoBinding((CoordinatorLayout) view, appBarLayout, viewStub, imageView, textView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name; for example, a missing toolbar
        // yields a message ending in id/toolbar.
        String resourceName = view.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
