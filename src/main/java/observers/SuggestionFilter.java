/*
 * Filters search suggestions through the b3_2 held in adapter. performFiltering runs the query and
 * wraps the resulting cursor, which Filter does off the UI thread. publishResults then hands a new
 * cursor to the adapter on the UI thread, and convertResultToString asks the adapter for a row's
 * text.
 */
package observers;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import n.b3_2;

public final class SuggestionFilter extends Filter {
    public ConnectionManager adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((b3_2) this.adapter).c((Cursor) obj);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor g;
        b3_2 suggestionsAdapter = (b3_2) this.adapter;
        View view = suggestionsAdapter.X;
        if (charSequence == null) {
            charSequence = "";
        }
        String charSequence2 = charSequence.toString();
        // The query runs only while view X and its window are both VISIBLE (0); otherwise the
        // result is empty.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                g = suggestionsAdapter.g(suggestionsAdapter.Y, charSequence2);
                if (g != null) {
                    // getCount is called inside the try, so a failure while counting is also
                    // logged and turns the result into null.
                    g.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                g = null;
            }
        } else {
            g = null;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (g != null) {
            filterResults.count = g.getCount();
            filterResults.values = g;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        ConnectionManager connectionManager = this.adapter;
        Cursor cursor = connectionManager.k;
        Object obj = filterResults.values;
        // The cursor is swapped only when the new one is non-null and not the current cursor k, so
        // an empty result keeps the previous suggestions.
        if (obj != null && obj != cursor) {
            ((b3_2) connectionManager).b((Cursor) obj);
        }
    }
}
