/*
 * Base for dialog-driven entry managers tied to an owner activity. Subclasses supply
 * showMainDialog and fill the two menu vectors, which start empty. Both shared listeners send a
 * cancelled or cancel-clicked operation dialog through cancelOperationDialog, which hides the soft
 * keyboard, dismisses the dialog and reopens the main dialog.
 */
package com.evrinex.autocadws.platform.app.drawings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Vector;

public abstract class BaseEntryFileManager {
	protected Activity ownerActivity;
	protected Vector<Integer> menuMapping;
	protected Vector<String> menuLabels;

	public BaseEntryFileManager(Activity owner) {
		ownerActivity = owner;
		menuMapping = new Vector<Integer>();
		menuLabels = new Vector<String>();
	}

	protected void cancelOperationDialog(DialogInterface dialog) {
		// The cast assumes every dialog given to these listeners is an AlertDialog.
		// getCurrentFocus returns null when nothing in it holds focus, and then the keyboard step
		// is skipped.
		AlertDialog dlgConcrete = (AlertDialog)dialog;
		View focusedView = dlgConcrete.getCurrentFocus();
		if (focusedView != null) {
			InputMethodManager imm = (InputMethodManager) ownerActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		}
		dialog.dismiss();
		showMainDialog();
	}

	protected abstract void showMainDialog();

	protected native void jniRefreshCurrentFolder();

	protected DialogInterface.OnCancelListener operationDialogCancelListener = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {
			cancelOperationDialog(dialog);
		}
	};

	protected DialogInterface.OnClickListener cancelOperationClicked = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			cancelOperationDialog(dialog);
		}
	};
}
