/*
 * A settings preference whose dialog lists the drawings stored offline and lets the user delete
 * them one at a time. onCreateDialogView captures the list view and onBindDialogView fills it
 * through refreshList, so the view must exist before any refresh. Each delete from a row calls
 * removeOfflineDrawing, which drops the local copy through the app manager, rebuilds the list from
 * the manager's current entries, and tells the settings activity that data changed.
 */
package com.evrinex.autocadws.platform.app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class RemoveLocalFilesDialog extends DialogPreference
{
	private ListView _removeLocalFilesList;
	/**
	 * A new list is made on every refresh and given to the new adapter, which removes entries from
	 * it as rows are deleted.
	 */
	private ArrayList<DrawingEntryData> _offlinefEntries;
	
	public RemoveLocalFilesDialog(Context context, AttributeSet attrs)
	{	
		super(context, attrs);
		setDialogLayoutResource(R.layout.remove_local_files);
	}
	
    @Override
	protected View onCreateDialogView() 
	{      
	    View view = super.onCreateDialogView();      
	   
	    _removeLocalFilesList = (ListView)view.findViewById(R.id.removeLocalFilesListView);			    	
	    _removeLocalFilesList.setFocusable(true);
	    
	    return view;
	}
    
    @Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) 
	{	      
		super.onPrepareDialogBuilder(builder);
		
	 	// With no negative button, OK is the only button; its null listener just closes the
	 	// dialog.
	 	builder.setNegativeButton(null, null);
        builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);

        builder.setTitle(AndroidPlatformServices.localize("remove_local_files"));
	}          
	
	public void removeOfflineDrawing(final DrawingEntryData offlineDrawing) {
		// Deletion happens before the refresh, so the deleted drawing fails the availability check
		// and is not listed again.
		NAndroidAppManager.getInstance().removeEntryFromLocalStorage(offlineDrawing.getFileSystemEntryIdData());
		refreshList();
		// The cast requires the preference to be hosted by SettingsActivity; any other context
		// throws ClassCastException.
		SettingsActivity settingsContext = (SettingsActivity)this.getContext();
		settingsContext.dataChanged();
    }
	
	@Override
	protected void onBindDialogView(View view) 
	{
		super.onBindDialogView(view);
		
		refreshList();
	}
	
	private void refreshList()
	{
		FileSystemEntryData[] entries = NAndroidAppManager.getInstance().getFileSystemEntries();
		_offlinefEntries = new ArrayList<DrawingEntryData>();
		// The adapter receives this dialog so a row can call back into removeOfflineDrawing and
		// close the dialog.
		RemoveFileArrayAdapter arr = new RemoveFileArrayAdapter(this.getContext(), R.layout.remove_local_files_item, R.id.lblRemoveLocalFilesFileName, _offlinefEntries, this);

		for (FileSystemEntryData entry : entries)
		{	
			if(entry instanceof DrawingEntryData)
			{
				DrawingEntryData offlineDrawing = (DrawingEntryData)entry;
				// Only drawings the manager reports as available offline are listed; other entry
				// types are skipped.
				if(NAndroidAppManager.getInstance().isOfflineDrawingAvailable(offlineDrawing.getFileSystemEntryIdData()))
				{
					// The name and the entry are added in step so that row positions match list
					// indices.
					arr.add(offlineDrawing.getName());
					_offlinefEntries.add(offlineDrawing);
				}
			}
		}

        // Each refresh installs a new adapter instead of updating the old one.
        _removeLocalFilesList.setAdapter(arr);
	}
}
