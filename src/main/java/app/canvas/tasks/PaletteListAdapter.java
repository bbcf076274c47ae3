/*
 * One adapter class serves three lists, and each constructor fixes the list through kind: 0 shows
 * Layout2 names, 1 shows markup import sources and 2 shows search suggestion strings. Each
 * constructor gives the superclass a BlockDiffCallback with its own code and stores its listener
 * in clickListener. h casts clickListener back to the type for the current kind when it builds a
 * view holder. g casts the value obtained for a position to the kind's item type, sets the row
 * text and attaches a ClickDispatcher that carries the holder, a numeric code and the item.
 */
package app.canvas.tasks;

import traceitems.MarkupImportSource;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import app.cad.command.Layout2;
import app.clicks.ClickDispatcher;
import app.blockpalette.BlockDiffCallback;
import app.dispatch2.EventDispatchLambda;
import app.ui.binding.LabeledLayoutBinding;
import app.ui.binding.TextPairBinding;
import search.ui.SearchResultViewHolder;
import search.ui.SearchUiAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

// ==========================================
// THE ADAPTER
// ==========================================
public final class PaletteListAdapter extends g5.h0_2 {
    /**
     * Holds an EventDispatchLambda for kinds 0 and 1 and a SearchUiAction for kind 2. h casts it
     * by kind, so it must match the constructor that set kind.
     */
    public final Object clickListener;
    /**
     * Always 0, 1 or 2 and set only by the constructors. In g and h, any value other than 0 or 1
     * takes the search branch.
     */
    public final int kind;

    public PaletteListAdapter(EventDispatchLambda listener) {
        super(new BlockDiffCallback(10));
        kind = 0;
        clickListener = listener;    }

    /**
     * The byte parameter only tells this overload apart from the first constructor, and its value
     * is never read. This adapter hands its own filtered source list to p before the constructor
     * returns.
     */
    public PaletteListAdapter(EventDispatchLambda listener, byte overloadMarker) {
        super(new BlockDiffCallback(11));
        kind = 1;
        clickListener = listener;
        Object sources = bo.l_2.I(MarkupImportSource.values());
        Iterable iterable = (Iterable) sources;
        Collection arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        // Every source except EXTERNAL is listed
        while (true) {
            if (!it.hasNext()) {
                sources = arrayList;
                break;
            }
            Object next = it.next();
            Object obj = next;
            // Enum constants are singletons, so an identity comparison is enough to drop
            // EXTERNAL_FILE.
            if (((MarkupImportSource) obj) != MarkupImportSource.EXTERNAL_FILE) {
                arrayList.add(next);
            }
        }
        p((List<?>) sources);
    }

    public PaletteListAdapter(SearchUiAction searchUiAction) {
        super(new BlockDiffCallback(18));
        kind = 2;
        clickListener = searchUiAction;
        m(true);
    }

