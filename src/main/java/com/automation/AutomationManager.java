/*
 * Drives the file manager's item menu and dialogs by code, posting each action to the owner
 * activity's UI thread. setFileManager must run first, because every other method uses the file
 * manager and its activity, which stay null until then. The shared static dialog records the
 * dialog last fetched: the main one after a secondary dialog is answered.
 */
package com.automation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.evrinex.autocadws.platform.app.drawings.FileManager;

public class AutomationManager {

	private static FileManager _fileManager = null;
	private static Activity ownerActivity = null;
	private static AlertDialog dialog = null;
	private static ContextWrapper ctx = null;

	public static void setFileManager(FileManager fileManagerValue) {
		_fileManager = fileManagerValue;
		ownerActivity = _fileManager.getOwnerActivity();
	}

	public static void deleteClick(String...stringsToPrint) {
		// runOnUiThread may only queue the work, so the click can happen after this method returns
		// when it is called from another thread.
		ownerActivity.runOnUiThread(new Runnable() {
			public void run() {
				// item 3: delete
				_fileManager.getItemClickListener().onClick(null, 3);
				// Keeps the secondary dialog so a later confirm or cancel call can press its
				// buttons.
				dialog = _fileManager.getSecondaryDialog();
			}
		});
	}

	public static void confirmSecondaryDialog(String...stringsToPrint) {
		ownerActivity.runOnUiThread(new Runnable() {
			public void run() {
				dialog = _fileManager.getSecondaryDialog();
				// Pressing the positive button runs its click handler as a user tap would. The
				// field is then set back to the main dialog.
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				dialog = _fileManager.getMainDialog();
			}
		});
	}

	public static void cancelSecondaryDialog(String... stringsToPrint) {
		ownerActivity.runOnUiThread(new Runnable() {
			public void run() {
				dialog = _fileManager.getSecondaryDialog();
				// The negative button is pressed in the same way, and the field again returns to
				// the main dialog.
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
				dialog = _fileManager.getMainDialog();
			}
		});
	}

	public static void cancelDialog(String... stringsToPrint) {
		ownerActivity.runOnUiThread(new Runnable() {
			public void run() {
				dialog = _fileManager.getMainDialog();
				// Only the main dialog is closed; any secondary dialog is left as it is.
				dialog.dismiss();
			}
		});
	}

	public static void openClick(String...stringsToPrint) {
		ownerActivity.runOnUiThread(new Runnable() {
			public void run() {
				// item 0: open
				_fileManager.getItemClickListener().onClick(null, 0);
			}
		});
	}

	public static void renameClick(String...stringsToPrint) {
		ownerActivity.runOnUiThread(new Runnable() {
			public void run() {
				// item 1: rename
				_fileManager.getItemClickListener().onClick(null, 1);
			}
		});
	}

	public static void saveAsCopyClick(String...stringsToPrint) {
		ownerActivity.runOnUiThread(new Runnable() {
			public void run() {
				// item 2: save as copy
				_fileManager.getItemClickListener().onClick(null, 2);
			}
		});
	}

	public static void shareClick(String...stringsToPrint) {
		ownerActivity.runOnUiThread(new Runnable() {
			public void run() {
				// item 4: share
				_fileManager.getItemClickListener().onClick(null, 4);
			}
		});
	}

}
