/*
 * Shows a details drawer for one storage item, a file or folder, loaded by id through the
 * inherited entity loader, with its owner, last change, size, type icon, offline download state,
 * shared users and an actions area. showStorage stores the id and starts the loader, and
 * bindStorageEntity then fills the views that onActivityCreated looked up earlier.
 * updateActionButtons enables or disables the share, delete, rename, duplicate, disconnect and
 * download buttons by connectivity; it runs on each bind, each action click and each connectivity
 * broadcast received while resumed. Choosing an action swaps the button row for an ActionView,
 * tracked by inActionView and actionType, which survive recreation through the saved-state bundle
 * and are cleared by onActionCancel or onActionResult. The host activity must implement both
 * OfflineDownloadListener and ActionListener.
 */
package com.evrinex.autocadws.view.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StatFs;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Offline.ADOfflineStorage;
import com.evrinex.autocad360.cadviewer.sdk.Offline.FilesSyncManager;
import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.AnalyticsEvents;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.components.dialogs.AlertDialogs;
import com.evrinex.autocadws.components.dialogs.ShareDialogFragment;
import com.evrinex.autocadws.utils.CommonUtils;
import com.evrinex.autocadws.utils.FileIconUtils;
import com.evrinex.autocadws.view.animations.ViewAnimationUtils;
import com.evrinex.autocadws.view.receivers.ConnectivityReceiver;
import com.evrinex.autocadws.view.customViews.ActionView;
import com.evrinex.autocadws.view.customViews.CircleTextView;
import com.evrinex.autocadws.view.customViews.CustomFileInfoActionButton;
import com.evrinex.autocadws.view.customViews.DeleteActionView;
import com.evrinex.autocadws.view.customViews.DisconnectActionView;
import com.evrinex.autocadws.view.customViews.DuplicateActionView;
import com.evrinex.autocadws.view.customViews.RenameActionView;
import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.Printer.Printer;
import com.evrinex.sdk.model.entities.BaseEntity;
import com.evrinex.sdk.model.entities.DrawingSharesEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.StorageEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the content URI, selection and entity class for a single-row query to the loader base
 * class, and listens for cancel and result events from whichever ActionView it shows.
 */
public class StorageInfoDrawerFragment extends EntityLoaderFragment implements ActionView.ActionCancelListener {
  /**
   * Bundle key for storageId; onCreate reads it back, with DUMMY_STORAGE_ID as the fallback.
   */
  private static final String ARG_STORAGE_ID =
          "com.evrinex.autocadws.view.fragments.StorageInfoDrawerFragment.ARG_STORAGE_ID";
  /**
   * Placeholder id held from onAttach until showStorage or saved state supplies a real one.
   */
  private static final String DUMMY_STORAGE_ID =
          "com.evrinex.autocadws.view.fragments.StorageInfoDrawerFragment.DUMMY_STORAGE_ID";
  /**
   * Bundle key for inActionView, read back in onActivityCreated.
   */
  private static final String ARG_IS_IN_ACTION_VIEW =
          "com.evrinex.autocadws.view.fragments.StorageInfoDrawerFragment.ARG_IS_IN_ACTION_VIEW";
  /**
   * Bundle key for the serialized entity, so a restored action view can be built before the loader
   * delivers.
   */
  private static final String ARG_STORAGE_ENTITY =
          "com.evrinex.autocadws.view.fragments.StorageInfoDrawerFragment.ARG_STORAGE_ENTITY";
  /**
   * Bundle key for actionType, which picks the kind of action view to rebuild.
   */
  private static final String ARG_ACTION_TYPE =
          "com.evrinex.autocadws.view.fragments.StorageInfoDrawerFragment.ARG_ACTION_TYPE";
  /**
   * Bundle key for the action view's saved view hierarchy.
   */
  private static final String ARG_ACTION_VIEW_STATE =
          "com.evrinex.autocadws.view.fragments.StorageInfoDrawerFragment.ARG_ACTION_VIEW_STATE";

  /**
   * Entity from the last bind or from saved state; null before the first bind, which the
   * connectivity callback checks for.
   */
  StorageEntity storageEntity;
  /**
   * Action view last shown; the field keeps the reference after the view is dismissed so later
   * removeView calls can detach it.
   */
  ActionView actionView;
  /**
   * Action the shown action view belongs to, or NONE while the button row is displayed;
   * showActionView reads its titleRes for the header.
   */
  ActionType actionType = ActionType.NONE;
  // ---------------Input parameters-----------------//
  private String storageId;
  /**
   * True while an action view replaces the button row; bindStorageEntity leaves the actions area
   * alone when set, so a reload mid-action keeps the user's input.
   */
  private boolean inActionView;
  // ---------------Views-----------------//
  private View addShareButton, actionsButtonsContainer, fileSizeContainer;
  private ImageView fileTypeIcon;
  private TextView shareSuggestion;
  private RelativeLayout downloadPanel;
  private CustomFileInfoActionButton deleteButton, renameButton, duplicateButton, disconnectButton;
  private TextView fileSizeText, lastUpdatedText, fileTypeText, actionsTitle, ownerName, downloadText;
  private ImageButton downloadButton;
  private ProgressBar downloadProgress;
  private CircleTextView ownerCircle;
  private RelativeLayout sharingContent;
  /**
   * Created in onCreate on the thread running the fragment callbacks; it delays the reset of the
   * actions area after a failed action result.
   */
  private Handler handler;

