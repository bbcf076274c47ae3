/*
 * Drives the action menu for a single drawing entry and carries out open, rename, save as copy,
 * delete, share and download for offline on it. start() stores the entry and shows a list whose
 * rows are mapped back to operations through menuMapping; apart from open, the operations check
 * offline mode, version ids or ownership before they act, and several open a name or confirmation
 * prompt. A confirmed file change calls a native method on a new thread and posts its result back
 * with runOnUiThread to a handler. On success the handler refreshes the current folder; otherwise
 * it shows a message and reopens the prompt. entryData, the three tracked dialogs and the
 * allowManagerLaunch flag are shared by all of this, and close() dismisses whatever dialogs are
 * still tracked.
 */
package com.evrinex.autocadws.platform.app.drawings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.share.ShareActivity;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.automation.AutomationManager;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * ownerActivity, menuMapping, menuLabels, cancelOperationClicked, operationDialogCancelListener,
 * cancelOperationDialog and jniRefreshCurrentFolder are used here but not declared in this class,
 * so they come from BaseEntryFileManager.
 */
public class FileManager extends BaseEntryFileManager
{
    /**
     * Read from the JVM system properties each time an instance is built. The initializer runs
     * after super(owner) and before the constructor body tests it. An absent property leaves it
     * null.
     */
    private String getAutomationValue = System.getProperties().getProperty("automation"); //Add for Automation test

    /**
     * Intent extra key under which shareClicked hands the entry to ShareActivity.
     */
    public static final String EXT_DRAWING_DATA = "drawingData"; //$NON-NLS$

    //Context menu item indexes
    public static final int ITEM_IDX_OPEN     = 0;
    public static final int ITEM_IDX_SAVEASCOPY = 1;
    public static final int ITEM_IDX_RENAME   = 2;
    public static final int ITEM_IDX_SHARE    = 3;
    public static final int ITEM_IDX_DELETE   = 4;
    public static final int ITEM_IDX_DOWNLOAD   = 5;

    /**
     * The entry every operation acts on, set by start(). The dialog listeners and worker threads
     * read this field again when they run, while openClicked copies it into a final local first.
     */
    private DrawingEntryData entryData;

    /**
     * Receives the row position the user tapped in the main dialog, not an ITEM_IDX_ value.
     */
    protected DialogInterface.OnClickListener onItemClickListener = new DialogInterface.OnClickListener()
    {
        public void onClick(DialogInterface dialog, int which)
        {
            // menuMapping turns the row position into an ITEM_IDX_ operation. showMainDialog lists
            // rename second, so tapping row 1 gives menuMapping.get(1) == ITEM_IDX_RENAME (2),
            // which calls renameClicked with an empty default name.
            int operationIdx = menuMapping.get(which);
            switch(operationIdx)
            {
            case ITEM_IDX_OPEN :
                openClicked();
                break;
            case ITEM_IDX_SAVEASCOPY :
                saveAsCopyClicked();
                break;
            case ITEM_IDX_RENAME :
                // An empty default makes renameClicked prefill the current name without its
                // extension.
                renameClicked("");
                break;
            case ITEM_IDX_SHARE :
                shareClicked();
                break;
            case ITEM_IDX_DELETE :
                deleteClicked();
                break;
            case ITEM_IDX_DOWNLOAD :
                downloadClicked();
                break;
            // A value outside the known operations only closes the menu.
            default:
                dialog.dismiss();
                break;
            }
        }
    };

    /**
     * Blocks a second menu while one is open. start() clears it, and only the main dialog's
     * dismiss listener sets it back; both happen under the ownerActivity lock.
     */
    private boolean allowManagerLaunch = true;

    //All dialogs needs to be tracked and dismissed on close
    private AlertDialog dialog = null;
    /**
     * Holds whichever prompt is current: the save as copy, rename or delete confirmation. Each new
     * prompt replaces the reference, so close() dismisses only the latest one.
     */
    private AlertDialog secondaryDialog = null;
    /**
     * Only the overwrite confirmation built by askFileOverwrite is stored here.
     */
    private AlertDialog thirdDialog = null;

