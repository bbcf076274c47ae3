/*
 * Holds typed references to the views of the search screen: a CoordinatorLayout root plus eight
 * child views. bind hands the lookup to SearchBindingFunction and casts what it returns, while the
 * public constructor lets a caller that already has the views build one directly. Every field is
 * final and set once, so a binding never changes which views it points at.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.ui.view.ContentLoader;

import search.ui.SearchBindingFunction;

/**
 * View binding of search_fragment: the back and clear buttons around the search field, the info
 * banner, the empty text, the history and result lists, and the loader.
 */
public final class SearchFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final TextView empty;
    @NonNull
    public final RecyclerView history;
    @NonNull
    public final TextView infoBanner;
    @NonNull
    public final ContentLoader loader;
    @NonNull
    public final EditText search;
    @NonNull
    public final RecyclerView searchList;

    public SearchFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back, @NonNull ImageView clearButton, @NonNull TextView empty, @NonNull RecyclerView history, @NonNull TextView infoBanner, @NonNull ContentLoader loader, @NonNull EditText search, @NonNull RecyclerView searchList) {
        this.rootView = rootView;
        this.back = back;
        this.clearButton = clearButton;
        this.empty = empty;
        this.history = history;
        this.infoBanner = infoBanner;
        this.loader = loader;
        this.search = search;
        this.searchList = searchList;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout given to the constructor, typed narrowly so callers need
        // no cast.
        return rootView;
    }

    /** Binds a search_fragment root through {@link SearchBindingFunction}. */
    @NonNull
    public static SearchFragmentBinding bind(@NonNull View rootView) {
        // invoke returns an untyped result, hence the cast. bind adds no check of its own, so a
        // missing view is handled however SearchBindingFunction handles it.
        return (SearchFragmentBinding) SearchBindingFunction.INSTANCE.invoke(rootView);
    }
}
