/*
 * Runs the drawing editor screen. It binds the canvas fragment, palettes drawer, action bar,
 * toolbar, promo strip and loading animation, then picks a loading path from the intent's
 * loader_type extra. The canvas fragment reports progress, success, failure and conflicts back
 * through the loader callbacks. onDrawingLoaded stores the CadCanvas and FileEntity that key
 * shortcuts, full screen, snapshots and the event producer read later, and a rendering mode change
 * clears the canvas until the next onDrawingLoaded. Child views join the event buses in onResume
 * and leave them in onPause in matching order. Back presses unwind the drawer, full screen and
 * toolbar state before the drawing closes, and counters and tablet drawer state are kept in
 * preferences.
 */
package com.evrinex.autocadws.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvavex.core.CadCore;
import com.lanvavex.core.Document.ADDocumentLoader;
import com.lanvavex.core.Document.ConflictMetaData;
import com.lanvavex.core.Document.DocumentMetaData;
import com.lanvavex.core.Editing.Selection.ADDrawingSelector;
import com.lanvavex.core.Offline.SyncManager;
import com.lanvavex.core.OpenGLCanvas.CadCanvas;
import com.lanvavex.core.OpenGLCanvas.CanvasFragment;
import com.lanvavex.core.OpenGLCanvas.FileLoaderFragment;
import com.lanvavex.core.ViewMode.ADViewModeConstants;
import com.lanvavex.services.model.entities.FileEntity;
import com.lanvavex.services.model.entities.SessionDataEntity;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ActionBar.EditorActionBar;
import com.evrinex.autocadws.components.Analytics.CadAnalytics;
import com.evrinex.autocadws.components.Editor.PalettesDrawerLayout;
import com.evrinex.autocadws.components.Subscription.SubscriptionActivity;
import com.evrinex.autocadws.components.ToolBar.CadToolBar;
import com.evrinex.autocadws.components.ToolBar.ToolbarInsertImageView;
import com.evrinex.autocadws.controller.Configurations;
import com.evrinex.autocadws.view.customViews.CoordinatesView;
import com.evrinex.autocadws.view.customViews.EditorStripView;
import com.evrinex.autocadws.view.customViews.LoadingAnimationView;
import com.evrinex.autocadws.view.customViews.PaletteProBannerStripView;
import com.evrinex.autocadws.view.fragments.PaletteTabLayout;

import app.cad.client.components.actionbar.ActionBarController;
import app.cad.client.components.actionbar.ActionBarShowAnimationListener;
import app.cad.client.components.dialogs.ConflictDetailsDialog;
import app.cad.client.components.dialogs.ConflictDialog;
import app.cad.client.components.dialogs.FileLimitDialog;
import app.cad.client.components.export.ExportStepperController;
import app.cad.client.components.export.ExportSuccessDialog;
import app.cad.client.components.permissions.PermissionsManager;
import app.cad.client.components.receivers.EventReceiver;
import app.cad.client.components.testing.IdlingResourceHolder;
import app.cad.client.components.toolbar.SubToolbarHideAnimationListener;
import app.cad.client.components.tracking.DrawingSessionTracker;
import app.cad.client.events.editor.DrawingLoadedEvent;
import app.cad.client.events.editor.EventBus;
import app.cad.client.events.editor.ExportFinishedEvent;
import app.cad.client.events.editor.PermissionsResultEvent;
import app.cad.client.events.editor.RenderingModeChangedEvent;
import app.cad.client.events.editor.SubscribedEvent;
import app.cad.client.global.EditorSession;
import app.cad.client.utils.AppUtils;
import app.cad.client.utils.LoadingState;
import app.cad.client.view.activities.AppToolbarActivity;
import app.cad.client.view.activities.SnapshotCallback;
import app.cad.client.view.adapters.PaletteAdapter;
import app.cad.client.view.listeners.StripHideAnimationListener;
import app.cad.remote.config.ExperimentFlags;
import app.session.store.AnalyticsSession;
import app.session.store.PreferenceStore;

import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import i0.b0.t;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements the listener interfaces of the action bar, palettes drawer, both conflict dialogs,
 * palette tabs, export stepper, file loader and editor session, so each of those components calls
 * back into this activity directly.
 */
