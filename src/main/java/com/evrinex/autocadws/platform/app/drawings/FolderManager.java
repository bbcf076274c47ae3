/*
 * Shows a per-folder action menu and runs rename, share, or delete (shown as disconnect) on the
 * chosen folder. start refuses to run again until the main menu is dismissed, records the folder,
 * decides the disconnect wording, then calls showMainDialog. showMainDialog pairs each visible
 * label with an operation ID in menuMapping, and onItemClickListener dispatches through that
 * mapping. Rename and delete open secondaryDialog, make their native call on a new thread and
 * handle the result back on the UI thread; close dismisses both dialogs.
 */
package com.evrinex.autocadws.platform.app.drawings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.share.ShareActivity;
import com.evrinex.autocadws.platform.entries.FileSystemEntryIdData;
import com.evrinex.autocadws.platform.entries.FolderEntryData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FolderManager extends BaseEntryFileManager {
	
	/**
	 * Folder being acted on; set by start and read by every handler, including the background
	 * threads started by rename and delete.
	 */
	private FolderEntryData folderEntryData;
	/**
	 * True only for an external folder whose path is empty; it switches the delete item and
	 * confirmation to the disconnect wording.
	 */
	private boolean _useDisconnectTerm;
	
	/**
	 * These are operation IDs stored in menuMapping, not menu positions, because rename and share
	 * are added only under some conditions.
	 */
	public static final int ITEM_IDX_RENAME = 0;
	public static final int ITEM_IDX_SHARE = 1;
	public static final int ITEM_IDX_DELETE = 2;
	
	public FolderManager(Activity ownerActivity) {
		super(ownerActivity);
	}
	
	/**
	 * Re-entry guard: start clears it and returns early while it is false, and only the main
	 * dialog's dismiss listener sets it back to true.
	 */
	private boolean allowManagerLaunch = true;
	private AlertDialog dialog = null;
	private AlertDialog secondaryDialog = null;
	
	public void start(FolderEntryData folderEntryData) {
		// Locks on ownerActivity, as the dismiss listener does, so the check and the clear happen
		// together.
		synchronized (ownerActivity) {
			if (allowManagerLaunch == false) {
				return;
			}
			allowManagerLaunch = false;
		}
		this.folderEntryData = folderEntryData;
		_useDisconnectTerm = false;
		if (this.folderEntryData.isExternal()) {
			FileSystemEntryIdData entryId = folderEntryData.getFileSystemEntryIdData();
			// Example: an external entry with path "" gets disconnect wording, while "/sub" keeps
			// delete.
			_useDisconnectTerm = entryId.getPath().length() == 0;
		}
		showMainDialog();
	}
	
	public void close() {
		if(this.dialog != null) {
			this.dialog.dismiss();
			this.dialog = null;
		}
		if(this.secondaryDialog != null) {
			this.secondaryDialog.dismiss();
			this.secondaryDialog = null;
		}
	}

	@Override
	protected void showMainDialog() {
		// The lists are reused across calls; clearing both keeps label index i matched to
		// operation menuMapping.get(i).
		menuMapping.clear();
		menuLabels.clear();
		// Rename is offered to the owner or for any external folder, share only to the owner of a
		// non-external folder, and delete always. Example: another user's internal folder shows
		// only delete, so menuMapping is [2].
		if (folderEntryData.getOwnerId() == NAndroidAppManager.getInstance().me().getUserId() || folderEntryData.isExternal()) {
			menuMapping.add(ITEM_IDX_RENAME);
			menuLabels.add(AndroidPlatformServices.localize("rename"));
		}
		if (folderEntryData.getOwnerId() == NAndroidAppManager.getInstance().me().getUserId() && !folderEntryData.isExternal()) {
			menuMapping.add(ITEM_IDX_SHARE);
			menuLabels.add(AndroidPlatformServices.localize("share"));
		}
		menuMapping.add(ITEM_IDX_DELETE);
		if (_useDisconnectTerm) {
			menuLabels.add(AndroidPlatformServices.localize("disconnect"));
		} else {
			menuLabels.add(AndroidPlatformServices.localize("delete"));
		}
		// Copies the labels into the array form that setItems takes.
		String[] items = new String[menuLabels.size()];
		for (int i = 0; i < items.length; ++ i) {
			items[i] = menuLabels.get(i);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this.ownerActivity);
		builder.setTitle(folderEntryData.getName());
		builder.setItems(items, onItemClickListener);

		this.dialog = builder.create();
		// Dismissing the menu, whether by a choice or by backing out, is what lets start run
		// again.
		this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				synchronized (ownerActivity) {
					allowManagerLaunch = true;
				}				
			}
		});
		this.dialog.show();
	}
	
	protected DialogInterface.OnClickListener onItemClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the clicked row position; the mapping turns it into the operation ID.
			int operationId = menuMapping.get(which);
			switch(operationId) {
			case ITEM_IDX_RENAME:
				renameClicked();
				break;
			case ITEM_IDX_SHARE:
				shareClicked();
				break;
			case ITEM_IDX_DELETE:
				deleteClicked();
				break;
			default:
				dialog.dismiss();
				break;
			}
		}
	};
	
	protected void renameClicked() {
		Map<String,String> articleParams = new HashMap<String, String>();
		articleParams.put("FolderManager", "Rename");
		FlurryAgent.onEvent("Drawings", articleParams);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(ownerActivity);

		builder.setTitle(AndroidPlatformServices.localize("renameFolder"));
		builder.setMessage(AndroidPlatformServices.localize("enterNewName"));

		// Set an EditText view to get user input 
		final EditText input = new EditText(ownerActivity);
		// Pre-fills the current name, which is also how an empty entry is detected as unchanged or
		// not below.
		input.setText(folderEntryData.getName());
		input.setTransformationMethod(new SingleLineTransformationMethod());
		builder.setView(input);

		// The real handler is attached to the button after the dialog is shown
		builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});
		builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), cancelOperationClicked);
		builder.setOnCancelListener(operationDialogCancelListener);
		
		secondaryDialog = builder.create();

		// Asks for the soft keyboard whenever the field gains focus, so it appears as soon as the
		// dialog opens.
		input.setOnFocusChangeListener (new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{
					secondaryDialog.  getWindow(). setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				}
			}
		});
		
		input.requestFocus();
		secondaryDialog.show();
		
		// The button exists only after show(); replacing its click listener here keeps the dialog
		// open on OK, which the builder's listener would not.
		final View okBtn = secondaryDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Disabled while the rename runs so repeated taps don't start more rename threads;
				// it is enabled again when offline or on failure.
				v.setEnabled(false);
				if (NAndroidAppManager.getInstance().offlineMode()) {
					NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
					v.setEnabled(true);
					return;
				}
				String newName = input.getText().toString();
				final String originalName = folderEntryData.getName();
				// An empty name shows an error, closes this dialog and opens a new rename dialog
				// pre-filled with the current name.
				if (newName.length() == 0) {
					NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_illegal_folder_name"));
					secondaryDialog.dismiss();
					renameClicked();						
				} else if (newName.equals(originalName)) {
					cancelOperationDialog(secondaryDialog);
				} else {
					final String finalFolderName = newName;
					final DialogInterface finalDialog = secondaryDialog;
					final View finalV = v;
					// The native rename runs off the UI thread; its result is posted back with
					// runOnUiThread because dialogs and views must be touched there.
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							final int res = jniRenameFolder(folderEntryData, finalFolderName);
							ownerActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									handleRenameResponse(res, finalDialog, finalFolderName);
									// On success the dialog closes; on failure it stays open with
									// OK enabled so the user can edit the name.
									if (res == 0) {
										finalDialog.dismiss();
									} else {
										finalV.setEnabled(true);
									}
								}
							});
						}
					});
					t.start();
				}
			}
		});
	}
	
    /**
     * Callers treat 0 as success and any other value as failure.
     */
    private native int jniRenameFolder(FolderEntryData folderEntryData, String folderName);

    /**
     * Result 0 refreshes the current folder; -13 shows the name-exists message formatted with
     * newName; any other value shows a generic retry message.
     */
    protected void handleRenameResponse(int res, DialogInterface dialog,  String newName) {
		if (res == 0) {
			jniRefreshCurrentFolder();
		} else if (res == -13) {
			NAndroidAppManager.getInstance().showMessage(String.format(AndroidPlatformServices.localize("folderNameExists"), newName));				
		} else {
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("renameFailedTryAgain"));
		}
	}
	
	protected void shareClicked() {
		Map<String,String> articleParams = new HashMap<String, String>();
		articleParams.put("FolderManager", "Share");
		FlurryAgent.onEvent("Drawings", articleParams);
		
		// Share needs a connection; otherwise it opens ShareActivity with the folder passed as the
		// "drawingData" extra.
		if (NAndroidAppManager.getInstance().offlineMode()) {
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
		} else {
			Intent intent = new Intent(ownerActivity, ShareActivity.class);
			intent.putExtra("drawingData", folderEntryData);
			NAndroidAppManager.getInstance().startActivity(intent, false, 4000);
		}
	}
	
	protected void deleteClicked() {
		String title;
		String message;
		String acceptButtonLabel;
				
		// Title, message and button text all follow the same disconnect-or-delete choice made in
		// start.
		if (_useDisconnectTerm) {
			title = AndroidPlatformServices.localize("disconnect");
			message = String.format(AndroidPlatformServices.localize("disconnectFolderNamed"), folderEntryData.getName());
			acceptButtonLabel = AndroidPlatformServices.localize("disconnect");
		} else {
			title =AndroidPlatformServices.localize("deleteFolder");
			message = String.format(AndroidPlatformServices.localize("deleteFolderNamed"), folderEntryData.getName());
			acceptButtonLabel = AndroidPlatformServices.localize("delete");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this.ownerActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), cancelOperationClicked);
		builder.setOnCancelListener(operationDialogCancelListener);
		// This listener is set through the builder, so the dialog closes after the click whatever
		// the outcome; a failure is reported only by message.
		builder.setPositiveButton(acceptButtonLabel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				if (NAndroidAppManager.getInstance().offlineMode()) {
					NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
					return;
				}
				
				final DialogInterface finalDialog = dialog;
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						// Runs the native delete off the UI thread; 0 means success, as in the
						// rename path.
						final int res = jniDeleteFolder(folderEntryData);

						ownerActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (res == 0)
								{
									jniRefreshCurrentFolder();
									finalDialog.dismiss();
								} else {
									NAndroidAppManager.getInstance().showMessage(String.format(AndroidPlatformServices.localize("failedToDelete"), folderEntryData.getName()));									
								}
							}
						});
					}
				});
				t.start();
			}
		});
		
		// builder.show() creates and shows the dialog; it is kept in secondaryDialog so close can
		// dismiss it.
		secondaryDialog = builder.show();
	}

	private native int jniDeleteFolder(FolderEntryData folderEntryData);
}
