package com.evrinex.autocadws.view.activities;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.ADCanvasFragment;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.ADCanvasFragment$ADCanvasEventListener;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Coordinates.ADCanvasCoordinatesData;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADSelectionPermissions;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADMeasureToolEventData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ActionBar.ActionBar;
import com.evrinex.autocadws.components.ActionBar.ActionBarPresenter;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.events.bus.BusProvider;
import com.evrinex.autocadws.events.bus.DrawingLoadedEvent;
import com.evrinex.autocadws.events.bus.LayoutChangedEvent;
import com.evrinex.autocadws.view.fragments.dialogs.OptionsDialogFragment;
import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.model.entities.FileEntity;
import com.lanvavex.core.Location.ADLocationData;

import java.util.HashMap;
import java.util.Map;

/**
 * The older versions' drawing screen: the drawing's file on the SDK's canvas (the subclass makes
 * the canvas fragment), under the top bar, with the drawing tools below, the loading progress,
 * a load error with retry, and a container for the export. The canvas reports to this screen; the
 * subclass decides how the file is got ({@link #loadFileEntity}) and how progress and failures show.
 */
public abstract class BaseDrawingActivity extends AppCompatActivity implements ADCanvasFragment$ADCanvasEventListener {

    public static final String CANVAS_FRAGMENT_TAG = "DRAWING_CANVAS_FRAGMENT";

    /** The drawing shown; the export reads it. */
    public FileEntity fileEntity;
    /** The file that another app handed over (the intent's data), to be uploaded first. */
    protected Uri externalFileUri;
    protected FragmentManager fragmentManager;
    protected ActionBar actionBar;
    protected View goProBadge;
    protected View exportContainer;
    protected TextView progressText;
    protected ADCanvasFragment document;
    /** Set once the user changed the drawing, until the thumbnail caches are cleared. */
    protected boolean documentModified;
    protected CanvasController canvasController;
    private View loadingView;
    private View loadErrorView;
    private TextView loadErrorMessage;
    private TextView offlineBadge;
    private boolean layoutVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        fragmentManager = getSupportFragmentManager();
        externalFileUri = getIntent().getData();

        actionBar = (ActionBar) findViewById(R.id.drawing_action_bar);
        goProBadge = findViewById(R.id.go_pro_badge);
        exportContainer = findViewById(R.id.export_container);
        progressText = (TextView) findViewById(R.id.progress_text);
        loadingView = findViewById(R.id.loading_view);
        loadErrorView = findViewById(R.id.load_error);
        loadErrorMessage = (TextView) findViewById(R.id.load_error_message);
        offlineBadge = (TextView) findViewById(R.id.offline_badge);
        canvasController = new CanvasController((ViewGroup) findViewById(R.id.drawing_tools),
                (ViewGroup) findViewById(R.id.editing_tools));