public class OldCoreEditorActivity extends AppToolbarActivity implements ActionBarController.Listener,
        PalettesDrawerLayout.DrawerListener, ConflictDialog.Listener, ConflictDetailsDialog.Listener,
        PaletteTabLayout.PaletteTabLayoutListener, ExportStepperController.Callback,
        FileLoaderFragment.CanvasEventListener, EditorSession.Listener {

    /**
     * Canvas fragment found in the layout. Every load, reload, conflict resolution and snapshot
     * goes through it.
     */
    public CanvasFragment canvasFragment;
    public PalettesDrawerLayout palettesDrawer;
    public PaletteTabLayout paletteTabLayout;

    public EditorActionBar actionBar;
    public CadToolBar toolBar;
    public EditorStripView stripView;
    public CoordinatesView coordinatesView;
    public LoadingAnimationView loadingAnimationView;

    /**
     * Set only in onDrawingLoaded and cleared on a rendering mode change. Null means no drawing is
     * ready, and the key shortcuts, the snapshot on close, the event producer and the selection
     * toggle in setFullScreen all check for it.
     */
    public CadCanvas cadCanvas;
    /**
     * Read from the intent for loader types 0 and 1, otherwise first set by onDrawingLoaded. The
     * sync callback rewrites its ids in place.
     */
    public FileEntity fileEntity;

    /**
     * Saved and restored with the instance state, so the open analytics, drawing counters and
     * tablet drawer restore run once per drawing rather than on every recreation or later load
     * callback.
     */
    public boolean isFirstLoad = true;
    /**
     * Set from each RenderingModeChangedEvent and saved with the instance state. When true it
     * disables the strip's explore tools button and skips the magnifier setup.
     */
    public boolean is3DMode;
    /**
     * Holds the external-app URI of loader type 2 while permission is pending. loadPendingUri
     * consumes it and sets it back to null, so it loads at most once.
     */
    public Uri pendingUri;
    /**
     * Time of the last accepted full-screen toggle, on the elapsedRealtime clock.
     */
    public long lastToggleTime = 0;
    /**
     * Becomes true the first time the palettes open on the Layers tab, whichever branch runs, so
     * that check happens once per activity instance.
     */
    public boolean layersIntroShown = false;
    /**
     * Limits the full-screen analytics event to one per activity instance.
     */
    public boolean fullScreenTracked = false;

    @Override
    public void openLearnMore() {
        // Opens the learn-more URL from resources with whatever app handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.learn_more_url))));
    }

    @Override
    public void resolveConflictUpdate() {
        // Both conflict choices go to the canvas fragment, which owns the loader that raised the
        // conflict.
        canvasFragment.resolveConflict(ADDocumentLoader.ADLoaderConflictResolution.UPDATE);
    }

    @Override
    public void resolveConflictNotNow() {
        canvasFragment.resolveConflict(ADDocumentLoader.ADLoaderConflictResolution.NOT_NOW);
    }

    @Override
    public void onDrawingClosed() {
    }

    @Override
    public void reloadDrawing(int id) {
        // Reloads the given drawing id in 2D with the solid visual style, whatever mode was active
        // before.
        canvasFragment.reloadDrawing(id, ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D,
                ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleSolid);
    }

    @Override
    public void onBackPressed() {
        // Each press unwinds one layer, in this order: the open palettes drawer, then full-screen
        // mode, then toolbar state, and only then the drawing itself.
        if (palettesDrawer.opened) {
            palettesDrawer.closeDrawer();
        } else if (actionBar.controller.fullScreenMode) {
            setFullScreen(false);
        } else {
            CadToolBar bar = toolBar;
            // Back presses less than 250ms apart are swallowed
            boolean handled = true;
            // lastBackPressTime is not refreshed when a press is swallowed. Presses at 1000, 1100
            // and 1260 ms are therefore accepted, ignored and accepted, because the third is
            // measured against the first.
            if (SystemClock.elapsedRealtime() - bar.lastBackPressTime >= 250L) {
                bar.lastBackPressTime = SystemClock.elapsedRealtime();
                handled = false;
                // While a tool runs, an active sub tool is cleared and its sub-toolbar slides up
                // by its own height if visible. Without a sub tool, the selector falls back to the
                // default tool.
                if (bar.toolInProgress) {
                    if (bar.activeSubTool != null) {
                        bar.clearActiveTool();
                        if (bar.subToolbarScroll.getVisibility() == View.VISIBLE) {
                            HorizontalScrollView subToolbarScroll = bar.subToolbarScroll;
                            bar.animateTranslation(subToolbarScroll, -subToolbarScroll.getHeight(),
                                    bar.subToolbarScroll.getHeight(), new SubToolbarHideAnimationListener(bar));
                        }
                    } else {
                        bar.toolSelector.setDefaultTool();
                    }
                    handled = true;
                } else if (bar.cancelButton != null) {
                    // With no tool running, the toolbar's cancel button is clicked if present,
                    // otherwise its back button. Either one consumes the press.
                    bar.cancelButton.callOnClick();
                    handled = true;
                } else if (bar.backButton != null) {
                    bar.backButton.callOnClick();
                    handled = true;
                }
            }
            if (!handled) {
                // Nothing left to dismiss in the toolbar, so the drawing is closed
                closeDrawing();
            }
        }
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Only the first pointer's tool type is checked. The first stylus or mouse event ever seen
        // is reported as an attached-device user property, and the preference flag stops it being
        // reported again.
        switch (event.getToolType(0)) {
            case MotionEvent.TOOL_TYPE_STYLUS:
                if (!Preferences.getDefault().getBoolean(R.string.pref_stylus_activated)) {
                    CadAnalytics.setUserProperty(getString(R.string.event_key_super_property_attached_device),
                            getString(R.string.event_key_value_pen), false, true);
                    Preferences.getDefault().putBoolean(R.string.pref_stylus_activated, true);
                }
                break;
            case MotionEvent.TOOL_TYPE_MOUSE:
                if (!Preferences.getDefault().getBoolean(R.string.pref_mouse_activated)) {
                    CadAnalytics.setUserProperty(getString(R.string.event_key_super_property_attached_device),
                            getString(R.string.event_key_value_mouse), false, true);
                    Preferences.getDefault().putBoolean(R.string.pref_mouse_activated, true);
                }
                break;
        }
        // The event is always passed on, so this tracking never changes input handling.
        return super.dispatchGenericMotionEvent(event);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events record only a stylus. A mouse is recorded through generic motion events and
        // a keyboard through onKeyUp.
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            if (!Preferences.getDefault().getBoolean(R.string.pref_stylus_activated)) {
                CadAnalytics.setUserProperty(getString(R.string.event_key_super_property_attached_device),
                        getString(R.string.event_key_value_pen), false, true);
                Preferences.getDefault().putBoolean(R.string.pref_stylus_activated, true);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onPaletteClose() {
        palettesDrawer.closeDrawer();
        actionBar.setDrawerOpened(false);
        AppUtils.onPalettesClosed(this);
    }

    /**
     * Ends the editor: takes a snapshot when a drawing is loaded, logs the close, marks an active
     * session tracker as closed, and finishes the activity.
     */
    public final void closeDrawing() {
        if (cadCanvas != null) {
            // A snapshot is requested only once a drawing has loaded, and the callback receives
            // this activity.
            canvasFragment.snapshot(new SnapshotCallback(this));
        }

        CadAnalytics.closeDrawingSuccess();

        DrawingSessionTracker tracker = DrawingSessionTracker.instance;
        // The tracker's closedDrawing flag is set only while a drawing session is active.
        if (tracker.isActive()) {
            tracker.closedDrawing = true;
        }
        // finish is reached whether or not a snapshot was requested.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an initialized core, the activity hands over to StartupActivity and returns
        // before any view is bound.
        if (!CadCore.isInitialized()) {
            startActivity(new Intent(this, StartupActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.old_design_editor);

        canvasFragment = (CanvasFragment) getSupportFragmentManager().findFragmentById(R.id.canvas);

        palettesDrawer = (PalettesDrawerLayout) findViewById(R.id.palettesDrawer);
        palettesDrawer.setDrawerListener(this);

        paletteTabLayout = (PaletteTabLayout) getSupportFragmentManager().findFragmentById(R.id.palettes_tab_layout);

        actionBar = (EditorActionBar) findViewById(R.id.actionBar);
        actionBar.setListener(this);

        toolBar = (CadToolBar) findViewById(R.id.toolbar);

        stripView = (EditorStripView) findViewById(R.id.mip_strip_view);
        stripView.setUpgradeButtonListener(view -> {
            // t.E0 decides between two outcomes. One opens the subscription plans screen, logged
            // as coming from the editor banner. The other shows the offline alert toast.
            if (t.E0(OldCoreEditorActivity.this)) {
                CadAnalytics.subscriptionPlansScreenLoad(getResources().getString(R.string.event_key_value_editor_banner));
                startActivity(SubscriptionActivity.createIntent(OldCoreEditorActivity.this, 2));
            } else {
                Toast.makeText(OldCoreEditorActivity.this, getString(R.string.landingPage_StartTrial_subscribe_OfflineAlert), Toast.LENGTH_LONG).show();
            }
        });
        stripView.setExploreButtonListener(this::onExploreToolsClicked);
        stripView.setCloseButtonListener(this::onStripCloseClicked);

        coordinatesView = (CoordinatesView) findViewById(R.id.coordinates_view);

        loadingAnimationView = (LoadingAnimationView) findViewById(R.id.loading_animation_view);

        if (savedInstanceState == null) {
            // Only on the first creation, not when the activity is restored
            CadAnalytics.drawingLoadingStarted();
            // The loading animation starts at 0 percent. onDrawingLoadingProgressChanged advances
            // it, and onDrawingLoaded or a failure resets it.
            loadingAnimationView.startAnimation(LoadingState.INITIAL, 0);
        }

        Intent intent = getIntent();
        CadAnalytics.setCanvasTypeSuperProperty();
        // loader_type selects how the drawing is opened. 0 uses the primary version id, 1 an
        // external host path, 4 and 5 create new cloud or external drawings, 2 uses the intent
        // data URI, 3 a nitrous id, and 6 a primary version id passed as a string. A missing or
        // unknown type logs and finishes.
        switch (intent.getIntExtra("loader_type", -1)) {
            case 0:
                fileEntity = (FileEntity) intent.getSerializableExtra("file_entity");
                actionBar.setTitle(fileEntity.name);
                // The activity itself is passed as the loader listener, so progress, success,
                // failure and conflict callbacks arrive in the methods below.
                canvasFragment.loadDrawing(fileEntity.primaryVersionId, this);
                break;

            case 1:
                fileEntity = (FileEntity) intent.getSerializableExtra("file_entity");
                actionBar.setTitle(fileEntity.name);
                canvasFragment.loadExternalDrawing(fileEntity.hostId, fileEntity.path, this);
                CadAnalytics.setUserProperty(getString(R.string.event_key_people_property_last_open_drawing_cloud), CadAnalytics.getNowUTCString());
                break;

            case 4:
                String folderId = intent.getStringExtra("folder_id");
                String folderIdType = intent.getStringExtra("folder_id_type");
                String newFileName = intent.getStringExtra("new_file_name");
                actionBar.setTitle(newFileName);
                canvasFragment.loadNewDrawing(folderId, folderIdType, newFileName, this);
                CadAnalytics.setUserProperty(getString(R.string.event_key_people_property_last_open_drawing_new), CadAnalytics.getNowUTCString());
                break;

            case 5:
                String externalPath = intent.getStringExtra("external_folder_path");
                String externalFolderId = intent.getStringExtra("folder_id");
                String externalFileName = intent.getStringExtra("new_file_name");
                // A missing external_host_id extra defaults to 0.
                int externalHostId = intent.getIntExtra("external_host_id", 0);
                actionBar.setTitle(externalFileName);
                canvasFragment.loadNewExternalDrawing(externalHostId, externalFolderId, externalPath, externalFileName, this);
                CadAnalytics.setUserProperty(getString(R.string.event_key_people_property_last_open_drawing_new), CadAnalytics.getNowUTCString());
                break;

            case 2:
                // pendingUri is assigned inside the call, before the permission check, so it is
                // set on both branches.
                final int permission = checkUriPermission(pendingUri = intent.getData(),
                        android.os.Process.myPid(), android.os.Process.myUid(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // When read access to the URI is not granted, storage permission is requested
                    // with codes 2003 and 101. A true result loads right away. Otherwise the URI
                    // waits for onRequestPermissionsResult or the checkPending call in onResume.
                    if (PermissionsManager.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            2003, 101)) {
                        loadPendingUri();
                    }
                } else {
                    loadPendingUri();
                }
                break;
            case 3:
                final String nitrousId = intent.getStringExtra("NITROUS_ID_ARG");
                canvasFragment.loadNitrousDrawing(nitrousId, this);
                break;
            case 6:
                final String inputString = intent.getStringExtra("PRIMARY_VERSION_ID_ARG");
                try {
                    // A value such as "abc", or a missing extra, throws NumberFormatException,
                    // which is logged and ends the activity.
                    final int primaryVersionId = Integer.parseInt(inputString);
                    canvasFragment.loadDrawing(primaryVersionId, this);
                } catch (final NumberFormatException e) {
                    t0.a.a.d.b("EXTERNAL FILE ERROR - Can't open external file with primary version id that is not a number", new Object[0]);
                    finish();
                }
                break;
            default:
                t0.a.a.d.b("Invalid loader type!", new Object[0]);
                finish();
        }
    }

    @SuppressWarnings("unused")
    @Produce
    public DrawingLoadedEvent produceDrawingLoadedEvent() {
        // Otto calls this producer when a matching subscriber registers. Before a drawing loads it
        // returns null, and Otto then delivers nothing.
        return (cadCanvas != null) ? new DrawingLoadedEvent(fileEntity, cadCanvas) : null;
    }

    public final void loadPendingUri() {
        // The null check and the reset to null mean that repeated calls, from onCreate, the
        // permission result or onResume, load the URI only once.
        if (pendingUri != null) {
            canvasFragment.loadDrawingFromPath(pendingUri, this);
            pendingUri = null;
            CadAnalytics.setUserProperty(getString(R.string.event_key_people_property_last_open_drawing_external_app), CadAnalytics.getNowUTCString());
        }
    }

    @Subscribe
    public void onRequestPermissionsResult(PermissionsResultEvent event) {
        // resolveResult maps the event for request codes 2003 and 101. A result of 1 loads the
        // waiting URI. A result of 2 drops it, explains that the permission is needed and closes
        // the editor. Any other value changes nothing.
        switch (PermissionsManager.getInstance().resolveResult(event, 2003, 101)) {
            case 1:
                if (pendingUri != null) {
                    loadPendingUri();
                }
                break;
            case 2:
                pendingUri = null;
                Toast.makeText(OldCoreEditorActivity.this,
                        getString(R.string.openExternalAppsFilesPermission), Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }

    @Override
    public void onDrawingLoadingFailed(FileEntity fileEntity, FileLoaderFragment.FileLoaderError error, String errorMessage) {
        int type = getIntent().getIntExtra("loader_type", -1);
        boolean isNewFile = false;

        // Loader types 4 and 5 create new drawings, and the analytics call records that.
        if ((type == 4) || (type == 5)) {
            isNewFile = true;
        }

        // The loading animation stops before any message or dialog appears.
        loadingAnimationView.reset();

        String message;
        // The switch keys on the error's ordinal, so the cases follow the declaration order of
        // FileLoaderError, and reordering that enum would change which message appears. Ordinals 0
        // and 6, and any above 11, get the general error.
        switch (error.ordinal()) {
            case 1:
                // For ordinal 1, a size above 40 * 1024 only gets the maximum-size toast formatted
                // with 40. A smaller file gets the FileLimitDialog instead and returns without
                // finishing, so the editor stays open behind the dialog.
                if (fileEntity.size > 40 * 1024) {
                    message = getString(R.string.errorOpenFileInvalidFileSizeMax, String.valueOf(40));
                } else {
                    CadAnalytics.openDrawing(isNewFile, getIntent().getData(), fileEntity, errorMessage);
                    // Looking up the tag first stops a second failure from stacking another
                    // dialog.
                    FileLimitDialog errorFragment = (FileLimitDialog) getSupportFragmentManager().findFragmentByTag(FileLimitDialog.TAG);
                    if (errorFragment == null) {
                        errorFragment = new FileLimitDialog();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(errorFragment, FileLimitDialog.TAG);
                        fragmentTransaction.commit();
                    }
                    i0.a0.a.a.a idlingResource = IdlingResourceHolder.resource;
                    return;
                }
                break;

            case 2:
                message = getString(R.string.alertMessageCouldNotLoadDrawingNoNetwork);
                break;

            case 3:
                message = getString(R.string.errorOpenFileTypeNotSupported);
                break;

            case 4:
                message = getString(R.string.errorOpenFileCurrentlyProcessing);
                break;

            case 5:
                message = getString(R.string.errorOpenFileStateInvalid);
                break;

            case 7:
                message = getString(R.string.alertMessageCouldNotLoadDrawing);
                break;

            case 8:
                message = getString(R.string.createfile_cannot_create_file_in_external_offline_error_msg);
                break;

            case 9:
                message = getString(R.string.alertMessageCouldNotLoadDrawing);
                break;

            case 10:
                message = getString(R.string.errorOpenFileInvalidFile);
                break;

            case 11:
                message = getString(R.string.errorOpenFileRemovedFile);
                break;

            default:
                message = getString(R.string.errorOpenFileGeneralError);
                break;
        }

        i0.a0.a.a.a idlingResource = IdlingResourceHolder.resource;
        // Every path that reaches here logs the failed open with the error text, shows the toast
        // and closes the editor.
        CadAnalytics.openDrawing(isNewFile, getIntent().getData(), fileEntity, errorMessage);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onDrawingLoadingProgressChanged(double progress) {
        // Progress arrives as a fraction. For example, 0.456 becomes 45 because the cast
        // truncates.
        loadingAnimationView.setLoadingPercentage((int) (progress * 100.0));
    }

    @Override
    public void onDrawingLoaded(FileEntity fileEntity, CadCanvas cadCanvas) {
        // These two fields are what the rest of the activity reads to know that a drawing is
        // ready.
        this.cadCanvas = cadCanvas;
        this.fileEntity = fileEntity;

        // Quick stylus features are only for non-reviewers with an active subscription
        boolean shouldQuickStylusFeatureBeEnabled = !fileEntity.isReviewer()
                && AnalyticsSession.hasActiveSubscription();
        canvasFragment.enableQuickStylusFeatures(shouldQuickStylusFeatureBeEnabled);

        // The editor session listener is set only when the feature is on. onDestroy clears it
        // under the same check.
        if (AppUtils.isEditorSessionEnabled(this)) {
            EditorSession.instance.listener = this;
        }
        // The callback is keyed by the primary version id at load time. After a sync it rewrites
        // the shared fileEntity's version, primary version and nitrous ids and regenerates its id.
        // onDestroy removes it by primaryVersionId when finishing.
        SyncManager.getInstance().addGlobalFileSyncCalback(fileEntity.primaryVersionId,
                new SyncManager.GlobalSyncCallback() {
                    @Override
                    public void syncCompleted(String nitrousId, int primaryVersionId, int versionId) {
                        FileEntity entity = OldCoreEditorActivity.this.fileEntity;
                        entity.versionId = versionId;
                        entity.primaryVersionId = primaryVersionId;
                        entity.nitrousId = nitrousId;
                        entity.generateId();
                    }

                    @Override
                    public void syncFailed(DocumentMetaData metaData, String errorMessage) {
                    }
                });

        boolean enableWhatsNewDialogInEditor = Configurations.get().enableEditorWhatsNewDialog;

        loadingAnimationView.reset();

        // Subscribers registered now get this post. Those that register later get the same event
        // from produceDrawingLoadedEvent.
        EventBus.bus.post(new DrawingLoadedEvent(this.fileEntity, this.cadCanvas));

        // The promo strip shows only for users without a subscription, while the drawer is closed
        // and the editor is not in full screen. Explore tools are disabled in 3D.
        if (!AnalyticsSession.hasActiveSubscription()
                && !palettesDrawer.opened
                && !actionBar.controller.fullScreenMode) {
            stripView.setIsExploreToolsEnabled(!is3DMode);
            stripView.show();
        } else {
            stripView.hide();
        }

        // Runs once per drawing. isFirstLoad survives recreation through the instance state and
        // blocks repeats on any later onDrawingLoaded call in this activity.
        if (isFirstLoad) {
            int type = getIntent().getIntExtra("loader_type", -1);
            boolean isNewFile = ((type == 4) || (type == 5));
            CadAnalytics.openDrawing(isNewFile, getIntent().getData(), this.fileEntity, null);

            // Count every opened drawing
            PreferenceStore preferences = Preferences.getDefault();
            // For example, a stored count of 4 becomes 5, and a missing value starts at 0 and
            // becomes 1.
            int openAppCounter = preferences.getInt(R.string.pref_open_drawings_counter, 0);
            openAppCounter++;
            Preferences.getDefault().putInt(R.string.pref_open_drawings_counter, openAppCounter);

            // Count opened non-sample drawings per user while the nps experiment is on
            if (!this.fileEntity.isSample) {
                PreferenceStore prefs = Preferences.getDefault();

                // The experiment flag defaults to nps_off, so counting happens only when it reads
                // exactly nps_on. The counter is stored per user id, after ensureSessionData makes
                // sessionData available.
                String nps = ExperimentFlags.getString("nps", "nps_off");
                if ("nps_on".equals(nps)) {
                    AnalyticsSession.ensureSessionData();
                    SessionDataEntity session = AnalyticsSession.sessionData;
                    int openNotSampleCounter = prefs.getInt(R.string.pref_open_not_samples_drawings_counter, 0, session.userId);
                    openNotSampleCounter++;
                    prefs.putInt(R.string.pref_open_not_samples_drawings_counter,
                            openNotSampleCounter, session.userId);
                }
            }

            // Cleared here so that any later onDrawingLoaded in this activity skips this whole
            // block.
            isFirstLoad = false;

            // On tablets the palettes keep the open state they had when the last drawing was closed
            if (getResources().getBoolean(R.bool.isTablet)) {
                PreferenceStore prefs = Preferences.getDefault();
                // Defaults to true, so a tablet opens the palettes for the first drawing it ever
                // opens. Phones never open them here.
                boolean shouldOpenDrawer = prefs.getBoolean(R.string.pref_palettes_should_be_opened_on_start, true);
                if (shouldOpenDrawer) {
                    palettesDrawer.openDrawer();
                }
            }
        }

        // Magnifier setup applies only in 2D, with a canvas controller present, and when the fixed
        // magnifier configuration is on. The magnifier is enlarged on tablets and fixed unless the
        // user turned that setting off.
        if (!is3DMode) {
            if (this.cadCanvas.canvasController() != null) {
                if (Configurations.get().enableFixedMagnifier) {
                    // The initial configuration of the magnifier.
                    this.cadCanvas.canvasController().setIsMagnifierEnlarged(getResources().getBoolean(R.bool.isTablet));
                    this.cadCanvas.canvasController().setIsMagnifierFixed(Preferences.getDefault().getBoolean(R.string.pref_setting_fixed_magnifier, true));
                }
            }
        }

        // Pending permission requests are checked again once the drawing is ready.
        PermissionsManager.getInstance().checkPending();
        if (!IdlingResourceHolder.resource.a()) {
            i0.a0.a.a.a idlingResource = IdlingResourceHolder.resource;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to true when the key is absent, matching the field's initial value.
        isFirstLoad = savedInstanceState.getBoolean("is_first_load", true);
        is3DMode = savedInstanceState.getBoolean("is_3d_mode");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_first_load", isFirstLoad);
        outState.putBoolean("is_3d_mode", is3DMode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image for the insert image tool, picked from the gallery (0) or taken with the camera (1)
        if (requestCode == 0 || requestCode == 1) {
            ToolbarInsertImageView insertImageView = toolBar.insertImageView;
            if (resultCode == RESULT_OK) {
                // Gallery results carry the URI in the intent data. Camera results reuse the URI
                // that the insert image view set before launching the camera.
                Uri uri = requestCode == 0 ? data.getData() : insertImageView.cameraImageUri;
                Context context = insertImageView.getContext();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the image size, which sets the sample size for the
                // real decode.
                options.inJustDecodeBounds = true;
                String imagePath = null;
                try {
                    ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                    Bitmap bitmap;
                    try {
                        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                        // Downsample large images to roughly 1000 pixels per side
                        int sampleSize = Math.max(options.outWidth / 1000, options.outHeight / 1000);
                        options.inJustDecodeBounds = false;
                        // The division is on integers. A 4000 x 3000 image gives max(4, 3) = 4 and
                        // decodes at 1000 x 750. An image under 1000 on both sides gives 0, which
                        // decodes at full size.
                        options.inSampleSize = sampleSize;
                        bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                    } finally {
                        // The descriptor is closed even when decoding throws.
                        descriptor.close();
                    }
                    // A null bitmap means the data could not be decoded. imagePath then stays null
                    // and the error toast follows.
                    if (bitmap != null) {
                        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                            // EXIF orientations 3, 6 and 8 mean the image is rotated 180, 90 and
                            // 270 degrees clockwise, and the bitmap is turned by that amount. Any
                            // other value, including the default 1, keeps an identity matrix.
                            int orientation = new ExifInterface(stream).getAttributeInt("Orientation", 1);
                            Matrix matrix = new Matrix();
                            if (orientation == 3) {
                                matrix.postRotate(180.0F);
                            } else if (orientation == 6) {
                                matrix.postRotate(90.0F);
                            } else if (orientation == 8) {
                                matrix.postRotate(270.0F);
                            }
                            // createBitmap runs even with an identity matrix. The true flag
                            // filters the result when the matrix transforms it.
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                    matrix, true);
                        } catch (IOException ignored) {
                            // The image is used without rotation
                        }
                        // The bitmap is saved as JPEG at quality 75 to a new file from
                        // AppUtils.createImageFile, and that file's absolute path is what the tool
                        // receives.
                        File file = AppUtils.createImageFile(context);
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                        }
                        imagePath = file.getAbsolutePath();
                    }
                } catch (IOException e) {
                    // Any IO failure, including failure to open the URI, ends in the error toast
                    // below.
                    imagePath = null;
                }
                // The path is stored first, and it stays on the view if there is no tool listener.
                insertImageView.imagePath = imagePath;
                // With a listener, the path is handed over, the image is marked as inserted and
                // the stored path is cleared.
                if (!TextUtils.isEmpty(imagePath)) {
                    if (insertImageView.imageToolListener != null) {
                        insertImageView.refreshToolState();
                        insertImageView.refreshToolState();
                        insertImageView.imageToolListener.imageToolDataEditingPerformed(insertImageView.imagePath);
                        insertImageView.imageInserted = true;
                        insertImageView.imagePath = null;
                    }
                } else {
                    Toast.makeText(insertImageView.getContext(), insertImageView.getContext().getString(R.string.AD_GeneralError), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The first key release ever seen is reported as an attached keyboard. This runs before
        // the canvas check, so it is recorded even while a drawing loads.
        if (!Preferences.getDefault().getBoolean(R.string.pref_keyboard_activated)) {
            CadAnalytics.setUserProperty(getString(R.string.event_key_super_property_attached_device),
                    getString(R.string.event_key_value_keyboard), false, true);
            Preferences.getDefault().putBoolean(R.string.pref_keyboard_activated, true);
        }

        CadCanvas cadCanvas = this.cadCanvas;
        // Without a loaded drawing, keys fall through to default handling.
        if (cadCanvas == null) {
            return super.onKeyUp(keyCode, event);
        }

        // Each listed key returns true even without its modifier, so a plain L, C or Z is consumed
        // and does nothing. Only Alt picks a draw tool, and only Ctrl triggers the commands.
        switch (keyCode) {
            // Tool shortcuts
            case KeyEvent.KEYCODE_L:
                if (event.isAltPressed()) {
                    toolBar.setDrawToolId(R.id.lineTool);
                }
                return true;

            case KeyEvent.KEYCODE_C:
                if (event.isAltPressed()) {
                    toolBar.setDrawToolId(R.id.circleTool);
                }
                return true;

            case KeyEvent.KEYCODE_A:
                if (event.isAltPressed()) {
                    toolBar.setDrawToolId(R.id.arcTool);
                }
                return true;

            case KeyEvent.KEYCODE_R:
                if (event.isAltPressed()) {
                    toolBar.setDrawToolId(R.id.rectangleTool);
                }
                return true;

            // Delete current selection
            case KeyEvent.KEYCODE_DEL:
                // Delete clicks the erase tool to reuse its handling, but only when a selector
                // exists and something is selected.
                ADDrawingSelector drawingSelector = cadCanvas.drawingSelectionManager();
                if (drawingSelector != null && !drawingSelector.isEmptySelection()) {
                    View view = toolBar.findViewById(R.id.eraseTool);
                    view.performClick();
                }
                return true;

            // Undo / Redo shortcuts
            case KeyEvent.KEYCODE_Z:
                if (event.isCtrlPressed()) {
                    cadCanvas.actionsManager().undo();
                }
                return true;

            case KeyEvent.KEYCODE_Y:
                if (event.isCtrlPressed()) {
                    cadCanvas.actionsManager().redo();
                }
                return true;

            case KeyEvent.KEYCODE_H:
                if (event.isCtrlPressed()) {
                    // Only Ctrl+Shift+H acts. Ctrl+H alone is consumed with no effect.
                    if (event.isShiftPressed()) {
                        actionBar.onCtrlShiftH();
                    }
                }
                return true;

            case KeyEvent.KEYCODE_G:
                if (event.isCtrlPressed()) {
                    actionBar.onCtrlG();
                }
                return true;

            // Plot, or the polyline tool
            case KeyEvent.KEYCODE_P:
                // Ctrl is tested first, so Ctrl+Alt+P opens the plot dialog. The dialog is filled
                // from the canvas's plot styles, layout names, viewport and current layout.
                if (event.isCtrlPressed()) {
                    actionBar.showPlotDialog(fileEntity, cadCanvas.ctbManager().getPlotStylesList(),
                            cadCanvas.layoutsManager().getLayoutsNames(), cadCanvas.viewPort().viewPort(),
                            cadCanvas.layoutsManager().getCurrentLayoutName());
                } else if (event.isAltPressed()) {
                    toolBar.setDrawToolId(R.id.polylineTool);
                }
                return true;

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Opens the palettes side of the editor. isScreenConfigChangeAnimation set to true skips the
     * button animations.
     */
    public void showPalettes(boolean isScreenConfigChangeAnimation) {
        // Without a subscription, the strip and toolbars are hidden while the palettes are open.
        // showEditorChrome brings the strip back.
        if (!AnalyticsSession.hasActiveSubscription()) {
            stripView.hide();
            toolBar.hideToolbars();
        }

        // The layers introduction is counted once, when the layers tab is first shown
        if (!this.layersIntroShown) {
            // Reads the tab layout fragment again, into a local that has the same name as the
            // field.
            PaletteTabLayout paletteTabLayout = (PaletteTabLayout) getSupportFragmentManager().findFragmentById(R.id.palettes_tab_layout);

            // Only the Layers tab counts. The introduction analytics are logged only for a
            // subscriber who is not a reviewer and whose Layers banner preference is still true,
            // which is the default. That preference is not written here.
            if (paletteTabLayout.selectedTab == PaletteAdapter.PaletteType.Layers) {
                if (AnalyticsSession.hasActiveSubscription()) {
                    if (this.fileEntity != null && this.fileEntity.isReviewer()) {
                        // Reviewers don't get the layers introduction
                        this.layersIntroShown = true;
                    } else {
                        String key = PaletteProBannerStripView.preferenceKeyFor(PaletteProBannerStripView.ProBannerType.Layers);
                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(OldCoreEditorActivity.this);

                        boolean showIntroduction = sharedPref.getBoolean(key, true);
                        if (showIntroduction) {
                            this.layersIntroShown = true;
                            CadAnalytics.featureIntroductionScreenLoad(getString(R.string.event_key_value_new_layer_color));
                        } else {
                            // It has been seen
                            this.layersIntroShown = true;
                        }
                    }
                } else {
                    this.layersIntroShown = true;
                }
            }
        }

        actionBar.setDrawerOpened(true);

        // Openings caused by a configuration change skip the button animations. Otherwise, the
        // close icon in the tab layout plays at speed 1.5 and the palettes button in the action
        // bar at 1.3.
        if (!isScreenConfigChangeAnimation) {
            paletteTabLayout.close_IconInfo.setAnimation(paletteTabLayout.getResources()
                    .getString(R.string.old_design_palettes_button_animation_portrait));
            paletteTabLayout.close_IconInfo.setSpeed(1.5f);
            paletteTabLayout.close_IconInfo.f();

            EditorActionBar actionBarView = (EditorActionBar) actionBar.controller.actionBarView;
            actionBarView.palettesAnimation.setAnimation(actionBarView.getResources()
                    .getString(R.string.old_design_palettes_button_animation_landscape));
            actionBarView.palettesAnimation.setSpeed(1.3f);
            actionBarView.palettesAnimation.f();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void RenderingModeChangedEvent(RenderingModeChangedEvent e) {
        // Drops the canvas reference, so shortcuts, snapshots and the producer treat the drawing
        // as not ready until onDrawingLoaded stores a new one.
        cadCanvas = null;

        // Any mode other than 2D plays the to-3D animation, while is3DMode is true only for the 3D
        // mode itself.
        loadingAnimationView.startAnimation(e.renderingMode == ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D
                ? LoadingState.TO_2D : LoadingState.TO_3D, 0);
        this.is3DMode = e.renderingMode == ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D;
    }

    @Override
    public void onFileExported() {
        Toast.makeText(OldCoreEditorActivity.this, getString(R.string.labelFileExported), Toast.LENGTH_LONG).show();

        EditorActionBar bar = actionBar;
        // The share button is replaced by the export animation until ExportFinishedEvent swaps
        // them back.
        bar.shareButton.setVisibility(View.GONE);
        bar.exportAnimation.setVisibility(View.VISIBLE);
        bar.exportAnimation.f();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void ExportFinishedEvent(ExportFinishedEvent event) {
        // The share button and animation are restored whatever the outcome. Success adds
        // ExportSuccessDialog and logs the plot success. Failure shows a retry toast.
        EditorActionBar bar = actionBar;
        bar.shareButton.setVisibility(View.VISIBLE);
        bar.exportAnimation.setVisibility(View.GONE);
        bar.exportAnimation.c();
        if (event.success) {
            ExportSuccessDialog exportStepperController = new ExportSuccessDialog();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(exportStepperController, ExportSuccessDialog.TAG);
            fragmentTransaction.commit();

            CadAnalytics.plotProcessSuccess();
        } else {
            Toast.makeText(OldCoreEditorActivity.this, getString(R.string.sendingFileFailedTryAgain), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reverses showPalettes: marks the drawer closed on the action bar and, when allowed, restores
     * toolbar size and the promo strip.
     */
    public void showEditorChrome() {
        actionBar.setDrawerOpened(false);

        // The strip and toolbar size come back only for non-subscribers, outside full screen, and
        // once the loading animation is gone.
        if (!AnalyticsSession.hasActiveSubscription()
                && !actionBar.controller.fullScreenMode
                && loadingAnimationView.getVisibility() != View.VISIBLE) {
            toolBar.resizeToolbar();

            stripView.setIsExploreToolsEnabled(!is3DMode);
            stripView.show();
        }
    }

    public void onStripCloseClicked(View view) {
        // If the explore tools are expanded, the toolbar shrinks first so that closing the strip
        // does not leave it expanded.
        if (stripView.exploreButton.isChecked()) {
            CadToolBar bar = toolBar;
            bar.dismissSubToolbars();
            bar.shrinkToolbar(true, false);
        }

        EditorStripView editorStripView = stripView;

        // closedByUser and showing are set before the collapse animation starts.
        editorStripView.closedByUser = true;
        editorStripView.showing = false;

        CadAnalytics.canvasProBannerCloseButtonClick();
        editorStripView.collapse(editorStripView.container);
        // Per-session mode stores StripViewCountdown as false right away, with a synchronous
        // commit. Otherwise, onDestroy sets it to true and resets the countdown when the editor
        // finishes.
        if (Configurations.get().enableMipEditorStripPerSession) {
            SharedPreferences.Editor editor = editorStripView.preferences.edit();
            editor.putBoolean("StripViewCountdown", false).commit();
        }
    }


    public void onExploreToolsClicked(View view) {
        // The toggle has already changed its own state, so while the toolbar animates the change
        // is undone and the click has no effect. For example, an unchecked button tapped
        // mid-animation ends up unchecked again.
        if (toolBar.animationRunning) {
            ToggleButton btn = (ToggleButton) view;
            btn.setChecked(!btn.isChecked());
            return;
        }

        ToggleButton btn = (ToggleButton) view;

        if (btn.isChecked()) {
            CadAnalytics.canvasProBannerExploreToolsButtonClick();
        } else {
            CadAnalytics.canvasProBannerBackToBasicButtonClick();
        }

        CadToolBar bar = toolBar;
        boolean checked = btn.isChecked();
        bar.dismissSubToolbars();
        // Checked expands the toolbar and unchecked shrinks it. Sub toolbars are dismissed either
        // way.
        if (checked) {
            bar.expandToolbar(true);
        } else {
            bar.shrinkToolbar(true, false);
        }
    }

    @Override
    public void onConflictDetected(ConflictMetaData metaData) {
        Fragment errorFragment;

        // Both dialog types are added under ConflictDetailsDialog.TAG, so whichever one is showing
        // blocks a second.
        if ((errorFragment = getSupportFragmentManager().findFragmentByTag(ConflictDetailsDialog.TAG)) == null) {
            Fragment conflictDialogFragment;
            // With metadata, the details dialog receives the local and server names, drawing ids
            // and modification times as arguments. Without metadata, the plain conflict dialog is
            // used.
            if (metaData != null) {
                String localName = metaData.localName();
                int localId = metaData.localDrawingId();
                long myModified = metaData.localLastModified();
                String serverName = metaData.serverName();
                int serverId = metaData.serverDrawingId();
                long serverModified = metaData.serverLastModified();
                conflictDialogFragment = new ConflictDetailsDialog();
                Bundle arguments = new Bundle();
                arguments.putString("local_name", localName);
                arguments.putString("server_name", serverName);
                arguments.putInt("my_id", localId);
                arguments.putInt("server_id", serverId);
                arguments.putLong("my_modified", myModified);
                arguments.putLong("server_modified", serverModified);
                conflictDialogFragment.setArguments(arguments);
            } else {
                conflictDialogFragment = new ConflictDialog();
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(conflictDialogFragment, ConflictDetailsDialog.TAG);
            fragmentTransaction.commit();
        }
        // Logged on every conflict callback, even when a dialog was already showing.
        CadAnalytics.openDrawingConflictDialogLoad(metaData != null);
    }

    @Override
    public void onPause() {
        super.onPause();

        CadToolBar bar = toolBar;
        // Must mirror onResume: each object registered there is unregistered here on the same bus,
        // so none of them receive events while paused.
        EventBus.bus.unregister(bar);
        EventBus.bus.unregister(bar.gpsToolView);
        EventBus.bus.unregister(bar.insertImageView);
        ActionBarController controller = actionBar.controller;
        controller.bus.unregister(controller);
        EventReceiver receiver = actionBar.paletteButton.eventReceiver;
        receiver.bus.unregister(receiver);
        EventBus.bus.unregister(stripView);
        EventBus.bus.unregister(coordinatesView);
    }

    @Override
    public void onResume() {
        super.onResume();

        CadToolBar bar = toolBar;
        // Registration order matches onPause. The action bar controller and the palette button
        // receiver use their own bus references.
        EventBus.bus.register(bar);
        EventBus.bus.register(bar.gpsToolView);
        EventBus.bus.register(bar.insertImageView);
        ActionBarController controller = actionBar.controller;
        controller.bus.register(controller);
        EventReceiver receiver = actionBar.paletteButton.eventReceiver;
        receiver.bus.register(receiver);
        EventBus.bus.register(stripView);
        EventBus.bus.register(coordinatesView);

        // A subscription was completed while the editor was in the background
        boolean isSubscribed = Preferences.getGlobal().getBoolean(R.string.pref_subscribed, false);
        if (isSubscribed) {
            // The flag is cleared before posting, so each completed subscription posts
            // SubscribedEvent once.
            Preferences.getGlobal().putBoolean(R.string.pref_subscribed, false);

            EventBus.bus.post(new SubscribedEvent());
        }

        // A URI still waiting for permission has its pending request checked again when the user
        // returns.
        if (pendingUri != null) {
            PermissionsManager.getInstance().checkPending();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs only when the activity is really finishing and a FileEntity exists. A
        // configuration change skips all of it.
        if (isFinishing() && fileEntity != null) {
            SyncManager.getInstance().removeGlobalFileSyncCalback(fileEntity.primaryVersionId);

            // On tablets the open state of the palettes is kept for the next drawing
            if (getResources().getBoolean(R.bool.isTablet)) {
                // Saves whether the drawer was open, so the next drawing's first load on a tablet
                // can restore it.
                Preferences.getDefault().putBoolean(R.string.pref_palettes_should_be_opened_on_start, palettesDrawer.opened);
            }

            EditorStripView editorStripView = stripView;
            // Without per-session mode, the strip countdown flag is set back to true and the
            // countdown is reset when the editor closes.
            if (!Configurations.get().enableMipEditorStripPerSession) {
                editorStripView.preferences.edit().putBoolean("StripViewCountdown", true).commit();
                editorStripView.resetCountdown();
            }

            if (AppUtils.isEditorSessionEnabled(this)) {
                EditorSession session = EditorSession.instance;
                // Clears the host and listener, so the shared session keeps no reference to this
                // activity.
                session.host = null;
                session.listener = null;
            }
        }
    }

    public final void setFullScreen(final boolean isFullScreen) {
        // Ignore toggles that come faster than the animations
        if (SystemClock.elapsedRealtime() - lastToggleTime < 250) {
            return;
        }

        // Only accepted toggles update the time. Toggles at 1000, 1200 and 1260 ms are accepted,
        // ignored and accepted.
        this.lastToggleTime = SystemClock.elapsedRealtime();

        if (isFullScreen) {
            if (palettesDrawer.opened) {
                palettesDrawer.closeDrawer();
            }

            if (!AnalyticsSession.hasActiveSubscription()) {
                EditorStripView editorStripView = stripView;
                // The strip slides up by its container height plus the action bar height over 250
                // ms, which takes it off screen together with the bar.
                int offset = editorStripView.container.getHeight() + actionBar.getHeight();
                editorStripView.animate().setDuration(250L).translationY(-offset)
                        .setListener(new StripHideAnimationListener(editorStripView)).start();
            }

            toolBar.hideToolbars();

            actionBar.hideBars(true);
            if (!fullScreenTracked) {
                CadAnalytics.fullScreenSuccess();
                fullScreenTracked = true;
            }
        } else {
            // Leaving full screen restores the toolbar size, hides the exit button and slides the
            // bar container back to 0 over 200 ms. For non-subscribers it also resets the strip's
            // position, visibility and alpha directly, without animation.
            toolBar.resizeToolbar();

            EditorActionBar bar = actionBar;
            ImageButton exitButton = bar.fullScreenExitButton;
            if (exitButton != null) {
                exitButton.setVisibility(View.GONE);
            }
            bar.barContainer.animate().setDuration(200L).translationY(0.0F)
                    .setListener(new ActionBarShowAnimationListener(bar)).start();

            // Set the button state of the action bar for fullscreen mode
            actionBar.setFullScreenMode(isFullScreen);

            if (!AnalyticsSession.hasActiveSubscription()) {
                EditorStripView editorStripView = stripView;
                editorStripView.setY(0.0F);
                editorStripView.setTranslationY(0.0F);
                editorStripView.setVisibility(View.VISIBLE);
                editorStripView.container.setAlpha(1.0F);
            }
        }

        // In fullscreen mode selection is disabled in 2D drawings
        if (cadCanvas != null && !cadCanvas.viewModeManager().isRenderingIn3D()) {
            cadCanvas.toolManager().enableSelection(!isFullScreen);

            // The current tool is cancelled unless the package manager reports the
            // org.chromium.arc.device_management system feature, in which case the tool keeps
            // running.
            if (!getPackageManager().hasSystemFeature("org.chromium.arc.device_management")) {
                cadCanvas.toolManager().cancelCurrentTool();
            }
        }
    }
}
