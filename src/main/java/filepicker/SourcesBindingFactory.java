/*
 * Binds an inflated sources layout into a FilePickerSourcesFragmentBinding by looking up eight
 * child views in a fixed order and stopping at the first one that is missing. Five of the found
 * views are kept in the binding along with the root; mainTitle, mainTitleContainer and toolbar are
 * only checked for presence.
 */
package filepicker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;
import com.google.android.material.appbar.AppBarLayout;

import databinding.FilePickerSourcesFragmentBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SourcesBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance used as the bind function; the arguments record arity 1, the binding class
     * and the bind signature of the referenced function.
     */
    public static final SourcesBindingFactory BINDING_FACTORY = new SourcesBindingFactory(1, FilePickerSourcesFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FilePickerSourcesFragmentBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i is set to each ID before its lookup, so the exception reports the first missing view:
        // with the close icon absent, the message names the resource of R.id.close.
        int i = R.id.appBar_file_picker_sources;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(p0, R.id.appBar_file_picker_sources);
        if (appBarLayout != null) {
            i = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(p0, R.id.close);
            if (imageView != null) {
                i = R.id.infoBanner;
                TextView textView = (TextView) ViewBindings.findChildViewById(p0, R.id.infoBanner);
                if (textView != null) {
                    i = R.id.mainTitle;
                    // mainTitle is looked up but not stored, yet removing or renaming it in the
                    // layout still makes binding throw.
                    if (((ImageView) ViewBindings.findChildViewById(p0, R.id.mainTitle)) != null) {
                        i = R.id.mainTitleContainer;
                        if (((FrameLayout) ViewBindings.findChildViewById(p0, R.id.mainTitleContainer)) != null) {
                            i = R.id.refreshLayout;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(p0, R.id.refreshLayout);
                            if (swipeRefreshLayout != null) {
                                i = R.id.sourcesList;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p0, R.id.sourcesList);
                                if (recyclerView != null) {
                                    i = R.id.toolbar;
                                    if (((Toolbar) ViewBindings.findChildViewById(p0, R.id.toolbar)) != null) {
                                        // The root is cast to CoordinatorLayout only after every
                                        // child is found, so a layout with another root type
                                        // passes all lookups and then throws ClassCastException.
                                        return new FilePickerSourcesFragmentBinding((CoordinatorLayout) p0, appBarLayout, imageView, textView, swipeRefreshLayout, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failed lookup leaves i at a real ID, which getResourceName turns into a name; the
        // message is thrown as a NullPointerException.
        String resourceName = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SourcesBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
