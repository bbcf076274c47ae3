/*
 * Lists files in the platform's one-line row layout. getView lets ArrayAdapter create or reuse the
 * row, then shows each entity's name.
 */
package cad.app.common.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evrinex.sdk.model.entities.FileEntity;

import java.util.List;

/**
 * The downloaded drawings on the settings screen's files page, one row with its name each.
 */
public class LocalFilesAdapter extends ArrayAdapter<FileEntity> {

    public LocalFilesAdapter(Context context, List<FileEntity> files) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, files);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass has already filled text1 with the item's toString. This line replaces it
        // with the name field.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).name);
        return view;
    }
}
