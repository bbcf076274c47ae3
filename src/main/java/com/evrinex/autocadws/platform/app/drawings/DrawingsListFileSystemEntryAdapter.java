/*
 * Builds the row list for a drawings screen from the app manager's file-system entries and renders
 * it as list views. reloadEntries fills _entries with the notification entries first, then the
 * current folder's children, and then inserts localized header strings. It records their positions
 * in mSeparatorsSet, which getItemViewType, getView and isEnabled check to tell headers from
 * entries. Folder and drawing rows reuse DrawingsListCellView. When a cell is recycled, the entry
 * in its view tag has any pending thumbnail request cancelled. Each drawing bind starts a thread
 * that either passes a generated bitmap to the supplied Handler or requests a thumbnail.
 */
package com.evrinex.autocadws.platform.app.drawings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryIdData;
import com.evrinex.autocadws.platform.entries.FolderEntryData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.pushNotifications.AndroidPushNotificationsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Adapts the model data for use in the DrawingsList UI.
 */
public class DrawingsListFileSystemEntryAdapter extends BaseAdapter {
	//keeps list of all the entries - notification entries, folders, drawings, separators
	private List<Object> _entries;
	// the number of entries of the current folder in the _entries array
	//notification entries and separators are not counted
	private int _entriesCount;
	/**
	 * The context of the hosting app.
	 */
	private Context _context;
	/**
	 * Receives SetThumbnailMessage objects, with what set to 0, from the thumbnail threads started
	 * in setViewData.
	 */
	private Handler _setThumbnailHandler;
	private View.OnClickListener _fmShortcutOnClickListener;
	private FileSystemEntryIdData _folderData;
	// Keeps track of which drawing entries had their thumbnail displayed, keyed by entry id.
	private HashMap<String, Boolean> _thumbnailsState;
	/**
	 * Set by reloadEntries when at least one notification entry exists, and read through
	 * isNotificationsSectionDisplayed.
	 */
	private boolean _notificationsSectionDisplayed;

	private static final int VIEWTYPE_FOLDER = 0;
	private static final int VIEWTYPE_DRAWING = 1;
	private static final int VIEWTYPE_SEPERATOR = 2;
	private static final int VIEWTYPESCOUNT = 3;

	/**
	 * Positions in _entries that hold header strings rather than entries. They match the row
	 * layout built by the latest reloadEntries.
	 */
	private TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();

	public DrawingsListFileSystemEntryAdapter(Context context,
			Handler setThumbnailHandler,
			FileSystemEntryIdData folderData,
			View.OnClickListener fileManagerShortcutClickListener,
			boolean loadEntries) {

		_context = context;
		_setThumbnailHandler = setThumbnailHandler;
		_fmShortcutOnClickListener = fileManagerShortcutClickListener;
		_folderData = folderData;

		if (loadEntries) {
			reloadEntries();
		}else {
			_entries = new ArrayList<Object>();
			_entriesCount = 0;
			_notificationsSectionDisplayed = false;
		}

		_thumbnailsState = new HashMap<String, Boolean>();
	}

	/**
	 * Rebuilds the rows from scratch. With 2 notification entries and 5 children in a non-root
	 * folder, the rows are first n1, n2, c1..c5. The notifications header inserted at 0 shifts
	 * them down by one, and the drawings header goes at 2+1=3. The result is 9 rows, with
	 * separators at 0 and 3.
	 */
	private void reloadEntries() {
		int index = 0;
		_entries = new ArrayList<Object>();
		mSeparatorsSet.clear();
		_entriesCount = 0;
		_notificationsSectionDisplayed = false;

		FileSystemEntryData[] entries = NAndroidAppManager.getInstance().getFileSystemEntries();
		FileSystemEntryData[] notificationEntries = getNotificationEntries(entries);
		//first add the notification entries
		for (FileSystemEntryData entry : notificationEntries) {
			_entries.add(entry);
		}
		//now add the rest
		for (FileSystemEntryData entry : entries) {
			// A notification entry that is also a child of this folder is added again here, so it
			// shows in both sections. Only these child rows count toward _entriesCount.
			if (entry.getParentFolderEntryId().equals(_folderData)) {
				_entries.add(entry);
				_entriesCount++;
			}
		}

		//add notifications header
		if (notificationEntries.length > 0) {
			String header = String.format(
					AndroidPlatformServices.localize("notifications_header"),
					notificationEntries.length);
			addSeparatorItem(header, index);

			_notificationsSectionDisplayed = true;
		}

		//add drawings section header
		if (FileSystemEntryIdData.isRootFolder(_folderData) || notificationEntries.length > 0) {
			String header = String.format(
					AndroidPlatformServices.localize("drawings_header"),
					_entriesCount);
			index = notificationEntries.length == 0 ? index : notificationEntries.length + 1;
			addSeparatorItem(header, index);
		}
	}