        actionBar.setListener(new ActionBarPresenter.ActionBarPresenterListener() {
            @Override
            public void onCloseClicked() {
                closeDrawing();
            }

            @Override
            public void onShareClicked() {
                showShareDialog();
            }

            @Override
            public void onExportClicked() {
                showExportDialog();
            }

            @Override
            public void onPaletteSwitchClicked() {
                if (canvasController.isDrawingToolsVisible()) {
                    canvasController.setDrawingToolsVisible(false);
                } else {
                    canvasController.showDrawingTools();
                }
            }
        });
        findViewById(R.id.retry_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadErrorView.setVisibility(View.GONE);
                retryLoad();
            }
        });

        // The canvas fragment is retained: a recreated screen takes it up again.
        document = (ADCanvasFragment) fragmentManager.findFragmentByTag(CANVAS_FRAGMENT_TAG);
        if (document != null) {
            document.setCanvasListener(this);
        }
    }

    /** The screen's layout: the drawing viewer's, which a subclass may hold in a layout of its own. */
    protected int getLayoutId() {
        return R.layout.activity_drawing_viewer;
    }

    /** The canvas fragment that shows {@link #fileEntity}. */
    protected abstract ADCanvasFragment createCanvasFragment();

    /** The canvas fragment is on the screen and loads the drawing. */
    protected void onCanvasReady() {
    }

    /** The canvas has opened the drawing of that id. */
    protected void onDrawingLoaded(String drawingId) {
    }

    /** The editing tools show while the drawing may be edited. */
    protected void setEditMode(boolean editMode) {
        canvasController.getEditingToolbar().setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /** The drawing tools' bar loses its category badge. */
    protected void clearToolbars() {
        canvasController.getDrawingToolbar().setCategoryBadgeView(null);
    }

    public abstract void showShareDialog();

    public abstract void showExportDialog();

    /** The drawing's file is known: its name shows and it loads, unless the canvas holds it already. */
    protected void onDocumentOpened() {
        actionBar.setTitle(fileEntity.name);
        if (document == null) {
            setLoadingVisible(true);
            loadFileEntity();
        } else {
            setLoadingVisible(!isDrawingLoaded());
        }
    }

    /** Puts the canvas fragment for the drawing on the screen, which starts loading it. */
    protected void loadFileEntity() {
        document = createCanvasFragment();
        document.setCanvasListener(this);
        fragmentManager.beginTransaction().replace(R.id.canvas_container, document, CANVAS_FRAGMENT_TAG).commit();
        onCanvasReady();
    }

    protected boolean isDrawingLoaded() {
        return document != null && document.getDocumentState() == ADDocumentLoader.ADDocumentState.ADDocumentStateOpened;
    }

    protected DrawingLoadedEvent createDrawingLoadedEvent() {
        return new DrawingLoadedEvent(document, fileEntity);
    }

    protected void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The load failed: the message shows with a retry, and the failure is reported with its code. */
    protected void showLoadError(String message, String errorCode) {
        setLoadingVisible(false);
        loadErrorMessage.setText(message);
        loadErrorView.setVisibility(View.VISIBLE);
        final Map<String, String> properties = new HashMap<String, String>();
        properties.put(getString(R.string.mixpanel_key_error_code_no_caps), errorCode);
        AnalyticsTracker.track(this, getString(R.string.mixpanel_event_id_open_file_failed), properties);
    }

    protected void showFileTooLargeError(int fileSizeKb) {
        showLoadError(getString(R.string.errorFileTooLarge, fileSizeKb / 1024),
                getString(R.string.mixpanel_value_open_file_error_102_file_too_large));
    }

    /** Loads the drawing again after a failure. */
    public void retryLoad() {
        if (document != null) {
            fragmentManager.beginTransaction().remove(document).commit();
            document = null;
        }
        onDocumentOpened();
    }

    protected void onDrawingLoadFailed(String error) {
        showLoadError(getString(R.string.alertMessageCouldNotLoadDrawing), error);
    }

    protected void updateLoadProgress(double progress) {
        progressText.setText(getString(R.string.precent, (int) (progress * 100)));
    }

    /** The offline badge shows while the drawing is seen without a network; it tells whether a copy is kept. */
    protected void updateCategoryBadge(boolean showOfflineBadge, boolean isAvailableOffline) {
        offlineBadge.setVisibility(showOfflineBadge ? View.VISIBLE : View.GONE);
        offlineBadge.setText(isAvailableOffline ? R.string.drawingAvailableOffline : R.string.drawingOffline);
    }

    /** The drawing's thumbnail is up to date once its caches are cleared. */
    protected void clearThumbnailCache() {
        documentModified = false;
    }

    /** The drawing changed here and on the server. */
    protected void showInfoDialog() {
    }

    /** The top bar and drawing tools show or go away. */
    protected void updateLayout(boolean visible) {
        layoutVisible = visible;
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
        canvasController.setDrawingToolsVisible(visible);
    }

    protected void trackEvent(String event) {
        AnalyticsTracker.track(this, event, null);
    }

    protected void closeDrawing() {
        onExitToWelcome();
    }

    /** The drawing is left: its thumbnail caches and toolbars are cleared and the screen closes. */
    protected void onExitToWelcome() {
        clearThumbnailCache();
        clearToolbars();
        finish();
    }

    @Override
    public void onBackPressed() {
        clearThumbnailCache();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            new OptionsDialogFragment().show(fragmentManager, OptionsDialogFragment.TAG);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    // The canvas's reports

    @Override
    public void itemLoadedSuccesfuly() {
        setLoadingVisible(false);
        // A drawing that has loaded is on the device.
        updateCategoryBadge(!AppUtils.isNetworkConnected(this), true);
        BusProvider.getInstance().post(createDrawingLoadedEvent());
        onDrawingLoaded(fileEntity.id);
    }

    @Override
    public void couldNotLoadDrawing() {
        setLoadingVisible(false);
        onDrawingLoadFailed(AppUtils.isNetworkConnected(this) ? "DRAWING_LOADING_FAILED" : "NOT_AVAILABLE_OFFLINE");
    }

    @Override
    public void onLoadingProgressChanged(double progress) {
        updateLoadProgress(progress);
    }

    @Override
    public void actionsStackChanged() {
        documentModified = true;
    }

    @Override
    public void onDocumentConflictDetected() {
        showInfoDialog();
    }

    /** A tap on the drawing shows or puts away the bars. */
    @Override
    public void userTappedAtPoint(float x, float y) {
        BusProvider.getInstance().post(new LayoutChangedEvent(!layoutVisible));
    }

    @Override
    public void canvasSelectionDidReachMaxLimit(int limit) {
    }

    @Override
    public void onCanvasSelectionChanged(ADSelectionPermissions permissions) {
    }

    @Override
    public void drawingColorChanged(int colorValue) {
    }

    @Override
    public void layoutChanged(String layoutName) {
    }

    @Override
    public void onToolChanged(ADToolConstants.ADToolTypes type) {
    }

    @Override
    public void imageCompressionDone(String path) {
    }

    @Override
    public void onCoreMessageSent(String message) {
    }

    @Override
    public void onMeasureToolUpdated(ADMeasureToolEventData event) {
    }

    @Override
    public void onCloseDocument() {
    }

    @Override
    public void locationUpdated(ADLocationData locationData) {
    }

    @Override
    public void markerLocationUpdate(PointF p) {
    }

    @Override
    public void geoLocationSelected(PointF p) {
    }

    @Override
    public void locationError(String errorMesage) {
    }

    @Override
    public void userIsTouchingCoordinate(ADCanvasCoordinatesData coordinatesData) {
    }

    @Override
    public void toolDragFinished() {
    }

    @Override
    public void toolLongActionStarted() {
    }

    @Override
    public void toolLongActionFinished() {
    }

    @Override
    public void onShowKeyboard() {
    }

    @Override
    public void onHideKeyboard() {
    }

    /** The drawing tools under the drawing (shown or put away) and the editing tools. */
    protected static final class CanvasController {
        private final View drawingTools;
        private final ViewGroup editingTools;
        private final DrawingToolbar drawingToolbar;

        CanvasController(ViewGroup drawingTools, ViewGroup editingTools) {
            this.drawingTools = drawingTools;
            this.editingTools = editingTools;
            drawingToolbar = new DrawingToolbar(drawingTools);
        }

        public DrawingToolbar getDrawingToolbar() {
            return drawingToolbar;
        }

        public ViewGroup getEditingToolbar() {
            return editingTools;
        }

        /** The drawing tools show, or fold away with the editing tools. */
        public void setExpanded(boolean expanded) {
            setDrawingToolsVisible(expanded);
            if (!expanded) {
                editingTools.setVisibility(View.GONE);
            }
        }

        public void showDrawingTools() {
            setDrawingToolsVisible(true);
        }

        public void setDrawingToolsVisible(boolean visible) {
            drawingTools.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        boolean isDrawingToolsVisible() {
            return drawingTools.getVisibility() == View.VISIBLE;
        }
    }

    /** The drawing tools' bar; its category badge (the go-pro badge) shows while set. */
    protected static final class DrawingToolbar {
        private final ViewGroup items;
        private View categoryBadgeView;

        DrawingToolbar(ViewGroup items) {
            this.items = items;
        }

        public void removeAllViews() {
            items.removeAllViews();
        }

        public void setCategoryBadgeView(View view) {
            if (categoryBadgeView != null && categoryBadgeView != view) {
                categoryBadgeView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            categoryBadgeView = view;
        }
    }
}
