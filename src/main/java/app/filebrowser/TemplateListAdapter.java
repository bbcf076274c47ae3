/*
 * Feeds a list of template names to an AdapterView, one name per row, with a checkmark on the row
 * whose name equals selectedName. Counts and items come from items rather than ArrayAdapter's own
 * storage, which this constructor leaves empty. The layout passed to super is the same one getView
 * inflates. Each row's text view gets a ClickDispatcher that carries its name and this adapter.
 */
package app.filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.clicks.ClickDispatcher;
import app.sketch.colors.SketchCallback;

import com.evrinex.autocadws.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateListAdapter extends ArrayAdapter {
    public final SketchCallback listener;
    public final List<String> items;
    public String selectedName;

    public TemplateListAdapter(Context context, List<String> items, String selectedName, SketchCallback listener) {
        super(context, R.layout.new_drawing_template_item);
        this.items = items;
        this.selectedName = selectedName;
        this.listener = listener;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.ArrayAdapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.BaseAdapter, android.widget.ArrayAdapter, android.widget.Adapter
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // A recycled row is reused as it is; only a null view causes inflation, with attachToRoot
        // false so the parent adds the row itself.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.new_drawing_template_item, viewGroup, false);
        }
        String str = this.items.get(i);
        TextView textView = view != null ? (TextView) view.findViewById(R.id.templateName) : null;
        if (textView != null) {
            textView.setText(str);
        }
        // getDimension returns pixels as a float; the cast truncates.
        int dimension = (int) getContext().getResources().getDimension(R.dimen.templates_padding);
        // areEqual tolerates a null selectedName. Both branches set the drawable and the padding
        // because a recycled row may still carry the other state.
        if (Intrinsics.areEqual(this.selectedName, str)) {
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.settings_checkmark_blue, 0, 0, 0);
            }
            if (textView != null) {
                textView.setPaddingRelative(dimension, dimension, dimension, dimension);
            }
        } else {
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (textView != null) {
                // Unselected rows take templates_no_icon_padding at the start, while the other
                // three sides keep templates_padding.
                textView.setPaddingRelative((int) getContext().getResources().getDimension(R.dimen.templates_no_icon_padding), dimension, dimension, dimension);
            }
        }
        if (textView != null) {
            textView.setOnClickListener(new ClickDispatcher(str, 26, this));
        }
        Intrinsics.checkNotNull(view);
        return view;
    }
}