    /**
     * Shows the action menu for entry unless one is already up. A call made before the menu is
     * dismissed returns without touching entryData.
     */
    public void start(DrawingEntryData entry)
    {
        // The test and the clear happen together under the lock, so two callers cannot both see
        // true.
        synchronized (ownerActivity)
        {
            if(!allowManagerLaunch)
                return;
            allowManagerLaunch = false;
        }
        entryData = entry;
        showMainDialog();
    }

    /**
     * Dismisses and forgets each tracked dialog. Dismissing the main dialog also runs its dismiss
     * listener, which re-enables start().
     */
    public void close()
    {
        if(dialog != null)
        {
            dialog.dismiss();
            dialog = null;
        }
        if(secondaryDialog != null)
        {
            secondaryDialog.dismiss();
            secondaryDialog = null;
        }
        if(thirdDialog != null)
        {
            thirdDialog.dismiss();
            thirdDialog = null;
        }
    }

    @Override
    protected void showMainDialog()
    {
        // With a null entry no menu is built or shown.
        if (entryData != null)
        {
            // Both lists are emptied first so a repeat call rebuilds six rows instead of appending
            // to the old ones. The lists stay index-aligned: label i belongs to operation
            // menuMapping.get(i).
            menuMapping.setSize(0);
            menuLabels.setSize(0);
            menuMapping.add(ITEM_IDX_OPEN);
            menuLabels.add(AndroidPlatformServices.localize("open"));
            menuMapping.add(ITEM_IDX_RENAME);
            menuLabels.add(AndroidPlatformServices.localize("rename"));
            menuMapping.add(ITEM_IDX_SAVEASCOPY);
            menuLabels.add(AndroidPlatformServices.localize("saveAsCopy"));
            menuMapping.add(ITEM_IDX_DELETE);
            menuLabels.add(AndroidPlatformServices.localize("delete"));
            menuMapping.add(ITEM_IDX_SHARE);
            menuLabels.add(AndroidPlatformServices.localize("share"));
            menuMapping.add(ITEM_IDX_DOWNLOAD);
            menuLabels.add(AndroidPlatformServices.localize("downloadForOffline"));

            // setItems takes an array, so the labels are copied out in row order.
            String[] items = new String[menuLabels.size()];
            for(int i = 0; i < items.length; ++i)
                items[i] = menuLabels.get(i);

            AlertDialog.Builder builder = new AlertDialog.Builder(ownerActivity);
            builder.setTitle(entryData.getName());
            builder.setItems(items, onItemClickListener);
            dialog = builder.create();

            // The menu is dismissed after a row is picked or on back, so this is where a new
            // start() becomes possible again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface arg0)
                {
                    synchronized (ownerActivity)
                    {
                        allowManagerLaunch = true;
                    }
                }
            });

