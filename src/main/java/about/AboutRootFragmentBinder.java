/*
 * Builds an AboutRootFragmentBinding from the root view, acting as a Function1 reference to its
 * bind method. invoke checks the required child views in a fixed order. Before each lookup it sets
 * missingId, so when a lookup fails the exception names the first absent view. aboutRootView and
 * fabricVersion must be present, but only their presence is checked; the other views are passed to
 * the binding.
 */
package about;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.AboutRootFragmentBinding;
import app.ui.binding.MainToolbarBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;

public final class AboutRootFragmentBinder extends FunctionReferenceImpl implements Function1 {
    
    public static final AboutRootFragmentBinder bindFunction = new AboutRootFragmentBinder(1, AboutRootFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/AboutRootFragmentBinding;", 0);
    
    public AboutRootFragmentBinder(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke(final Object o) {
        final View view = (View)o;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.about;
        final TextView aboutView = (TextView)ViewBindings.findChildViewById(view, R.id.about);
        if (aboutView != null) {
            missingId = R.id.aboutRootView;
            if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.aboutRootView) != null) {
                // Worked case: if about and aboutRootView are found but fabricVersion is null,
                // control falls through with missingId set to fabricVersion, and the message names
                // that id.
                missingId = R.id.fabricVersion;
                if ((TextView)ViewBindings.findChildViewById(view, R.id.fabricVersion) != null) {
                    missingId = R.id.fileSDKVersion;
                    final TextView sdkVersionView = (TextView)ViewBindings.findChildViewById(view, R.id.fileSDKVersion);
                    if (sdkVersionView != null) {
                        // The root is cast only after the first four lookups succeed; a root that
                        // is not a CoordinatorLayout throws ClassCastException.
                        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)view;
                        missingId = R.id.policy;
                        final TextView policyView = (TextView)ViewBindings.findChildViewById(view, R.id.policy);
                        if (policyView != null) {
                            missingId = R.id.terms;
                            final TextView termsView = (TextView)ViewBindings.findChildViewById(view, R.id.terms);
                            if (termsView != null) {
                                missingId = R.id.titleAppBar;
                                final View titleBarView = ViewBindings.findChildViewById(view, R.id.titleAppBar);
                                if (titleBarView != null) {
                                    // The toolbar is bound before version is looked up, so a
                                    // broken toolbar layout fails inside MainToolbarBinding.bind
                                    // even when version is also missing.
                                    final MainToolbarBinding bind = MainToolbarBinding.bind(titleBarView);
                                    missingId = R.id.version;
                                    final TextView versionView = (TextView)ViewBindings.findChildViewById(view, R.id.version);
                                    if (versionView != null) {
                                        // Arguments follow the binding constructor order: root,
                                        // about, SDK version, policy, terms, toolbar, version.
                                        return new AboutRootFragmentBinding(coordinatorLayout, aboutView, sdkVersionView, policyView, termsView, bind, versionView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; missingId then holds the id of that lookup.
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(missingId));
        throw new NullPointerException(sb.toString());
    }
}
