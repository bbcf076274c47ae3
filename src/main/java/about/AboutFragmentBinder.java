/*
 * Builds an AboutFragmentBinding from an inflated root view. It acts as a Kotlin function
 * reference to AboutFragmentBinding.bind, so it can be handed to the view-binding delegate as a
 * Function1. invoke looks up the WebView and the title bar children by id and casts the root to
 * CoordinatorLayout. If a required child is missing, it throws NullPointerException with the
 * resource name of that view.
 */
package about;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.AboutFragmentBinding;
import app.ui.binding.MainToolbarBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;

public final class AboutFragmentBinder extends FunctionReferenceImpl implements Function1 {
    
    /**
     * Shared instance; arity 1 matches the single View argument, and the signature string
     * describes the bind method it stands for.
     */
    public static final AboutFragmentBinder bindFunction = new AboutFragmentBinder(1, AboutFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/AboutFragmentBinding;", 0);
    
    public AboutFragmentBinder(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke(final Object o) {
        final View view = (View)o;
        // The WebView is checked first, so if both children are missing the message names
        // aboutPageWebView.
        final View viewById = ViewBindings.findChildViewById(view, R.id.aboutPageWebView);
        if (viewById == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Missing required view with ID: ");
            // getResourceName gives the full resource name of the id, so the message identifies
            // exactly which view the layout lacks.
            sb.append(view.getResources().getResourceName(R.id.aboutPageWebView));
            throw new NullPointerException(sb.toString());
        }
        final WebView webView = (WebView)viewById;
        final View viewById2 = ViewBindings.findChildViewById(view, R.id.titleAppBar);
        if (viewById2 != null) {
            // The root must be a CoordinatorLayout or the cast throws ClassCastException; the
            // title bar gets its own binding from MainToolbarBinding.bind.
            return new AboutFragmentBinding((CoordinatorLayout)view, webView, MainToolbarBinding.bind(viewById2));
        }
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("Missing required view with ID: ");
        sb2.append(view.getResources().getResourceName(R.id.titleAppBar));
        throw new NullPointerException(sb2.toString());
    }
}