    /**
     * Binds one row according to kind, reading the same clickListener-independent item for
     * position i each time.
     */
    @Override
    public final void g(g5.m1_2 baseViewHolder, int i) {
        int entryById;
        int drawableRes;
        switch (kind) {
            case 0:
                LayoutItemViewHolder holder = (LayoutItemViewHolder) baseViewHolder;
                Layout2 layout2 = (Layout2) n(i);
                // Throws instead of showing an empty row when no layout comes back for this
                // position.
                Intrinsics.checkNotNull(layout2);
                holder.label.setText(layout2.name);
                // Code 18, together with the holder and this Layout2, defines the click action.
                // The dispatch itself lives in ClickDispatcher.
                holder.itemView.setOnClickListener(new ClickDispatcher(holder, 18, layout2));
                break;
            case 1:
                SourceViewHolder holder2 = (SourceViewHolder) baseViewHolder;
                MarkupImportSource layersAdapter = (MarkupImportSource) n(i);
                Intrinsics.checkNotNull(layersAdapter);
                TextView textView = holder2.sourceText;
                // Ordinals 0 to 2 map to the camera, file manager and file picker labels, and
                // ordinal 3 yields id 0. Any other ordinal throws NoWhenBranchMatchedException, so
                // a new MarkupImportSource constant needs a case here and in the drawable switch
                // below.
                switch (layersAdapter.ordinal()) {
                    case 0:
                        entryById = R.string.camera;
                        break;
                    case 1:
                        entryById = R.string.file_manager;
                        break;
                    case 2:
                        entryById = R.string.file_picker;
                        break;
                    case 3:
                        entryById = 0;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                textView.setText(entryById);
                // Uses the same ordinal mapping to pick the start icon for each source.
                switch (layersAdapter.ordinal()) {
                    case 0:
                        drawableRes = R.drawable.image_camera_li;
                        break;
                    case 1:
                        drawableRes = R.drawable.image_filemanager_li;
                        break;
                    case 2:
                        drawableRes = R.drawable.image_filepicker_li;
                        break;
                    case 3:
                        drawableRes = 0;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Only the left slot gets an icon. Passing 0 for top, right and bottom means no
                // drawable there.
                textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
                // Code 20 carries the chosen MarkupImportSource to the click handler.
                holder2.itemView.setOnClickListener(new ClickDispatcher(holder2, 20, layersAdapter));
                break;
            default:
                SearchResultViewHolder holder3 = (SearchResultViewHolder) baseViewHolder;
                String str = (String) n(i);
                Intrinsics.checkNotNull(str);
                holder3.labelText.setText(str);
                // Code 28 carries the suggestion string itself.
                holder3.itemView.setOnClickListener(new ClickDispatcher(holder3, 28, str));
                break;
        }
    }

    /**
     * Creates a view holder for the adapter's kind. The view type i is ignored, so every row of
     * one adapter uses the same layout.
     */
    @Override
    public final g5.m1_2 h(ViewGroup viewGroup, int i) {
        switch (kind) {
            case 0:
                LayoutItemViewHolder.Companion companion = LayoutItemViewHolder.Companion;
                EventDispatchLambda eventDispatchLambda2 = (EventDispatchLambda) clickListener;
                companion.getClass();
                // Fails before inflating if the listener is null.
                Intrinsics.checkNotNullParameter(eventDispatchLambda2, "onLayoutClicked");
                // attachToRoot is false because the RecyclerView attaches item views itself.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_item, viewGroup, false);
                if (viewInflate == null) {
                    throw new NullPointerException("rootView");
                }
                // The layout root is itself the TextView, so the same view is passed to the
                // binding as both the root and the text view.
                TextView textView = (TextView) viewInflate;
                return new LayoutItemViewHolder(new TextPairBinding(textView, textView, 3), eventDispatchLambda2);
            case 1:
                ConnectivityListenerAdapter connectivityListenerAdapter = SourceViewHolder.Companion;
                EventDispatchLambda eventDispatchLambda3 = (EventDispatchLambda) clickListener;
                connectivityListenerAdapter.getClass();
                Intrinsics.checkNotNullParameter(eventDispatchLambda3, "onSourceClicked");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.markup_source_list_item, viewGroup, false);
                if (viewInflate2 == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView2 = (TextView) viewInflate2;
                return new SourceViewHolder(new TextPairBinding(textView2, textView2, 4), eventDispatchLambda3);
            default:
                // Search rows require both an imageView9 ImageView and a query TextView. i2 tracks
                // the id checked last, so the exception names the first one that is missing.
                View viewInflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_suggestion_item, viewGroup, false);
                int i2 = R.id.imageView9;
                // The image view is only checked for presence and is not kept in the binding.
                if (((ImageView) pe.d_2.w(viewInflate3, R.id.imageView9)) != null) {
                    i2 = R.id.query;
                    TextView textView3 = (TextView) pe.d_2.w(viewInflate3, R.id.query);
                    if (textView3 != null) {
                        return new SearchResultViewHolder(new LabeledLayoutBinding((ConstraintLayout) viewInflate3, textView3, 2), (SearchUiAction) clickListener);
                    }
                }
                // For example, when query is absent, i2 holds R.id.query and the message names
                // that resource.
                String resourceName = viewInflate3.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