  // ---------------Monitor variables-----------------//
  private int sharedUserIndex = 0;
  // -------------------------------------------------//
  private OfflineDownloadListener downloadListener;
  /**
   * Host activity as ActionListener, cast in onAttach; told when a bind finishes and when a
   * duplicate completes.
   */
  private ActionListener actionListener;
  /**
   * Application instance taken in onAttach; gives the preferences store and string lookups.
   */
  private AutocadApplication app;
  // Listener and Receiver definitions
  private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(new ConnectivityReceiver.ConnectivityListener() {

    @Override
    public void onConnectivityChanged(boolean hasConnection) {
      // Broadcasts can arrive once onResume registers the receiver, before any entity is bound,
      // and both calls below read storageEntity.
      if (storageEntity != null) {
        setOfflineTextVisible(hasConnection);
        // Passing true makes updateActionButtons reapply the per-type states after the
        // connectivity pass.
        updateActionButtons(true);
      }
    }
  });
  // Listeners
  private View.OnClickListener downloadClickListener = new View.OnClickListener() {

    public void onClick(View v) {
      // The local storage preference defaults to true; when it is off, the user is asked to turn
      // it on, and accepting enables it and starts the download.
      if (!app.preferences.getBoolean(R.string.pref_app_settings_local_storage_switch, true, new String[0])) {
        // Shows popup asking the user to turn local storage on
        AppUtils.createDialog(getActivity(), app.getString(R.string.fileInfo_download_to_offline_dialog_disabled_dialog_title),
                getString(R.string.app_settings_local_storage_setting_is_off_message),
                getString(R.string.AD_Enable), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Saving the preference before downloading means the next tap goes straight to
                    // downloadEntity.
                    app.preferences.putBoolean(R.string.pref_app_settings_local_storage_switch, true, new String[0]);
                    CadCore.setLocalStorageEnabled(true);
                    downloadEntity();
                  }
                },
                getString(R.string.AD_cancel), new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                }).show();
      } else {
        downloadEntity();
      }
    }
  };

  /**
   * Downloads the current entity based on its type.
   */
  private void downloadEntity() {
    // updateActionButtons refreshes the buttons and returns whether the device is online; nothing
    // is downloaded offline.
    if (updateActionButtons(false)) {
      // Only DRAWING items that pass the downloadable-name check are fetched; NITROUS_DRAWING and
      // EXTERNAL_DRAWING show an alert, and other types do nothing.
      switch (storageEntity.type) {
        case "DRAWING": {
          if (CommonUtils.isDownloadable(storageEntity.name)) {
            boolean goNext = true;
            // External storage must report the "mounted" state; otherwise a dialog is shown and
            // goNext stops the download.
            if (!("mounted".equals(Environment.getExternalStorageState()))) {
              AppUtils
                      .createDialog(getActivity(), app.getString(R.string.file_download_storage_turned_off_title),
                              app.getString(R.string.alertLocalStorageTurnedOff), app.getString(R.string.AD_Enable),
                              new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                              }, app.getString(R.string.notNow), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                  dialog.dismiss();
                                }
                              }).show();
              goNext = false;
            } else {
              // The model keeps sizes in kilobytes, so 2048 becomes 2,097,152 bytes for comparison
              // with free space.
              long fileSize = ((FileEntity) storageEntity).size * 1024L;
              StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
              // restat refreshes the figures before the free-space check reads them.
              stat.restat(Environment.getDataDirectory().getPath());
              // The cast to long comes before the multiply so large volumes don't overflow int:
              // 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000, above the int
              // maximum.
              if (fileSize > (long) stat.getBlockSize() * stat.getAvailableBlocks()) {
                new AlertDialogs.DialogBuilder().setTitle(getString(R.string.file_download_storage_full_title))
                        .setMessage(getString(R.string.alertFullStorage)).show(getActivity());
                goNext = false;
              }
            }
            // goNext is false after either the unmounted dialog or the full-storage alert.
            if (goNext) {
              // The download runs in the sync manager and reports back through onDownloadFinished
              // with a success flag.
              FilesSyncManager.getInstance().downloadFile(getActivity(), (FileEntity) storageEntity, new FilesSyncManager.OnDownloadEventListener() {

                @Override
                public void onDownloadFinished(boolean success) {

                  // The failure alert needs the fragment attached for getString and getActivity.
                  // A successful download records the event twice: once under its key, and
                  // once as "~File_" plus the key with primaryVersionId as the distinct id.
                  if (!success) {
                    if (isAdded()) {
                      new AlertDialogs.DialogBuilder().setTitle(getString(R.string.titleOperationDownload))
                              .setMessage(getString(R.string.alertGeneralDownloadFailure, storageEntity.name)).show(getActivity());
                    }
                  } else {
                    final FileEntity fileEntity = (FileEntity) storageEntity;
                    String analyticsEventKey = AnalyticsEvents.context.getString(R.string.mixpanel_event_id_download_drawing);
                    AnalyticsTracker.track(analyticsEventKey, null);
                    Map<String, String> additionalProperties = new HashMap<String, String>();
                    additionalProperties.put(AnalyticsEvents.context.getString(R.string.mixpanel_key_distinct_id), fileEntity.primaryVersionId);
                    AnalyticsTracker.track("~File_" + analyticsEventKey, additionalProperties);
                  }
                }
              });
            }
          } else {
            // A DRAWING whose name fails the downloadable check gets the can't-be-downloaded alert
            // under the download title.
            showDownloadAlert(getString(R.string.alertFileCantBeDownloaded));
          }
          break;
        }
        case "NITROUS_DRAWING": {
          showDownloadAlert(getString(R.string.alertExternalFileCantBeDownloaded));
          break;
        }
        case "EXTERNAL_DRAWING": {
          // Builds the same title and message that showDownloadAlert would produce, through
          // showAlert directly.
          showAlert(getString(R.string.titleOperationDownload), getString(R.string.alertExternalFileCantBeDownloaded));
          break;
        }
        default:
          break;
      }
    }
  }


  /**
   * Called with the loaded row; a null entity leaves every view unchanged. Otherwise the views are
   * filled in order: offline banner, actions area, sharing, dates, download panel, shared users,
   * size and type, then button states.
   */
  @Override
  protected void bindStorageEntity(Cursor cursor, BaseEntity storageEntity) {
    // A null entity passes this cast and is caught by the check below.
    StorageEntity storageEntityLowLevel = (StorageEntity) storageEntity;
    if (storageEntityLowLevel != null) {
      this.storageEntity = storageEntityLowLevel;

      // Shows the offline banner when AppUtils reports no connection.
      setOfflineTextVisible(AppUtils.isOnline(getActivity()));
      // Reset the actions area unless an action view is shown
      if (!inActionView) {
        ((LinearLayout) getActivity().findViewById(R.id.fileInfo_actions_container)).removeView(actionView);
        // Brings back the button row and the default header, in case an earlier action view had
        // replaced them.
        actionsButtonsContainer.setVisibility(View.VISIBLE);
        setActionTitleRes(R.string.titleActionsCapital, R.color.c1,
                getActivity().getResources().getColor(R.color.c9));
      }

      // Get item title to calculate extension to display file type
      final String itemTitle = this.storageEntity.name;

      // External items hide the owner and sharing section; others show the owner's name and
      // initials.
      if (this.storageEntity.isExternal()) {
        sharingContent.setVisibility(View.GONE);
      } else {
        sharingContent.setVisibility(View.VISIBLE);
        ownerName.setText(this.storageEntity.ownerName);
        ownerCircle.setVisibility(View.VISIBLE);
        ownerCircle.setText(CommonUtils.getInitials(this.storageEntity.ownerName));
      }

      // Set last updated
      lastUpdatedText.setText(DateUtils.getRelativeDateTimeString(getActivity(),
              this.storageEntity.modified, DateUtils.SECOND_IN_MILLIS * 24 * 60 * 60, DateUtils.SECOND_IN_MILLIS * 24 * 60 * 60,
              DateUtils.FORMAT_SHOW_TIME));
      // See if it's online or offline to display download one or another
      final StorageEntity fileEntity = this.storageEntity;
      // Folders have nothing to download, so the panel is hidden.
      if (fileEntity.isFolder()) {
        downloadPanel.setVisibility(View.GONE);
      } else {
        downloadPanel.setVisibility(View.VISIBLE);

        // Any entity that is not a folder is treated as a FileEntity here.
        final FileEntity forgeDrawingEntity = (FileEntity) fileEntity;

        // Three display states: syncing shows live progress with the button disabled, stored
        // offline shows a full tinted bar with a downloaded date, and online-only hides both bar
        // and text.
        if (forgeDrawingEntity.isSyncing) { // Client is synchronizing
          downloadButton.setEnabled(false);
          downloadText.setText(getString(R.string.titleWaitForDownload));
          downloadProgress.setProgressDrawable(getResources().getDrawable(R.drawable.blue_to_green_progress));
          downloadProgress.setVisibility(View.VISIBLE);
          downloadText.setVisibility(View.VISIBLE);
          downloadProgress.setProgress(forgeDrawingEntity.syncProgress);
        } else { // Client is not synchronizing
          if (ADOfflineStorage.isDrawingAvailableOffline(forgeDrawingEntity.primaryVersionId)) { // Exists locally
            downloadButton.setEnabled(true);
            downloadProgress.setVisibility(View.VISIBLE);
            // The SRC_OVER color filter tints the bar with c35 to mark a finished download.
            downloadProgress.getProgressDrawable().setColorFilter(getResources().getColor(R.color.c35),
                    PorterDuff.Mode.SRC_OVER);
            downloadProgress.setProgress(100);

            // Getting saved date
            long savedDate = this.storageEntity.modified;

            // Fall back to the locally saved date when no modified date is set
            if (savedDate == 0) {
              // Offline storage is keyed by primaryVersionId, the same key used by the
              // availability check above.
              savedDate = ADOfflineStorage.getLastSavedDate(forgeDrawingEntity.primaryVersionId).getTimeInMillis();
            }

            // Both resolution arguments are 86,400,000 ms, one day, and FORMAT_SHOW_TIME adds the
            // time of day, matching the last-updated line.
            downloadText.setText(getString(R.string.titleFileInfoFileDownloaded)
                    + " "
                    + DateUtils.getRelativeDateTimeString(getActivity(),
                    savedDate, DateUtils.SECOND_IN_MILLIS * 24 * 60 * 60, DateUtils.SECOND_IN_MILLIS * 24 * 60 * 60,
                    DateUtils.FORMAT_SHOW_TIME));
            downloadText.setVisibility(View.VISIBLE);
          } else { // It's available online
            // Remote-only file: the button is enabled, with no progress bar or status text.
            downloadButton.setEnabled(true);
            downloadProgress.setVisibility(View.GONE);
            downloadText.setVisibility(View.GONE);
          }
        }
      }

      // The shared-user rows are rebuilt on every bind.
      populateSharedUsers(this.storageEntity);

      // Stays empty for folders, so the type label is cleared.
      String fileTypeText = "";
      // If it's a folder Set icons.
      if (this.storageEntity.isFolder()) {
        fileSizeContainer.setVisibility(View.GONE);
        fileTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.fm_regular_folder));
        fileTypeIcon.setImageDrawable(getResources().getDrawable(FileIconUtils.getFolderIcon(this.storageEntity.type)));
      } else {
        final FileEntity dotDraEntity = (FileEntity) this.storageEntity;
        // External items and NITROUS_DRAWING items hide the size row; other files show it
        // formatted from kilobytes.
        if (!dotDraEntity.isExternal() && !dotDraEntity.type.equals("NITROUS_DRAWING")) {
          fileSizeContainer.setVisibility(View.VISIBLE);
          // The file size comes in the model is in Kbytes. We have to multiply it by 1024 so the formatting method can do the conversion
          String fileSize = Formatter.formatShortFileSize(getActivity(), dotDraEntity.size * 1024);
          fileSizeText.setText(fileSize);
        } else {
          fileSizeContainer.setVisibility(View.GONE);
        }

        // Show proper file type icon
        fileTypeIcon.setImageDrawable(getResources().getDrawable(FileIconUtils.getFileIcon(dotDraEntity.name)));

        // The type label is the extension taken from the name captured at the start of the bind.
        fileTypeText = CommonUtils.getFileExtension(itemTitle);
      }
      this.fileTypeText.setText(fileTypeText);
      // Type restrictions are applied first; the online branch of updateActionButtons re-enables
      // every button and then calls updateActionVisibility again, so the restrictions still end up
      // in force.
      updateActionVisibility();
      updateActionButtons(false);
      getActionBar().a(false);
      getActionBar().c(true);
      getActionBar().b(true);
      getActionBar().a(storageEntityLowLevel.name);
      // Passes false to the host's onRecentModeSet after each successful bind.
      actionListener.onRecentModeSet(false);
    }
  }

  @Override
  public int getLayoutId() {
    // onActivityCreated looks up its view ids in this layout.
    return R.layout.storage_info_drawer_layout_fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // The Handler is bound to the thread running onCreate, so its delayed runnables can touch
    // views.
    handler = new Handler();

    // onAttach runs before this and sets the placeholder id, so without saved state the
    // placeholder remains until showStorage.
    if (savedInstanceState != null) {
      // Set the current item id to be displayed
      storageId =
              savedInstanceState.getString(ARG_STORAGE_ID, DUMMY_STORAGE_ID);
    }

    // Set window input mode
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  @Override
  public void onResume() {
    // The receiver is registered only while resumed, and onPause unregisters it; Android throws
    // IllegalArgumentException on unregistering a receiver that isn't registered, so the two must
    // stay paired.
    super.onResume();
    // Register connection listener
    getActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  public void onPause() {
    super.onPause();

    // Unregister connection listener
    getActivity().unregisterReceiver(connectivityReceiver);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // onCreate reads the id back and onActivityCreated reads the remaining four values.
    super.onSaveInstanceState(outState);
    outState.putString(ARG_STORAGE_ID, storageId);
    outState.putBoolean(ARG_IS_IN_ACTION_VIEW, inActionView);
    // Get actionView hierarchy
    SparseArray<Parcelable> actionViewState = new SparseArray<Parcelable>();
    // The hierarchy is saved only while an action view is shown; otherwise an empty array is still
    // stored under the key.
    if (inActionView && actionView != null) {
      actionView.saveHierarchyState(actionViewState);
    }
    outState.putSerializable(ARG_STORAGE_ENTITY, storageEntity);
    outState.putSerializable(ARG_ACTION_TYPE, actionType);
    outState.putSparseParcelableArray(ARG_ACTION_VIEW_STATE, actionViewState);
  }

  /**
   * Entry point for showing an item: stores the id and clears any action state, so the next bind
   * resets the actions area.
   */
  public void showStorage(String storageId) {
    this.storageId = storageId;

    // Reset variables
    inActionView = false;
    actionType = ActionType.NONE;

    // Init loader or restart it if it's already alive
    getLoaderManager().b(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onAttach(Activity activity) {
    // Runs before onCreate; it sets app, resets the id to the placeholder and requires the
    // activity to implement both listener interfaces.
    super.onAttach(activity);

    // Set app
    app = (AutocadApplication) getActivity().getApplicationContext();
    storageId = DUMMY_STORAGE_ID;

    try {
      // A failed cast is rethrown as a ClassCastException that names the activity.
      downloadListener = (OfflineDownloadListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnDownloadFilesToOfflineListener");
    }

    try {
      actionListener = (ActionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnItemChangedNameListener");
    }
  }

  // ------------------------------------------------------------------------------//
  // Callbacks and loaders -------------------------------------------------//
  // ------------------------------------------------------------------------------//

  @Override
  protected Uri getContentUri() {
    // With the selection and args below, the loader reads the StorageEntity rows whose _id equals
    // storageId.
    return StorageEntity.CONTENT_URI;
  }

  @Override
  protected String getSelection() {
    // A single placeholder, filled by getSelectionArgs.
    return "_id = ?";
  }


  @Override
  protected String[] getSelectionArgs() {

    String[] selectionArgs = {storageId};
    // Built on each call, so a storageId changed by showStorage is used by the next query.
    return selectionArgs;
  }

  @Override
  protected Class getEntityClass() {
    // Rows are mapped into StorageEntity objects, which bindStorageEntity casts back.
    return StorageEntity.class;
  }

  @Override
  protected Intent createIntent(boolean bodyRequest) {
    return null;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // All view references are taken here; bindStorageEntity and updateActionButtons depend on
    // them, so these lookups must run before the first bind.
    super.onActivityCreated(savedInstanceState);

    // Get references to views
    downloadPanel = (RelativeLayout) getView().findViewById(R.id.downloadPanel);
    downloadButton = (ImageButton) getView().findViewById(R.id.fileInfo_download_file_button);
    fileSizeContainer = getView().findViewById(R.id.fileInfo_fileSizeContainer);
    fileTypeIcon = (ImageView) getView().findViewById(R.id.fileInfo_fileTypeIcon);
    ownerName = (TextView) getView().findViewById(R.id.fileInfo_sharingOwnerName);
    fileTypeText = (TextView) getView().findViewById(R.id.fileInfo_fileTypeText);
    fileSizeText = (TextView) getView().findViewById(R.id.fileInfo_fileSize);
    lastUpdatedText = (TextView) getView().findViewById(R.id.fileInfo_lastUpdated);
    ownerCircle = (CircleTextView) getView().findViewById(R.id.ownerCircle);
    sharingContent = (RelativeLayout) getView().findViewById(R.id.fileInfo_sharing_content);
    actionsButtonsContainer = getView().findViewById(R.id.fileInfo_actions_buttonsContainer);
    actionsTitle = (TextView) getView().findViewById(R.id.fileInfo_actions_title);
    downloadText = (TextView) getView().findViewById(R.id.fileInfo_download_file_text);
    downloadProgress = (ProgressBar) getView().findViewById(R.id.fileInfo_download_file_progressbar);
    addShareButton = getView().findViewById(R.id.fileInfo_sharing_addShareButtonTop);
    shareSuggestion = (TextView) getView().findViewById(R.id.fileInfo_shareSuggestion);
    // The action buttons are located through each ActionType's buttonRes, so the enum and the
    // layout share these ids.
    deleteButton = (CustomFileInfoActionButton) getView().findViewById(ActionType.DELETE.buttonRes);
    renameButton = (CustomFileInfoActionButton) getView().findViewById(ActionType.RENAME.buttonRes);
    duplicateButton = (CustomFileInfoActionButton) getView().findViewById(ActionType.DUPLICATE.buttonRes);
    disconnectButton = (CustomFileInfoActionButton) getView().findViewById(ActionType.DISCONNECT.buttonRes);

    if (savedInstanceState != null) {
      inActionView = savedInstanceState.getBoolean(ARG_IS_IN_ACTION_VIEW, false);
      // The entity comes from the bundle so an action view can be rebuilt before the loader
      // delivers fresh data.
      storageEntity = (StorageEntity) savedInstanceState.getSerializable(ARG_STORAGE_ENTITY);

      // If it was in an action view, restore it from the appropriate bundle values
      if (inActionView) {
        actionType = (ActionType) savedInstanceState.getSerializable(ARG_ACTION_TYPE);
        // Rebuilds the same kind of action view; DUPLICATE gets a new callback because callbacks
        // are not part of saved state.
        switch(actionType) {
          case DELETE:
            actionView = new DeleteActionView(getActivity(), storageEntity);
            break;
          case RENAME:
            actionView = new RenameActionView(getActivity(), storageEntity);
            break;
          case DUPLICATE:
            actionView = new DuplicateActionView(getActivity(), storageEntity, createDuplicateCallback());
            break;
          case DISCONNECT:
            actionView = new DisconnectActionView(getActivity(), storageEntity);
            break;
          default:
            break;
        }

        // A NONE or other unmatched type leaves actionView null, and the button row stays by
        // clearing the flag.
        if (actionView != null) {
          ((LinearLayout) getView().findViewById(R.id.fileInfo_actions_container)).addView(actionView);
          // The same id as showActionView uses, so the saved hierarchy state, which is keyed by
          // view ids, can be matched back.
          actionView.setId(R.id.info_drawer_action_view);
          actionView.restoreHierarchyState(savedInstanceState
                  .getSparseParcelableArray(ARG_ACTION_VIEW_STATE));
          actionsButtonsContainer.setVisibility(View.GONE);
          actionView.setVisibility(View.VISIBLE);
          // The cancel listener is not saved with the view, so it is attached again.
          actionView.setOnActionCancelListener(this);
          // Uses the same header text and colors that showActionView sets.
          setActionTitleRes(actionType.titleRes, R.color.c2, getActivity().getResources().getColor(R.color.c17));
        } else {
          inActionView = false;
        }
      }
    }
  }

  /**
   * Applies per-type limits after the online pass: folders, shared folders and system folders
   * cannot be duplicated or disconnected, while external folders may disconnect. Types not listed
   * keep the states updateActionButtons gave them.
   */
  private void updateActionVisibility() {
    switch (storageEntity.type) {

      case "SHARED_FOLDER":
        setButtonState(duplicateButton, ButtonState.DISABLED);
        setButtonState(disconnectButton, ButtonState.DISABLED);
        break;
      case "FOLDER":
        setButtonState(duplicateButton, ButtonState.DISABLED);
        setButtonState(disconnectButton, ButtonState.DISABLED);
        break;
      case "EXTERNAL_FOLDER":
        // External folders show right dividers on rename and delete.
        renameButton.setDividerVisible(CustomFileInfoActionButton.DividerSide.RIGHT_DIVIDER, true);
        deleteButton.setDividerVisible(CustomFileInfoActionButton.DividerSide.RIGHT_DIVIDER, true);

        setButtonState(duplicateButton, ButtonState.DISABLED);
        setButtonState(disconnectButton, ButtonState.ENABLED);
        break;
      case "STYLESHEETS_FOLDER":
      case "FONTS_FOLDER":
        // The system folders STYLESHEETS_FOLDER and FONTS_FOLDER move the divider from delete to
        // the left side of duplicate.
        duplicateButton.setDividerVisible(CustomFileInfoActionButton.DividerSide.LEFT_DIVIDER, true);
        deleteButton.setDividerVisible(CustomFileInfoActionButton.DividerSide.RIGHT_DIVIDER, false);

        setButtonState(duplicateButton, ButtonState.DISABLED);
        setButtonState(disconnectButton, ButtonState.DISABLED);
        break;
      default:
    }
  }

  /**
   * Returns whether the device is online. When online, it enables the buttons and attaches new
   * click listeners; each listener calls this method again before acting, so a tap after the
   * connection drops only disables the buttons. When offline, all six buttons are disabled.
   */
  public boolean updateActionButtons(boolean visibilityOnly) {
    boolean online = AppUtils.isOnline(getActivity());
    if (online) {
      // Each setButtonState call also sets which of delete and disconnect is visible.
      setButtonState(addShareButton, ButtonState.ENABLED);
      addShareButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (updateActionButtons(false)) {
            switch (storageEntity.type) {
              case "DRAWING":
                // Files in system folders can't be shared, and only the owner can share a drawing
                if (storageEntity.parentFolder(getActivity().getContentResolver()).isSystemFolder()) {
                  showShareAlert(getString(R.string.fileInfo_actions_share_system_file_error_msg, storageEntity.name));
                } else if (storageEntity.isOwner) {
                  showShareDialog();
                } else {
                  showShareAlert(getString(R.string.fileInfo_actions_share_msg));
                }
                break;
              // Plain folders open the share dialog with no owner check.
              case "FOLDER":
                showShareDialog();
                break;
              case "SHARED_FOLDER":
                // Shared folders get the same message as a non-owner drawing.
                showShareAlert(getString(R.string.fileInfo_actions_share_msg));
                break;
              case "EXTERNAL_DRAWING":
                showShareAlert(getString(R.string.alertShareExternalFile));
                break;
              case "EXTERNAL_FOLDER":
                showShareAlert(getString(R.string.alertShareExternalFolder));
                break;
              case "STYLESHEETS_FOLDER":
              case "FONTS_FOLDER":
                showShareAlert(getString(R.string.fileInfo_actions_share_system_folder_error_msg, storageEntity.name));
                break;
              default:
                break;
            }
          }
        }
      });
      setButtonState(deleteButton, ButtonState.ENABLED);
      deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (updateActionButtons(false)) {
            // Types not listed, without a default branch, do nothing on tap.
            switch (storageEntity.type) {
              // Show delete view for all the available types except for system folders, which show an
              // error
              case "APP_FOLDER":
              case "DRAWING":
              case "FOLDER":
              case "NITROUS_DRAWING":
              case "SHARED_FOLDER":
              case "EXTERNAL_DRAWING":
              case "EXTERNAL_FOLDER":
              case "EXTERNAL_ROOT_FOLDER":
                actionType = ActionType.DELETE;
                showActionView(v, new DeleteActionView(getActivity(), storageEntity));
                break;
              case "STYLESHEETS_FOLDER":
              case "FONTS_FOLDER":
                showAlert(getString(R.string.titleOperationDeleteCapital),
                        getString(R.string.alertMessageDeleteSystemFolder, storageEntity.name));
                break;
            }
          }
        }
      });
      setButtonState(renameButton, ButtonState.ENABLED);
      renameButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (updateActionButtons(false)) {
            switch (storageEntity.type) {
              case "APP_FOLDER":
              case "DRAWING":
              case "FOLDER":
              case "NITROUS_DRAWING":
              case "SHARED_FOLDER":
              case "EXTERNAL_ROOT_FOLDER":
                // If the user doesn't have owner permissions, show warning
                if (storageEntity.isOwner) {
                  actionType = ActionType.RENAME;
                  showActionView(v, new RenameActionView(getActivity(), storageEntity));
                } else {
                  showRenameAlert(getString(R.string.alertMessageRenameNoPermissionsFile));
                }
                break;
              // External items can be renamed with no owner check.
              case "EXTERNAL_DRAWING":
              case "EXTERNAL_FOLDER":
                actionType = ActionType.RENAME;
                showActionView(v, new RenameActionView(getActivity(), storageEntity));
                break;
              case "STYLESHEETS_FOLDER":
              case "FONTS_FOLDER":
                showRenameAlert(getString(R.string.alertMessageRenameSystemFolder, storageEntity.name));
                break;
            }
          }
        }
      });
      setButtonState(duplicateButton, ButtonState.ENABLED);
      duplicateButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (updateActionButtons(false)) {
            // Maps the type to a code: DRAWING 2, NITROUS_DRAWING 1, EXTERNAL_DRAWING 0, anything
            // else -1. For example, a NITROUS_DRAWING gives 1, then an owner gets the duplicate
            // view and anyone else the no-permission alert; -1, as for folders, matches no case
            // and does nothing.
            String type = storageEntity.type;
            int typeEnum;
            switch (type) {
              case "DRAWING":
                typeEnum = 2;
                break;
              case "NITROUS_DRAWING":
                typeEnum = 1;
                break;
              case "EXTERNAL_DRAWING":
                typeEnum = 0;
                break;
              default:
                typeEnum = -1;
            }
            switch (typeEnum) {
              case 0:
                showDuplicateAlert(R.string.alertMessageDuplicateExternalFile);
                break;
              case 1:
              case 2:
                if (storageEntity.isOwner) {
                  actionType = ActionType.DUPLICATE;
                  showActionView(v, new DuplicateActionView(getActivity(), storageEntity, createDuplicateCallback()));
                } else {
                  showDuplicateAlert(R.string.alertMessageDuplicateNoPermissions);
                }
                break;
            }
          }
        }
      });
      // Disconnect starts disabled; the updateActionVisibility call at the end of this branch
      // enables it for EXTERNAL_FOLDER.
      setButtonState(disconnectButton, ButtonState.DISABLED);
      disconnectButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Unlike the other action buttons, this handler does not recheck connectivity before
          // showing its view.
          actionType = ActionType.DISCONNECT;
          showActionView(v, new DisconnectActionView(getActivity(), storageEntity));
        }
      });
      setButtonState(downloadButton, ButtonState.ENABLED);
      // Every download tap goes through the shared listener, which checks the local storage
      // preference first.
      downloadButton.setOnClickListener(downloadClickListener);
      updateActionVisibility();
    } else {
      setButtonState(addShareButton, ButtonState.DISABLED);
      setButtonState(deleteButton, ButtonState.DISABLED);
      setButtonState(renameButton, ButtonState.DISABLED);
      setButtonState(duplicateButton, ButtonState.DISABLED);
      setButtonState(disconnectButton, ButtonState.DISABLED);
      setButtonState(downloadButton, ButtonState.DISABLED);
      downloadButton.setEnabled(false);
    }
    // When true, the per-type states are applied once more after the connectivity pass, on both
    // branches.
    if (visibilityOnly) {
      updateActionVisibility();
    }
    return online;
  }

  /**
   * Passes the duplicate view's completion on to the host's onDuplicateCompleted.
   */
  final DuplicateActionView.DuplicateCallback createDuplicateCallback() {
    return new DuplicateActionView.DuplicateCallback() {
      @Override
      public void onDuplicate() {
        actionListener.onDuplicateCompleted();
      }
    };
  }

  /**
   * Opens the share dialog with the share source string and the serialized entity as arguments,
   * under an empty fragment tag.
   */
  final void showShareDialog() {
    ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
    Bundle args = new Bundle();
    args.putString("share.item.dialog.fragment.share.source", getString(R.string.mixpanel_share_source_file_manager));
    args.putSerializable("share.item.dialog.fragment.item.entity", storageEntity);
    shareDialogFragment.setArguments(args);
    shareDialogFragment.show(getFragmentManager(), "");
  }

  /**
   * Pairs the download title with a message; the alert helpers below differ only in title.
   */
  private void showDownloadAlert(String message) {
    showAlert(getString(R.string.titleOperationDownload), message);
  }

  private void showShareAlert(String message) {
    showAlert(getString(R.string.titleOperationShareCapital), message);
  }

  final void showRenameAlert(String message) {
    showAlert(getString(R.string.titleOperationRenameCapital), message);
  }

  private void showDuplicateAlert(int messageRes) {
    showAlert(getString(R.string.titleOperationDuplicateCapital), getString(messageRes));
  }

  /**
   * Every alert in this fragment goes through this builder, shown on the current activity.
   */
  private void showAlert(String title, String message) {
    new AlertDialogs.DialogBuilder().setTitle(title).setMessage(message).show(getActivity());
  }

  /**
   * Besides setting the button, each call shows disconnect and hides delete for external root
   * folders, and does the opposite for others, so those two share one slot. Disabled buttons fade
   * to 0.3 alpha; enabled ones return to 1. Needs a non-null storageEntity.
   */
  private void setButtonState(View button, ButtonState state) {
    // disconnect button should always stay visible on external root folders
    if (storageEntity.isExternalRootFolder()) {
      disconnectButton.setVisibility(View.VISIBLE);
      deleteButton.setVisibility(View.GONE);
    } else {
      disconnectButton.setVisibility(View.GONE);
      deleteButton.setVisibility(View.VISIBLE);
    }
    switch (state) {
      case DISABLED:
        button.animate().alpha(0.3f);
        button.setEnabled(false);
        break;
      case ENABLED:
        button.animate().alpha(1f);
        button.setEnabled(true);
        break;
      default:
    }
  }

  private void showActionView(final View view, ActionView actionView) {
    // The tapped button stays disabled until the fade-in ends, so repeated taps during the swap
    // can't start a second action view.
    view.setEnabled(false);
    this.actionView = actionView;
    this.actionView.setId(R.id.info_drawer_action_view);
    // Callers set actionType before calling, because the header text comes from its titleRes.
    final int titleRes = this.actionType.titleRes;
    // Indicate we're in action view
    inActionView = true;
    // Animate
    ViewAnimationUtils.fadeOut(actionsButtonsContainer, (long) 250,
            new Animation.AnimationListener() {

              @Override
              public void onAnimationRepeat(Animation animation) {
              }

              @Override
              public void onAnimationEnd(Animation animation) {
                // Add the view before we animate it
                StorageInfoDrawerFragment.this.actionView.setOnActionCancelListener(StorageInfoDrawerFragment.this);
                ((LinearLayout) getView().findViewById(R.id.fileInfo_actions_container)).addView(StorageInfoDrawerFragment.this.actionView);

                // Now fade it in
                ViewAnimationUtils.fadeIn(StorageInfoDrawerFragment.this.actionView, (long) 250,
                        new Animation.AnimationListener() {
                          @Override
                          public void onAnimationStart(Animation animation) {
                          }

                          @Override
                          public void onAnimationRepeat(Animation animation) {
                          }

                          @Override
                          public void onAnimationEnd(Animation animation) {
                            view.setEnabled(true);
                          }
                        });
              }

              @Override
              public void onAnimationStart(Animation animation) {
              }
            });
    // The header changes at once while the button row is still fading out.
    setActionTitleRes(titleRes, R.color.c2, getActivity().getResources().getColor(R.color.c17));
  }

  /**
   * Rebuilds the rows for users an entity is shared with, skipping owners, each row with a
   * permission icon, a display name, initials and a toggleable hint.
   */
  private void populateSharedUsers(StorageEntity storageEntity) {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    LinearLayout sharedUsersContent = (LinearLayout) getView().findViewById(R.id.fileInfo_sharing_addedContent);

    // We need to remove before adding, cause if we just set VISIBLE the views already filled, they
    // will appear duplicated
    sharedUsersContent.removeAllViews();

    // Unshared items show the share suggestion and no rows.
    if (storageEntity.isShared()) {
      shareSuggestion.setVisibility(View.GONE);

      // Loop through the available shares and add a row for each
      for (final DrawingSharesEntity sharedUser : storageEntity.sharedUsers()) {
        // Exclude the shared user if it's also the owner
        if (!sharedUser.permissions.isOwner) {

          // Inflate and add
          View sharedUserRow = inflater.inflate(R.layout.file_info_shared_user_row, sharedUsersContent,
                  false);

          final TextView sharingUserName = (TextView) sharedUserRow.findViewById(R.id.fileInfo_sharingUserName);
          final CircleTextView sharingUserInitials = (CircleTextView) sharedUserRow
                  .findViewById(R.id.fileInfo_sharingUserCircleText);
          final ImageView sharingUserType = (ImageView) sharedUserRow.findViewById(R.id.fileInfo_sharingUserType);
          final TextView hintText = (TextView) sharedUserRow.findViewById(R.id.fileInfo_sharingHintText);


          // Users who can edit get the collaborator icon and hint; all others get the viewer icon
          // and hint.
          if (sharedUser.permissions.canEdit) {
            // Set collaborator icon for users that can edit
            sharingUserType.setImageDrawable(getResources().getDrawable(R.drawable.fm_infobar_collaborator));
            hintText.setText(app.getString(R.string.textHintPermissionCollaborator));
          } else {
            // Set reviewer icon for users that can only view
            sharingUserType.setImageDrawable(getResources().getDrawable(R.drawable.fm_infobar_reviewer));
            hintText.setText(app.getString(R.string.textHintPermissionViewer));
          }

          // Set the user name;
          sharingUserName.setText(AppUtils.getDisplayName(sharedUser.usersDrawingPreferences.user.firstName,
                  sharedUser.usersDrawingPreferences.user.lastName, sharedUser.usersDrawingPreferences.user.username));

          // Set shared elements fo the new row
          sharingUserInitials.setText(CommonUtils.getUserInitials(
                  sharedUser.usersDrawingPreferences.user.firstName,
                  sharedUser.usersDrawingPreferences.user.lastName, sharedUser.usersDrawingPreferences.user.address));

          // Assign click listeners & tags to track the row position
          final ScrollView scroller = (ScrollView) getActivity().findViewById(R.id.fileInfo_scroller);
          final TextView hintElement = (TextView) sharedUserRow.findViewById(R.id.fileInfo_sharingHintText);
          ImageButton questionMark = (ImageButton) sharedUserRow.findViewById(R.id.fileInfo_sharingQuestionMark);
          final ImageView questionMarkTriangle = (ImageView) sharedUserRow.findViewById(R.id.fileInfo_sharingQuestionMark_triangle);
          // The tag stores the counter as it was when the row was added; a tap compares it with
          // the counter minus one to detect the last row.
          questionMark.setTag(sharedUserIndex);
          questionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Show the hint text element and the arrow as well
              if (hintElement.isShown()) {
                // Toggles the hint: a visible hint fades out with its triangle hidden, and a
                // hidden one fades in with the triangle shown.
                questionMarkTriangle.setVisibility(View.INVISIBLE);
                ViewAnimationUtils.fadeOut(hintElement, null, null);
              } else {
                ViewAnimationUtils.fadeIn(hintElement, null, null);
                questionMarkTriangle.setVisibility(View.VISIBLE);

                // If we clicked the last hint element, wait for the animation to happen,
                // scroll down until we can see it fully
                if ((Integer) view.getTag() == sharedUserIndex - 1) {
                  // Posting to the scroller and then waiting 100 ms lets the fade-in lay out
                  // first, so scrolling to the bottom brings the last hint fully into view.
                  scroller.post(new Runnable() {
                    @Override
                    public void run() {
                      new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                          scroller.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                      }, 100);
                    }
                  });
                }
              }
            }
          });

          // Add row to list
          sharedUsersContent.addView(sharedUserRow);

          // Increase monitor variable
          sharedUserIndex++;
        } else {
          // Owners appear in the owner section, so they get no row here.
          Printer.d("The shared user is also the owner. No need to display it");
        }
      }
    } else {
      shareSuggestion.setVisibility(View.VISIBLE);
      // Logged only; shareSuggestion above is what the user sees.
      Printer.d("This storage entity is not shared");
    }
  }

  /**
   * The background is an already resolved color value, while the text color is a resource id
   * resolved here, so callers pass getColor(...) for one and R.color for the other.
   */
  private void setActionTitle(String text, int titleTextColorRes, int titleBackgroundColor) {
    actionsTitle.setBackgroundColor(titleBackgroundColor);
    actionsTitle.setTextColor(getResources().getColor(titleTextColorRes));
    actionsTitle.setText(text);
  }

  private void setActionTitleRes(int textRes, int titleTextColorRes, int titleBackgroundColor) {
    // Resolves the string resource and defers to setActionTitle.
    setActionTitle(getString(textRes), titleTextColorRes, titleBackgroundColor);
  }

  /**
   * State is cleared first; then the keyboard is hidden, the action view fades out over 250 ms,
   * and on its end it is removed, the button row fades back and the default header returns.
   */
  @Override
  public void onActionCancel() {
    // This is for all actions
    inActionView = false;
    actionType = ActionType.NONE;

    CommonUtils.hideKeyboard(getActivity());
    // Fade out the current action view and fade in the action buttons
    ViewAnimationUtils.fadeOut(actionView, (long) 250,
            new Animation.AnimationListener() {
              @Override
              public void onAnimationStart(Animation animation) {
              }

              @Override
              public void onAnimationRepeat(Animation animation) {
              }

              @Override
              public void onAnimationEnd(Animation animation) {
                ((LinearLayout) getActivity().findViewById(R.id.fileInfo_actions_container)).removeView(actionView);
                // A null listener: nothing follows the buttons' fade-in.
                ViewAnimationUtils.fadeIn(actionsButtonsContainer,
                        (long) 250, null);
                // Set action title
                setActionTitleRes(R.string.titleActionsCapital, R.color.c1, getActivity().getResources().getColor(R.color.c9));
              }
            });
  }

  /**
   * Dismissal only hides the keyboard; the action view, state and header stay as they are.
   */
  @Override
  public void onActionDismissed() {
    CommonUtils.hideKeyboard(getActivity());
  }

  /**
   * Clears the action state. With fullAnimation the host's onOfflineDownloadDone is called;
   * otherwise the result text shows in the header (c2 on c32) for 1500 ms before the button row
   * and default header return.
   */
  @Override
  public void onActionResult(String result, boolean fullAnimation) {
    inActionView = false;
    actionType = ActionType.NONE;
    // If the action succeeded notify the listener
    // If it didn't display the result and reset the action title to Actions
    if (fullAnimation) {
      downloadListener.onOfflineDownloadDone();
    } else {
      setActionTitle(result, R.color.c2, getActivity().getResources().getColor(R.color.c32));
      // Handler to reset status
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // The fragment may detach during the 1500 ms delay, when getActivity would return null.
          if (!isAdded()) {
            return;
          }
          ((LinearLayout) getActivity().findViewById(R.id.fileInfo_actions_container)).removeView(actionView);
          ViewAnimationUtils.fadeIn(actionsButtonsContainer,
                  (long) 250, null);
          // Set action title
          setActionTitleRes(R.string.titleActionsCapital, R.color.c1, getActivity().getResources().getColor(R.color.c9));
        }
      }, 1500);
    }
  }

  // Shows the offline text only when there is no connection
  private void setOfflineTextVisible(boolean visible) {
    // Callers pass the connection state, so true hides the offline banner and false shows it.
    if (visible) {
      getView().findViewById(R.id.file_manager_offline_text).setVisibility(View.GONE);
    } else {
      getView().findViewById(R.id.file_manager_offline_text).setVisibility(View.VISIBLE);
    }
  }

  // ------------------------------------------------------------------------------//
  // Utils, helpers and interfaces -------------------------------------------------//
  // ------------------------------------------------------------------------------//
  public interface OfflineDownloadListener {

    /**
     * Called from onActionResult when an action reports a full animation.
     */
    void onOfflineDownloadDone();
  }

  public interface ActionListener {

    /**
     * onRecentModeSet gets false after each bind; onDuplicateCompleted runs from the duplicate
     * view's callback.
     */
    void onRecentModeSet(boolean justSet);
    void onDuplicateCompleted();
  }

  /**
   * Each action has its header string resource and its button view id; NONE carries -1 for both
   * and marks that no action view is shown.
   */
  enum ActionType {
    DELETE(R.string.titleOperationDeleteCapital, R.id.fileInfo_actions_deleteButton),
    RENAME(R.string.titleOperationRenameCapital, R.id.fileInfo_actions_renameButton),
    DUPLICATE(R.string.titleOperationDuplicateCapital, R.id.fileInfo_actions_duplicateButton),
    DISCONNECT(R.string.titleOperationDisconnectCapital, R.id.fileInfo_actions_disconnectButton),
    NONE(-1, -1);

    int titleRes;
    int buttonRes;

    ActionType(int titleRes, int buttonRes) {
      this.titleRes = titleRes;
      this.buttonRes = buttonRes;
    }
  }

  /**
   * The two states setButtonState maps to alpha and enabled values.
   */
  private enum ButtonState {
    DISABLED, ENABLED
  }
}