            dialog.show();
        }
    }

    protected void openClicked()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("FileManager","Open"); //$NON-NLS$
        FlurryAgent.onEvent("Drawings", map); //$NON-NLS$

        // A final copy for the worker thread, so it opens the entry that was current at the click.
        final DrawingEntryData finalData = entryData;
        // openDrawing runs off the UI thread, and nothing is posted back here.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                NAndroidAppManager.getInstance().openDrawing(finalData);
            }
        }).start();
    }

    /**
     * Checks run in this order. Offline mode or a negative primaryVersionId gives the offline
     * message. Next, a non-owner on a non-external entry gets the permission message. Only then is
     * the name prompt shown. The method is also re-entered to reopen the prompt after a rejected
     * name or a failed save.
     */
    protected void saveAsCopyClicked()
    {
        //Flurry analytics
        Map<String, String> map = new HashMap<String, String>();
        map.put("FileManager", "SaveAs"); //$NON-NLS$
        FlurryAgent.onEvent("Drawings", map); //$NON-NLS$

        if (NAndroidAppManager.getInstance().offlineMode()
                || entryData.primaryVersionId() < 0) // No changes in offline
                                                     // mode
        {
            NAndroidAppManager.getInstance().showMessage(
                    AndroidPlatformServices
                            .localize("cannotPerformOperationOffline"));
        }
        else if (entryData.getOwnerId()!= NAndroidAppManager.getInstance().me().getUserId()
                 && !entryData.isExternal()) {
            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_insufficient_permissions"));
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(ownerActivity);
            builder.setTitle(AndroidPlatformServices.localize("saveAsCopy"));
            builder.setMessage(AndroidPlatformServices.localize("enterNewName"));

            // The suggestion is the localized copy format applied to the full name, then cut at
            // its last dot. If the format yields "Copy of plan.dwg", the field shows "Copy of
            // plan".
            String filename = String.format(AndroidPlatformServices.localize("copyOf"), entryData.getName());
            int pos = filename.lastIndexOf('.');
            if (pos > -1)
                filename = filename.substring(0, pos); // Default new file name suggestion without extension

            final EditText input = new EditText(ownerActivity);
            input.setText(filename);
            input.setTransformationMethod(new SingleLineTransformationMethod());
            builder.setView(input);

            builder.setPositiveButton(AndroidPlatformServices.localize("save"), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, int whichButton)
                {
                    // Offline mode is checked again because it can change while the prompt is
                    // open.
                    if (NAndroidAppManager.getInstance().offlineMode()) // No
                                                                        // changes
                                                                        // in
                                                                        // offline
                                                                        // mode
                    {
                        NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
                    }
                    else
                    {
                        String newFilename = input.getText().toString();
                        // An empty name shows an error and opens a fresh prompt through
                        // saveAsCopyClicked, which reruns every check and restores the default
                        // suggestion.
                        if (newFilename.length() == 0)
                        {
                            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_illegal_file_name"));
                            saveAsCopyClicked();
                        } else {
                        String originalFilename = entryData.getName();
                        int pos = originalFilename.lastIndexOf('.');
                        // For "plan.dwg", typing "site" gives "site.dwg". An original name without
                        // a dot adds nothing.
                        if (pos > -1) //Add extension
                            newFilename = newFilename + originalFilename.substring(pos);

                        // This is true only when the typed text is the original name minus its
                        // extension, e.g. "plan" for "plan.dwg".
                        if(newFilename.equals(originalFilename)) //Save as copy with the same file name, display error
                        {
                            NAndroidAppManager.getInstance().showMessage(String.format(AndroidPlatformServices.localize("fileWithNameExists"), entryData.getName()));
                            saveAsCopyClicked();
                        }
                        else //Save the file as a copy
                        {
                            final String finalFilename = newFilename;
                            final DialogInterface finalDialog = dialog; //Accessible from inner class
                            // The native save runs on a worker thread. Its result code is handed
                            // back to the UI thread because handleSaveAsCopyResponse touches
                            // dialogs and the keyboard.
                            new Thread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    final int res = jniSaveAsCopy(entryData, finalFilename);
                                    ownerActivity.runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            handleSaveAsCopyResponse(res, finalDialog, finalFilename);
                                        }
                                    });
                                }
                            }).start();
                        }
                        }
                    }
                }
            });
            builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), cancelOperationClicked);
            builder.setOnCancelListener(operationDialogCancelListener);
            // The dialog is created rather than shown here so the focus listener below can refer
            // to secondaryDialog before show().
            secondaryDialog = builder.create();
            // When the field gains focus, the dialog window asks for the soft keyboard to be
            // visible. requestFocus() just before show() triggers this, so typing can start at
            // once.
            input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        secondaryDialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            });
            input.requestFocus();
            secondaryDialog.show();
        }
    }

    /**
     * res is a FileSystemError code from jniSaveAsCopy, and filename already carries the
     * extension. On success the folder is refreshed and the prompt closed. An existing name leads
     * to the overwrite question. Any other code shows a message and reopens the prompt with the
     * default suggestion, not the rejected name.
     */
    protected void handleSaveAsCopyResponse(int res, DialogInterface dialog, String filename)
    {
        if (res == FileSystemError.SUCCESS)
        {
            jniRefreshCurrentFolder();
            dialog.dismiss();
        }
        else if (res == FileSystemError.DRAWING_ALREADY_EXISTS)
        {
            // The cast relies on the prompt being the AlertDialog built by saveAsCopyClicked.
            AlertDialog dlgConcrete = (AlertDialog) dialog;
            View focusedView = dlgConcrete.getCurrentFocus();
            // The keyboard is hidden so it does not stay over the overwrite dialog. Without a
            // focused view there is no window token to hide it from.
            if (focusedView != null)
            {
                InputMethodManager imm = (InputMethodManager) ownerActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
            askFileOverwrite(filename);
        }
        else
        {
            String message;

            if (res == FileSystemError.ILLEGAL_FILE_NAME)
                message = AndroidPlatformServices.localize("fse_illegal_file_name");
            else
                message = AndroidPlatformServices.localize("actionFailedTryAgain");
            NAndroidAppManager.getInstance().showMessage(message);
            saveAsCopyClicked();
        }
    }

    /**
     * defaultFileName prefills the field, and an empty string means the current name minus its
     * extension. Retries pass the rejected text back so the user can edit it.
     */
    protected void renameClicked(String defaultFileName)
    {
        //Flurry analytics
        Map<String, String> map = new HashMap<String, String>();
        map.put("FileManager","Rename"); //$NON-NLS$
        FlurryAgent.onEvent("Drawings", map); //$NON-NLS$

        // Both refusals apply only when versionId() is positive. An entry with versionId() of zero
        // or less skips the ownership and offline checks and goes straight to the prompt.
        if(entryData.getOwnerId() != NAndroidAppManager.getInstance().me().getUserId() && !entryData.isExternal() && entryData.versionId() > 0)
        {
            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_insufficient_permissions"));
        }
        else if(NAndroidAppManager.getInstance().offlineMode() && entryData.versionId() > 0) //No changes in offline mode
        {
            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(ownerActivity);
            builder.setTitle(AndroidPlatformServices.localize("renameFile")); //$NON-NLS$

            builder.setMessage(AndroidPlatformServices.localize("enterNewName")); //$NON-NLS$

            final EditText input = new EditText(ownerActivity);
            input.setTransformationMethod(new SingleLineTransformationMethod());

            if (defaultFileName.equals("")) {
				String filename = entryData.getName();
				int pos = filename.lastIndexOf('.');
				if (pos > -1)
					filename = filename.substring(0, pos); // default new file
															// name without
															// extension
				input.setText(filename);
			} else {
				input.setText(defaultFileName);
			}

            builder.setView(input);

            builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, int whichButton)
                {

                    // Same offline rule as on entry, checked again at confirm time since the mode
                    // may change while the prompt is open.
                    if(NAndroidAppManager.getInstance().offlineMode() && entryData.versionId() > 0) //No changes in offline mode
                    {
                        NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
                    }
                    else
                    {
                        String newFilename = input.getText().toString();
                        String originalFilename = entryData.getName();

                        // Checks run in order: empty name, then a name clash, then native name
                        // validation. Each failure shows a message and reopens the prompt, and
                        // return ends this handler.
                        if(newFilename.length() == 0)
                        {
                            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_illegal_file_name")); //$NON-NLS$
                            renameClicked("");
                            return;
                        } else if (!(newFilename + ".dwg").equals(originalFilename) && jniIsDrawingExistInCurrentFolder(newFilename + ".dwg")) {
							NAndroidAppManager.getInstance()
									.showMessage(
											String.format(
													AndroidPlatformServices.localize("fileWithNameExists"), newFilename)); //$NON-NLS$
							renameClicked(newFilename);
							return;
                        } else if (!jniIsFilenameValid(newFilename)) {
							NAndroidAppManager
									.getInstance()
									.showMessage(
											AndroidPlatformServices.localize("fse_illegal_file_name")); //$NON-NLS$
							renameClicked(newFilename);

							return;
						}

                        // As in save as copy, "site" for "plan.dwg" becomes "site.dwg".
                        int pos = originalFilename.lastIndexOf('.');
                        if (pos > -1) //Add extension
                            newFilename = newFilename + originalFilename.substring(pos);

                        // For example, "plan" typed for "plan.dwg". cancelOperationDialog closes
                        // the prompt and no native rename is made.
                        if(newFilename.equals(originalFilename)) //Rename to the same file name, ignore the action
                        {
                            cancelOperationDialog(dialog);
                        }
                        else //Rename the file
                        {
                            final String finalFilename = newFilename;
                            final DialogInterface finalDialog = dialog; //Accessible from inner class
                            // jniRenameFile runs on a worker thread, and handleRenameResponse
                            // receives the code and the extended name on the UI thread.
                            new Thread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    final int res = jniRenameFile(entryData, finalFilename);
                                    ownerActivity.runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            handleRenameResponse(res, finalDialog, finalFilename);
                                        }
                                    });
                                }
                            }).start();
                        }
                    }
                }
            });
            builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), cancelOperationClicked);
            builder.setOnCancelListener(operationDialogCancelListener);
            secondaryDialog = builder.create();
            input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        secondaryDialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            });
            input.requestFocus();
            secondaryDialog.show();
        }
    }

    /**
     * res is a FileSystemError code from jniRenameFile. filename here already carries the original
     * extension, which the message shows and the reopened prompt leaves out.
     */
    protected void handleRenameResponse(int res, DialogInterface dialog, String filename)
    {
        if (res == FileSystemError.SUCCESS)
        {
            jniRefreshCurrentFolder();
            dialog.dismiss();
        }
        else
        {
            String message;
            if (res == FileSystemError.DRAWING_ALREADY_EXISTS)
                message = String.format(AndroidPlatformServices.localize("fileWithNameExists"), filename); //$NON-NLS$
            else if (res == FileSystemError.ILLEGAL_FILE_NAME)
                message = AndroidPlatformServices.localize("fse_illegal_file_name"); //$NON-NLS$
            else
                message = AndroidPlatformServices.localize("renameFailedTryAgain"); //$NON-NLS$

            NAndroidAppManager.getInstance().showMessage(message);
            // The prompt is prefilled without the extension, which is added back on OK.
            String retryName = filename;
            // Worked example: entry "plan.dwg" gives pos 4 and an extension length of 8 - 4 = 4.
            // So filename "site.dwg" (length 8) is cut to its first 8 - 4 = 4 characters, "site".
            int pos = entryData.getName().lastIndexOf('.');
            if (pos > -1)
                retryName = filename.substring(0, filename.length() - (entryData.getName().length() - pos));
            renameClicked(retryName);
        }
    }

    /**
     * Sharing needs online mode, a non-negative primaryVersionId and ownership by the current
     * user. An external entry must also pass canShareDrawing.
     */
    protected void shareClicked()
    {
        //Flurry analytics
        Map<String, String> map = new HashMap<String, String>();
        map.put("FileManager","Share"); //$NON-NLS$
        FlurryAgent.onEvent("Drawings", map); //$NON-NLS$

        boolean canShare;
		// && binds tighter than ||, so this reads: (external and not shareable) or not owned by
		// the current user.
		if(entryData.isExternal() && !NAndroidAppManager.getInstance().canShareDrawing(entryData) //Check if drawing is shared (already shared entries)
		   || entryData.getOwnerId() != NAndroidAppManager.getInstance().me().getUserId()) //Check if user is owner
        {
        	canShare = false;
        }
        else
        {
            canShare = true;
        }

        // The offline check comes first, so an offline user sees that message even when permission
        // is also lacking.
        if (NAndroidAppManager.getInstance().offlineMode() || entryData.primaryVersionId() < 0) // No changes in offline mode
        {
            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
        }
        else
        {
            if(!canShare)
            {
                NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_insufficient_permissions")); //$NON-NLS$
            }
            else
            {
                // The entry itself travels in the intent under EXT_DRAWING_DATA for ShareActivity
                // to read.
                Intent shareIntent = new Intent(ownerActivity, ShareActivity.class);
                shareIntent.putExtra(EXT_DRAWING_DATA, entryData);
                NAndroidAppManager.getInstance().startActivity(shareIntent, false, 4000);
            }
        }
    }

    /**
     * Asks NAndroidAppManager to sync the entry for offline use. This needs online mode, a
     * non-negative primaryVersionId and approval from shouldSyncDrawing. Unlike the other actions,
     * the analytics event is sent only after the sync is requested.
     */
    protected void downloadClicked() {

        if (NAndroidAppManager.getInstance().offlineMode() || entryData.primaryVersionId() < 0) {
            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
        } else if (!NAndroidAppManager.getInstance().shouldSyncDrawing(entryData)) {

            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_insufficient_permissions")); // $NON-NLS-$
    	} else {
    		NAndroidAppManager.getInstance().syncEntry(entryData);
            Map<String, String> map = new HashMap<String, String>();
            map.put("Action", "clicked");
            FlurryAgent.onEvent("Make available offline", map);
    	}
    }

    /**
     * Offline deletion is refused only for entries with a positive versionId. A confirmation
     * dialog comes first, and the native delete runs only after the user confirms it.
     */
    protected void deleteClicked()
    {
        //Flurry analytics
        Map<String, String> map = new HashMap<String, String>();
        map.put("FileManager","Delete"); //$NON-NLS$
        FlurryAgent.onEvent("Drawings", map); //$NON-NLS$

        if(NAndroidAppManager.getInstance().offlineMode() && entryData.versionId() > 0)
        {
            NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline")); //$NON-NLS$
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(ownerActivity);
            builder.setTitle(AndroidPlatformServices.localize("deleteFile")); //$NON-NLS$
            builder.setMessage(String.format(AndroidPlatformServices.localize("deleteFileNamed"), entryData.getName())); //$NON-NLS$
            builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), cancelOperationClicked);
            builder.setOnCancelListener(operationDialogCancelListener);
            builder.setPositiveButton(AndroidPlatformServices.localize("delete"), new DialogInterface.OnClickListener() //$NON-NLS$
            {
                @Override
                public void onClick(final DialogInterface dialog, int whichButton)
                {
                    // Offline mode is checked again at confirm time, with the same versionId rule.
                    if(NAndroidAppManager.getInstance().offlineMode() && entryData.versionId() > 0) //No changes in offline mode
                    {
                        NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline")); //$NON-NLS$
                    }
                    else
                    {
                        final DialogInterface finalDialog = dialog;
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // jniDeleteFile reports only success or failure, not a
                                // FileSystemError code.
                                final boolean result = jniDeleteFile(entryData);
                                ownerActivity.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if(result)
                                        {
                                            jniRefreshCurrentFolder();
                                            finalDialog.dismiss();
                                        }
                                        else
                                        {
                                            // On failure the message names the entry, and no
                                            // prompt is reopened.
                                            NAndroidAppManager.getInstance().showMessage(String.format(AndroidPlatformServices.localize("failedToDelete"), entryData.getName())); //$NON-NLS$
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                }
            });
            // show() builds and displays the dialog in one step, and the returned dialog is
            // tracked for close().
            secondaryDialog = builder.show();
        }
    }

    //Helper methods
    protected void askFileOverwrite(final String newFilename)
    {
        // newFilename already carries the extension. On confirm, jniSaveAsCopyOverwrite runs on a
        // worker thread, and its code goes to handleSaveAsCopyOverwriteResponse on the UI thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(ownerActivity);
        builder.setTitle(AndroidPlatformServices.localize("overwrite"));
        builder.setMessage(String.format(AndroidPlatformServices.localize("fileWithNameExists"), newFilename));
        builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), cancelOperationClicked);
        builder.setOnCancelListener(operationDialogCancelListener);

        final String fileToOverwrite = newFilename; //Accessible from inner class
        builder.setPositiveButton(AndroidPlatformServices.localize("overwrite"),
                new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(final DialogInterface dialog, int whichButton)
            {
                if (NAndroidAppManager.getInstance().offlineMode()) // No changes in offline mode
                {
                    NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
                }
                else
                {
                    final DialogInterface finalDialog = dialog; //Accessible from inner class
                    new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            final int res = jniSaveAsCopyOverwrite(entryData, fileToOverwrite);
                            ownerActivity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    handleSaveAsCopyOverwriteResponse(res, finalDialog);
                                }
                            });
                        }
                    }).start();
                }
            }
        });
        // Kept apart from secondaryDialog, so close() can dismiss both the save as copy prompt and
        // this question.
        thirdDialog = builder.show();
    }

    /**
     * Any failure, including a name clash, shows a message and restarts save as copy from its
     * default suggestion. DRAWING_ALREADY_EXISTS gets no special case here.
     */
    protected void handleSaveAsCopyOverwriteResponse(int res, DialogInterface dialog)
    {
        if(res == FileSystemError.SUCCESS)
        {
            jniRefreshCurrentFolder();
            dialog.dismiss();
        }
        else
        {
            String message;
            if(res == FileSystemError.ILLEGAL_FILE_NAME)
                message = AndroidPlatformServices.localize("fse_illegal_file_name");
            else
                message = AndroidPlatformServices.localize("actionFailedTryAgain");

            NAndroidAppManager.getInstance().showMessage(message);
            saveAsCopyClicked();
        }
    }

    //Getters
    public AlertDialog getSecondaryDialog()
    {
        // Null before the first prompt is created and again after close().
        return secondaryDialog;
    }

    public AlertDialog getMainDialog()
    {
        // Null before showMainDialog has run with an entry, and again after close().
        return dialog;
    }

    public Activity getOwnerActivity()
    {
        return ownerActivity;
    }

    public DialogInterface.OnClickListener getItemClickListener()
    {
        // Calling its onClick with a row position runs the same operation as tapping that row.
        return onItemClickListener;
    }

    //Native methods
    private native int jniSaveAsCopyOverwrite(DrawingEntryData entryData, String filename);
    /**
     * The int-returning calls give FileSystemError codes, which the handle...Response methods
     * compare against SUCCESS and a few error values. The boolean ones answer yes or no.
     */
    private native int jniSaveAsCopy(DrawingEntryData entryData, String filename);
    private native int jniRenameFile(DrawingEntryData entryData, String filename);
    private native boolean jniDeleteFile(DrawingEntryData entryData);
    private native boolean jniIsDrawingExistInCurrentFolder(String filename);
	/**
	 * Used by rename to reject a name before any native rename is attempted.
	 */
	private native boolean jniIsFilenameValid(String filename);

    /**
     * The automation hook is registered only when the system property equals "true". Putting the
     * constant first in equals also copes with a null property.
     */
    public FileManager(Activity owner) {
        super(owner);

        if ("true".equals(getAutomationValue))
            AutomationManager.setFileManager(this); //Automation test hook
    }
}
