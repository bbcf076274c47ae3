/*
 * Hosts an open drawing and bridges its Android UI to a native engine reached through the jni*
 * methods. Creation reads the launch extras, sizes native graphics to the display and starts
 * jniInit on a worker thread. The native side then calls public methods such as updateProgress,
 * handleAllCommandsApplied, refreshToolView and the show/hide button methods, often from threads
 * other than the UI thread, and most of them post their work with runOnUiThread. Touch, hover and
 * gesture input flows the other way: it goes into jniHandle* calls, followed by refreshes of the
 * tool overlay and the feed canvas. Shared flags (fullyLoaded, allowClose, closeRequested,
 * closing, inTool, processWaiting) gate the menus, closing and tool rendering. Teardown closes the
 * GL surface and calls jniBeforeClose in onStop when finishing, then destroys the view and calls
 * jniOnDestroy in onDestroy.
 */
package com.evrinex.autocadws.platform.app.drawing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedWithBarActivity;
import com.evrinex.autocadws.platform.app.accurateediting.UnitEditBox;
import com.evrinex.autocadws.platform.app.drawing.blocklibrary.BlockImageListener;
import com.evrinex.autocadws.platform.app.drawing.blocklibrary.BlockLibraryController;
import com.evrinex.autocadws.platform.app.drawing.drawingfeed.DrawingFeedCanvasViewController;
import com.evrinex.autocadws.platform.app.drawing.drawingfeed.DrawingFeedViewController;
import com.evrinex.autocadws.platform.app.drawing.drawingfeed.LargeScreenDrawingFeedViewController;
import com.evrinex.autocadws.platform.app.drawing.drawingfeed.SmallScreenDrawingFeedViewController;
import com.evrinex.autocadws.platform.app.drawing.drawingsettings.DrawingSettingsActivity;
import com.evrinex.autocadws.platform.app.drawing.location.LocationHandler;
import com.evrinex.autocadws.platform.app.drawing.location.LocationSettings;
import com.evrinex.autocadws.platform.app.drawing.location.LocationView;
import com.evrinex.autocadws.platform.app.drawing.location.SetLocationHandler;
import com.evrinex.autocadws.platform.app.drawing.location.ShowLocationHandler;
import com.evrinex.autocadws.platform.app.drawing.propertygrid.PropertyGridController;
import com.evrinex.autocadws.platform.app.drawing.toolbar.ToolbarView;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.entitlements.Features;
import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.text.TextEditorActivity;
import com.evrinex.autocadws.platform.app.web.WebActivity;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.GeoData;
import com.evrinex.autocadws.platform.entries.LayerData;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.entries.ToolData;
import com.evrinex.autocadws.platform.entries.ToolImageData;
import com.evrinex.autocadws.platform.entries.ToolKnobData;
import com.evrinex.autocadws.platform.entries.User;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.drawingfeed.AndroidDrawingFeedManager;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;
import com.evrinex.autocadws.platform.services.flurry.AndroidFlurryServices;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;
import com.evrinex.autocadws.platform.services.graphics.drawingviews.GLSurfaceDrawingView;
import com.evrinex.autocadws.platform.services.location.AndroidLocationServices;
import com.evrinex.autocadws.platform.services.location.ILocationListener;
import com.evrinex.autocadws.platform.services.storage.AndroidStorageServices;
import com.evrinex.autocadws.platform.wsdk.AcActionBarStrategy;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements ILocationListener so device location fixes arrive in locationUpdated, which stores
 * them and rebuilds the tool overlay with the location drawn as an extra knob.
 */
public class DrawingActivity extends ManagedWithBarActivity implements ILocationListener {

	/**
	 * Intent extra keys read in doOnCreate. The Boolean and DrawingEntryData extras are cast and
	 * unboxed directly, so the launching intent must carry each of them. The two requested-mode
	 * ints fall back to 0 through getInt.
	 */
	static public String EXT_DRAWING_DATA = "drawingData";
	static public String EXT_LOCAL_SESSION_MODE = "localSessionMode";
	static public String EXT_FORCE_OFFLINE = "forceOffline";
	static public String EXT_SYNC_CLEAN = "syncClean";
	static public String EXT_ANIMATE = "animate";
	static public String EXT_CLEAN_OLD = "cleanOld";
	/**
	 * init writes this key back into the activity's own intent as true, so a later read of the
	 * same intent treats native loading as already started and only re-renders.
	 */
	static public String EXT_INITIALIZED = "initialized";
	static public String EXT_REQUESTED_RENDERING_MODE = "requestedRenderingMode";
	static public String EXT_REQUESTED_VISUAL_STYLE = "requestedVisualStyle";

	private boolean forceOffline;
	private boolean syncClean;
	private boolean animate;
	private boolean cleanOld;
	private boolean localSessionMode;
	private boolean initialized; // set once native initialization has been started
	private static int COR_ID_VIEWMODE;
	private int requestedRenderingMode;
	private int requestedVisualStyle;

	/**
	 * Returned by longTapDuration. The shorter value applies only to a touch inside the selection
	 * bounds while free transform is active.
	 */
	private final static int DEFAULT_LONG_TAP_DURATION = 200;
	private final static int FREE_TRANSFORM_LONG_TAP_DURATION = 100;
	private static final int MAGNIFIER_RECT_SIZE = 50; // in dp

	private DrawingEntryData entryData;
	private DrawingView _drawingView;
	private Location _location;
	private boolean shouldShowDrawingFeed;
	private LocationHandler _locationHandler;
	private String _imagePath;

	private ProgressBar _progressBar;
	private Menu menu;

	/**
	 * Starts true and is replaced by the meters flag of the GeoData returned from the location
	 * settings screen under request code 9000.
	 */
	private boolean showLocationInMeters = true;
	private LinearLayout _newInWsSplash;

	private boolean toolFirstRender; // indicates that the next tool render is a first render

	/**
	 * allowClose turns true on the first updateProgress callback. Until then, closeDrawing only
	 * records closeRequested, and updateProgress replays the close when the next progress callback
	 * arrives.
	 */
	private boolean allowClose, inFullScreen, inTool;
	private boolean closeRequested, closing;
	/**
	 * fullyLoaded is set by handleAllCommandsApplied. fullyLoadedExecuted is set inside
	 * drawingFullyLoaded and checked by initializationComplete, so that path does not run the
	 * loaded setup a second time.
	 */
	private boolean fullyLoaded, fullyLoadedExecuted;
	/**
	 * While true, layoutSelected and actionsStackChanged skip toolbar button updates. It is set by
	 * showProcessWaiting and cleared by hideProcessWaiting.
	 */
	private boolean processWaiting;
	/**
	 * Stops selectLayoutClicked from opening a second layout dialog on top of the first. It is
	 * cleared when the dialog is cancelled or after a layout has been picked.
	 */
	private boolean layoutsDialogOpen;
	private boolean canvasZoomedOrPannedAfterLocationViewStarted; // used to decide whether to fly to the location
	private boolean locationUpdated = false;
	private LayersOperator _layersOperator;
	private CopyOnWriteArrayList<BlockImageListener> blockImageListeners;
	private BlockLibraryController blockLibraryController;
	private PropertyGridController propertyGridController;
	private DrawingFeedCanvasViewController drawingFeedCanvasController;
	private DrawingFeedViewController drawingFeedController;
	private boolean inDrawingFeedShare = false;
	private boolean propertyGridToastDisplayed = false;

	/**
	 * When set through showLocationPinning, refreshToolView projects this point to the screen and
	 * draws it as an additional knob.
	 */
	private GeoData _locationPinning;
	/**
	 * Written on the calling thread in refreshToolView and read inside the UI runnable that method
	 * posts. A null value means no device location knob is drawn.
	 */
	private int[] screenLocation;

