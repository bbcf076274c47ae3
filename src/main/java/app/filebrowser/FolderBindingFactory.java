/*
 * Binds an inflated folder screen layout into a FolderFragmentBinding by looking up eight required
 * child views by ID and casting each to its expected widget type. The single INSTANCE acts as a
 * one-argument function reference to the binding's bind method, so it can be passed wherever a
 * Function1 from View to binding is expected. Lookups run in a fixed order and stop at the first
 * missing view, whose resource name is reported in a NullPointerException.
 */
package app.filebrowser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FolderFragmentBinding;
import app.ui.binding.MainToolbarBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.ContentLoader;
import com.evrinex.autocadws.utilities.FabView;

public final class FolderBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single View argument, and the name and signature strings describe
     * the referenced bind method to the Kotlin function-reference runtime.
     */
    public static final FolderBindingFactory INSTANCE = new FolderBindingFactory(1, FolderFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FolderFragmentBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // The root itself must be a CoordinatorLayout; any other view type throws
        // ClassCastException before any child lookup.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        int missingId;
        View findChildViewById = ViewBindings.findChildViewById(view, (int) R.id.empty);
        if (findChildViewById != null) {
            View findChildViewById2 = ViewBindings.findChildViewById(view, (int) R.id.error);
            if (findChildViewById2 != null) {
                View findChildViewById3 = ViewBindings.findChildViewById(view, (int) R.id.fab);
                if (findChildViewById3 != null) {
                    View findChildViewById4 = ViewBindings.findChildViewById(view, (int) R.id.filesList);
                    if (findChildViewById4 != null) {
                        View findChildViewById5 = ViewBindings.findChildViewById(view, (int) R.id.folderContainer);
                        if (findChildViewById5 != null) {
                            View findChildViewById6 = ViewBindings.findChildViewById(view, (int) R.id.loader);
                            if (findChildViewById6 != null) {
                                View findChildViewById7 = ViewBindings.findChildViewById(view, (int) R.id.refreshLayout);
                                if (findChildViewById7 != null) {
                                    View findChildViewById8 = ViewBindings.findChildViewById(view, (int) R.id.title_appbar_folder_fragment);
                                    if (findChildViewById8 != null) {
                                        // Each found child is cast to its widget type here, so a
                                        // view with the right ID but the wrong class throws
                                        // ClassCastException; the app bar child is bound further
                                        // through MainToolbarBinding.
                                        return new FolderFragmentBinding(coordinatorLayout, (TextView) findChildViewById, (TextView) findChildViewById2, (FabView) findChildViewById3, (RecyclerView) findChildViewById4, (FrameLayout) findChildViewById5, (ContentLoader) findChildViewById6, (SwipeRefreshLayout) findChildViewById7, MainToolbarBinding.bind(findChildViewById8));
                                    }
                                    missingId = R.id.title_appbar_folder_fragment;
                                } else {
                                    missingId = R.id.refreshLayout;
                                }
                            } else {
                                missingId = R.id.loader;
                            }
                        } else {
                            missingId = R.id.folderContainer;
                        }
                    } else {
                        missingId = R.id.filesList;
                    }
                } else {
                    missingId = R.id.fab;
                }
            } else {
                missingId = R.id.error;
            }
        } else {
            missingId = R.id.empty;
        }
        // Reached only when a lookup failed. For example, if the empty, error and fab views exist
        // but filesList does not, the message names the filesList resource and the later IDs are
        // never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public FolderBindingFactory(int arity, Class bindingClass, String name, String signature, int flags) {
        super(arity, bindingClass, name, signature, flags);
    }
}
