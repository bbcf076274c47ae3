/*
 * Binds an inflated search-screen root view into a SearchFragmentBinding and exposes that as a
 * Kotlin function reference, so callers can pass it wherever a one-argument function is expected.
 * invoke looks up each required child by ID through pe.d_2.w and null-checks each result in a
 * fixed order. The first null result aborts with a NullPointerException naming that ID. The
 * binding is built only when every check passes.
 */
package search.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.ContentLoader;

import databinding.SearchFragmentBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SearchBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * This is the shared instance. Its arguments give arity 1, the owner class
     * SearchFragmentBinding, the name bind and bind's JVM signature string.
     */
    public static final SearchBindingFunction INSTANCE = new SearchBindingFunction(1, SearchFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/SearchFragmentBinding;", 0);

    public SearchBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be the root view. It is cast to CoordinatorLayout only when the
        // binding is built, so any other root type fails there with ClassCastException.
        View view = (View) obj;
        // i holds the ID currently being checked and is set just before each lookup, so the final
        // exception names the missing view. For example, if the search field is absent, i is
        // R.id.search when control falls through.
        int i = R.id.back;
        ImageView imageView = (ImageView) pe.d_2.w(view, R.id.back);
        if (imageView != null) {
            i = R.id.clear;
            ImageView imageView2 = (ImageView) pe.d_2.w(view, R.id.clear);
            if (imageView2 != null) {
                i = R.id.empty;
                TextView textView = (TextView) pe.d_2.w(view, R.id.empty);
                if (textView != null) {
                    i = R.id.folderTitleContainer;
                    // folderTitleContainer, and later toolbar, must exist but are not passed to
                    // the binding. Only the other eight children and the root are kept.
                    if (((ConstraintLayout) pe.d_2.w(view, R.id.folderTitleContainer)) != null) {
                        i = R.id.history;
                        RecyclerView recyclerView = (RecyclerView) pe.d_2.w(view, R.id.history);
                        if (recyclerView != null) {
                            i = R.id.infoBanner;
                            TextView textView2 = (TextView) pe.d_2.w(view, R.id.infoBanner);
                            if (textView2 != null) {
                                i = R.id.loader;
                                ContentLoader contentLoader = (ContentLoader) pe.d_2.w(view, R.id.loader);
                                if (contentLoader != null) {
                                    i = R.id.search;
                                    EditText editText = (EditText) pe.d_2.w(view, R.id.search);
                                    if (editText != null) {
                                        i = R.id.searchList;
                                        RecyclerView recyclerView2 = (RecyclerView) pe.d_2.w(view, R.id.searchList);
                                        if (recyclerView2 != null) {
                                            i = R.id.toolbar;
                                            if (((Toolbar) pe.d_2.w(view, R.id.toolbar)) != null) {
                                                return new SearchFragmentBinding((CoordinatorLayout) view, imageView, imageView2, textView, recyclerView, textView2, contentLoader, editText, recyclerView2);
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
        // This is reached only after a failed check. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