	/**
	 * Handles the sync-failure dialog built in syncFailed. Each answer is sent to native on a new
	 * thread rather than on the UI thread. Only the update button passes true, and cancelling
	 * counts the same as "not now".
	 */
	private DialogInterface.OnCancelListener syncFailCancelListener = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			dialog.dismiss();
			new Thread(new Runnable() {

				@Override
				public void run() {
					jniSyncFailedResponse(false);
				}
			}).start();
		}
	};

	private DialogInterface.OnClickListener syncFailDownloadClicked = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			new Thread(new Runnable() {

				@Override
				public void run() {
					jniSyncFailedResponse(true);
				}
			}).start();
		}
	};

	private DialogInterface.OnClickListener syncFailNotNowClicked = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			new Thread(new Runnable() {

				@Override
				public void run() {
					jniSyncFailedResponse(false);
				}
			}).start();
		}
	};
	/**
	 * The dialog closes when this neutral button is pressed, so syncFailed is called again to show
	 * the conflict dialog anew underneath the tutorial. The tutorial URL comes from the app
	 * configuration and opens in WebActivity.
	 */
	private DialogInterface.OnClickListener syncFailLearnMoreClicked = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			syncFailed();
			Intent intent = new Intent(DrawingActivity.this, WebActivity.class);
			String offlineDocURL = NAndroidAppManager.getInstance().getConfigurationString("timelineTutorial");
			intent.putExtra(WebActivity.URL_EXTRA, offlineDocURL);
			startActivity(intent);
		}
	};

	private DialogInterface.OnDismissListener pickImageDismissListener = new DialogInterface.OnDismissListener() {

		@Override
		public void onDismiss(DialogInterface dialog) {
			Log.d("toolbar view", "dismiss pick image");
		}
	};

	private DialogInterface.OnClickListener pickImageFromGallery = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			getImageFromGallery();
		}
	};

	/**
	 * Logs the same Markup/CameraImage analytics event that showPickImageDialog logs before it
	 * starts the camera capture.
	 */
	private DialogInterface.OnClickListener pickImageFromCamera = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("Type", "Markup");
			params.put("Action", "CameraImage");
			FlurryAgent.onEvent("Editor", params);
			getImageFromCamera();
		}
	};

	/**
	 * Mirrors the sync-failure listeners but answers jniOfflineConflictOnOpenResponse. These
	 * listeners do not dismiss the dialog themselves and rely on the dialog closing on a button
	 * press or cancel. Only the update button passes true.
	 */
	private DialogInterface.OnCancelListener offlineConflictCancelListener = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					jniOfflineConflictOnOpenResponse(false);
				}
			}).start();
		}
	};

	private DialogInterface.OnClickListener offlineConflictDownloadClicked = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					jniOfflineConflictOnOpenResponse(true);
				}
			}).start();
		}
	};

	private DialogInterface.OnClickListener offlineConflictNotNowClicked = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					jniOfflineConflictOnOpenResponse(false);
				}
			}).start();
		}
	};
	/**
	 * Reopens the conflict dialog through offlineConflictOnOpen, because the neutral button has
	 * closed it, and then shows the tutorial page.
	 */
	private DialogInterface.OnClickListener offlineConflictLearnMoreClicked = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			offlineConflictOnOpen();
			Intent intent = new Intent(DrawingActivity.this, WebActivity.class);
			String offlineDocURL = NAndroidAppManager.getInstance().getConfigurationString("timelineTutorial");
			intent.putExtra(WebActivity.URL_EXTRA, offlineDocURL);
			startActivity(intent);
		}
	};

	private native boolean jniSouldDisplayNewINWsSplash();

	/**
	 * Runs fixImageFile off the UI thread. params[0] is the source image path and params[1] is the
	 * text "true" or "false", telling whether to delete the source afterwards. The new path
	 * reaches native through jniPickingComplete on the UI thread. A null result shows a retry
	 * message and reports the pick as cancelled, so native is always told how the pick ended.
	 */
	private class FixImageTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String oldPath = params[0];
			String newPath = null;
			if (oldPath == null) {
				return null;
			}
			// fixImageFile returns null when the image cannot be read or decoded. The deletion
			// step below runs whatever the result.
			newPath = fixImageFile(oldPath);
			// Delete the original image file
			Boolean delete = Boolean.parseBoolean(params[1]);
			// Camera captures pass true because their file was written to the app cache by
			// getImageFromCamera. Gallery picks pass false, so the user's own image is left in
			// place.
			if (delete != null && delete) {

				try {
					File imageFile = new File(oldPath);
					imageFile.delete();
				} catch (Exception e) {
					// Do nothing
				}
			}
			return newPath;
		}

		@Override
		protected void onCancelled() {
			// Reports the cancelled pick to native so its pending image request is closed, the
			// same way a failed result is reported.
			jniPickingCanceled();
		}

		@Override
		protected void onPostExecute(String path) {
			if (path != null) {
				jniPickingComplete(path);
			} else {
				NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("actionFailedTryAgain"));
				Log.d(AndroidAppConstants.APP_NAME, "unable to retrieve image");
				jniPickingCanceled();
			}
		}

	}

	/**
	 * Reads the launch extras, builds the DrawingView, sizes native graphics to the display and
	 * starts native loading through init before the view becomes the content.
	 * getIntent().getExtras() must be non-null here.
	 */
	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);

		// Each Boolean extra is unboxed, so a missing key fails here. initialized is true only
		// when this intent already passed through init.
		initialized = (Boolean) getIntent().getExtras().get(EXT_INITIALIZED);
		entryData = (DrawingEntryData)getIntent().getExtras().get(EXT_DRAWING_DATA);
		localSessionMode = (Boolean) getIntent().getExtras().get(EXT_LOCAL_SESSION_MODE);
		forceOffline = (Boolean) getIntent().getExtras().get(EXT_FORCE_OFFLINE);
		syncClean = (Boolean) getIntent().getExtras().get(EXT_SYNC_CLEAN);
		cleanOld = (Boolean) getIntent().getExtras().get(EXT_CLEAN_OLD);
		animate = (Boolean) getIntent().getExtras().get(EXT_ANIMATE);
		requestedRenderingMode = Integer.valueOf(getIntent().getExtras().getInt(EXT_REQUESTED_RENDERING_MODE));
		requestedVisualStyle = Integer.valueOf(getIntent().getExtras().getInt(EXT_REQUESTED_VISUAL_STYLE));

		AndroidFlurryServices.onOpenDrawingStartEvent();

		_drawingView = new DrawingView(this);
		_drawingView.setClipChildren(false);
		_drawingView.setContentDescription("drawing layout");

		Display display = getWindowManager().getDefaultDisplay();
		int contentWidth = display.getWidth();
		int contentHeight = display.getHeight();

		resetupGraphics(contentWidth, contentHeight); // reset graphics here in order to render the initial screen when opening a project

		// init runs before the flag resets below. closing is still false at this point on a fresh
		// instance, so the first call starts jniInit.
		init();
		setContentView(_drawingView);
		toolFirstRender = true;
		inFullScreen = false;
		allowClose = false;
		closeRequested = false;
		closing = false;
		processWaiting = false;
		inTool = false;
		layoutsDialogOpen = false;
		setTitle(getDrawingName());

		_layersOperator = new LayersOperator();
	}

	@Override
	protected void doOnResume() {

		super.doOnResume();

		// The orientation is released only while the drawing feed is hidden. While the feed is
		// showing, whatever orientation request is in place stays in effect.
		if (!_drawingView.isDrawingFeedDisplayed()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	/**
	 * True only between handleAllCommandsApplied and the point where closeDrawing commits to
	 * closing.
	 */
	public boolean shouldEnableMenu() {
		return fullyLoaded && !closing;
	}

	@Override
	public int activityMenuResource() {
		AcActionBarStrategy actionBarStrategy = getActionBarStrategy();
		return actionBarStrategy.activityMenuResource();
	}

	public void deleteSelectedShapes() {
		jniDeleteSelectedShapes();
	}

	public void copySelectedShapes() {
		jniCopySelectedShapes();
	}

	/**
	 * Recomputes inTool from the current native tool and stops any running show- or set-location
	 * handler, because a tool change ends location mode.
	 */
	public void prepareToolForRender() {
		resetInTool();
		if (_locationHandler != null) {
			_locationHandler.stop();
			_locationHandler = null;
		}
	}

	/**
	 * The native tool is switched first, so resetInTool and prepareToolForRender read the new tool
	 * id when they decide whether a non-default tool is active.
	 */
	public void setTool(int tool) {
		jniSetTool(tool);
		resetInTool();
		prepareToolForRender();
	}

	public boolean setToolColor(int color) {
		return jniSetToolColor(color);
	}

	public int selectionSize() {
		return jniGetSelectionSize();
	}

	public int currentToolId() {
		return jniCurrentToolId();
	}

	public boolean currentToolAllowsScrolling(boolean passTouchPoint, float touchX, float touchY) {
		return jniCurrentToolAllowsScrolling(passTouchPoint, touchX, touchY);
	}

	public boolean currentToolUsesTwoFingerPan() {
		return jniCurrentToolUsesTwoFingerPan();
	}

	public boolean pointIsInSelectionBounds(float x, float y, boolean expand) {
		return jniPointIsInSelectionBounds(x, y, expand);
	}

	public void setCanMultiselect(boolean value) {
		jniSetCanMultiselect(value);
	}

	public boolean getCanMultiselect() {
		return jniGetCanMultiselect();
	}

	public void deselectClicked() {
		jniDeselect();
	}

	/**
	 * May be called off the UI thread, so the toast is posted to it.
	 */
	public void maxSelectionReached() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displaySelectionLimitObjects();
			}
		});
	}

	private void displaySelectionLimitObjects() {
		// The limit of 200 objects is formatted into the localized message text.
		Toast.makeText(getApplicationContext(), String.format(AndroidPlatformServices.localize("selectionLimitXObjects"), 200), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The show/hide toolbar methods below share one pattern. Each does nothing until the drawing
	 * view is initialized, then posts the toolbar change to the UI thread, because callers may run
	 * on other threads.
	 */
	public void showEditToolbar() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().showEditToolbar();
				}
			});
		}
	}

	public void hideEditToolbar() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().hideEditToolbar();
				}
			});
		}
	}

	public void showEditTextButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().showEditTextButton();
				}
			});
		}
	}

	public void hideEditTextButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().hideEditTextButton();
				}
			});
		}
	}

	public void showEditVertexButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().showEditVertexButton();
				}
			});
		}
	}

	public void hideEditVertexButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().hideEditVertexButton();
				}
			});
		}
	}

	public void showPropertyGridButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().showPropertyGridButton();
				}
			});
		}
	}

	public void hidePropertyGridButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().hidePropertyGridButton();
				}
			});
		}
	}

	public void showMirrorButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().showMirrorButton();
				}
			});
		}
	}

	public void hideMirrorButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().hideMirrorButton();
				}
			});
		}
	}

	public void showTrimExtendButtons() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().showTrimExtendButtons();
				}
			});
		}
	}

	public void hideTrimExtendButtons() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().hideTrimExtendButtons();
				}
			});
		}
	}

	public void showOffsetButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().showOffsetButton();
				}
			});
		}
	}

	public void hideOffsetButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().hideOffsetButton();
				}
			});
		}
	}

	/**
	 * The selection size is read inside the posted runnable, so the button reflects the selection
	 * as it is when the UI thread runs the update.
	 */
	public void refreshShowSelectedObjectsLayersButton() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().refreshShowSelectedObjectsLayersButton(jniGetSelectionSize());
				}
			});
		}
	}

	/**
	 * Refreshes the property grid only if it already exists. commandExecuted is the path that
	 * creates the controller on demand.
	 */
	public void onSelectionChanged() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (propertyGridController != null) {
						propertyGridController.updateData();
					}
				}
			});
		}

	}

	/**
	 * Creates the property grid controller on first use if drawingFullyLoaded has not done so yet,
	 * then refreshes its data so it reflects the command just executed.
	 */
	public void commandExecuted() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (propertyGridController == null) {
						propertyGridController = new PropertyGridController(DrawingActivity.this, _drawingView.getPropertyGridViewLayout());
					}
					propertyGridController.updateData();
				}
			});
		}
	}

	/**
	 * Skips button updates while a process is waiting, so showProcessWaiting's disabled state is
	 * not undone.
	 */
	public void layoutSelected() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToolbarView toolbarView = _drawingView.getToolbarView();
					if (toolbarView != null && !processWaiting) {
						toolbarView.updateButtons();
					}
				}
			});
		}
	}

	/**
	 * Resizes the drawing content, requests a new layout and passes the new orientation to both
	 * the drawing view and its toolbar. Nothing happens before the view is initialized.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (_drawingView != null && _drawingView.initialized()) {
			_drawingView.resetDrawingContentSize();
			_drawingView.requestLayout();
			_drawingView.onOrientationChanged(newConfig.orientation);
			_drawingView.getToolbarView().onOrientationChanged(newConfig.orientation);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// isFinishing separates a real close from the activity merely leaving the screen. Only a
		// close shuts the GL surface and calls jniBeforeClose.
		if (isFinishing()) {
			// Close the GL surface before the native side closes the drawing
			if (_drawingView != null) {
				GLSurfaceDrawingView glSurfaceDrawingView = _drawingView.getDrawingGlView();
				if (glSurfaceDrawingView != null) {
					glSurfaceDrawingView.closeSurface();
				}
			}
			jniBeforeClose();
		}
	}

	@Override
	public void onDestroy() {
		// The view is destroyed first, then jniOnDestroy releases native state, and
		// super.onDestroy runs last.
		if (_drawingView != null) {
			_drawingView.destroy();
		}
		jniOnDestroy();
		super.onDestroy();
	}

	/**
	 * Commits pending property edits first when a tool is active. If the drawing is still loading
	 * (allowClose false and not destroying), the request is only stored in closeRequested and
	 * replayed by updateProgress. Otherwise the feed controllers are told, closing is set,
	 * jniBackClicked runs on a worker thread, and the app manager drops this activity.
	 */
	void closeDrawing() {
		if (inTool()) {
			propertyUnitUpdate();
		}
		// Records a close that happens before drawingFullyLoaded has run, which is a close during
		// opening.
		if (!fullyLoadedExecuted) {
			AndroidFlurryServices.onOpenDrawingInProgressCloseRequestedEvent();
		}
		if (!closing && _drawingView != null && _drawingView.initialized()) {
			if (_drawingView != null) {
				_drawingView.closeRequested();
			}
			if (allowClose || destroying) {
				if (drawingFeedController != null) {
					drawingFeedController.drawingClosing();
				}
				if (drawingFeedCanvasController != null) {
					drawingFeedCanvasController.drawingClosing();
				}
				// Set before the worker thread starts, so shouldEnableMenu and any repeated
				// closeDrawing call already see the close as under way.
				closing = true;
				new Thread(new Runnable() {
					public void run() {
						jniBackClicked();
					}
				}).start();
				NAndroidAppManager.getInstance().clearCurrentDrawingActivity(this);
			} else {
				closeRequested = true;
			}
		}
	}

	/**
	 * Back unwinds one layer at a time, in this order: an active unit-edit keyboard accepts its
	 * input, then the location view, block library and property grid close, and then the feed
	 * closes on phone layouts. The drawing closes only with a default tool and an empty selection;
	 * otherwise back cancels the current tool.
	 */
	@Override
	public void onBackPressed() {
		if (_drawingView != null && _drawingView.initialized()) {
			// Unit edit counts as active only when its toolbar is the top view and its keyboard is
			// visible.
			boolean inEdit = _drawingView.getToolbarView().getTopView() == _drawingView.getToolbarView().getUnitEditToolbar().unitEditToolbarView()
					&& _drawingView.getToolbarView().getUnitEditToolbar().isKeyboardVisible();
			final boolean selectionExists = jniGetSelectionSize() > 0;
			if (inEdit) {
				_drawingView.getToolbarView().getUnitEditToolbar().handleEnterPressed();
			} else if (_drawingView.getToolbarView().isLocationViewVisible()) {
				_drawingView.getToolbarView().closeLocationView();
			} else if (_drawingView.isBlockLibraryDisplayed()) {
				_drawingView.hideBlockLibrary(true);
			} else if (_drawingView.isPropertyGridDisplayed()) {
				_drawingView.hidePropertyGrid(true);
			} else if (_drawingView.isDrawingFeedDisplayed() && !useTabletLayout()) {
				_drawingView.hideDrawingFeed(true);
			} else {
				if (inDefaultTool() && !selectionExists) {
					closeDrawing();
				} else {
					cancelTool();
				}
			}
			updateTitle();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		jniHandleLowMemoryAlert();
	}

	/**
	 * The first call marks initialization in both the field and the intent, then runs jniInit on a
	 * worker thread. It is skipped while closing or destroying. Later calls only force a full tool
	 * render and a viewer render, also off the UI thread, so a recreated activity redraws the
	 * already loaded drawing.
	 */
	public void init() {
		if (!initialized) {
			if (!closing && !destroying) {
				initialized = true;
				getIntent().putExtra(EXT_INITIALIZED, true);

				new Thread(new Runnable() {
					@Override
					public void run() {
						jniInit(entryData, localSessionMode, forceOffline, cleanOld, animate, syncClean, requestedRenderingMode, requestedVisualStyle);
					}
				}).start();
			}
		} else { // Already initialized: mark the current tool for full render and render the viewer
			new Thread(new Runnable() {
				@Override
				public void run() {
					markFullRenderInTool();
					jniPerformRenderOnViewer();
				}
			}).start();
		}
	}

	public DrawingView getDrawingView() {
		return _drawingView;
	}

	public boolean isFullyLoaded() {
		return fullyLoaded;
	}

	/**
	 * Toolbar refreshes are ignored until the view is initialized, since getToolbarView is used
	 * only after that.
	 */
	public void refreshApplicationToolbar() {
		if (_drawingView.initialized()) {
			_drawingView.getToolbarView().refreshApplicationToolbar();
		}
	}

	public void refreshCrxIcon(String crxId) {
		if (_drawingView.initialized()) {
			_drawingView.getToolbarView().refreshCrxIcon(crxId);
		}
	}

	/**
	 * closeRequested is set first so refreshToolView stops projecting knobs during teardown.
	 * finish is posted because the caller may be on another thread.
	 */
	public void closeActivity() {
		closeRequested = true;
		AndroidLocationServices.notifyDrawingClosed();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DrawingActivity.this.finish();
			}
		});
	}

	/**
	 * Stops the drawing feed, tells the block library the drawing closed and clears app messages.
	 * It then ends child activities started with request codes 4000 (share result), 1000 (text
	 * editor) and 9000 (location settings), so none of them outlives the drawing.
	 */
	@Override
	public void finish() {
		AndroidDrawingFeedManager.getInstance().stop();
		if (blockLibraryController != null) {
			blockLibraryController.drawingClosed();
		}
		NAndroidAppManager.getInstance().clearMessages();
		finishActivity(4000);
		finishActivity(1000);
		finishActivity(9000);
		super.finish();
	}

	/**
	 * The buffer methods below feed the GL view. Each one allocates the output array that native
	 * then fills, so callers get fresh arrays.
	 */
	public void copyImageBuffers(int[] pointers) {
		jniCopyImageBuffers(pointers);
	}

	/**
	 * lengthArr has buffersNum slots, and native fills one length per vertex buffer of the given
	 * clip box.
	 */
	public int[] getVertexBuffersLength(int clipBoxInd, int buffersNum) {
		int[] lengthArr = new int[buffersNum];
		jniGetBuffersLength(clipBoxInd, lengthArr);
		return lengthArr;

	}

	/**
	 * Native writes into the supplied buffers and records how much it wrote to each one in a
	 * parallel array of the same size.
	 */
	public int[] setVertexBuffers(int ind, Buffer[] buffers) {
		int[] lengthArr = new int[buffers.length];

		jniCopyBuffers(ind, buffers, lengthArr);

		return lengthArr;
	}
	
	public int getShadedBuffersCount(int clipBoxInd) {
		return jniGetShadedBuffersCount(clipBoxInd);
	}

	/**
	 * Two lengths per shaded buffer, one for each of the vertex and index buffers that
	 * setShadedBuffer fills.
	 */
	public int[] getShadedBuffersLength(int clipBoxInd, int ind) {
		int[] lengthArr = new int[2];
		jniGetShadedBuffersLength(clipBoxInd, ind, lengthArr);
		return lengthArr;
	}
	
	public int[] setShadedBuffer(int clipBoxInd, int index, Buffer vertexBuffer, Buffer indexBuffer) {
		int[] lengthArr = new int[2];
		jniCopyShadedBuffer(clipBoxInd, index, vertexBuffer, indexBuffer, lengthArr);
		return lengthArr;
	}

	public int getClipBoxesCount() {
		return jniGetClipBoxesCount();
	}

	/**
	 * Four ints describing the clip box, filled natively.
	 */
	public int[] getClipBox(int clipBoxInd) {
		int[] clipBox = new int[4];
		jniGetClipBox(clipBoxInd, clipBox);
		return clipBox;
	}

	public double getContextLeftX() {
		return jniGetContextLeftX();
	}
	
	public double getContextRightX() {
		return jniGetContextRightX();
	}
	
	public double getContextTopY() {
		return jniGetContextTopY();
	}
	
	public double getContextBottomY() {
		return jniGetContextBottomY();
	}
	
	public double getContextFrontZ() {
		return jniGetContextFrontZ();
	}
	
	public double getContextBackZ() {
		return jniGetContextBackZ();
	}
	
	public int getBackColor() {
		return jniGetBackColor();
	}

	public double getExtentsDiagonal() {
		return jniGetExtentsDiagonal();
	}

	public double getViewportWidth() {
		return jniGetViewportWidth();
	}

	public double getViewportHeight() {
		return jniGetViewportHeight();
	}

	public double getCurrentExtentsCenterZ() {
		return jniGetCurrentExtentsCenterZ();
	}

	/**
	 * The native viewer render is synchronized on the GL view object, so it cannot run at the same
	 * time as other code synchronized on that object. Afterwards, if the feed canvas exists, its
	 * contents are refreshed and its view is shown on the UI thread.
	 */
	public void renderViewer() {
		if (_drawingView.initialized() && !_drawingView.isClosing()) {
			synchronized (_drawingView.getDrawingGlView()) {
				jniPerformRenderOnViewer();
			}
			if (drawingFeedCanvasController != null) {
				refreshDrawingFeedCanvasView();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						_drawingView.showDrawingFeedCanvasView();
					}
				});
			}
		}
	}

	/**
	 * Posts the render to the UI thread after dropping the snapshot and setting toolFirstRender.
	 * The next jniPerformRenderOnTool therefore gets firstRender true and rebuilds the preview
	 * from scratch.
	 */
	public void renderTool() {
		if (_drawingView.initialized() && !_drawingView.isClosing() && !viewerRenderingIn3D()) { // no tool rendering while the viewer renders in 3D
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.clearSnapshot();
					toolFirstRender = true;
					performRenderOnTool();
				}
			});
		}
	}

	/**
	 * Skipped while a gesture transform is in progress or while the view, GL view or gesture
	 * handler is missing. setPainting(false) is posted to the UI thread, while the full-render
	 * mark and the render request are issued from the calling thread.
	 */
	public void invokeGLRender(boolean clearDynamicPreview, boolean resetCamera) {
		if (_drawingView != null && _drawingView.getDrawingGlView() != null && _drawingView.getGestureHandler() != null && _drawingView.initialized() && !_drawingView.getGestureHandler().isXforming()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.setPainting(false);
				}
			});
			if (clearDynamicPreview) {
				_drawingView.getDrawingGlView().markFullRenderInTool();
			}
			_drawingView.getDrawingGlView().invokeRequestRender(resetCamera);
		}
	}

	public void refreshDrawingFeedCanvasView() {
		if (drawingFeedCanvasController != null)
			drawingFeedCanvasController.refreshView();
	}

	/**
	 * Zero-length array that getBlockIds returns when native has no block ids, so callers receive
	 * an array rather than null.
	 */
	static private final int[] EMPTY_ARRAY = new int[0];

	/**
	 * Gathers everything the tool overlay draws: knobs, the context-menu flag, the device location
	 * and the pinned point as extra knobs, tool images and the selection frame. The device
	 * location is projected on the calling thread, and the rest is read from native inside the
	 * posted UI runnable. Nothing happens once a close has been requested.
	 */
	public void refreshToolView() {

		if (!closeRequested && _drawingView.initialized()) {
			if (_location != null) {
				screenLocation = jniGetLocationOnScreen(_location.getLongitude(), _location.getLatitude(), _location.getAltitude());
			} else {
				screenLocation = null;
			}

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ToolKnobData[] toolKnobs = (ToolKnobData[]) jniGetToolKnobs();
					boolean menu = jniShouldDisplayToolContextMenu();
					ToolKnobData targetLocation = null;
					ToolKnobData pinnedLocation = null;

					if (screenLocation != null) {
						targetLocation = new ToolKnobData(screenLocation[0], screenLocation[1], 7, 20, -1, 0, false, 0, 0, "", -1, 0);
					}

					if (_locationPinning != null) {
						int[] screenLocation2 = jniGetPointOnScreen(_locationPinning.getX(), _locationPinning.getY());
						pinnedLocation = new ToolKnobData(screenLocation2[0], screenLocation2[1], 7, 20, -1, 0, false, 0, 0, "", -1, 0);
					}

					ToolImageData[] images = (ToolImageData[]) jniGetToolImages();
					
					// jniGetSelectionBoundsScreen returns at least seven values: top, left, width,
					// height, angle, scale and an animate flag. For example, {10, 20, 100, 50, 0,
					// 1, 0} gives a rect with left 20, top 10, right 120 and bottom 60, angle 0,
					// scale 1 and no animation.
					Boolean selection = ((jniGetSelectionSize() > 0));
					RectF selRect = new RectF(0, 0, 0, 0);
					double selAngle = 0;
					double selScale = 1.0;
					boolean selAnimate = false; 
					if (selection) {
						double[] bounds = jniGetSelectionBoundsScreen();
						double selTop = bounds[0];
						double selLeft = bounds[1];
						double selWidth = bounds[2];
						double selHeight = bounds[3];
						selAngle = bounds[4];
						selScale = bounds[5];
						selAnimate = (bounds[6] > 0);
						selRect.set((float)selLeft, (float)selTop, (float)(selLeft+selWidth), (float)(selTop+selHeight));
					}

					// Focus is saved before the overlay is rebuilt and restored afterwards, so an
					// active unit edit box keeps its focus across the refresh.
					_drawingView.getToolbarView().getUnitEditToolbar().backupFocusState();
					_drawingView.refreshToolView(toolKnobs, menu, targetLocation, shouldFlyTo(), pinnedLocation, images, selection, selRect, selAngle, selScale, selAnimate);
					_drawingView.getToolbarView().getUnitEditToolbar().restoreFocusState();
				}
			});
		}
	}

	/**
	 * If handleAllCommandsApplied ran while the view was still uninitialized, it skipped
	 * drawingFullyLoaded. In that case this is where drawingFullyLoaded finally runs.
	 */
	public void initializationComplete() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_drawingView.onInitializationComplete();
				if (!fullyLoadedExecuted && fullyLoaded) {
					drawingFullyLoaded();
				}
			}
		});

	}

	/**
	 * Native is asked on the calling thread whether tool data should be shown. The data itself is
	 * fetched inside the posted UI runnable.
	 */
	public void refreshToolDataView() {
		if (_drawingView.initialized() && jniShouldDisplayCanvasToolData()) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ToolData toolData = (ToolData) jniGetToolData();
					_drawingView.refreshToolDataView(toolData);
				}
			});
		}
	}

	/**
	 * Passes empty or null values for every overlay part, in refreshToolView's argument order, and
	 * also clears the selection frame.
	 */
	public void clearToolView() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.clearSnapshot();
					_drawingView.refreshToolView(null, false, null, false, null, null, false, new RectF(), 0, 0, false);
					_drawingView.refreshSelectionView(false, new RectF(), 0, 0, false);
				}
			});
		}
	}

	/**
	 * resetInTool and clearKnobsMap run on the caller's thread. Only the toolbar changes are
	 * posted to the UI thread.
	 */
	public void toolFinished() {
		if (_drawingView.initialized()) {
			resetInTool();
			_drawingView.clearKnobsMap();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().toolDone();
					_drawingView.getToolbarView().resetToolbars();
				}
			});
		}
	}

	/**
	 * Only when a location handler was running does closing the location view also restore the
	 * default tool.
	 */
	public void locationViewClosed() {
		if (_locationHandler != null) {
			_locationHandler.stop();
			_locationHandler = null;
			setDefaultTool();
		}
	}

	/**
	 * The running handler is treated as the SetLocationHandler that setLocationSelected installs,
	 * and it receives the clicked point as a PointF.
	 */
	public void setLocationToolClicked(final double x, final double y) {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (_locationHandler != null) {
						((SetLocationHandler) _locationHandler).locationClicked(new PointF((float) x, (float) y));
					}
				}
			});
		}
	}

	/**
	 * Shown when native reports a duplicate attribute tag; OK only dismisses the dialog.
	 */
	public void onDuplicateAttributeTag() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(AndroidPlatformServices.localize("PG_Duplicate_Tag"));
		builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dlg = builder.create();
		dlg.show();
	}

	/**
	 * inTool is true for any tool other than select, free transform or no tool. The GL view gets
	 * the same flag so tool rendering is switched on or off with it.
	 */
	private void resetInTool() {
		if (_drawingView.initialized()) {
			inTool = !inDefaultTool();
			_drawingView.getDrawingGlView().setToolRendering(inTool);
		}
	}

	private boolean inDefaultTool() {
		int toolId = currentToolId();
		return ((toolId == Tools.SELECT) || (toolId == Tools.FREE_TRANSFORM) || (toolId == Tools.NO_TOOL));
	}

	public void updateToolHint(String toolHint) {
		if (_drawingView.initialized()) {
			final String finalHint = toolHint;
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					_drawingView.updateToolHint(finalHint);
				}
			});
		}
	}

	public void backColorChanged(int newColor) {
		if (_drawingView.initialized()) {
			final int finalBackColor = newColor;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.backColorChanged(finalBackColor);
				}

			});
		}
	}

	/**
	 * Posts a three-button conflict dialog whose answers reach native through the sync-fail
	 * listeners. The analytics event is logged every time the dialog is shown, including when
	 * Learn More shows it again.
	 */
	public void syncFailed() {
		final Activity activity = this;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Map<String, String> flurryParams = new HashMap<String, String>();
				flurryParams.put("Type", "Commands conflict occured");
				FlurryAgent.onEvent("Commands conflict", flurryParams);

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(AndroidPlatformServices.localize("offlineConflictMsg"));
				builder.setPositiveButton(AndroidPlatformServices.localize("update"), syncFailDownloadClicked);
				builder.setNegativeButton(AndroidPlatformServices.localize("notNow"), syncFailNotNowClicked);
				builder.setNeutralButton(AndroidPlatformServices.localize("LearnMore"), syncFailLearnMoreClicked);
				builder.setOnCancelListener(syncFailCancelListener);
				AlertDialog dlg = builder.create();

				dlg.show();
			}
		});
	}

	/**
	 * Item 0 picks from the gallery and item 1 uses the camera, with an analytics event.
	 * Cancelling the list tells native the pick was abandoned. Results come back in
	 * doOnActivityResult under codes 10000 and 11000.
	 */
	public void showPickImageDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(DrawingActivity.this);
		builder.setTitle(AndroidPlatformServices.localize("addPhoto"));

		final CharSequence items[] = { AndroidPlatformServices.localize("DF_AttachGallery"), AndroidPlatformServices.localize("DF_AttachCamera") };
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				dialog.dismiss();
				switch (item) {
				case 0:
					DrawingActivity.this.getImageFromGallery();
					break;
				case 1:
					Map<String, String> params = new HashMap<String, String>();
					params.put("Type", "Markup");
					params.put("Action", "CameraImage");
					FlurryAgent.onEvent("Editor", params);
					DrawingActivity.this.getImageFromCamera();
					break;
				}
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				jniPickingCanceled();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void getImageFromGallery() {
		Log.d("toolbar view", "pick image from gallery");
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10000);
	}

	/**
	 * The camera writes to a timestamped JPEG in the app cache. The path is kept in _imagePath
	 * because the code 11000 result is read from this field rather than from the returned intent.
	 */
	public void getImageFromCamera() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		File mediaFile = new File(AndroidStorageServices.getApplicationCacheDirPath() + java.io.File.separator + getImageName() + ".jpg");
		Uri myUri = Uri.fromFile(mediaFile);
		// The timestamped name contains only letters, digits and an underscore, so the encoded
		// path here equals the plain file path as long as the cache directory path needs no
		// escaping.
		_imagePath = myUri.getEncodedPath();
		Log.d(AndroidAppConstants.APP_NAME, "pick image from camera to " + _imagePath);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, myUri);
		startActivityForResult(intent, 11000);
	}

	/**
	 * Same dialog layout as syncFailed, but raised when a conflict is found while opening, and
	 * answered through the offline-conflict listeners.
	 */
	public void offlineConflictOnOpen() {
		final Activity activity = this;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(AndroidPlatformServices.localize("offlineConflictMsg"));
				builder.setPositiveButton(AndroidPlatformServices.localize("update"), offlineConflictDownloadClicked);
				builder.setNegativeButton(AndroidPlatformServices.localize("notNow"), offlineConflictNotNowClicked);
				builder.setNeutralButton(AndroidPlatformServices.localize("LearnMore"), offlineConflictLearnMoreClicked);
				builder.setOnCancelListener(offlineConflictCancelListener);
				AlertDialog dlg = builder.create();

				dlg.show();
			}
		});
	}

	/**
	 * The first progress callback makes closing allowed. A close requested earlier is replayed
	 * instead of updating progress. closeRequested is cleared first, so closeDrawing, now seeing
	 * allowClose, actually closes instead of storing the request again.
	 */
	public void updateProgress(final double progress) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				allowClose = true;
				if (closeRequested) {
					closeRequested = false;
					closeDrawing();
				} else {
					_drawingView.updateProgress(progress);
				}
			}
		});
	}

	/**
	 * Marks the drawing as loaded and refreshes entryData from native. When the view is not yet
	 * initialized, initializationComplete runs drawingFullyLoaded later.
	 */
	public void handleAllCommandsApplied() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fullyLoaded = true;
				entryData = (DrawingEntryData) jniGetDrawingEntryData();
				if (_drawingView.initialized()) {
					drawingFullyLoaded();
				}
			}
		});
	}

	public boolean useTabletLayout() {
		return AndroidDrawingFeedManager.getInstance().useTabletLayout();
	}

	/**
	 * Chooses the large- or small-screen feed controller by layout and links the canvas controller
	 * to it. The feed is started only when the drawing has a Nitrous version id and the user has
	 * an eidm user id. It then opens at once when a post is waiting to be opened for this version,
	 * or on tablets when native says to open the feed on startup.
	 */
	private void initDrawingFeed() {
		if (_drawingView != null && entryData != null) {
			if (useTabletLayout()) {
				drawingFeedController = new LargeScreenDrawingFeedViewController(this, _drawingView.getDrawingFeedViewLayout());
			} else {
				drawingFeedController = new SmallScreenDrawingFeedViewController(this, _drawingView.getDrawingFeedViewLayout());
			}
			drawingFeedCanvasController = new DrawingFeedCanvasViewController(this, _drawingView.getDrawingFeedCanvasViewLayout());
			drawingFeedCanvasController.setAddPostController(drawingFeedController);

			String nitrousVersionId = entryData.getNitrousVersionId();
			// getNitrousVersionId must be non-null. An empty id only logs, and the feed stays
			// stopped.
			if (nitrousVersionId.length() == 0) {
				Log.d(AndroidAppConstants.APP_NAME, "Drawing has no Nitrous ID " + entryData.getName());
			} else {
				if (NAndroidAppManager.getInstance().getEidmUserId() == null || NAndroidAppManager.getInstance().getEidmUserId().equals("")) {
					Log.d(AndroidAppConstants.APP_NAME, "User has no eidm user id");
				} else {
					AndroidDrawingFeedManager.getInstance().start(nitrousVersionId, entryData.primaryVersionId());

					String openPostId = NAndroidAppManager.getInstance().getPostIdToOpen(entryData.primaryVersionId());
					boolean newComment = openPostId != null && !openPostId.equals("");

					if ((useTabletLayout() && jniIsOpenFeedOnStartup()) || newComment) {
						_drawingView.showDrawingFeed();
						setDrawingFeedVisibilityIndication(true);
					}
				}
			}
		}
	}

	private void initBlockLibrary() {
		blockLibraryController = new BlockLibraryController(DrawingActivity.this, _drawingView.getBlockLibraryViewLayout());
	}

	private void initPropertyGrid() {
		propertyGridController = new PropertyGridController(DrawingActivity.this, _drawingView.getPropertyGridViewLayout());
	}

	public DrawingFeedCanvasViewController getDrawingFeedCanvasController() {
		return drawingFeedCanvasController;
	}

	private native boolean jniIsOpenFeedOnStartup();

	/**
	 * Runs when the drawing is both loaded and its view initialized. It first leaves full screen
	 * if that was on, then builds the feed, block library and property grid controllers and
	 * enables the action bar items. Outside a local session, when native reports that external
	 * file editing is unsupported, commands stop being sent to the server.
	 */
	private void drawingFullyLoaded() {
		fullyLoadedExecuted = true;
		if (inFullScreen) {
			toggleFullScreen();
		}
		_drawingView.drawingFullyLoaded();
		initDrawingFeed();
		initBlockLibrary();
		initPropertyGrid();
		refreshDrawingFeedCanvasView();
		setActionBarItemsEnabled(true);
		updateTitle();
		if (!localSessionMode && !isExternalFilesEditingSupported()) {
			jniSetSendCommandsToServer(false);
		}
		AndroidFlurryServices.onOpenDrawingFinishedEvent();
	}

	public DrawingFeedViewController getDrawingFeedController() {
		return drawingFeedController;
	}

	private void displayNewInWsSplashIfNeeded() {
		if (jniSouldDisplayNewINWsSplash()) {
		}
	}

	private int currentInputType;
	private int currentToolCallback;

	/**
	 * Closes the unit toolbar when native reports that the tool cannot accept typed input.
	 */
	public void toolNotReadyForInput() {
		_drawingView.getToolbarView().closeUnitToolbar();
	}

	/**
	 * Looks up the edit box for the knob index (null when there is none) and remembers the input
	 * type and tool callback. The unit toolbar reads them back through the getters below and
	 * answers through toolUnitUpdateCallback.
	 */
	public void toolUnitUpdate(String unitBoxText, int _toolCallback, int inputType, int knobIndex) {
		SparseArray<UnitEditBox> boxes = _drawingView.getAvailableAccurateEditingBoxes();
		UnitEditBox editBox = boxes.get(knobIndex);
		currentInputType = inputType;
		currentToolCallback = _toolCallback;
		_drawingView.getToolbarView().getUnitEditToolbar().setCurrentEditBox(editBox);
		_drawingView.getToolbarView().showUnitToolbar(unitBoxText, _toolCallback, inputType, editBox);
	}

	public int getCurrentInputType() {
		return currentInputType;
	}

	public int getCurrentToolCallback() {
		return currentToolCallback;
	}

	/**
	 * Native receives the callback and knob index it issued, so it can match the typed text to the
	 * right knob. finish tells it whether editing ended.
	 */
	public void toolUnitUpdateCallback(final int _toolCallback, String unitBoxText, boolean finish, int knobIndex) {
		jniToolUnitEditCallback(_toolCallback, unitBoxText, finish, knobIndex);
	}

	public void propertyUnitUpdate() {
		jniPropertyUnitUpdate();
	}

	public void updateViewAfterPropertyChanged(String tag, int index, String text) {
		jniUpdateViewAfterPropertyChanged(tag, index, text);
	}

	public void propertyStartEditing(String tag, int index) {
		jniPropertyStartEditing(tag, index);
	}

	public void toolUnitUpdateCallbackEditStarted(final int _toolCallback, String unitBoxText) {
		jniToolUnitEditCallbackNotifyEditStarted(_toolCallback, unitBoxText);
	}

	public int[] getDrawingColors() {
		return jniGetDrawingColors();
	}

	public void disableScrolling() {
		if (_drawingView.getGestureHandler() != null) {
			_drawingView.getGestureHandler().disableScrolling();
		}
	}

	public void enableScrolling() {
		if (_drawingView.getGestureHandler() != null) {
			_drawingView.getGestureHandler().enableScrolling();
		}
	}

	public void disableMainToolbar() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().setMainButtonsEnabled(false);
				}
			});
		}
	}

	public void enableMainToolbar() {
		if (_drawingView.initialized()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_drawingView.getToolbarView().setMainButtonsEnabled(true);
				}
			});
		}
	}

	/**
	 * Compares y with the top view's window position minus its measured height. For example, a top
	 * view at y 800 with height 100 gives a threshold of 700, so a hover at 750 counts as above
	 * the toolbar and is ignored. A top view at y 0 or less never blocks hover.
	 */
	private boolean isHoveringPointAboveAStickyToolbar(double x, double y) {
		int[] topViewLocation = new int[2];
		_drawingView.getToolbarView().getTopView().getLocationInWindow(topViewLocation);
		int topViewHeight = _drawingView.getToolbarView().getTopView().getMeasuredHeight();
		return (topViewLocation[1] > 0 && y >= topViewLocation[1] - topViewHeight);
	}

	/**
	 * Clearing the sticky toolbar takes precedence. Scrolling is enabled or disabled only when the
	 * toolbar is kept. The overlay is refreshed before native is told about the selected tool.
	 */
	public void toolSelected(int toolId, boolean shouldClearStickyToolbarOnSelected, boolean allowScrolling) {

		ToolbarView toolbarView = _drawingView.getToolbarView();
		boolean haveSelection = (jniGetSelectionSize() > 0);

		if (toolbarView != null && toolbarView.shouldClearStickyToolbarOnToolSelected(shouldClearStickyToolbarOnSelected, haveSelection)) {
			clearStickyToolbar();
		} else if (allowScrolling) {
			enableScrolling();
		} else {
			disableScrolling();
		}

		refreshToolView();
		jniToolSelected();
	}

	public void markFullRenderInTool() {
		if (_drawingView.initialized()) {
			_drawingView.markFullRenderInTool();
		}
	}

	public void copyDynamicPreviewImage(Bitmap bitmap) {
		jniCopyDynamicPreviewImage(bitmap);
	}

	public void copyStaticPreviewImage(Bitmap bitmap) {
		jniCopyStaticPreviewImage(bitmap);
	}

	/**
	 * Sends the firstRender flag and both preview matrices to native. Only on success is
	 * firstRender cleared and a snapshot taken, so a failed render is retried as a first render.
	 */
	public void performRenderOnTool() {
		if (_drawingView.initialized() && !_drawingView.isClosing() && !viewerRenderingIn3D()){ // no tool rendering while the viewer renders in 3D
			boolean success = jniPerformRenderOnTool(toolFirstRender, _drawingView.getStaticPreviewMatrix(), _drawingView.getDynamicPreviewMatrix());
			if (success) {
				toolFirstRender = false;
				_drawingView.snapshotForTool();
			}
		}
	}

	/**
	 * x and y are the magnifier center, and native receives the top-left corner. For example, a
	 * center of (300, 400) with rectSize 100 gives a corner of (250, 350).
	 */
	public void renderMagnifier(int x, int y, int rectSize) {
		jniRenderMagnifier(_drawingView.getDrawingGlView().getMagnifierBuffer(), x - rectSize / 2, y - rectSize / 2, rectSize, _drawingView.getDrawingGlView().getHeight(), _drawingView.getDrawingGlView().getScreenYOffset());
	}

	/**
	 * The select tool is reset before every view change. A change that neither zooms (factor 1)
	 * nor moves ends painting on the view.
	 */
	public void viewXformed(double zoomFactor, double screenDeltaX, double screenDeltaY) {
		jniResetSelectTool();
		jniViewXformed(zoomFactor, screenDeltaX, screenDeltaY);
		if ((zoomFactor == 1) && (screenDeltaX == 0) && (screenDeltaY == 0))
			_drawingView.setPainting(false);
	}

	/**
	 * mat is compared exactly with the 4x4 identity matrix, so any tiny floating-point difference
	 * counts as a real transform and painting continues.
	 */
	public void viewXformed(float[] mat) {
		jniResetSelectTool();
		jniViewXformedByMatrix(mat);
		float[] identity = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
		if (Arrays.equals(identity, mat))
			_drawingView.setPainting(false);
	}

	public void applyViewMatrix(float[] mat) {
		jniApplyViewMatrix(mat);
	}

	public boolean draggingEnabled() {
		return jniDraggingEnabled();
	}

	public void insertBlockToolSetBlockId(int blockId) {
		jniInsertBlockToolSetBlockId(blockId);
	}

	public void insertBlockClearTempPoint() {
		jniInsertBlockToolClearTempPoint();
	}

	public void insertBlockSetDragMode() {
		jniInsertBlockSetDragMode();
	}

	/**
	 * Commits pending property edits while a tool is active, before native handles the tap.
	 * doTouchUp then resets the render state.
	 */
	public void handleSingleTap(double x, double y) {
		if (inTool()) {
			propertyUnitUpdate();
		}
		jniHandleSingleTap(x, y);
		doTouchUp();
	}

	public void handleDoubleTap(double x, double y) {
		jniHandleDoubleTap(x, y);
		doTouchUp();
	}

	public void handleStartMoving(double x, double y) {
		jniHandleStartMoving(x, y);
		refreshToolView();
		refreshDrawingFeedCanvasView();
	}

	public void handleTouchDown(double x, double y) {
		jniHandleTouchDown(x, y);
		refreshToolView();
		refreshDrawingFeedCanvasView();
	}

	public void handleTouchMove(double x, double y) {
		jniHandleTouchMove(x, y);
	}

	public void handleTouchUp(double x, double y) {
		jniHandleTouchUp(x, y);
		doTouchUp();
	}

	/**
	 * Ends a gesture by clearing the snapshot and setting toolFirstRender, so the next tool render
	 * starts over. It then refreshes the overlay and the feed canvas.
	 */
	private void doTouchUp() {
		_drawingView.clearSnapshot();
		toolFirstRender = true;
		refreshToolView();
		refreshDrawingFeedCanvasView();
	}

	/**
	 * Unlike handleTouchDown, the native call and both refreshes run inside a runnable posted to
	 * the UI thread.
	 */
	public void handleLongTapDown(double x, double y) {
		final double tX = x;
		final double tY = y;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				jniHandleTouchDown(tX, tY);
				refreshToolView();
				refreshDrawingFeedCanvasView();
			}
		});
	}

	/**
	 * Hover is ignored during accurate editing and when the point lies over a sticky toolbar.
	 * Otherwise the native hover call, a tool render and an overlay refresh run in that order on
	 * the UI thread.
	 */
	public void handleHoverMove(double x, double y) {
		if (!isInAccurateEditing() && !isHoveringPointAboveAStickyToolbar(x, y)) {
			final double tX = x;
			final double tY = y;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					jniHandleHoverMove(tX, tY);
					performRenderOnTool();
					refreshToolView();
				}
			});
		}
	}

	public void handleHoverExit(double x, double y) {
		if (!isInAccurateEditing() && !isHoveringPointAboveAStickyToolbar(x, y)) {
			final double tX = x;
			final double tY = y;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					jniHandleHoverExit(tX, tY);
					performRenderOnTool();
					refreshToolView();

				}
			});
		}

	}

	public void magnifierStarted(double x, double y) {
		jniHandleLongPress(x, y);
	}

	/**
	 * Resets to the default tool before the share screen opens, so no tool stays active underneath
	 * it.
	 */
	public void shareClicked() {
		setDefaultTool();
		NAndroidAppManager.getInstance().showShareActivityForResult(entryData);
	}

	/**
	 * Marks the share as coming from the feed, so the code 4000 result updates the feed's
	 * wait-for-share state.
	 */
	public void drawingFeedshareClicked() {
		inDrawingFeedShare = true;
		shareClicked();
	}

	/**
	 * Plotting needs a connection. In offline mode only a message is shown and the tool is left
	 * unchanged.
	 */
	public void plotClicked() {
		if (NAndroidAppManager.getInstance().offlineMode()) {
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
		} else {
			setDefaultTool();
			NAndroidAppManager.getInstance().showPlotPage(entryData.getName());
		}
	}

	public void saveClicked() {
		Toast.makeText(getApplicationContext(), AndroidPlatformServices.localize("saving") + "...", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Re-renders the tool preview after undo when a tool is active, so it reflects the restored
	 * state.
	 */
	public void undoClicked() {
		jniUndo();

		if (inTool)
			performRenderOnTool();
	}

	public void redoClicked() {
		jniRedo();
	}

	/**
	 * Stops location mode, clears the selection and sets the default tool, then opens the settings
	 * with the current GeoData and the metric flag. The result arrives under request code 9000.
	 */
	public void showLocationSettings() {
		locationViewClosed();
		jniClearSelection();
		setDefaultTool();
		GeoData geoData = (GeoData) jniGetGeoData();
		Intent locationIntent = new Intent(this, LocationSettings.class);
		locationIntent.putExtra(DrawingActivity.EXT_DRAWING_DATA, geoData);
		locationIntent.putExtra("isMetric", jniIsDrawingMetric());
		NAndroidAppManager.getInstance().startActivity(locationIntent, false, 9000);
	}

	public void showDrawingSettings() {
		jniSetDefaultTool();
		jniClearSelection();
		Intent drawingSettingsIntent = new Intent(this, DrawingSettingsActivity.class);
		NAndroidAppManager.getInstance().startActivity(drawingSettingsIntent, false);
	}

	public void setDefaultTool() {
		jniSetDefaultTool();
	}

	public void finishCurrentTool() {
		jniFinishCurrentTool();
	}

	public boolean ShouldUnitEditFinishCurrentTool() {
		return jniShouldUnitEditFinishCurrentTool();
	}

	public void toDoWhenUnitEditDone() {
		jniToDoWhenUnitEditDone();
	}

	/**
	 * Marks the tool for a full render, then changes the index natively with saveSetting true.
	 */
	public void setCtbIndex(int index) {
		_drawingView.markFullRenderInTool();
		jniSetCtbIndex(index, true);
	}

	public int ctbIndex() {
		return jniCtbIndex();
	}

	public void showConfirmToolbar() {
		_drawingView.getToolbarView().showConfirmToolbar();
	}

	/**
	 * The flag is set right away on the caller's thread, so toolbar updates stop before the posted
	 * disabling runs.
	 */
	public void showProcessWaiting() {
		Log.d(AndroidAppConstants.APP_NAME, "show process waiting");
		processWaiting = true;

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_drawingView.getToolbarView().setMainButtonsEnabled(false);
				setActionBarItemsEnabled(false);
			}
		});
	}

	public void hideProcessWaiting() {
		Log.d(AndroidAppConstants.APP_NAME, "hide process waiting");
		processWaiting = false;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_drawingView.getToolbarView().setMainButtonsEnabled(true);
				setActionBarItemsEnabled(true);
			}
		});
	}

	/**
	 * A drawing loaded before onCreateOptionsMenu leaves this to it (it applies fullyLoaded). Items
	 * absent from the menu are skipped, and share and plot also need permission for this drawing.
	 */
	private void setActionBarItemsEnabled(boolean shouldEnableToolbar) {
		if (menu == null) return;
		MenuItem propertyGrid = menu.findItem(R.id.property_grid_button);
		if (propertyGrid != null) {
			propertyGrid.setEnabled(shouldEnableToolbar);
		}
		MenuItem drawingFeed = menu.findItem(R.id.drawing_feed_button);
		if (drawingFeed != null) {
			drawingFeed.setEnabled(shouldEnableToolbar);
		}
		MenuItem blockLibrary = menu.findItem(R.id.block_library_button);
		if (blockLibrary != null) {
			blockLibrary.setEnabled(shouldEnableToolbar);
		}

		boolean canShare = NAndroidAppManager.getInstance().canShareDrawing(entryData());
		MenuItem share = menu.findItem(R.id.action_share);
		if (share != null) {
			share.setEnabled(shouldEnableToolbar && canShare);
		}
		boolean canPlot = NAndroidAppManager.getInstance().canPlotDrawing(entryData());
		MenuItem plot = menu.findItem(R.id.action_plot);
		if (plot != null) {
			plot.setEnabled(shouldEnableToolbar && canPlot);
		}
	}

	/**
	 * Dispatches by request code: 1000 is the text editor, 9000 location settings, 10000 the
	 * gallery, 11000 the camera, 12000 the add-post screen and 4000 share. Native edit callbacks
	 * run on a worker thread.
	 */
	@Override
	protected void doOnActivityResult(int requestCode, int resultCode, Intent data) {
		super.doOnActivityResult(requestCode, resultCode, data);

		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			final int callbackPointer = data.getIntExtra(TextEditorActivity.EXT_CALLBACK_POINTER, 0);
			final boolean performEdit = data.getBooleanExtra(TextEditorActivity.EXT_PERFORM_EDIT, false);

			final String text = data.getStringExtra(TextEditorActivity.EXT_TEXT);

			new Thread(new Runnable() {

				@Override
				public void run() {
					// The callback pointer that showTextEditorActivity sent out comes back here,
					// so native can match the result to the edit it started.
					if (performEdit) {
						jniEditFinished(callbackPointer, text);
					} else {
						jniEditCanceled(callbackPointer);
					}
				}
			}).start();

		} else if (requestCode == 9000 && resultCode == Activity.RESULT_OK) {
			Bundle dataBundle = data.getExtras();
			GeoData geoData = (GeoData) dataBundle.get(DrawingActivity.EXT_DRAWING_DATA);
			// Location settings returns the GeoData under the same extra key it was sent with, and
			// all of its fields are passed to native.
			jniSetGeoData(geoData.getX(), geoData.getY(), geoData.getLat(), geoData.getLng(), geoData.getAlt(), geoData.getNorth(), geoData.getMeters(), geoData.getUnits());
			showLocationInMeters = geoData.getMeters();
		} else if (requestCode == 10000) {
			if (resultCode == Activity.RESULT_OK) {
				Uri selectedImage = data.getData();
				// The gallery URI is resolved to a file path, and the original image is kept
				// (delete false).
				pickImageComplete(getRealPathFromURI(selectedImage), false);
			} else {
				jniPickingCanceled();
			}
		} else if (requestCode == 11000) {
			if (resultCode == Activity.RESULT_OK) {
				pickImageComplete(_imagePath, true);
			} else {
				jniPickingCanceled();
			}
		} else if (requestCode == 12000) {
			// Results under code 12000 are read for any result code and passed to the small-screen
			// feed controller.
			SmallScreenDrawingFeedViewController feedController = (SmallScreenDrawingFeedViewController) drawingFeedController;
			String tempPostData = (String) data.getExtras().get("tempPostData");
			ArrayList<User> taggedUsers = data.getExtras().getParcelableArrayList("taggedUsers");

			if (feedController != null) {
				feedController.onAddPostActivityFinish(resultCode, tempPostData, taggedUsers);
			}
		} else if (requestCode == 4000) {
			// Only a share started from the feed changes the feed's state: OK sets wait-for-share,
			// and any other result clears it.
			if (inDrawingFeedShare && drawingFeedController != null) {
				if (resultCode == Activity.RESULT_OK) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							drawingFeedController.setWaitForShare(true);
						}
					});
				} else {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							drawingFeedController.setWaitForShare(false);
						}
					});
				}
			}
		}
	}

	public void updateMeasureDistanceToolbar(String distance, String angle) {
		_drawingView.getToolbarView().updateMeasureDistanceToolbar(distance, angle);
	}

	public void updateMeasureAreaToolbar(String area, String perimeter) {
		_drawingView.getToolbarView().updateMeasureAreaToolbar(area, perimeter);
	}

	public void updateMeasureAngleToolbar(String angle) {
		_drawingView.getToolbarView().updateMeasureAngleToolbar(angle);
	}

	public void updateMeasureRadiusToolbar(String radius, String perimeter) {
		_drawingView.getToolbarView().updateMeasureRadiusToolbar(radius, perimeter);
	}

	/**
	 * callbackPtr travels through the editor and comes back in the code 1000 result.
	 */
	public void showTextEditorActivity(boolean multiline, int callbackPtr, String text) {
		Intent textEditorIntent = new Intent(this, TextEditorActivity.class);
		textEditorIntent.putExtra(TextEditorActivity.EXT_MULTILINE, multiline);
		textEditorIntent.putExtra(TextEditorActivity.EXT_CALLBACK_POINTER, callbackPtr);
		textEditorIntent.putExtra(TextEditorActivity.EXT_TEXT, text);
		startActivityForResult(textEditorIntent, 1000);
	}

	public void actionsStackChanged() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ToolbarView toolbarView = _drawingView.getToolbarView();
				if (toolbarView != null && !processWaiting) {
					toolbarView.updateButtons();
				}
			}
		});
	}

	public void clearStickyToolbar() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ToolbarView toolbarView = _drawingView.getToolbarView();
				if (toolbarView != null) {
					toolbarView.clearStickyToolbar();
				}
			}
		});
	}

	/**
	 * Returns an empty name when native has no layouts or the selected index is out of range. For
	 * example, index -1, or index 3 with three layouts, gives an empty name.
	 */
	public String getSelectedLayoutName() {
		String[] layouts = (String[]) jniGetLayouts();
		String layoutName = "";
		if (layouts == null) {
			layoutName = "";
		} else {
			int selectedLayout = jniGetSelectedLayoutIndex();
			if (selectedLayout >= 0 && selectedLayout < layouts.length) {
				layoutName = layouts[selectedLayout];
			}
		}
		return layoutName;
	}

	public String[] getLayouts() {
		return (String[]) jniGetLayouts();
	}

	/**
	 * Picking an item logs analytics and calls setLayout on a worker thread; setLayout posts the
	 * actual switch back to the UI thread. The dialog is dismissed and the open flag cleared from
	 * that worker thread.
	 */
	public void selectLayoutClicked() {
		if (!layoutsDialogOpen) {
			layoutsDialogOpen = true;
			String[] layoutsArray = (String[]) jniGetLayouts();
			int checkedItem = jniGetSelectedLayoutIndex();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(AndroidPlatformServices.localize("selectLayout"));
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					layoutsDialogOpen = false;
				}
			});
			builder.setSingleChoiceItems(layoutsArray, checkedItem, new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int item) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							Map<String, String> params = new HashMap<String, String>();
							params.put("Action", "LayoutSwitched");
							FlurryAgent.onEvent("Editor", params);
							setLayout(item);
							dialog.dismiss();
							layoutsDialogOpen = false;
						}
					}).start();
				}
			});
			AlertDialog layoutDialog = builder.create();
			layoutDialog.show();
		}
	}

	/**
	 * Marks the tool for a full render before native toggles the layer, so the preview is rebuilt
	 * with the new visibility.
	 */
	public boolean onLayerToggled(String layerName, boolean isOn) {
		_drawingView.markFullRenderInTool();
		return jniToggleLayer(layerName, isOn);
	}

	public void toggleAllLayers(String[] layersArray, boolean turnOn) {
		_drawingView.markFullRenderInTool();
	}

	public LayerData[] getLayers() {
		return (LayerData[]) jniGetLayers();
	}

	/**
	 * Without an eidm user id or a Nitrous version id, the feed button is disabled and a message
	 * is shown. Otherwise the startup preference is stored before toggling: opening the feed
	 * stores true, and closing it stores false.
	 */
	public void toggleDrawingFeed() {
		MenuItem drawingFeed = menu.findItem(R.id.drawing_feed_button);
		if (NAndroidAppManager.getInstance().getEidmUserId() == null || NAndroidAppManager.getInstance().getEidmUserId().equals("")) {
			drawingFeed.setEnabled(false);
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("DF_NotRegistered"));
		} else if (entryData.getNitrousVersionId().equals("")) {
			drawingFeed.setEnabled(false);
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("DF_NoNitrousId"));
		} else {
			// if the drawing feed is currently displayed, update the native to not automatically show it next time the drawing is opened
			boolean shouldSet = !_drawingView.isDrawingFeedDisplayed();
			jniSetIsOpenFeedOnStartup(shouldSet);

			// display the drawing feed on the screen
			_drawingView.drawingFeedClicked();
		}
		updateTitle();
	}

	private native void jniSetIsOpenFeedOnStartup(boolean openFeedOnStartup);

	/**
	 * Flips the window flag and the view's full-screen state together. drawingFullyLoaded calls
	 * this to leave full screen if it was on during loading.
	 */
	public void toggleFullScreen() {
		if (inFullScreen) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		inFullScreen = !inFullScreen;
		_drawingView.setFullScreen(inFullScreen);
	}

	public void resetupGraphics(int width, int height) {
		jniResetupGraphics(width, height);
	}

	public boolean viewerRenderingIn3D() {
		return jniViewerRenderingIn3D();
	}

	public boolean viewerRenderingInitialized() {
		return jniViewerRenderingInitialized();
	}

	public boolean toolRequiresMagnification() {
		return jniToolRequiresMagnification();
	}

	public boolean editPermissions() {
		return jniEditPermissions();
	}

	public boolean isExternalFilesEditingSupported() {
		return jniIsExternalFilesEditingSupported();
	}

	public boolean canUndo() {
		return jniCanUndo();
	}

	public boolean canRedo() {
		return jniCanRedo();
	}

	public boolean inTool() {
		return inTool;
	}

	public boolean getClosing() {
		return closing;
	}

	public boolean inFullScreen() {
		return inFullScreen;
	}

	public boolean shouldEditTextInPlace(double x, double y) {
		return jniShouldEditTextInPlace(x, y);
	}

	public boolean shouldEditVertexInPlace(double x, double y) {
		return jniShouldEditVertexInPlace(x,y);
	}

	public String getDrawingName() {
		return entryData.getName();
	}

	public int getVersionId() {
		return entryData.versionId();
	}

	public boolean shouldUnitEditFinishCurrentTool() {
		return jniShouldUnitEditFinishCurrentTool();
	}

	public boolean isDrawingType() {
		return jniIsDrawingType();
	}

	public DrawingEntryData entryData() {
		return entryData;
	}

	/**
	 * Stores the fix and marks that a location has arrived, so shouldFlyTo can become true, then
	 * rebuilds the overlay to draw it.
	 */
	@Override
	public void locationUpdated(Location location, boolean fireUpdate) {
		_location = location;
		locationUpdated = true;
		refreshToolView();
	}

	/**
	 * True once a location fix has arrived, as long as the user has not zoomed or panned since
	 * showLocationSelected reset the flag.
	 */
	private boolean shouldFlyTo() {
		return ((this.locationUpdated == true) && (this.canvasZoomedOrPannedAfterLocationViewStarted == false));
	}

	public boolean hasLocation() {
		return _location != null;
	}

	public boolean hasGeoData() {
		return jniHasGeoData();
	}

	/**
	 * Requires a location fix, because _location is read directly; hasLocation tells whether one
	 * exists.
	 */
	public void setAddDataTool() {
		jniSetAddDataTool(_location.getLatitude(), _location.getLongitude(), _location.getAltitude());
		resetInTool();
	}

	public boolean isShowLocationInMeters() {
		return showLocationInMeters;
	}

	/**
	 * Shows a fixed localized location-failure dialog. Its OK button ends location mode and
	 * collapses the toolbars back to the main toolbar. Nothing is shown while the view is closing.
	 */
	public void showLocationError(String message, boolean forceClose) {
		if (_drawingView != null && _drawingView.initialized() && !_drawingView.isClosing()) {
			final Activity activity = this;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(AndroidPlatformServices.localize("noLocationMsg"));
					builder.setPositiveButton(AndroidPlatformServices.localize("OK"), errorDialogListener);
					builder.setNegativeButton(null, null);
					AlertDialog dlg = builder.create();
					dlg.show();
				}
			});
		}
	}

	protected DialogInterface.OnClickListener errorDialogListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int index) {
			locationViewClosed();
			_drawingView.getToolbarView().collapseViews(_drawingView.getToolbarView().getMainToolbar());
		}
	};

	public void showLocationView() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_drawingView.getToolbarView().showLocationView();
			}
		});
	}

	/**
	 * Resets the zoom/pan flag, so the next fix recenters the view on the device location.
	 */
	public void showLocationSelected(LocationView locationView) {
		setDefaultTool();
		canvasZoomedOrPannedAfterLocationViewStarted = false;
		_locationHandler = new ShowLocationHandler(locationView, this);
		_locationHandler.start();
	}

	/**
	 * Without existing GeoData, the defaults are meters true, north 0, and a units code chosen by
	 * whether the drawing is metric.
	 */
	public void setLocationSelected(LocationView locationView) {
		setTool(Tools.VT_TOOL_SET_LOCATION);
		GeoData geoData = (GeoData) jniGetGeoData();
		boolean meters = (geoData != null) ? geoData.getMeters() : true;
		double north = (geoData != null) ? geoData.getNorth() : 0;
		short units = (geoData != null) ? geoData.getUnits() : (jniIsDrawingMetric() ? (short) 6 : (short) 2);
		_locationHandler = new SetLocationHandler(locationView, this, meters, north, units);
		_locationHandler.start();
	}

	public void showLocationPinning(GeoData pinning) {
		_locationPinning = pinning;
		refreshToolView();
	}

	public void setDrawingLocation(GeoData geoData) {
		jniSetGeoData(geoData.getX(), geoData.getY(), geoData.getLat(), geoData.getLng(), geoData.getAlt(), geoData.getNorth(), geoData.getMeters(), geoData.getUnits());
	}

	public void userHasChanedZoomOrScrolled() {
		this.canvasZoomedOrPannedAfterLocationViewStarted = true;
	}

	public boolean set2DMode() {
		return jniSet2DMode();
	}

	public boolean set3DWireframeMode() {
		return jniSet3DWireframeMode();
	}

	public boolean set3DSolidMode() {
		return jniSet3DSolidMode();
	}

	public int getViewMode() {
		return jniGetViewMode();
	}

	/**
	 * Gesture state is reset before each camera change, so no transform still in progress applies
	 * to the new view.
	 */
	public void setCameraPosition(CameraPosition cameraPosition) {
		getDrawingView().getGestureHandler().reset();
		jniSetCameraPosition(cameraPosition.getIndex());
	}

	public void setCameraPositionToHome() {
		getDrawingView().getGestureHandler().reset();
		jniSetCameraPositionToHomeView();
	}

	public void setZoomExtents() {
		getDrawingView().getGestureHandler().reset();
		jniSetZoomExtents();
	}

	public int getRenderingMode() {
		return jniGetRenderingMode();
	}

	public int getCurrentVisualStyle() {
		return jniGetCurrentVisualStyle();
	}

	public boolean is3DAllowed() {
		return jniIs3DAllowed();
	}

	public boolean isModelLayout() {
		return jniIsModelLayout();
	}

	public void cancelTool() {
		jniCancelTool();
	}

	public void confirmTool() {
		jniConfirmTool();
	}

	public void confirmAddTool() {
		jniConfirmAddTool();
	}

	/**
	 * Reads the EXIF orientation, decodes the image downsampled so its long side is near 1280
	 * pixels, rotates it upright and writes a JPEG at quality 75 to the app cache. On
	 * OutOfMemoryError the sample size grows by 2 and decoding is retried, for at most three
	 * tries. Returns null if no try succeeds or the file cannot be read.
	 */
	private String fixImageFile(String imageName) {

		String newFileName = null;
		try {
			ExifInterface myExif = new ExifInterface(imageName);
			int orientation = myExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			System.gc();
			BitmapFactory.Options myOptions = new BitmapFactory.Options();

			myOptions.inJustDecodeBounds = true;
			// A bounds-only decode reads the width and height without allocating pixels. An
			// outWidth of 0 means the file did not decode as an image.
			BitmapFactory.decodeFile(imageName, myOptions);
			if (myOptions.outWidth != 0) {
				double newWidth = 1280.0;
				double myLongSide = (myOptions.outWidth > myOptions.outHeight) ? myOptions.outWidth : myOptions.outHeight;

				myOptions = new BitmapFactory.Options();

				// The sample size is a power of two until the ratio exceeds 16, and above that it
				// is the ratio rounded up. For example, a 4000 px long side gives 4000/1280 =
				// 3.125, which is over 2 but not over 4, so 4; a 25600 px side gives 20, which is
				// used as is.
				int mySampleSize = ((myLongSide / newWidth) > 16) ? (int) Math.ceil(myLongSide / newWidth) : (((myLongSide / newWidth) > 8) ? 16 : (((myLongSide / newWidth) > 4) ? 8 : (((myLongSide / newWidth) > 2) ? 4 : (((myLongSide / newWidth) > 1) ? 2 : 1))));

				myOptions.inSampleSize = mySampleSize;

				Bitmap bmp;
				boolean factorySuccess = false;
				int loopCounter = 0;
				while (loopCounter < 3 && factorySuccess == false) {
					try {
						bmp = BitmapFactory.decodeFile(imageName, myOptions);

						Matrix matrix = new Matrix();

						// EXIF orientations 3, 6 and 8 mean the image is rotated 180, 90 and 270
						// degrees. Any other value leaves the bitmap as decoded.
						switch (orientation) {
						case 3:
							matrix.postRotate(180);
							bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
							break;
						case 6:
							matrix.postRotate(90);
							bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
							break;
						case 8:
							matrix.postRotate(270);
							bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
							break;
						}

						newFileName = AndroidStorageServices.getApplicationCacheDirPath() + "/" + getImageName() + ".jpg";
						FileOutputStream out = new FileOutputStream(newFileName);

						bmp.compress(Bitmap.CompressFormat.JPEG, 75, out);
						bmp.recycle();
						System.gc();
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						factorySuccess = true;
					} catch (OutOfMemoryError e) {
						Log.d(AndroidAppConstants.APP_NAME, "OutOfMemoryError fixImageFile");
						newFileName = null;
						// A larger sample size decodes fewer pixels. For example, 4 becomes 6,
						// then 8.
						myOptions.inSampleSize = myOptions.inSampleSize + 2;
						loopCounter++;
					}
				}// while
			}// if
		} catch (java.io.IOException e) {
			Log.d(AndroidAppConstants.APP_NAME, "Error in DrawingActivity.fixImageFile, image not found");
		}
		return newFileName;
	}

	private String getImageName() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		Date now = new Date();
		return "IMG_" + sdf.format(now);
	}

	/**
	 * Queries the media DATA column for the content URI and returns the value from the first row.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Only X and Y are projected, and the result's Z is 0. screenToWorld below treats Z the same
	 * way.
	 */
	public Point3D worldToScreen(Point3D worldPoint) {
		int[] screenArray = jniGetPointOnScreen(worldPoint.getX(), worldPoint.getY());
		Point3D screenPoint = new Point3D(screenArray[0], screenArray[1], 0);
		return screenPoint;
	}

	public Point3D screenToWorld(Point3D screenPoint) {
		double[] worldArray = jniGetPointOnWorld(screenPoint.getX(), screenPoint.getY());
		Point3D worldPoint = new Point3D(worldArray[0], worldArray[1], 0);
		return worldPoint;
	}

	private void pickImageComplete(String imageName, Boolean delete) {
		FixImageTask t = new FixImageTask();
		t.execute(imageName, Boolean.toString(delete));
	}

	public boolean isLargeScreen() {
		return NAndroidAppManager.getInstance().isLargeScreen();
	}

	/**
	 * On small screens an open panel names the title, checked in this order: feed, property grid,
	 * block library, location view. Otherwise, and on large screens, the title is the drawing
	 * name, falling back to the app name.
	 */
	public void updateTitle() {
		if (_drawingView != null && _drawingView.initialized()) {
			if (!isLargeScreen()) {
				if (_drawingView.isDrawingFeedDisplayed()) {
					setTitle(AndroidPlatformServices.localize("DF_MainHeaderDsgnFeed"));
					return;
				}
				if (_drawingView.isPropertyGridDisplayed()) {
					setTitle(AndroidPlatformServices.localize("PG_Title"));
					return;
				}
				if (_drawingView.isBlockLibraryDisplayed()) {
					setTitle(AndroidPlatformServices.localize("BL_Button"));
					return;
				}
				if (_drawingView.getToolbarView() != null && _drawingView.getToolbarView().isLocationViewVisible()) {
					setTitle(AndroidPlatformServices.localize("showlocation"));
					return;
				}
			}
		}
		if (entryData != null) {
			setTitle(entryData.getName());
		} else {
			setTitle(AndroidPlatformServices.localize("app_name"));
		}
	}

	/**
	 * On the UI thread, clears the feed canvas and the sticky toolbar and turns off tool rendering
	 * and rasterize mode. It then switches the layout natively with saveSetting true and tells the
	 * view the layout changed.
	 */
	public void setLayout(final int index) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (drawingFeedCanvasController != null) {
					drawingFeedCanvasController.clear();
				}
				_drawingView.getToolbarView().clearStickyToolbar();
				_drawingView.getDrawingGlView().setToolRendering(false);
				_drawingView.getDrawingGlView().setRasterizeMode(false);
				jniSetLayout(index, true);
				_drawingView.layoutChanged();
			}
		});
	}

	public int[] getBlockIds() {
		int[] ids = jniGetBlockIds();
		if (ids == null) {
			ids = EMPTY_ARRAY;
		}
		return ids;
	}

	public AndroidImage getBlockImage(int blockId) {
		return (AndroidImage) jniGetBlockImage(blockId);
	}

	public String getBlockName(int blockId) {
		return jniGetBlockName(blockId);
	}

	public void setInsertBlockToolBlockId(int blockId) {
		jniInsertBlockToolSetBlockId(blockId);
	}

	/**
	 * Passes the image's native handle back so native can free the block image it created in
	 * jniGetBlockImage.
	 */
	public void releaseBlockImage(AndroidImage image) {
		jniReleaseBlockImage(image.getNativeObject());
	}

	public void toggleBlockLibrary() {
		if (!isBlockLibraryDisplayed()) {
			showBlockLibrary();
		} else {
			hideBlockLibrary();
		}
		updateTitle();
	}

	private boolean isBlockLibraryDisplayed() {
		return _drawingView.isBlockLibraryDisplayed();
	}

	/**
	 * Deselects first. blockLibraryController exists only after drawingFullyLoaded.
	 */
	public void showBlockLibrary() {
		deselectClicked();
		_drawingView.showBlockLibrary();
		blockLibraryController.markAsOpened();
	}

	public void hideBlockLibrary() {
		_drawingView.hideBlockLibrary(true);
	}

	public void togglePropertyGrid() {
		if (!isPropertyGridDisplayed()) {
			showPropertyGrid();
		} else {
			hidePropertyGrid();
		}
		updateTitle();
	}

	/**
	 * propertyGridController must already exist, created in drawingFullyLoaded or commandExecuted;
	 * showPropertyGrid relies on the same.
	 */
	public void hidePropertyGrid() {
		propertyGridController.handlePropertyGridClosed();
		_drawingView.hidePropertyGrid(true);
	}

	public void showPropertyGrid() {
		// The title toast appears only the first time the grid is opened in this activity
		// instance.
		if (!propertyGridToastDisplayed) {
			Toast.makeText(getApplicationContext(), AndroidPlatformServices.localize("PG_Title"), Toast.LENGTH_LONG).show();
			propertyGridToastDisplayed = true;
		}
		propertyGridController.handlePropertyGridShown();
		_drawingView.showPropertyGrid();
	}

	public boolean isPropertyGridDisplayed() {
		return _drawingView.isPropertyGridDisplayed();
	}

	public void clearSnapshot() {
		_drawingView.clearSnapshot();
		toolFirstRender = true;
	}

	public ToolData getToolData() {
		return (ToolData) jniGetToolData();
	}

	/**
	 * With free transform active and a selection present, touches where the tool does not allow
	 * scrolling (its manipulators) return 0. Touches inside the selection bounds return the short
	 * duration. Every other case returns the default duration.
	 */
	public int longTapDuration(float x, float y) {
		int duration = 0;
		int toolId = currentToolId();
		if (toolId == Tools.FREE_TRANSFORM) {
			if (selectionSize() > 0 && !currentToolAllowsScrolling(true, x, y)) {
				// Free transform manipulators
				return duration;
			} else if (selectionSize() > 0 && pointIsInSelectionBounds(x, y, false)) {
				// Touch inside the selection bounds
				duration = FREE_TRANSFORM_LONG_TAP_DURATION;
				return duration;
			}
		}
		duration = DEFAULT_LONG_TAP_DURATION;
		return duration;
	}

	public void dispatchFreeTransformToolForUserInput(int index) {
		jniDispatchFreeTransformToolForUserInput(index);

		// Show every other edit box without focus
		SparseArray<UnitEditBox> boxes = _drawingView.getAvailableAccurateEditingBoxes();
		for (int i = 0; i < boxes.size(); i++) {
			UnitEditBox box = boxes.valueAt(i);
			if (box.getKnobIndex() != index) {
				box.showNoFocusEditMode();
			}
		}
	}

	public boolean isInAccurateEditing() {
		return jniIsInAccurateEditing();
	}

	/**
	 * Swaps the feed icon to pressed or normal when the menu exists, then rebuilds the options
	 * menu on phones.
	 */
	public void setDrawingFeedVisibilityIndication(boolean visible) {
		shouldShowDrawingFeed = visible;
		MenuItem drawingFeed = (menu != null) ? menu.findItem(R.id.drawing_feed_button) : null;
		if (drawingFeed != null) {
			if (visible) {
				drawingFeed.setIcon(R.drawable.android_df_openfeed_pressed);
			} else {
				drawingFeed.setIcon(R.drawable.android_df_openfeed_normal);
			}
		}
		reloadOptionsMenuIfPhone();
	}

	/**
	 * menu must be non-null here. On phones the menu is rebuilt afterwards.
	 */
	public void setPropertyGridVisibilityIndication(boolean visible) {
		MenuItem measure = menu.findItem(R.id.property_grid_button);
		if (measure != null) {
			if (visible) {
				measure.setIcon(R.drawable.android_properties_icon_pressed);
			} else {
				measure.setIcon(R.drawable.android_properties_icon_normal);
			}
		}
		reloadOptionsMenuIfPhone();
	}

	/**
	 * When the library is hidden, the icon shows as disabled during 3D viewing, in line with
	 * prepareOptionsForTablets disabling the item in that case.
	 */
	public void setBlockLibraryVisibilityIndication(boolean visible) {
		MenuItem blocks = menu.findItem(R.id.block_library_button);
		if (blocks != null) {
			if (visible) {
				blocks.setIcon(R.drawable.android_actionbar_blocks_selected);
			} else {
				if (viewerRenderingIn3D()) {
					blocks.setIcon(R.drawable.android_actionbar_blocks_dis);
				} else {
					blocks.setIcon(R.drawable.android_actionbar_blocks_normal);
				}
			}
		}
		reloadOptionsMenuIfPhone();
	}

	/**
	 * Reloading happens only on phone layouts, so prepareOptionsForTablets can call the indication
	 * setters without starting another menu preparation. API 11 and later use the framework call,
	 * and older versions use the support library's.
	 */
	@SuppressLint("NewApi")
	private void reloadOptionsMenuIfPhone() {
		if (!useTabletLayout()) {
			if (Build.VERSION.SDK_INT >= 11) {
				invalidateOptionsMenu();
			} else {
				supportInvalidateOptionsMenu();
			}
		}
	}

	public void undimActionBar() {
	}

	/**
	 * On phones, home closes an open panel first, checked in the order feed, property grid, block
	 * library. Tablets always close the drawing.
	 */
	@Override
	protected void onHomeButtonPressed() {
		if (!useTabletLayout()) {
			if (_drawingView.isDrawingFeedDisplayed()) {
				_drawingView.hideDrawingFeed(true);
			} else if (_drawingView.isPropertyGridDisplayed()) {
				_drawingView.hidePropertyGrid(true);
			} else if (_drawingView.isBlockLibraryDisplayed()) {
				_drawingView.hideBlockLibrary(true);
			} else {
				closeDrawing();
			}
		} else {
			closeDrawing();
		}

		updateTitle();
	}

	public LayersOperator getlayersOperator() {
		return _layersOperator;
	}

	/**
	 * True only for the markup brush and smart pen tools.
	 */
	public boolean passAllTouchPoints() {
		int toolId = currentToolId();
		return ((toolId == Tools.DRAW_MARKUP_BRUSH) || (toolId == Tools.SMART_PEN));
	}

	public void toggleSmartPenSnapMode(boolean isChecked) {
		jniToggleSmartPenSnapMode(isChecked);
	}

	public boolean isSelectTool() {
		return jniIsSelectTool();
	}

	/**
	 * Returns null unless native hands back a Point3D.
	 */
	public Point3D getSnappedPointOnScreen() {
		Object obj = jniGetSnappedPointOnScreen();
		if (!(obj instanceof Point3D)) {
			obj = null;
		}
		return (Point3D) obj;
	}

	public void hideLayersMenu() {
		this._drawingView.getToolbarView().hideLayersToolbar();
	}

	public void initSmartPenTutorial() {
		if (NAndroidAppManager.getInstance().shouldDisplaySmartPenSplash()) {

			NAndroidAppManager.getInstance().storeSmartPenSplashKeyToUserPrefs();
			_drawingView.showSmartPenTutorial();
		}
	}

	/**
	 * applyDimension for 1 dip gives the screen density. For example, density 2.0 gives 50 * 2 =
	 * 100 pixels.
	 */
	public int getMagnifierRectSize() {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
		return (int) (MAGNIFIER_RECT_SIZE * px);
	}

	@Override
	protected AcActionBarStrategy createDefaultActionBarStrategy() {
		return new DrawingActivityActionBarStrategy(this);
	}

	public void renderCanvasBitmap(Bitmap canvasBitmap) {
		jniRenderCanvasBitmap(canvasBitmap);
	}

	/**
	 * Routes action bar creation and clicks to the activity. It stores the menu in the activity's
	 * field, which the activity's menu methods then read.
	 */
	public static class DrawingActivityActionBarStrategy implements AcActionBarStrategy {

		private DrawingActivity drawingActivity;

		public DrawingActivityActionBarStrategy(DrawingActivity drawingActivity) {
			this.drawingActivity = drawingActivity;
		}

		@Override
		public boolean shouldShowHomeButton() {
			return true;
		}

		/**
		 * Panel toggles are ignored until fullyLoaded. Share and plot are not checked here; their
		 * enabled state comes from setActionBarItemsEnabled. Unknown ids return false so default
		 * handling applies.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean result = true;

			switch (item.getItemId()) {
			case R.id.home:
				drawingActivity.onHomeButtonPressed();
				break;
			case R.id.drawing_feed_button:
				if (drawingActivity.fullyLoaded) {
					drawingActivity.toggleDrawingFeed();
					// if in tool, clear tool data and switch to default tool
					if (drawingActivity.inTool()) {
						drawingActivity.finishCurrentTool();
					}
				}
				break;
			case R.id.property_grid_button:
				if (drawingActivity.fullyLoaded) {
					drawingActivity.togglePropertyGrid();
				}
				break;
			case R.id.block_library_button:
				if (drawingActivity.fullyLoaded) {
					if (drawingActivity.inTool()) {
						drawingActivity.propertyUnitUpdate();
					}
					drawingActivity.toggleBlockLibrary();
				}
				break;
			case R.id.action_share:
				drawingActivity.shareClicked();
				break;
			case R.id.action_plot:
				drawingActivity.plotClicked();
				break;
			default:
				result = false;
			}

			return result;
		}

		@Override
		public int activityMenuResource() {
			return R.menu.drawing_menu;
		}

		@Override
		public void setActivity(ActionBarActivity actionBarActivity) {
			this.drawingActivity = (DrawingActivity) actionBarActivity;
		}

		/**
		 * The menu is stored first, because setActionBarItemsEnabled and the indication setters
		 * read it. Passing fullyLoaded here enables the items when the drawing finished loading
		 * before the menu existed.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			drawingActivity.menu = menu;
			drawingActivity.setActionBarItemsEnabled(drawingActivity.fullyLoaded);
			return true;
		}

		@Override
		public boolean onPrepareOptionsMenu(Menu menu) {
			MenuItem menuItem;
			for (int i = 0; i < menu.size(); i++) {
				menuItem = menu.getItem(i);
			}
			if (drawingActivity.useTabletLayout()) {
				prepareOptionsForTablets();
			} else {
				prepareOptionsForPhones();
			}
			return true;
		}

		/**
		 * On phones the block library item is removed from the bar, and the property grid item
		 * requires its entitlement. While any panel is open, the grid, feed and output items are
		 * removed as well.
		 */
		private void prepareOptionsForPhones() {
			MenuItem itemToRemove = drawingActivity.menu.findItem(R.id.block_library_button);
			if (itemToRemove != null) {
				drawingActivity.menu.removeItem(itemToRemove.getItemId());
			}
			if (!AndroidEntitlementsManager.getInstance().isEntitledTo(Features.PROPERTY_GRID)) {
				itemToRemove = drawingActivity.menu.findItem(R.id.property_grid_button);
				if (itemToRemove != null) {
					drawingActivity.menu.removeItem(itemToRemove.getItemId());
				}
			}
			if (drawingActivity._drawingView != null
					&& (drawingActivity._drawingView.isDrawingFeedDisplayed() || drawingActivity._drawingView.isPropertyGridDisplayed() || drawingActivity._drawingView.isBlockLibraryDisplayed())) {
				itemToRemove = drawingActivity.menu.findItem(R.id.property_grid_button);
				if (itemToRemove != null) {
					drawingActivity.menu.removeItem(itemToRemove.getItemId());
				}
				itemToRemove = drawingActivity.menu.findItem(R.id.drawing_feed_button);
				if (itemToRemove != null) {
					drawingActivity.menu.removeItem(itemToRemove.getItemId());
				}
				itemToRemove = drawingActivity.menu.findItem(R.id.output_button);
				if (itemToRemove != null) {
					drawingActivity.menu.removeItem(itemToRemove.getItemId());
				}
			}
		}

		/**
		 * The block library item stays only with its entitlement and is disabled during 3D
		 * viewing. Afterwards the three icons are synced with what the view currently shows.
		 */
		private void prepareOptionsForTablets() {
			if (!AndroidEntitlementsManager.getInstance().isEntitledTo(Features.PROPERTY_GRID)) {
				MenuItem itemToRemove = drawingActivity.menu.findItem(R.id.property_grid_button);
				if (itemToRemove != null) {
					drawingActivity.menu.removeItem(itemToRemove.getItemId());
				}
			}
			if (AndroidEntitlementsManager.getInstance().isEntitledTo(Features.BLOCK_LIBRARY) && drawingActivity.useTabletLayout()) {
				if (drawingActivity.viewerRenderingIn3D()) {
					MenuItem itemToDisable = drawingActivity.menu.findItem(R.id.block_library_button);
					if (itemToDisable != null) {
						itemToDisable.setEnabled(false);
					}
				}
			} else {
				MenuItem itemToRemove = drawingActivity.menu.findItem(R.id.block_library_button);
				if (itemToRemove != null) {
					drawingActivity.menu.removeItem(itemToRemove.getItemId());
				}
			}
			if (drawingActivity._drawingView != null) {
				drawingActivity.setDrawingFeedVisibilityIndication(drawingActivity._drawingView.isDrawingFeedDisplayed());
				drawingActivity.setPropertyGridVisibilityIndication(drawingActivity._drawingView.isPropertyGridDisplayed());
				drawingActivity.setBlockLibraryVisibilityIndication(drawingActivity._drawingView.isBlockLibraryDisplayed());
			}
		}

	}

	/**
	 * Called once from init on a worker thread. Its arguments map forceOffline to offline,
	 * cleanOld to clean and syncClean to forceSync.
	 */
	private native void jniInit(DrawingEntryData drawingEntryData, boolean localSession, boolean offline, boolean clean, boolean animate, boolean forceSync, int requestedRenderingMode, int requestedVisualStyle);

	private native void jniRenderCanvasBitmap(Bitmap canvasBitmap);

	private native double jniGetContextLeftX();
	
	private native double jniGetContextRightX();
	
	private native double jniGetContextTopY();
	
	private native double jniGetContextBottomY();
	
	private native double jniGetContextFrontZ();
	
	private native double jniGetContextBackZ();
	
	private native int jniGetBackColor();

	private native double jniGetExtentsDiagonal();

	private native double jniGetCurrentExtentsCenterZ();

	private native int jniGetCurrentVisualStyle();

	private native double jniGetViewportHeight();

	private native double jniGetViewportWidth();

	private native void jniHandleDoubleTap(double x, double y);

	private native void jniHandleStartMoving(double x, double y);

	private native void jniHandleTouchDown(double x, double y);

	private native void jniHandleTouchUp(double x, double y);

	private native boolean jniSet3DSolidMode();

	private native boolean jniSet3DWireframeMode();

	private native boolean jniSet2DMode();

	private native void jniSetZoomExtents();

	private native void jniSetCameraPositionToHomeView();

	private native void jniSetCameraPosition(int cameraPosition);

	private native int jniGetViewMode();

	private native boolean jniIs3DAllowed();

	private native boolean jniIsModelLayout();

	private native void jniHandleHoverExit(double x, double y);

	private native void jniHandleHoverMove(double x, double y);

	private native boolean jniSetToolColor(int color);

	private native void jniFinishCurrentTool();

	private native void jniCancelTool();

	private native void jniConfirmTool();

	private native void jniConfirmAddTool();

	private native void jniEditCanceled(int callbackPointer);

	private native void jniEditFinished(int callbackPointer, String text);

	private native void jniInsertBlockToolSetBlockId(int blockId);

	private native void jniSetCanMultiselect(boolean canMultiselect);

	private native boolean jniGetCanMultiselect();

	private native void jniToolSelected();

	private native void jniDeleteSelectedShapes();

	private native void jniCopySelectedShapes();

	private native int jniGetSelectionSize();
	private native double jniGetSelectionTop();
	private native double jniGetSelectionLeft();
	private native double jniGetSelectionBottom();
	private native double jniGetSelectionRight();
	private native double[] jniGetSelectionBoundsScreen();

	private native void jniToolUnitEditCallback(int _toolCallback, String unitBoxText, boolean finish, int knobIndex);

	private native void jniPropertyUnitUpdate();

	private native void jniUpdateViewAfterPropertyChanged(String tag, int index, String text);

	private native void jniPropertyStartEditing(String tag, int index);

	private native void jniToolUnitEditCallbackNotifyEditStarted(int _toolCallback, String unitBoxText);

	private native void jniDeselect();

	private native void jniClearSelection();

	private native void jniToDoWhenUnitEditDone();

	private native boolean jniShouldUnitEditFinishCurrentTool();

	private native boolean jniShouldDisplayToolContextMenu();

	private native int[] jniGetBlockIds();
	
	private native boolean jniShouldDisplayCanvasToolData();

	private native Object jniGetBlockImage(int blockId);

	private native String jniGetBlockName(int blockId);

	private native void jniReleaseBlockImage(int nativeObject);

	private native boolean jniDraggingEnabled();

	private native void jniApplyViewMatrix(float[] mat);

	private native void jniResetViewMatrix();

	private native void jniHandleLongPress(double x, double y);

	private native void jniPerformRenderOnViewer();

	/**
	 * Returns whether rendering succeeded. On false, performRenderOnTool keeps toolFirstRender set
	 * for the next attempt.
	 */
	private native boolean jniPerformRenderOnTool(boolean firstRender, float[] staticPreviewMatrix, float[] dynamicPreviewMatrix);

	private native void jniRenderMagnifier(int[] magnifierBuffer, int x, int y, int rectSize, int height, int screenYOffset);

	private native boolean jniViewerRenderingIn3D();

	private native boolean jniViewerRenderingInitialized();

	private native boolean jniToolRequiresMagnification();

	private native void jniSetDefaultTool();

	private native void jniOnDestroy();

	private native void jniBeforeClose();

	private native void jniBackClicked();

	private native void jniPickingCanceled();

	private native void jniPickingComplete(String path);

	private native int[] jniGetDrawingColors();

	private native boolean jniEditPermissions();

	private native boolean jniIsExternalFilesEditingSupported();

	private native void jniUndo();

	private native boolean jniCanUndo();

	private native void jniRedo();

	private native boolean jniCanRedo();

	private native boolean jniShouldEditTextInPlace(double x, double y);

	private native boolean jniShouldEditVertexInPlace(double x, double y);

	private native void jniInsertBlockToolClearTempPoint();

	private native boolean jniCurrentToolAllowsScrolling(boolean passTouchPoint, float x, float y);

	private native int jniCurrentToolId();

	private native boolean jniCurrentToolUsesTwoFingerPan();

	private native void jniInsertBlockSetDragMode();

	private native boolean jniPointIsInSelectionBounds(float x, float y, boolean expand);

	private native void jniSetTool(int tool);

	private native Object jniGetDrawingEntryData();

	private native boolean jniHasGeoData();

	private native void jniSetAddDataTool(double lat, double lng, double alt);

	private native boolean jniIsDrawingMetric();

	private native void jniSyncFailedResponse(boolean downloadSelected);

	private native void jniOfflineConflictOnOpenResponse(boolean fixConflictNow);

	private native Object jniGetGeoData();

	private native int[] jniGetLocationOnScreen(double longitude, double latitude, double altitude);

	private native int[] jniGetPointOnScreen(double x, double y);

	private native double[] jniGetPointOnWorld(double x, double y);

	private native int jniGetRenderingMode();

	private native int jniGetShadedBuffersCount(int clipBoxInd);
	
	private native void jniGetShadedBuffersLength(int clipBoxInd, int ind, int[] lengthArr);
	
	private native int jniGetClipBoxesCount();

	private native void jniGetClipBox(int clipBoxInd, int[] clipBox);

	private native void jniGetBuffersLength(int clipBoxInd, int[] lengthArr);

	private native void jniCopyShadedBuffer(int clipBoxInd, int index, Buffer vertexBuffer, Buffer indexBuffer, int[] lengthArr);
	
	private native void jniCopyBuffers(int index, Buffer[] buffers, int[] lengthArr);
	
	private native void jniCopyImageBuffers(int[] pointers);

	private native void jniSetSendCommandsToServer(boolean sendCommandsToServer);

	private native void jniResetupGraphics(int contentWidth, int contentHeight);

	private native void jniSetCtbIndex(int value, boolean saveSetting);

	private native Object[] jniGetToolKnobs();

	private native Object[] jniGetToolImages();
	
	private native Object jniGetToolData();

	private native int jniCtbIndex();

	private native boolean jniIsSelectTool();

	private native void jniHandleSingleTap(double x, double y);

	private native void jniHandleTouchMove(double x, double y);

	private native int jniGetSelectedLayoutIndex();

	private native Object[] jniGetLayouts();

	private native void jniSetLayout(int value, boolean saveSetting);

	private native boolean jniIsDrawingType();

	private native boolean jniIsInAccurateEditing();

	private native void jniCopyStaticPreviewImage(Bitmap bitmap);

	private native void jniCopyDynamicPreviewImage(Bitmap bitmap);

	private native Object[] jniGetLayers();

	private native boolean jniToggleLayer(String layerName, boolean isOn);

	private native void jniToggleSmartPenSnapMode(boolean toggle);

	private native Object jniGetSnappedPointOnScreen();

	private native void jniHandleLowMemoryAlert();

	/**
	 * Receives the fields of a GeoData, both from the location settings result and from
	 * setDrawingLocation.
	 */
	private native void jniSetGeoData(double x, double y, double lat, double lng, double alt, double northAngle, boolean showLocationInMeters, short units);

	private native void jniResetSelectTool();

	private native void jniViewXformed(double zoomFactor, double screenDeltaX, double screenDeltaY);
	
	private native void jniViewXformedByMatrix(float[] mat);

	private native void jniDispatchFreeTransformToolForUserInput(int index);

}