	public void reloadData() {
		reloadEntries();
		// notifyDataSetChanged must follow the rebuild, so the list queries getCount and getView
		// again against the new rows.
		super.notifyDataSetChanged();
	}

	public void clearData() {
		// Empties the rows but leaves mSeparatorsSet and the counters as they are. getCount then
		// returns 0.
		_entries = new ArrayList<Object>();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		int type;
		if (isSeparator(position)) {
			type = VIEWTYPE_SEPERATOR;
		}else {
			FileSystemEntryData entry = (FileSystemEntryData)_entries.get(position);
			// Any entry that is not a FolderEntryData is treated as a drawing, and getView casts
			// it to DrawingEntryData on that basis.
			type = (entry instanceof FolderEntryData ? VIEWTYPE_FOLDER : VIEWTYPE_DRAWING);
		}
		return type; 
	}

	@Override
	public int getViewTypeCount() {
		return VIEWTYPESCOUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		if (isSeparator(position)) {
			String header = (String) _entries.get(position);
			// Header rows inflate a new view each time and ignore convertView.
			view = createSeparatorView(header);
		}else {
			FileSystemEntryData entry = (FileSystemEntryData)_entries.get(position);
			if (entry == null) {
				return null;
			}
			int entryType = getItemViewType(position);

			DrawingsListCellView cellView = (DrawingsListCellView) convertView;
			view = cellView;

			// create a new cell if there is none to reuse
			if (cellView == null) {
				view = cellView = new DrawingsListCellView(_context);
			} else {
				// The tag holds the entry last bound to this recycled cell; it is set just below.
				FileSystemEntryData convertedEntry = (FileSystemEntryData)cellView.getTag();

				//if the reused view contained a drawing entry
				//cancel its pending thumbnail request
				if (convertedEntry != null) {
					if (convertedEntry instanceof DrawingEntryData) {
						NAndroidAppManager.getInstance().cancelDrawingThumbnailRequest((DrawingEntryData)convertedEntry);
					}
				}
			}

			// in order for the above step to be effective, populate this tag with the entry data
			cellView.setTag(entry);

			if (entryType == VIEWTYPE_FOLDER) {
				FolderEntryData data = (FolderEntryData)entry;
				setViewData(cellView, data);
			} else { // VIEWTYPE_DRAWING
				// the thumbnail is loaded asynchronously through the Handler
				final DrawingEntryData data = (DrawingEntryData)entry;

				setViewData(cellView, data);
			}

			// The background is applied again on every bind, reused cells included.
			cellView.setBackgroundResource(R.drawable.drawings_cell_gradient);
		}
		return view;
	}

	private void setViewData(DrawingsListCellView v, FolderEntryData data) {
		v.setShareString(data.getShareString());
		v.setFileName(data.getName());
		v.setIcon(R.drawable.filemanager_folder);
		v.setOnFileManagerShortcutClick(_fmShortcutOnClickListener, data);
		v.setNotificationsCount(data.getUnreadNotificationsCount());
	}
	
	private void setViewData(DrawingsListCellView v, DrawingEntryData data) {
		v.setFileName(data.getName());
		// A completed download shows its date. Otherwise, progress under 100 goes to
		// setDownloadProgress, where 0 clears the label. A value of 100 or more without completion
		// clears it as well.
		if (data.downloadCompleted()) {
			v.setDownloadCompletionDate(data.downloadedDate());
		} else if (data.downloadProgress() < 100) {
			v.setDownloadProgress(data.downloadProgress());
		} else {
			// no download in progress, clear any offline info
			v.clearOfflineInfo();
		}
		v.setShareString(data.getShareString());
		int icon = getFileTypeIcon(data.getExtension());
		v.setIcon(icon);

		v.setOnFileManagerShortcutClick(_fmShortcutOnClickListener, data);
		v.setNotificationsCount(data.getUnreadNotificationsCount());

		// Thumbnail work runs off the calling thread. When data already holds a thumbnail, its
		// bitmap is generated there and handed to the Handler through dispatchMessage. Otherwise
		// the app manager is asked for a thumbnail.
		new Thread() {
			@Override
			public void run() {

				// if we have a thumbnail let it fill itself into the cell view.
				if (data.thumbnail() != null) {
					Bitmap thumbnailBmp = data.thumbnail().generateBitmap();
					if (thumbnailBmp != null) {
						final BitmapDrawable thumbnailDrawable = new BitmapDrawable(thumbnailBmp);
						
						Message thumbnailMsg = _setThumbnailHandler.obtainMessage(0, new SetThumbnailMessage(data, thumbnailDrawable));
						_setThumbnailHandler.dispatchMessage(thumbnailMsg);
					}
				} else {					
					// ask for a thumbnail for the current drawing
					NAndroidAppManager.getInstance().requestDrawingThumbnail(data);
				}
			}
		}
		.start();
	}

