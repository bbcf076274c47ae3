/*
 * Displays a drawing once its file entity is known, and onCreate reaches that entity by one of
 * several paths: directly from the intent, after uploading an external URI through the user
 * session, or after a storage file-info request. Upload progress and results arrive as local
 * broadcasts on uploadReceiver, and file-info results arrive on StorageRequestManager callbacks
 * tracked by tokens; these paths end in onDocumentOpened or openDrawing. loadFileEntity either
 * fetches missing version info first or opens the drawing at once. Tokens, the upload flag and
 * export controller state are saved on recreation so pending requests reattach instead of
 * restarting. Bus and broadcast registrations are paired between onResume and onPause, and many
 * steps report analytics events.
 */
package com.evrinex.autocadws.view.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.ADCanvasFragment;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;
import com.evrinex.autocad360.cadviewer.sdk.Offline.FilesSyncManager;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.analytics.mixpanel.EventTimer;
import com.evrinex.autocadws.components.ActionBar.ActionBar;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.constants.ProgressStyle;
import com.evrinex.autocadws.events.bus.BusProvider;
import com.evrinex.autocadws.events.bus.DrawingLoadedEvent;
import com.evrinex.autocadws.events.bus.LayoutChangedEvent;
import com.evrinex.autocadws.ui.RootActivity;
import com.evrinex.autocadws.services.ConfigManager;
import com.evrinex.autocadws.view.fragments.AnimationFragment;
import com.evrinex.autocadws.view.fragments.dialogs.AlertDialogFragment;
import com.evrinex.autocadws.view.fragments.dialogs.ConflictDialogFragment;
import com.evrinex.autocadws.view.fragments.dialogs.OptionsDialogFragment;
import com.evrinex.autocadws.view.fragments.export.ExportController;
import com.evrinex.autocadws.view.fragments.export.ExportFragment;
import com.evrinex.autocadws.view.fragments.export.PreExportFragment;
import com.evrinex.autocadws.view.fragments.popups.ChooseFileNameFragment;
import com.evrinex.autocadws.view.fragments.popups.FragmentFactory;
import com.evrinex.autocadws.view.fragments.popups.GoProOverlayFragment;
import com.evrinex.autocadws.view.fragments.popups.OverlayFragment;
import com.evrinex.autocadws.view.fragments.popups.ShareItemDialogFragment;
import com.evrinex.autocadws.view.fragments.popups.WebDabGoProFragment;
import com.evrinex.autocadws.view.receivers.ShareFinishedReceiver;
import com.evrinex.autocadws.view.widgets.ProgressIndicator;
import com.evrinex.helpers.controller.UiHelper;
import com.evrinex.helpers.controller.requests.StorageRequestManager;
import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.FileUtils;
import com.evrinex.sdk.UserSession;
import com.evrinex.sdk.controller.service.storage.StorageService;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.responses.ExternalProviderResponse;
import com.f.a.b.d_2;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Activity that shows a drawing.
 * <p>
 * The drawing comes from a file entity passed in the intent, from an external URI that is uploaded first,
 * or from a nitrous id whose file info is fetched first.
 * </p>
 */
