/*
 * Turns a list of offline drawing entries into list rows, each showing the drawing's name and a
 * remove button. Row count comes from the names held by the ArrayAdapter base, while row content
 * comes from the entry list passed in. A button press gives that entry to the owning
 * RemoveLocalFilesDialog for deletion, drops it from this adapter's list, and closes the dialog
 * once the list is empty.
 */
package com.evrinex.autocadws.platform.app.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;

import java.util.ArrayList;

public class RemoveFileArrayAdapter extends ArrayAdapter<String>
{
	/**
	 * Index i here matches name i in the base adapter only because the caller adds to both in the
	 * same order.
	 */
	private ArrayList<DrawingEntryData> offlinefEntries;
	private int resource;
	private DialogPreference dialog;
	
	public RemoveFileArrayAdapter(Context context, int resourceId, int textViewId, ArrayList<DrawingEntryData> offlinefEntries, DialogPreference dialog)
	{
		// The base adapter starts empty; the names the caller adds later decide getCount and so
		// which positions getView is asked for.
		super(context, resourceId, textViewId);
		this.resource = resourceId;
		this.offlinefEntries = offlinefEntries;
		this.dialog = dialog;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, so convertView is never reused.
		View itemView = (View)inflater.inflate(resource, null);
		// list is being updated, has one item less
		if (position >= offlinefEntries.size())
		{
			itemView = null;
		}
		else
		{
			DrawingEntryData entry = offlinefEntries.get(position);		
			TextView itemLabel = (TextView)itemView.findViewById(R.id.lblRemoveLocalFilesFileName);
			itemLabel.setText(entry.getName());
	
			// The button keeps its row index so that the click listener, which gets only the view,
			// can find which entry to remove.
			RemoveFileButton btn = (RemoveFileButton)itemView.findViewById(R.id.removeLocalFiles_button);
			btn.setPosition(position);
			btn.setParentListItem(itemView);
			btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) 
                {
                	RemoveFileButton btn = ((RemoveFileButton)v);
                	btn.setSelected(true);
                	btn.setPressed(true);
                	removeFile(btn.getPosition());
                }
            });
		}		
		return itemView;
	}
	
	/**
	 * removeOfflineDrawing rebuilds the dialog's list with a new list and adapter, so the removal
	 * and empty check below act on this adapter's own list; with one entry left, its size goes
	 * from 1 to 0 and the dialog closes.
	 */
	private void removeFile(int position)
	{
		if(position < offlinefEntries.size())		// make sure the position is valid
		{
			DrawingEntryData entry = offlinefEntries.get(position);
			((RemoveLocalFilesDialog)dialog).removeOfflineDrawing(entry);
			// Removal is by object, so the first equal entry is removed rather than the one at the
			// index.
			offlinefEntries.remove(entry);
			if(offlinefEntries.size() == 0){ //dismiss dialog if no more files to handle
				dialog.getDialog().dismiss();
			}
		}
	}
}