	/**
	 * Helper to see if a thumbnail was displayed for this drawing entry.
	 */
	public boolean thumbnailDisplayed(DrawingEntryData drawingEntryData) {
		// The key is the string form of the entry id. A missing key counts as not displayed.
		String key = drawingEntryData.getFileSystemEntryIdData().toString();
		if (_thumbnailsState.containsKey(key)) {
			return _thumbnailsState.get(key);
		} else {
			return false;
		}
	}

	/**
	 * Gets the entries bound to this adapter
	 */
	public List<FileSystemEntryData> entries() {
		List<FileSystemEntryData> result = new ArrayList<FileSystemEntryData>();
		// Header strings are skipped, so the result holds only entries, in row order.
		for (Object obj : _entries) {
			if (obj instanceof FileSystemEntryData)
				result.add((FileSystemEntryData)obj);
		}
		return result;
	}

	private int getFileTypeIcon(String ext) {
		// Matching is exact and case-sensitive, so "DWG" falls through to unknown_icon. ttf and
		// ttc share one icon.
		if (ext.equals("bmp")) {
			return R.drawable.bmp_icon;
		} else if (ext.equals("dwg")) {
			return R.drawable.dwg_icon;
		} else if (ext.equals("ctb")) {
			return R.drawable.ctb_icon;
		} else if (ext.equals("dwfx")) {
			return R.drawable.dwfx_icon;
		} else if (ext.equals("dwf")) {
			return R.drawable.dwf_icon;
		} else if (ext.equals("dxf")) {
			return R.drawable.dxf_icon;
		} else if (ext.equals("gif")) {
			return R.drawable.gif_icon;
		} else if (ext.equals("jpg")) {
			return R.drawable.jpg_icon;
		} else if (ext.equals("pdf")) {
			return R.drawable.pdf_icon;
		} else if (ext.equals("png")) {
			return R.drawable.png_icon;
		} else if (ext.equals("shx")) {
			return R.drawable.shx_icon;
		} else if (ext.equals("ttf") || ext.equals("ttc")) {
			return R.drawable.ttf_icon;
		}
		return R.drawable.unknown_icon;
	}

	@Override
	public int getCount() {
		return _entries.size();
	}

	@Override
	public Object getItem(int index) {
		return _entries.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The row position doubles as the id, so ids shift whenever headers or entries move.
		return index;
	}

	@Override
	public boolean areAllItemsEnabled() {  
		// Returning false makes the list ask isEnabled for each row, which keeps header rows and
		// null entries from being clicked.
		return false;  
	}  

	@Override
	public boolean isEnabled(int position) {  
		//returns false for separators and missing entries
		if (!isSeparator(position)) {
			FileSystemEntryData entry = (FileSystemEntryData)_entries.get(position);
			if (entry == null) {
				return false;
			}
			return true;
		}
		return false;
	}

	private void addSeparatorItem(final String string, int index) {  
		// Inserting shifts every later row down by one. Headers must therefore be added in
		// ascending index order after all entries, as reloadEntries does, or earlier recorded
		// positions go stale.
		_entries.add(index, string);  
		mSeparatorsSet.add(index);  
	}   

	private boolean isSeparator(int position) {  
		return mSeparatorsSet.contains(position);  
	} 

	private View createSeparatorView(String header) {
		LayoutInflater layoutInflater =
				(LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = layoutInflater.inflate(R.layout.drawingslist_separator, null);
		TextView text = (TextView)view.findViewById(R.id.drawingsSeparator);
		text.setText(header);

		return view;
	}

	public int getEntriesCount() {
		return _entriesCount;
	}

	public boolean isNotificationsSectionDisplayed() {
		return _notificationsSectionDisplayed;
	}

	private FileSystemEntryData[] getNotificationEntries(FileSystemEntryData[] entries) {
		FileSystemEntryData[] resultArray;
		// At the root, the notification entries come from the push-notifications manager rather
		// than from entries. Elsewhere they are the folder's children for which hasNotifications
		// is true, kept in entries order.
		if (FileSystemEntryIdData.isRootFolder(_folderData)) {
			resultArray = AndroidPushNotificationsManager.getNotificationEntriesForRoot();
		}else {
			ArrayList<FileSystemEntryData> result = new ArrayList<FileSystemEntryData>();
			for (FileSystemEntryData entry : entries) {
				if (entry.getParentFolderEntryId().equals(_folderData)) {
					if (AndroidPushNotificationsManager.hasNotifications(entry)) {
						result.add(entry);
					}
				}
			}
			resultArray = new FileSystemEntryData[result.size()];
			result.toArray(resultArray);
		}
		return resultArray;
	}
}