public class DrawingViewerActivity extends BaseDrawingActivity
        implements ConflictDialogFragment.Listener, OptionsDialogFragment.Listener,
        ExportController.Listener, ChooseFileNameFragment.Listener {

    /**
     * Built at the end of onCreate on the initialized path and used by the lifecycle methods, the
     * export dialog and onDrawingLoadFailed; its export type and button-animation flag are carried
     * across recreation by onSaveInstanceState and onRestoreInstanceState.
     */
    private ExportController exportController;
    /**
     * Created in onResume only when null and set back to null in onPause, so each resume registers
     * a fresh receiver instance.
     */
    private ShareFinishedReceiver shareReceiver;
    /**
     * Saved and restored under IS_HELP_HINT_DISPLAY so the value survives recreation.
     */
    boolean helpHintShown = false;
    /**
     * Set to true once an upload or a nitrous-id file-info request starts; onCreate reads it from
     * saved state before choosing a branch, so a recreated activity waits for the pending result
     * instead of starting a second request.
     */
    private boolean uploadingFile = false;
    /**
     * Last percentage received from UPLOAD_PROGRESS_ACTION; any nonzero value makes
     * updateLoadProgress blend upload and canvas progress instead of showing canvas progress
     * alone.
     */
    protected int uploadProgress = 0;
    /**
     * Kept so saveDrawingAs can upload the same URI after the user picks a name; saved as a
     * Parcelable so it survives recreation.
     */
    private Uri uploadFileUri;
    /**
     * Token of the nitrous-id file-info request; the callback from createFileInfoCallback clears
     * it, so a later restore does not reattach a finished request.
     */
    private String fileInfoToken = null;
    /**
     * Token of the file-info request started by loadFileEntity when the entity has no primary
     * version yet.
     */
    private String externalFileInfoToken = null;
    /**
     * Token of the background file-info request for a sample file that has no nitrous id.
     */
    private String sampleFileInfoToken = null;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an initialized core the activity redirects and finishes, and every step below,
        // including creation of the export controller, is skipped.
        if (!CadCore.isInitialized()) {
            // The core is not ready, go through the startup screen first
            final Intent i = new Intent(this, RootActivity.class);
            startActivity(i);
            finish();
        } else {
            final Intent intent = getIntent();
            intent.getData();
            // After an upload or file-info request succeeds, the resulting entity is written back
            // into this same intent, so a recreated activity finds it here and takes the direct
            // branch.
            fileEntity = (FileEntity) intent.getSerializableExtra(DrawingViewerActivity.FILE_ENTITY);

            // The flag is read here because onRestoreInstanceState runs only after onCreate, too
            // late to stop the branch below from starting a second upload.
            if (savedInstanceState != null) {
                this.uploadingFile =
                        savedInstanceState.getBoolean(DrawingViewerActivity.IS_UPLOADING_FILE, false);
            }

            if (fileEntity != null) {
                // open a CAD file
                if (fileEntity.isSample && TextUtils.isEmpty(fileEntity.nitrousId)) {
                    sampleFileInfoToken = StorageRequestManager.start(this,
                            StorageService.createGetFileInfoIntent(this, fileEntity), sampleFileInfoCallback);
                }
                onDocumentOpened();
            } else {
                // If already uploading a file in progress
                // Upon completion we populate the file entity with the results
                if (!this.uploadingFile) {
                    // A non-null external URI selects the upload path; the URI is also kept in
                    // uploadFileUri so saveDrawingAs can reuse it if the name has to be chosen by
                    // the user.
                    final boolean openedFromExternalApp = externalFileUri != null;
                    if (openedFromExternalApp) {
                        this.uploadFileUri = externalFileUri;

                        // When offline, checkNetworkConnection shows its dialog and nothing
                        // further is done in this branch.
                        if (checkNetworkConnection()) {
                            final Uri fileUri = externalFileUri;
                            long fileSize = 0;
                            boolean isReadError = false;

                            // The size comes first from the URI metadata; a SecurityException is
                            // logged and the size treated as unknown, which means zero.
                            try {
                                fileSize = FileUtils.getFileSize(this, fileUri);
                            } catch (SecurityException exception) {
                                logSecurityException(externalFileUri.toString(), exception);
                                fileSize = 0;
                            }

                            // A zero size falls back to reading the whole content to measure its
                            // length; a failed read is flagged so the user sees a read error
                            // rather than a size error.
                            if (fileSize == 0) {
                                try {
                                    fileSize =
                                            FileUtils.readFile(this, fileUri).length;
                                } catch (final IOException e) {
                                    logSecurityException(fileUri.toString(), e);
                                    isReadError = true;
                                } catch (SecurityException exception) {
                                    logSecurityException(fileUri.toString(), exception);
                                    isReadError = true;
                                }
                            }

                            // Integer division truncates: 5,000,000 bytes gives 4882 KB, and
                            // anything under 1024 bytes gives 0 KB.
                            final int fileSizeKB = (int) (fileSize / 1024);

                            boolean isFileSizeValid = FileUtils.isFileSizeAllowed(fileSizeKB,
                                    UserSession.getMaxFileSizeKb());

                            // The request is rejected either because the size exceeds the session
                            // limit or because it is still zero; isReadError picks the message,
                            // and the failure is tracked with error code "Other".
                            if (!isFileSizeValid || fileSize == 0) {
                                if (isReadError) {
                                    showLoadError(
                                            getString(R.string.errorOpenFileSecurityException),
                                            getString(R.string.mixpanel_value_open_file_error_103_read_error)
                                    );
                                } else {
                                    showFileTooLargeError(fileSizeKB);
                                }

                                Map analyticsMap = new HashMap();
                                analyticsMap.put(getString(R.string.mixpanel_key_uri), fileUri.toString());
                                analyticsMap.put(getString(R.string.mixpanel_key_error_code_no_caps), "Other");
                                AnalyticsTracker.track(
                                        this, getString(R.string.mixpanel_event_id_open_external_drawing_failed),
                                        analyticsMap);
                            } else {
                                String fileName = null;
                                // A SecurityException while reading the name is logged and handled
                                // the same as a missing name.
                                try {
                                    fileName = FileUtils.getFileName(this, fileUri);
                                } catch (SecurityException exception) {
                                    logSecurityException(fileUri.toString(), exception);
                                    fileName = null;
                                }

                                // With no usable name the upload waits: the dialog's listener
                                // later calls saveDrawingAs, which uploads uploadFileUri under the
                                // chosen name.
                                if (TextUtils.isEmpty(fileName)) {
                                    // If we are missing parts of the drawing name, present a dialog to
                                    // the user and make them fill in the missing parts.
                                    setLoadingVisible(false);

                                    FileUtils.getUriExtension(this, this.uploadFileUri);

                                    new ChooseFileNameFragment().showDialog(fragmentManager);

                                    Map analyticsMap = new HashMap();
                                    analyticsMap.put(getString(R.string.mixpanel_key_uri), fileUri.toString());
                                    AnalyticsTracker.track(
                                            this, getString(R.string.mixpanel_event_id_open_choose_file_name_dialog),
                                            analyticsMap);
                                } else {
                                    // Update window name to file name without anything else
                                    actionBar.setTitle(fileName);

                                    // Do Upload
                                    this.uploadingFile = true;
                                    // The flag is raised before the upload starts so a recreation
                                    // mid-upload does not begin another; the result arrives later
                                    // in uploadReceiver as UPLOAD_FINISHED_ACTION.
                                    UserSession.uploadFile("0", fileUri, fileName);
                                }
                            }
                        }
                    }
                    // Open a file by its nitrous id
                    else if (checkNetworkConnection() &&
                            getIntent().hasExtra(DrawingViewerActivity.FILE_NITROUS_ID)) {

                        // Reached only when no external URI is present; checkNetworkConnection is
                        // evaluated before the extra test, so the offline dialog appears even if
                        // there is no nitrous id extra.
                        final String nitrousId = getIntent().getStringExtra(DrawingViewerActivity.FILE_NITROUS_ID);
                        // The entity carries only the type and nitrous id needed for the file-info
                        // request; generateId runs after nitrousId is assigned.
                        final FileEntity f = new FileEntity();
                        f.type = "DRAWING";
                        f.nitrousId = nitrousId;
                        f.generateId();
                        final Intent fileInfoIntent =
                                StorageService.createGetFileInfoIntent(this, f);

                        // The upload flag doubles as a pending marker for this request, so
                        // recreation does not resend it; the token lets onRestoreInstanceState
                        // reattach the callback.
                        this.uploadingFile = true;
                        fileInfoToken =
                                StorageRequestManager.start(this, fileInfoIntent,
                                        createFileInfoCallback());
                    }
                }
            }

            // Track rotation if document was already opened.
            if (fileEntity != null && savedInstanceState != null) {
                // Runs only on recreation with an entity already set, such as after a rotation,
                // and reports the orientation the screen now has.
                if (UiHelper.Screen.isLandscape((Context) this)) {
                    trackOrientationChange(getString(R.string.mixpanel_value_landscape));
                } else {
                    trackOrientationChange(getString(R.string.mixpanel_value_portrait));
                }
            }

            // Each click builds a new overlay, gives it the toolbar listener, tracks the message
            // and shows it under TAG, the tag used below to find it after recreation.
            goProBadge.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // create the fragment and pass it all the params that it will need
                    GoProOverlayFragment goProOverlay = new GoProOverlayFragment();
                    goProOverlay.listener = toolbarGoProListener;

                    Map trackMessageParams = new HashMap();
                    trackMessageParams.put(
                            getString(R.string.mixpanel_key_source),
                            getString(R.string.mixpanel_value_drawing_tools_toolbar)
                    );
                    AnalyticsTracker.track(
                            DrawingViewerActivity.this, getString(R.string.mixpanel_event_id_go_pro_message),
                            trackMessageParams
                    );

                    goProOverlay.show(DrawingViewerActivity.this.fragmentManager, TAG);
                }
            });
            // After rotation reattach the listener to the go pro fragment.
            GoProOverlayFragment goProOverlayFragment =
                    (GoProOverlayFragment) fragmentManager.findFragmentByTag(
                            TAG);
            // The listener is a plain field, so an overlay recreated by the framework comes back
            // without it until it is set again here.
            if (goProOverlayFragment != null) {
                goProOverlayFragment.listener = toolbarGoProListener;
            }

            // Created last; onResume runs after onCreate, so the controller exists by the time it
            // is registered on the bus.
            exportController = new ExportController(exportContainer, fragmentManager, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume: unregisters this activity and the export controller from the bus and
        // removes the controller's export receiver and both local receivers.
        BusProvider.getInstance().unregister(this);
        final ExportController controller = exportController;
        BusProvider.getInstance().unregister(controller);
        LocalBroadcastManager.getInstance(controller.context).unregisterReceiver(controller.exportReceiver);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shareReceiver);
        // Cleared so the next onResume builds and registers a new share receiver.
        shareReceiver = null;
    }

    /**
     * Delivered only while registered on the bus, that is between onResume and onPause.
     */
    @Subscribe
    public void onLayoutChanged(final LayoutChangedEvent e) {
        updateLayout(e.visible);
    }

    @Override
    public void onResume() {
        super.onResume();

        BusProvider.getInstance().register(this);
        final ExportController controller = exportController;
        BusProvider.getInstance().register(controller);

        // Both actions share one receiver; the action strings must match the ones the upload
        // broadcasts use or uploadReceiver never runs.
        IntentFilter intentFilter = new IntentFilter("UPLOAD_FINISHED_ACTION");
        intentFilter.addAction("UPLOAD_PROGRESS_ACTION");

        LocalBroadcastManager.getInstance(this).registerReceiver(
                uploadReceiver,
                intentFilter
        );

        if (shareReceiver == null) {
            shareReceiver = new ShareFinishedReceiver(this);
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
                shareReceiver,
                new IntentFilter("SHARE_FINISHED_ACTION"));
    }

    private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Progress broadcasts update the percentage text and record uploadProgress for the
            // later blended display.
            if (intent.getAction().equals("UPLOAD_PROGRESS_ACTION")) {
                uploadProgress = intent.getIntExtra("UPLOAD_PROGRESS_RESULT", 0);
                progressText.setText(getString(R.string.precent,
                        uploadProgress));
            } else if (intent.getAction().equals("UPLOAD_FINISHED_ACTION")) {
                boolean success = intent.getBooleanExtra("UPLOAD_FINISHED_RESULT", false);
                // On success the uploaded entity replaces fileEntity and is stored in the intent
                // so recreation skips a new upload; on failure the URI and error code from the
                // broadcast are tracked.
                if (success) {
                    fileEntity = (FileEntity) intent.getSerializableExtra("UPLOAD_ENTITY_RESULT");
                    getIntent().putExtra(FILE_ENTITY, fileEntity);
                    onDocumentOpened();
                } else {
                    showLoadError(
                            getString(R.string.alertMessageCouldNotLoadDrawing),
                            getString(R.string.mixpanel_value_open_file_error_105_file_upload_fail)
                    );

                    String errorUri = intent.getStringExtra("UPLOAD_FINISHED_URI");
                    String errorCode = intent.getStringExtra("UPLOAD_FINISHED_ERR_CODE");
                    Map analytics = new HashMap();
                    analytics.put(getString(R.string.mixpanel_key_uri), errorUri);
                    analytics.put(getString(R.string.mixpanel_key_error_code_no_caps), errorCode);
                    AnalyticsTracker.track(
                            DrawingViewerActivity.this.getApplicationContext(),
                            getString(R.string.mixpanel_event_id_open_external_drawing_failed), analytics
                    );
                }
            }
        }
    };

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // FILE_ENTITY serves both as the intent extra name and the saved-state key.
        outState.putSerializable(FILE_ENTITY, fileEntity);
        outState.putBoolean(IS_HELP_HINT_DISPLAY, helpHintShown);
        outState.putBoolean(IS_UPLOADING_FILE, uploadingFile);
        outState.putString(FILE_INFO_SERVICE_TOKEN, fileInfoToken);
        outState.putString(EXTERNAL_FILE_INFO_SERVICE_TOKEN, externalFileInfoToken);
        outState.putString(SAMPLE_FILE_INFO_SERVICE_TOKEN, sampleFileInfoToken);
        outState.putInt(UPLOAD_PROGRESS, uploadProgress);
        outState.putParcelable(UPLOAD_FILE_URI, uploadFileUri);
        final ExportController controller = exportController;
        // Export state lives on the controller, so it is copied out here and copied back in
        // onRestoreInstanceState.
        outState.putBoolean("EXPORT_BUTTON_ANIMATION", controller.exportButtonAnimation);
        outState.putSerializable("EXPORT_TYPE", controller.exportType);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        // Restore the saved state.
        fileEntity = (FileEntity) savedInstanceState.getSerializable(FILE_ENTITY);
        helpHintShown = savedInstanceState.getBoolean(IS_HELP_HINT_DISPLAY, false);
        uploadingFile = savedInstanceState.getBoolean(IS_UPLOADING_FILE, false);
        fileInfoToken = savedInstanceState.getString(FILE_INFO_SERVICE_TOKEN);
        externalFileInfoToken = savedInstanceState.getString(EXTERNAL_FILE_INFO_SERVICE_TOKEN);
        sampleFileInfoToken = savedInstanceState.getString(SAMPLE_FILE_INFO_SERVICE_TOKEN);
        uploadProgress = savedInstanceState.getInt(UPLOAD_PROGRESS);
        uploadFileUri = savedInstanceState.getParcelable(UPLOAD_FILE_URI);

        final ExportController controller = exportController;
        controller.exportType = (ExportFragment.ExportType) savedInstanceState.getSerializable("EXPORT_TYPE");
        controller.exportButtonAnimation = savedInstanceState.getBoolean("EXPORT_BUTTON_ANIMATION", false);
        // Animation listeners are plain fields and are lost when fragments are recreated, so both
        // export animation fragments found by tag get them back.
        final AnimationFragment preExportAnimation =
                (AnimationFragment) controller.fragmentManager.findFragmentByTag("PRE_EXPORT_ANIMATION_FRAGMENT");
        if (preExportAnimation != null) {
            preExportAnimation.animationListener = controller.preExportAnimationListener;
        }
        final AnimationFragment successfulExportAnimation =
                (AnimationFragment) controller.fragmentManager.findFragmentByTag("SUCCESSFUL_EXPORT_ANIMATION_FRAGMENT");
        if (successfulExportAnimation != null) {
            successfulExportAnimation.animationListener = controller.successfulExportAnimationListener;
        }
        // If an export button animation was running before recreation, the export progress
        // indicator is shown again.
        if (controller.exportButtonAnimation && controller.listener != null) {
            controller.listener.showExportProgress();
        }

        super.onRestoreInstanceState(savedInstanceState);

        // Callbacks are reattached only for tokens that are still set; an empty or null token
        // means no request is pending.
        if (!TextUtils.isEmpty(fileInfoToken)) {
            StorageRequestManager.setCallback(fileInfoToken, createFileInfoCallback());
        }
        if (!TextUtils.isEmpty(externalFileInfoToken)) {
            StorageRequestManager.setCallback(externalFileInfoToken, fileInfoCallback);
        }
        if (!TextUtils.isEmpty(sampleFileInfoToken)) {
            StorageRequestManager.setCallback(sampleFileInfoToken, sampleFileInfoCallback);
        }
    }


    /**
     * Removes cached copies of this entity's thumbnail from memory and disk, regenerates the
     * thumbnail when the document was modified, then runs the base cleanup.
     */
    @Override
    protected final void clearThumbnailCache() {
        if (fileEntity != null && !TextUtils.isEmpty(fileEntity.localThumbnail)) {
            final String localThumbnailPrefix = fileEntity.localThumbnail;

            // Remove images from memory cache
            final d_2 imageLoader =
                    d_2.a();
            imageLoader.b();
            final com.f.a.a.b.a_2 memoryCache = imageLoader.b.n;
            List<String> memoryCacheKeysToDelete = new ArrayList<>();

            // Every key that begins with the local thumbnail string is a match, not only the exact
            // key.
            for (String key : memoryCache.a()) {
                if (key.startsWith(localThumbnailPrefix)) {
                    memoryCacheKeysToDelete.add(key);
                }
            }

            // Matching keys are gathered first and removed in a separate pass, so no removal
            // happens while the key set is being walked.
            for (String key : memoryCacheKeysToDelete) {
                memoryCache.b(key);
            }

            // Remove image from disk cache
            final String id = fileEntity.localThumbnail;
            final d_2 loader =
                    d_2.a();
            loader.b();
            final File f = loader.b.o.a(id);

            // The disk copy is deleted only when a file is returned and exists.
            if (f != null && f.exists()) {
                f.delete();
            }
        }

        // A new thumbnail is generated only when a document is loaded and was modified.
        if (document != null && documentModified) {
            document.generateDocumentThumbnail();
        }

        super.clearThumbnailCache();
    }

    @Override
    protected final void updateCategoryBadge(final boolean showOfflineBadge, final boolean isAvailableOffline) {
        super.updateCategoryBadge(showOfflineBadge, isAvailableOffline);
        // The third test compares two fixed strings and always passes, so the badge shows only for
        // users who are not pro and when no offline badge is shown.
        canvasController.getDrawingToolbar().setCategoryBadgeView(
                !UserSession.isProUser() && !showOfflineBadge && !"production".equals("free") ? goProBadge : null);
    }

    @Override
    protected final void loadFileEntity() {
        // A primaryVersionId of 0 means no version is known yet, so the file info is fetched first
        // and fileInfoCallback then calls openDrawing; otherwise the drawing opens at once.
        if (fileEntity.primaryVersionId == 0) {
            // No version yet, fetch the file info first.
            final Intent fileInfoIntent =
                    StorageService.createGetFileInfoIntent(this, fileEntity);
            externalFileInfoToken =
                    StorageRequestManager.start(this, fileInfoIntent, fileInfoCallback);
        } else {
            openDrawing();
        }
    }

    @Produce
    public DrawingLoadedEvent produceDrawingLoadedEvent() {
        if (document != null && document.ctbStylesManager() != null && isDrawingLoaded()) {
            return createDrawingLoadedEvent();
        }
        return null;
    }

    private void openDrawing() {
        // The comparison of two fixed strings is false, so for external files of non-pro users the
        // go-pro overlay branch runs; in both cases loading continues after this block.
        if (fileEntity.isExternal() && !UserSession.isProUser()) {
            if ("production".equals("free")) {
                new AlertDialogFragment.Builder()
                        .setMessage(getString(R.string.editExternalFileFreeUser_Part1)).show(DrawingViewerActivity.this);
            } else {
                // before showing, remove any fragment with the same tag
                final Fragment previous = fragmentManager.findFragmentByTag("WEB_DAB_GO_PRO_FRAGMENT_TAG");
                if (previous != null) {
                    final FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.remove(previous).commit();
                }

                // create the fragment and pass it all the params that it will need
                WebDabGoProFragment fragment = new WebDabGoProFragment();
                fragment.listener = externalFilesGoProListener;

                // show the dialog fragment
                final FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(fragment, "WEB_DAB_GO_PRO_FRAGMENT_TAG");
                ft.commit();

                // The provider name is fetched only to enrich the go-pro analytics event; on
                // failure the event is tracked without it.
                com.evrinex.sdk.controller.RestClient.ApiClient.getService().getExternalProviderName(
                        fileEntity.hostId, fileEntity.path, new Callback<ExternalProviderResponse>() {
                    @Override
                    public void success(final ExternalProviderResponse externalProviderResponse, final Response response) {
                        Map analyticsData = new HashMap();
                        analyticsData.put(
                                getString(R.string.mixpanel_key_source),
                                getString(R.string.mixpanel_value_external_files)
                        );
                        analyticsData.put(
                                getString(R.string.mixpanel_key_external_file_source),
                                externalProviderResponse.provider
                        );
                        AnalyticsTracker.trackWithIdentifier(
                                DrawingViewerActivity.this, getString(R.string.mixpanel_event_id_go_pro_message),
                                analyticsData, fileEntity.getAnalyticsIdentifier()
                        );
                    }

                    @Override
                    public void failure(final RetrofitError retrofitError) {
                        // Track generic error
                        AnalyticsTracker.trackWithIdentifier(
                                DrawingViewerActivity.this,
                                getString(R.string.mixpanel_event_id_go_pro_message),
                                buildAnalyticsMap(), fileEntity.getAnalyticsIdentifier()
                        );
                    }
                });
            }
        }

        // Mark the document as dirty.
        fileEntity.setIsDirty(this.getContentResolver(), true);

        // Calls the base implementation directly, so this class's version check in loadFileEntity
        // is not run again.
        super.loadFileEntity();

        // buildAnalyticsMap stops the open-drawing timer started in onDocumentOpened, so the
        // reported loading time spans from there until this point.
        Map analyticsData = buildAnalyticsMap();

        // Matched case-insensitively; the open-drawing event is tracked on both outcomes of the
        // provider lookup, and only success adds the provider name to the map built above.
        if (fileEntity.type.equalsIgnoreCase("EXTERNAL_DRAWING")) {
            com.evrinex.sdk.controller.RestClient.ApiClient.getService().getExternalProviderName(
                    fileEntity.hostId, fileEntity.path, new Callback<ExternalProviderResponse>() {
                @Override
                public void success(final ExternalProviderResponse externalProviderResponse, final Response response) {
                    analyticsData.put(getString(R.string.mixpanel_key_inner_source), externalProviderResponse.provider);

                    AnalyticsTracker.trackWithIdentifier(
                            DrawingViewerActivity.this,
                            getString(R.string.mixpanel_event_id_open_drawing),
                            analyticsData,
                            fileEntity.getAnalyticsIdentifier()
                    );
                }

                @Override
                public void failure(final RetrofitError retrofitError) {
                    AnalyticsTracker.trackWithIdentifier(
                            DrawingViewerActivity.this,
                            getString(R.string.mixpanel_event_id_open_drawing),
                            analyticsData,
                            fileEntity.getAnalyticsIdentifier()
                    );
                }
            });
        } else {
            // Drawings of any other type are labelled as coming from the file system.
            analyticsData.put(
                    getString(R.string.mixpanel_key_inner_source),
                    getString(R.string.mixpanel_value_file_system)
            );

            AnalyticsTracker.trackWithIdentifier(
                    DrawingViewerActivity.this,
                    getString(R.string.mixpanel_event_id_open_drawing),
                    analyticsData,
                    fileEntity.getAnalyticsIdentifier()
            );
        }

    }

    @Override
    protected final void showInfoDialog() {
        new ConflictDialogFragment().show(getFragmentManager(), ConflictDialogFragment.TAG);
    }

    @Override
    protected final void onDrawingLoadFailed(final String exception) {
        // When online and the config flag enableDownloadDrawingAtFinishLoading is off, the file is
        // queued for download through the sync manager.
        if (AppUtils.isNetworkConnected(this) &&
                !ConfigManager.getInstance().store
                        .getSection("application_config").getBoolean("enableDownloadDrawingAtFinishLoading")) {
            FilesSyncManager.getInstance().downloadFile(getApplicationContext(), fileEntity, null);
        }

        // Reset export options
        final ExportController controller = exportController;
        // Ten export preferences are reset to fixed defaults so the next export starts from them
        // rather than from values set for the drawing that failed.
        controller.exportSettings.preferences.put(R.string.pref_export_paper_size_name, "ISO A4 (210.00 x 297.00 MM)");
        controller.exportSettings.preferences.put(R.string.pref_export_selected_layout_name, null);
        controller.exportSettings.preferences.put(R.string.pref_export_selected_ctb_style_name, "Grayscale.ctb");
        controller.exportSettings.preferences.put(R.string.pref_export_is_landscape_mode, true);
        controller.exportSettings.preferences.put(R.string.pref_export_fit_to_paper_switch, true);
        controller.exportSettings.preferences.put(R.string.pref_export_plot_area_name, "Extents");
        controller.exportSettings.preferences.put(R.string.pref_export_scale_name, "1:1");
        controller.exportSettings.preferences.put(R.string.pref_export_selected_unit_name, "1 mm = 1 Units");
        controller.exportSettings.preferences.put(R.string.pref_export_unit_denominator, "1");
        controller.exportSettings.preferences.put(R.string.pref_export_unit_numerator, "1");

        // Only NOT_AVAILABLE_OFFLINE shows a message here; other exception strings get none from
        // this method.
        if (exception.equals("NOT_AVAILABLE_OFFLINE")) {
            showLoadError(
                    getString(R.string.alertMessageCouldNotLoadDrawingNoNetwork),
                    getString(R.string.mixpanel_value_open_file_error_155_core_error, exception)
            );
        }
    }

    @Override
    protected final void updateLoadProgress(final double progress) {
        // With progress 0.5 and uploadProgress 40 the text shows (int)(50 * 0.4) + (int)(40 * 0.6) = 44.
        // With no upload (uploadProgress 0) it shows 50.
        int precent = (int) (progress * 100);
        if (uploadProgress != 0) {
            //uploading progress 60%, canvas loading progress 40%
            precent = (int) (precent * 0.4) + (int) (uploadProgress * 0.6);
        }
        // Each term is truncated separately, so the shown value can be just below the exact
        // weighted sum: 55 canvas and 33 upload give 22 + 19 = 41 instead of 41.8.
        progressText.setText(getString(R.string.precent,
                precent));
    }

    @Override
    protected final ADCanvasFragment createCanvasFragment() {
        // The canvas is built for the current entity with the default visual style in 2D rendering
        // mode.
        return ADCanvasFragment.newInstance(
                fileEntity, ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleDefault,
                ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D);
    }

    /**
     * The intent carries no extras; onCreate needs FILE_ENTITY, FILE_NITROUS_ID or an external URI
     * to load anything.
     */
    public static Intent createIntent(final Context context) {
        final Intent intent = new Intent(context, DrawingViewerActivity.class);
        return intent;
    }

    @Override
    public final void saveDrawingAs(final String drawingName) {
        updateLayout(false);
        final String extension =
                FileUtils.getUriExtension(this, this.uploadFileUri);
        final String finalFileName = drawingName + "." + extension;

        this.uploadingFile = true;
        UserSession.uploadFile("0", this.uploadFileUri,
                finalFileName);
    }

    @Override
    public final void retryLoad() {
        clearThumbnailCache();
    }

    /**
     * Records the URI and exception message as one analytics event; used for both security and
     * read failures.
     */
    private void logSecurityException(final String uri, final Exception exception) {
        final Map<String, String> attrs = new HashMap<String, String>();
        attrs.put(getString(R.string.mixpanel_key_uri), uri);
        attrs.put(getString(R.string.mixpanel_key_exception_message), exception.getMessage());
        AnalyticsTracker.track(
                this,
                getString(R.string.mixpanel_event_id_security_exception),
                attrs
        );
    }

    /**
     * Returns the connection state; when offline it also shows a dialog whose OK closes the
     * activity and whose Settings button opens Wi-Fi settings and then closes it.
     */
    private boolean checkNetworkConnection() {
        boolean hasConnection = AppUtils.isNetworkConnected(this);
        if (!AppUtils.isNetworkConnected(this)) {
            final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int whichButton) {
                    dialog.dismiss();
                    finish();
                }
            };

            final DialogInterface.OnClickListener neutralListener = new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    final Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                    finish();
                }
            };

            UiHelper.createTwoButtonDialog(
                    this,
                    "Network Error",
                    "Please check your network connection",
                    getString(R.string.AD_OK),
                    positiveListener,
                    "Settings",
                    neutralListener
            ).show();
        }

        return hasConnection;
    }

    /**
     * Each call returns a new callback; it is used when the nitrous-id request starts and again
     * when a saved token is reattached after recreation.
     */
    private StorageRequestManager.Callback createFileInfoCallback() {
        return new StorageRequestManager.Callback() {
            @Override
            public void onSuccess(final Bundle bundle) {
                // The token is cleared on success and on error alike, so onRestoreInstanceState
                // will not reattach a finished request.
                fileInfoToken = null;
                // A null bundle and a bundle without an entity both count as a file-info failure.
                if (bundle != null) {
                    fileEntity = (FileEntity) bundle.getSerializable(
                            StorageService.FILE_ENTITY_EXTRA);
                    if (fileEntity != null) {
                        // Storing the entity in the intent lets a recreated activity open it
                        // directly without another request.
                        getIntent().putExtra(FILE_ENTITY, fileEntity);

                        onDocumentOpened();
                    } else {
                        showLoadError(
                                getString(R.string.alertMessageCouldNotLoadDrawing),
                                getString(R.string.mixpanel_value_open_file_error_104_file_info_fail)
                        );
                    }
                } else {
                    showLoadError(
                            getString(R.string.alertMessageCouldNotLoadDrawing),
                            getString(R.string.mixpanel_value_open_file_error_104_file_info_fail)
                    );
                }
            }

            @Override
            public void onError(final int i) {
                fileInfoToken = null;
                showLoadError(
                        getString(R.string.alertMessageCouldNotLoadDrawing),
                        getString(R.string.mixpanel_value_open_file_error_104_file_info_fail)
                );
            }
        };
    }

    @Override
    protected final void onDocumentOpened() {
        // The timer starts before the base opening work, so buildAnalyticsMap can later report
        // loading time from this point.
        EventTimer.start(
                getString(R.string.mixpanel_event_id_open_drawing));
        super.onDocumentOpened();
        AnalyticsTracker.increment(
                DrawingViewerActivity.this, getString(R.string.mixpanel_key_open_files_count));
    }

    @Override
    protected void onDestroy() {
        // Detaching callbacks keeps late results from running on a destroyed instance; the tokens
        // remain in saved state so a new instance can reattach.
        if (!TextUtils.isEmpty(fileInfoToken)) {
            StorageRequestManager.setCallback(fileInfoToken, null);
        }
        if (!TextUtils.isEmpty(externalFileInfoToken)) {
            StorageRequestManager.setCallback(externalFileInfoToken, null);
        }
        if (!TextUtils.isEmpty(sampleFileInfoToken)) {
            StorageRequestManager.setCallback(sampleFileInfoToken, null);
        }
        super.onDestroy();
    }

    private void trackOrientationChange(String orientation) {
        Map<String, String> orientationParams = new HashMap<String, String>();
        orientationParams.put(getString(R.string.mixpanel_key_mode), orientation);
        // The primary version id, not the analytics identifier used elsewhere, identifies the file
        // in this event.
        AnalyticsTracker.trackWithIdentifier(
                DrawingViewerActivity.this, getString(R.string.mixpanel_event_id_change_orientation),
                orientationParams, String.valueOf(fileEntity.primaryVersionId));
        AnalyticsTracker.increment(
                DrawingViewerActivity.this, getString(R.string.mixpanel_key_view_actions));
    }

    /**
     * Each call stops the open-drawing timer while building the map, so a second call in the same
     * load reads the timer again after it was stopped.
     */
    final Map<String, String> buildAnalyticsMap() {
        Map analyticsMap = new HashMap();

        String connectivityState = AppUtils.isNetworkConnected(this) ? getString(
                R.string.mixpanel_value_connectivity_online) : getString(R.string.mixpanel_value_connectivity_offline);

        analyticsMap.put(getString(R.string.mixpanel_key_connectivity), connectivityState);
        // The extension is upper-cased, so "plan.dwg" reports "DWG".
        analyticsMap.put(getString(R.string.mixpanel_key_file_format), FileUtils.getExtension(fileEntity.name).toUpperCase());
        // Size is divided by 1000 with integer division: 2,500,000 bytes reports "2500".
        analyticsMap.put(getString(R.string.mixpanel_key_file_size), String.valueOf(fileEntity.size / 1000));
        analyticsMap.put(
                getString(R.string.mixpanel_key_loading_time),
                EventTimer.stop(getString(R.string.mixpanel_event_id_open_drawing))
        );
        return analyticsMap;
    }

    @Override
    public final void keepLocalVersion() {
        // Keeps the local copy by resolving the conflict with NOT_NOW; the conflict flag on the
        // entity is left as it is.
        document.resolveDocumentConflict(ADDocumentLoader.ADLoaderConflictResolution.NOT_NOW);
    }

    @Override
    public final void openLearnMore() {
        final Intent h = WebViewActivity.createIntent(this,
                getString(R.string.learn_more_url),
                getString(R.string.learnMore));
        startActivity(h);
    }

    @Override
    public final void useServerVersion() {
        // After taking the server version the entity's conflict flag is cleared through the
        // content resolver.
        document.resolveDocumentConflict(ADDocumentLoader.ADLoaderConflictResolution.UPDATE);

        // Reset Conflict flag
        fileEntity.setIsInConflict(getContentResolver(), false);
    }

    @Override
    public final void showDrawingTools() {
        canvasController.showDrawingTools();
    }

    @Override
    public final void hideDrawingTools() {
        canvasController.setDrawingToolsVisible(false);
    }

    @Override
    public final void showExportProgress() {
        final ActionBar bar = actionBar;
        // A new non-cancelable indicator is built each time; onPlotFinished and onSendFailed hide
        // it through the action bar.
        bar.progressIndicator = new ProgressIndicator(bar.container, ProgressStyle.EXPORT);
        bar.progressIndicator.cancelable = false;
        bar.progressIndicator.show();
    }

    @Override
    public final void onPlotFinished() {
        actionBar.hideProgress();
        trackEvent(getString(R.string.mixpanel_event_id_plot_successful_process));
    }

    @Override
    public final void onSendFailed() {
        actionBar.hideProgress();
        final String message = getString(R.string.sendingFileFailedTryAgain);
        new AlertDialogFragment.Builder().setMessage(message).setCancelable(false).show(DrawingViewerActivity.this);
    }

    @Override
    public final void showShareDialog() {
        // Sharing needs a connection; offline users get an alert instead.
        if (AppUtils.isNetworkConnected(this)) {
            final String tag = SHARE_FRAGMENT_TAG;

            final Fragment previous = fragmentManager.findFragmentByTag(tag);

            // The dialog is created only when none with the same tag exists, so repeated taps do
            // not stack copies.
            if (previous == null) {
                final ShareItemDialogFragment fragment = new ShareItemDialogFragment();

                final Bundle args = new Bundle();
                args.putSerializable("share.item.dialog.fragment.item.entity",
                        fileEntity);
                args.putString(
                        "share.item.dialog.fragment.share.source",
                        getString(R.string.mixpanel_share_source_canvas)
                );

                fragment.setArguments(args);
                fragment.show(fragmentManager, tag);
            }
        } else {
            new AlertDialogFragment.Builder()
                    .setMessage(getString(R.string.alertMessageFeatureNeedOnline)).show(DrawingViewerActivity.this);
        }
    }

    @Override
    public final void showExportDialog() {
        if (AppUtils.isNetworkConnected(this)) {
            final ExportController controller = this.exportController;
            // For example "plan.dwg" yields "dwg", which is not in the list, so the pre-export
            // fragment is created with false.
            final String extension = FileUtils.getExtension(fileEntity.name);
            final PreExportFragment fragment;
            // Drawing formats get the full export options, documents and images do not
            if (!extension.equalsIgnoreCase("PDF") && !extension.equalsIgnoreCase("DWF")
                    && !extension.equalsIgnoreCase("JPG") && !extension.equalsIgnoreCase("JPEG")
                    && !extension.equalsIgnoreCase("PNG") && !extension.equalsIgnoreCase("BMP")) {
                fragment = PreExportFragment.newInstance(false);
            } else {
                fragment = PreExportFragment.newInstance(true);
            }
            fragment.exportController = controller;
            fragment.show(controller.fragmentManager, "EXPORT_PRE_FRAGMENT");
        } else {
            UiHelper.createDialog(
                    this,
                    getString(R.string.lblExport),
                    getString(R.string.alertMessageFeatureNeedOnline),
                    getString(android.R.string.ok)
            ).show();
        }
    }

    /**
     * Used by the toolbar badge overlay; onCreate reattaches it to a recreated overlay.
     */
    final OverlayFragment.Listener toolbarGoProListener = new OverlayFragment.Listener() {
        @Override
        public void onConfirm() {
            Map analyticsData = new HashMap();
            analyticsData.put(
                    getString(R.string.mixpanel_key_source),
                    getString(R.string.mixpanel_value_drawing_tools_toolbar)
            );
            AnalyticsTracker.track(
                    DrawingViewerActivity.this, getString(R.string.mixpanel_event_id_go_pro_overlay),
                    analyticsData
            );

            FragmentFactory.create(1002)
                    .showOverlay(fragmentManager);
        }

        @Override
        public void onDismiss() {
            // NO-OP
        }
    };

    /**
     * Called whenever the callback to get the file info of a sample file comes back.
     */
    private StorageRequestManager.Callback sampleFileInfoCallback =
            new StorageRequestManager.Callback() {

                @Override
                public void onSuccess(final Bundle result) {
                    fileEntity = (FileEntity) result.getSerializable(
                            StorageService.FILE_ENTITY_EXTRA);
                }

                @Override
                public void onError(final int statusCode) {
                }
            };

    /**
     * Called whenever the callback to get the file info for files without a version comes back.
     */
    private StorageRequestManager.Callback fileInfoCallback =
            new StorageRequestManager.Callback() {
                // On success it calls openDrawing directly, continuing the load that
                // loadFileEntity postponed until the version info was known.
                @Override
                public void onSuccess(Bundle result) {
                    // NOTE: null equals an error
                    fileEntity = (FileEntity) result
                            .getSerializable(
                                    StorageService.FILE_ENTITY_EXTRA);

                    if (fileEntity != null) {
                        openDrawing();
                    } else {
                        showLoadError(
                                getString(R.string.alertMessageCouldNotLoadDrawing),
                                getString(R.string.mixpanel_value_open_file_error_104_file_info_fail)
                        );
                    }
                }

                @Override
                public void onError(int statusCode) {
                    showLoadError(
                            getString(R.string.alertMessageCouldNotLoadDrawing),
                            getString(R.string.mixpanel_value_open_file_error_104_file_info_fail)
                    );
                }
            };

    /**
     * Attached to the overlay shown by openDrawing for external files of non-pro users; it tracks
     * the click and shows the follow-up overlay.
     */
    final OverlayFragment.Listener externalFilesGoProListener = new OverlayFragment.Listener() {
        @Override
        public void onConfirm() {
            // Track the overlay click.
            Map analyticsData = new HashMap();
            analyticsData.put(
                    getString(R.string.mixpanel_key_source),
                    getString(R.string.mixpanel_value_external_files)
            );
            AnalyticsTracker.track(
                    DrawingViewerActivity.this, getString(R.string.mixpanel_event_id_go_pro_overlay),
                    analyticsData
            );

            FragmentFactory.create(1005)
                    .showOverlay(fragmentManager);
        }

        @Override
        public void onDismiss() {
            // NO-OP
        }
    };

    public static final String IS_HELP_HINT_DISPLAY =
            "com.evrinex.autocad360.view.activities.DrawingViewerActivity.IS_HELP_HINT_DISPLAY";
    /**
     * Saved-state key for uploadingFile, read both in onCreate and in onRestoreInstanceState.
     */
    private static final String IS_UPLOADING_FILE =
            "com.evrinex.autocad360.view.activities.DrawingViewerActivity.IS_UPLOADING_FILE";

    private static final String UPLOAD_FILE_URI =
            "com.evrinex.autocad360.view.activities.DrawingViewerActivity.UPLOAD_FILE_URI";

    /**
     * Fragment tag for the toolbar go-pro overlay, used to show it and to find it again after
     * recreation.
     */
    private static final String TAG = "TOOL_BAR_GO_PRO_FRAGMENT_TAG";

    /**
     * Tag that keeps only one share dialog open at a time.
     */
    public static final String SHARE_FRAGMENT_TAG = "com.evrinex.autocad360.view.activities.DrawingViewerActivity.SHARE_FRAGMENT_TAG";

    /**
     * Used as the intent extra that carries the entity and as the saved-state key for it.
     */
    public static final String FILE_ENTITY =
            "com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_ENTITY";

    public static final String FILE_INFO_SERVICE_TOKEN =
            "com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_INFO_SERVICE_TOKEN";

    public static final String EXTERNAL_FILE_INFO_SERVICE_TOKEN =
            "com.evrinex.autocad360.view.activities.DrawingViewerActivity.EXTERNAL_FILE_INFO_SERVICE_TOKEN";

    public static final String SAMPLE_FILE_INFO_SERVICE_TOKEN =
            "com.evrinex.autocad360.view.activities.DrawingViewerActivity.SAMPLE_FILE_INFO_SERVICE_TOKEN";

    /**
     * Saved-state key for uploadProgress.
     */
    public static final String UPLOAD_PROGRESS = "UPLOAD_PROGRESS";

    /**
     * Intent extra holding the nitrous id that onCreate uses to fetch file info when neither an
     * entity nor an external URI is given.
     */
    public static final String FILE_NITROUS_ID =
            "com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_NITROUS_ID";

}
