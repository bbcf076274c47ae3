/*
 * Builds and runs the drawing screen as a stack of overlay layers above an OpenGL drawing surface:
 * preview snapshots, tool images, knobs, accurate-editing boxes, a context menu, a magnifier,
 * three sidebars, the toolbars and a progress bar on top. The constructor adds only the drawing
 * container and the progress bar; onInitializationComplete builds everything else, picks a matched
 * 2D or 3D surface and gesture handler, and sets _initialized, which several public entry points
 * check before acting. The activity pushes tool state in through refreshToolView and pan or zoom
 * through setTransformation, which moves every overlay with the same scale and offset. Three
 * timers drive knob blinking, the delayed magnifier start and the delayed painting progress bar;
 * their tasks post back to the UI thread, and destroy cancels them and drops the activity
 * reference.
 */
package com.evrinex.autocadws.platform.app.drawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.accurateediting.UnitEditBox;
import com.evrinex.autocadws.platform.app.accurateediting.UnitEditBoxParams;
import com.evrinex.autocadws.platform.app.drawing.toolbar.ToolbarView;
import com.evrinex.autocadws.platform.app.drawing.tools.MagnifierView;
import com.evrinex.autocadws.platform.app.drawing.tools.SelectionBoundsPainter;
import com.evrinex.autocadws.platform.app.drawing.tools.SelectionBoundsView;
import com.evrinex.autocadws.platform.app.drawing.tools.ToolContextMenuView;
import com.evrinex.autocadws.platform.app.drawing.tools.ToolDataTextView;
import com.evrinex.autocadws.platform.app.drawing.tools.ToolHintController;
import com.evrinex.autocadws.platform.app.drawing.tools.ToolImageView;
import com.evrinex.autocadws.platform.app.drawing.tools.ToolKnobView;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;
import com.evrinex.autocadws.platform.app.tutorials.SmartPenTutorialView;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.entries.ToolData;
import com.evrinex.autocadws.platform.entries.ToolImageData;
import com.evrinex.autocadws.platform.entries.ToolKnobData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.drawingfeed.AndroidDrawingFeedManager;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;
import com.evrinex.autocadws.platform.services.graphics.drawingviews.GLSurfaceDrawingView;
import com.evrinex.autocadws.platform.services.graphics.drawingviews.GLSurfaceDrawingView2D;
import com.evrinex.autocadws.platform.services.graphics.drawingviews.GLSurfaceDrawingView3D;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Frame layout owned by a DrawingActivity; the context given to the constructor must be that
 * activity, because it is cast straight to it.
 */
public class DrawingView extends FrameLayout{
	
	/**
	 * Forgets the cached accurate-editing boxes without removing their views from this layout, so
	 * the next refresh for any knob index builds a brand-new box.
	 */
	public void clearKnobsMap() {
		_editKnobsMap.clear();
	}
	
	/**
	 * Set from the constructor's context and set to null by destroy, after which the helpers that
	 * guard on it, such as the pallete animations, do nothing.
	 */
	private DrawingActivity _drawingActivity;
	/**
	 * True only between onInitializationComplete and destroy; while false, touches are reported
	 * unhandled and the drawing-feed toggles are ignored.
	 */
	private boolean _initialized;
	
	private FrameLayout _drawingLayout;
	private View _progressBarLayout;
	private TextView _progressBarText;
	
	/**
	 * Two image layers stacked above the GL surface, static below dynamic, that show bitmap copies
	 * of the active tool's previews taken from the GL view.
	 */
	private ImageView _dynamicPreviewImage;
	private ImageView _staticPreviewImage;
	/**
	 * Set at initialization and by clearSnapshot; snapshotForTool copies fresh bitmaps from GL
	 * only while it is true and then clears it, so repeated snapshots reuse the same bitmaps.
	 */
	private boolean _shouldCopyFromGLView;
	private Bitmap _dynamicPreviewBitmap;
	private Bitmap _staticPreviewBitmap;
	
	/**
	 * Nine-value android Matrix arrays for the two previews; the getters hand out these same
	 * arrays, so writes through them change what snapshotForTool and setTransformation apply.
	 */
	private float[] _dynamicPreviewMatrix;
	private float[] _staticPreviewMatrix;
	
	private SelectionBoundsView _selectionBoundsView;
	private SelectionBoundsPainter _selectionBoundsPainter;
	
	private GLSurfaceDrawingView _drawingGlView;
	private RelativeLayout _imagesLayout;
	
	private RelativeLayout _toolAuxLayout;
	private ToolDataTextView _toolDataTextView;
	
	private RelativeLayout _toolKnobLayout;
	
	
	private RelativeLayout _toolContextViewLayout;
	private ToolContextMenuView _toolContextMenuView;
	/**
	 * Accurate-editing boxes keyed by knob index; a box is created once per index, reused across
	 * refreshes, and added as a direct child of this view rather than of the knob layer.
	 */
	private SparseArray<UnitEditBox> _editKnobsMap;
	private RelativeLayout _drawingFeedViewLayout;
	private RelativeLayout _drawingFeedCanvasViewLayout;
	private RelativeLayout _blockLibraryViewLayout;
	
	private RelativeLayout _propertyGridViewLayout;
	private RelativeLayout _toolbarLayout;
	private ToolbarView _toolbarView;
	private View _toolHintView;
	private ToolHintController _toolHintController;
	private LinearLayout _topBarLayout;
	private View _zoomControlsLayout;
	private DrawingViewGestureHandler _gestureHandler;
	
	/**
	 * _magnifierVisible is true while the magnifier is shown; _magnifierAborted is set by
	 * hideMagnifier and checked by both stages of the delayed start, so a pending start does
	 * nothing once hideMagnifier has run.
	 */
	private boolean _magnifierVisible;
	private boolean _magnifierAborted;
	private MagnifierView _magnifierView;
	private Bitmap _magnifierBitmap;
	/**
	 * Replaced by a new Timer on every reset, because a cancelled java.util.Timer cannot accept
	 * further tasks.
	 */
	private Timer _magnifierTimer;
	/**
	 * Point where the magnifier last rendered or restarted its countdown; displayMagnifier
	 * measures finger movement from here against the tolerances below.
	 */
	private float _magnifierLastX;
	private float _magnifierLastY;

	/**
	 * Start tolerances scale with screen density (density factor times 1.4); move tolerances stay
	 * a fixed 0.7 on every screen. Both are filled by setMagnifierTolerance.
	 */
	private float _magnifierXStartTolerance;
	private float _magnifierYStartTolerance;
	private float _magnifierXMoveTolerance;
	private float _magnifierYMoveTolerance;
	private FrameLayout _magnifierLayout;

	
	/**
	 * Fires every TOOL_KNOB_TOTAL_DURATION milliseconds from initialization onward to flip each
	 * knob's two-frame transition drawable.
	 */
	private Timer _toolKnobAnimationTimer; 
	
	private List<RelativeLayout> _sidebars;
	
	// Constants
	private static final float ZOOM_FACTOR = 2.0f;
	private static final float SLIDE_DURATION = 500;
	/**
	 * Delay in milliseconds before the first slide step is posted.
	 */
	private static final int SLIDE_INTERVAL = 30;
	private static final int PALLETE_ANIMATION_DURATION = 300;
	/**
	 * Knob blink timing: the timer period is 1000 ms and each reverse transition takes 800 ms,
	 * leaving each frame still for the remaining 200 ms.
	 */
	private static final int TOOL_KNOB_TOTAL_DURATION = 1000;
	private static final int TOOL_KNOB_ANIM_DURATION = 800;
	private static final int TOOL_KNOB_STATIC_DURATION = 200;
	/**
	 * Magnifier start sequence: 250 ms after a qualifying touch the loading animation appears, and
	 * 750 ms after that the magnifier itself is shown, so about one second in all; the fades in
	 * and out take 250 ms each.
	 */
	private static final int MAGNIFIER_PRE_ANIMATION_DURATION = 250;
	private static final int MAGNIFIER_ANIMATION_DURATION = 750;
	private static final int MAGNIFIER_FADE_IN_DURATION = 250;
	private static final int MAGNIFIER_FADE_OUT_DURATION = 250;
	private static final int MAGNIFIER_OFFSET_FOR_UNIT_EDIT_BOX_PX = 50;
	private static final float MAGNIFIER_MOVE_TOLERANCE = 0.7f;
	private static final float MAGNIFIER_START_TOLERANCE = 1.4f;
	/**
	 * Painting must still be running 2.5 seconds after it starts before the progress bar appears,
	 * so short repaints never flash it.
	 */
	private static final int PAINTING_PROGRESS_BAR_DELAY_DURATION = 2500;
	
	/**
	 * Set by closeRequested and reset only by onInitializationComplete.
	 */
	private boolean _isClosing;
	
	/**
	 * Cleared when closing so percentage updates cannot overwrite the saving message.
	 */
	private boolean _allowProgressUpdates;
	private Timer _paintingProgressBarTimer;
	private ShowPaintingProgressBarTask _showPaintingProgressBarTask;
	/**
	 * Lock shared with ShowPaintingProgressBarTask so that scheduling, cancelling and the task's
	 * check of its cancel flag do not interleave.
	 */
	private Object _paintingProgressBarSyncObj;
	
	/**
	 * Adds only the drawing container and the inflated progress bar; every other layer and field
	 * waits for onInitializationComplete, so methods that touch them must not run before it.
	 */
	public DrawingView(Context context) {
		super(context);
		
		_drawingActivity = (DrawingActivity)context;
		_initialized = false;
		
		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		_drawingLayout = new FrameLayout(_drawingActivity);
		_progressBarLayout =vi.inflate(R.layout.drawing_progress_bar, null);
		_progressBarText = (TextView)_progressBarLayout.findViewById(R.id.progressBarText);
		
		this.addView(_drawingLayout);
		this.addView(_progressBarLayout);
		
		_allowProgressUpdates = true;
		_isClosing = false;
		
		// The painting timer exists from construction, unlike the other two timers, and destroy
		// cancels it and sets it to null.
		_paintingProgressBarSyncObj = new Object();
		_paintingProgressBarTimer = new Timer();
		_showPaintingProgressBarTask = null;
	}
	
	/**
	 * Builds every overlay layer and the GL surface once the activity reports it is ready; it does
	 * nothing if the activity reference is already null.
	 */
	public void onInitializationComplete() {
		if(_drawingActivity != null)
		{
			LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			_dynamicPreviewImage = new ImageView(_drawingActivity);
			_staticPreviewImage = new ImageView(_drawingActivity);
			
			// The selection bounds view is added straight to this frame layout, full size and
			// invisible until refreshSelectionView reports a selection.
			_selectionBoundsPainter = new SelectionBoundsPainter(this.getContext());
			_selectionBoundsView = new SelectionBoundsView(this.getContext(), _selectionBoundsPainter);
			_selectionBoundsView.setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams selectionLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 
					FrameLayout.LayoutParams.MATCH_PARENT);
			this.addView(_selectionBoundsView, selectionLayoutParams);
			
			
			_magnifierView = new MagnifierView(_drawingActivity);
			_magnifierView.setVisibility(View.INVISIBLE);
			_magnifierVisible = false;
			_magnifierTimer = new Timer();
			// The 3D or 2D choice is made once here, and the surface and the gesture handler are
			// always created as a matching pair.
			if(_drawingActivity.viewerRenderingIn3D())
			{
				_drawingGlView = new GLSurfaceDrawingView3D(_drawingActivity);
				_gestureHandler = new DrawingViewGestureHandler3D(_drawingActivity, this);
			}
			else 
			{
				_drawingGlView = new GLSurfaceDrawingView2D(_drawingActivity);
				_gestureHandler = new DrawingViewGestureHandler2D(_drawingActivity, this);
			}
			// Must follow creating the GL view and both preview images, since it sets layout
			// params on all three and then recomputes the magnifier tolerances.
			resetDrawingContentSize();

			// Add order fixes the z-order inside the drawing container: GL surface at the bottom,
			// static preview above it, dynamic preview on top.
			_drawingLayout.addView(_drawingGlView);
			_drawingLayout.addView(_staticPreviewImage);
			_drawingLayout.addView(_dynamicPreviewImage);
			
			_toolKnobLayout = new RelativeLayout(_drawingActivity);
			_editKnobsMap = new SparseArray<UnitEditBox>();

			_imagesLayout = new RelativeLayout(_drawingActivity);
			
			_toolbarLayout = new RelativeLayout(_drawingActivity);
			_toolbarView = new ToolbarView(_drawingActivity);
			RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 
					RelativeLayout.LayoutParams.MATCH_PARENT);
			_toolbarView.setVisibility(View.INVISIBLE);
			_toolbarLayout.addView(_toolbarView, toolbarParams);
			
			_magnifierLayout = new FrameLayout(_drawingActivity);
			_magnifierLayout.addView(_magnifierView);

			_toolContextMenuView = new ToolContextMenuView(_drawingActivity, null);
			// Tapping the context menu ends the current tool through unitsBoxDoneClicked.
			_toolContextMenuView.setOnClickListener(new DoneButtonClickListener());
			_toolContextMenuView.setVisibility(View.INVISIBLE);
			_toolContextViewLayout = new RelativeLayout(_drawingActivity);
			_toolContextViewLayout.addView(_toolContextMenuView);
			
			_toolDataTextView = new ToolDataTextView(_drawingActivity);
			_toolDataTextView.setVisibility(View.GONE);
			RelativeLayout.LayoutParams toolDataTextParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 
					RelativeLayout.LayoutParams.MATCH_PARENT);
			_toolAuxLayout = new RelativeLayout(_drawingActivity);
			_toolAuxLayout.addView(_toolDataTextView, toolDataTextParams);
			
			_toolHintView = vi.inflate(R.layout.tool_hint, null);
			_toolHintView.setVisibility(View.GONE);
			_toolHintController = new ToolHintController(_toolHintView);
			_topBarLayout = new LinearLayout(_drawingActivity);
			// set layout orientation to vertical
			_topBarLayout.setOrientation(LinearLayout.VERTICAL);
			_topBarLayout.addView(_toolHintView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			
			// Only devices without the multitouch feature get on-screen zoom buttons, placed below
			// the tool hint in the vertical top bar; they zoom by a factor of two about the view
			// centre through handleZoom.
			if(!hasMultiTouch())
			{
				_zoomControlsLayout = vi.inflate(R.layout.zoom_controls_layout, null);
				ZoomControls zoomControls = (ZoomControls) _zoomControlsLayout.findViewById(R.id.zoomControls);
				zoomControls.setOnZoomInClickListener(new ZoomInClickListener());
				zoomControls.setOnZoomOutClickListener(new ZoomOutClickListener());
				_topBarLayout.addView(_zoomControlsLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			
			///////////////////////////////
			// sets layers' order
			addView(_imagesLayout);
			addView(_toolAuxLayout);
			addView(_toolKnobLayout);
			addView(_toolContextViewLayout);
			addView(_magnifierLayout);
			addView(_topBarLayout);
			addView(_toolbarLayout);
			
			/////////////////////////////// 
			// Added the sidebar layouts to a list
			_sidebars = new ArrayList<RelativeLayout>();
			
			/////////////////////////////// 
			// Drawing feed
			_drawingFeedViewLayout = new RelativeLayout(getContext());
			// Each sidebar starts invisible and fills this view; resizeSidebar or
			// resizeDrawingFeed later adds a bottom margin for the main toolbar in tablet layout.
			_drawingFeedViewLayout.setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams drawingFeedLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 
					FrameLayout.LayoutParams.MATCH_PARENT);
			addView(_drawingFeedViewLayout, drawingFeedLayoutParams);
			_sidebars.add(_drawingFeedViewLayout);
			
			// The feed canvas layer is not put in the sidebar list; it is shown at the end of
			// initialization and toggled only by its own show and hide methods.
			_drawingFeedCanvasViewLayout = new RelativeLayout(getContext());
			_drawingFeedCanvasViewLayout.setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams drawingFeedCanvasLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 
					FrameLayout.LayoutParams.MATCH_PARENT);
			addView(_drawingFeedCanvasViewLayout, drawingFeedCanvasLayoutParams);

			/////////////////////////////// 
			// Block Library
			_blockLibraryViewLayout = new RelativeLayout(getContext());
			_blockLibraryViewLayout.setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams blockLibraryLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 
					FrameLayout.LayoutParams.MATCH_PARENT);
			addView(_blockLibraryViewLayout, blockLibraryLayoutParams);
			_sidebars.add(_blockLibraryViewLayout);
			
			/////////////////////////////// 
			// Property Grid
			_propertyGridViewLayout = new RelativeLayout(getContext());
			_propertyGridViewLayout.setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams propertyGridLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 
					FrameLayout.LayoutParams.MATCH_PARENT);
			addView(_propertyGridViewLayout, propertyGridLayoutParams);
			_sidebars.add(_propertyGridViewLayout);
			
			///////////////////////////////
			// Sets layers' order again to ensure the correct arrangement
			rearrangeLayers();
			
			/////////////////////////////// 

			showDrawingFeedCanvasView();
			
			// First tick runs at once, then one every second until destroy cancels the timer.
			_toolKnobAnimationTimer = new Timer();
			_toolKnobAnimationTimer.schedule(new ToolKnobAnimationTimerTask(_drawingActivity), 0, TOOL_KNOB_TOTAL_DURATION);

			_dynamicPreviewMatrix = new float[9];
			_staticPreviewMatrix = new float[9];
			
			// Only the dynamic matrix starts as identity; the static matrix stays all zeros, which
			// isZeroScale treats as a reason not to transform that preview.
			setUnitMatrix();
			_shouldCopyFromGLView = true;
			
			// From here on touches reach the gesture handler and the feed toggles work.
			_initialized = true;
			_isClosing = false;
		}
	}
	
	/**
	 * Each bringToFront moves a child to the top of this frame layout, so this order leaves the
	 * selection bounds lowest among these, the editing boxes just above the knob layer, the
	 * sidebars above the magnifier, and the progress bar topmost. Without it the sidebars, added
	 * last during initialization, would cover the toolbar and top bar. It must run again whenever
	 * a child is added, as addAccurateEditingBox does.
	 */
	private void rearrangeLayers()
	{
		_selectionBoundsView.bringToFront();
		_imagesLayout.bringToFront();
		_drawingFeedCanvasViewLayout.bringToFront();
		_toolAuxLayout.bringToFront();
		_toolKnobLayout.bringToFront();
		bringAccurateEditingBoxesToFront();
		_toolContextViewLayout.bringToFront();
		_magnifierLayout.bringToFront();
		_drawingFeedViewLayout.bringToFront();
		_blockLibraryViewLayout.bringToFront();
		_propertyGridViewLayout.bringToFront();
		_toolbarLayout.bringToFront();
		_topBarLayout.bringToFront();
		_progressBarLayout.bringToFront();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Before initialization the event is reported as unhandled; afterwards the 2D or 3D
		// gesture handler decides.
		return _initialized ? _gestureHandler.handleTouchEvent(event) : false;
	}

	
	public DrawingViewGestureHandler getGestureHandler() {
		return _gestureHandler;
	}
	
	/**
	 * Sets the dynamic preview matrix to identity
	 */
	private void setUnitMatrix() {		
    	// A newly built android Matrix is identity, so reading its values writes 1,0,0,0,1,0,0,0,1
    	// row by row into the array.
    	android.graphics.Matrix tempMatrix = new android.graphics.Matrix();
    	tempMatrix.getValues(_dynamicPreviewMatrix);
	}
	
	/**
	 * Stretches the feed over the whole view and reserves the main toolbar's height at the bottom
	 * only in tablet layout outside full screen; a 96 px toolbar gives a bottom margin of 96. The
	 * tablet test here comes from the feed manager, not the activity.
	 */
	private void resizeDrawingFeed()
	{
		// Visibility is read before the new params are set and written back afterwards, so
		// resizing a hidden feed leaves it hidden.
		int visibilty = _drawingFeedViewLayout.getVisibility();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)_drawingFeedViewLayout.getLayoutParams();
		int bottomMargin = 0;
		if (AndroidDrawingFeedManager.getInstance().useTabletLayout() && !_drawingActivity.inFullScreen())
		{
			bottomMargin = _toolbarView.getMainToolbar().getHeight();
		}
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		params.topMargin = 0;
		params.bottomMargin = bottomMargin;
		_drawingFeedViewLayout.setLayoutParams(params);
		_drawingFeedViewLayout.setVisibility(visibilty);
	}
	
	/////////////
	
	private void resizeSidebar(RelativeLayout sidebarLayout)
	{
		// Same sizing rule as resizeDrawingFeed, for any sidebar, but the tablet test comes from
		// the activity.
		int visibilty = sidebarLayout.getVisibility();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sidebarLayout.getLayoutParams();
		int bottomMargin = 0;
		if (_drawingActivity.useTabletLayout() && !_drawingActivity.inFullScreen())
		{
			bottomMargin = _toolbarView.getMainToolbar().getHeight();
		}
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		params.topMargin = 0;
		params.bottomMargin = bottomMargin;
		sidebarLayout.setLayoutParams(params);
		sidebarLayout.setVisibility(visibilty);
	}
	
	/////////////
	
	private void resizeBlockLibrary()
	{
		// Only the block library goes through this wrapper; setFullScreen calls it alongside
		// resizeDrawingFeed.
		resizeSidebar(_blockLibraryViewLayout);
	}
	
	/////////////
	
	public void drawingFeedClicked()
	{
		// Toggles the feed between shown and hidden; asking to hide passes true so the toolbar may
		// come back.
		if(_initialized)
		{
			if(this.isDrawingFeedDisplayed())
			{
				hideDrawingFeed(true);
			}
			else
			{
				showDrawingFeed();
			}
		}
	}
	
	/////////////
	
	public void hideDrawingFeed(boolean showToolbar)
	{
		// The showToolbar flag is only forwarded to the feed controller; on phones the portrait
		// lock taken by showDrawingFeed is released.
		if(_initialized && this.isDrawingFeedDisplayed())
		{
			_drawingFeedViewLayout.setVisibility(View.INVISIBLE);
			hidePalleteAnimated(_drawingFeedViewLayout);
			_drawingActivity.getDrawingFeedController().drawingFeedHidden(showToolbar);
			_drawingActivity.setDrawingFeedVisibilityIndication(false);
			if (!AndroidDrawingFeedManager.getInstance().useTabletLayout())
			{
				_drawingActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}
		}
	}
	
	/**
	 * Closes the other two sidebars without asking for the toolbar, shows and slides in the feed,
	 * sizes it, then reloads its content before telling the controller it is shown. On phones the
	 * screen is locked to portrait until a hide releases it. Unlike the toggle, it does not check
	 * _initialized, so it must not run before initialization.
	 */
	public void showDrawingFeed()
	{
		if (!this.isDrawingFeedDisplayed())
		{
			hideBlockLibrary(false);
			hidePropertyGrid(false);
			_drawingFeedViewLayout.setVisibility(View.VISIBLE);
			showPalleteAnimated(_drawingFeedViewLayout);
			
			resizeDrawingFeed();
			_drawingActivity.getDrawingFeedController().reloadDrawingFeed();
			_drawingActivity.getDrawingFeedController().drawingFeedShown();
			
			_drawingActivity.setDrawingFeedVisibilityIndication(true);
			
			if (!_drawingActivity.useTabletLayout())
			{
				//no landscape view in feed pane (for phone)
				_drawingActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}
	
	/**
	 * Does nothing unless the toolbar is currently visible, so the slide-out does not replay on a
	 * toolbar that is already hidden.
	 */
	public void hideToolbarView(boolean animate) {
		if (_toolbarView.getVisibility() == View.VISIBLE) {
			_toolbarView.setVisibility(View.INVISIBLE);
			if (animate)
			{
				hidePalleteAnimated(_toolbarView);
			}
		}
	}
    
    /**
     * Mirror of hideToolbarView: acts only when the toolbar is not yet visible.
     */
    public void showToolbarView(boolean animate) {
    	if (_toolbarView.getVisibility() != View.VISIBLE) {
    		_toolbarView.setVisibility(View.VISIBLE);
    		if (animate)
    		{
    			showPalleteAnimated(_toolbarView);
    		}
    	}
    }
	
	/**
	 * Reports false before initialization, when the layout does not exist yet; the other two panel
	 * checks below follow the same rule.
	 */
	public boolean isBlockLibraryDisplayed() {
		return _blockLibraryViewLayout != null && _blockLibraryViewLayout.getVisibility() == View.VISIBLE;
	}
	
	/////////////
	
	/**
	 * 
	 * @param sidebar
	 * @param showToolbar
	 *            tells if to show the tool bar if needed
	 */
	private void hideSidebar(RelativeLayout sidebar, boolean showToolbar) {
		// Acts only while the sidebar is not INVISIBLE. On phones it can bring the toolbar back
		// when asked, and on API 11 or later it shows the action bar again; the portrait lock is
		// released when the feed manager reports a non-tablet layout.
		if (sidebar.getVisibility() != View.INVISIBLE) {
			sidebar.setVisibility(View.INVISIBLE);
			hidePalleteAnimated(sidebar);
			// show the toolbar again, only in mobile layout
			if (!_drawingActivity.useTabletLayout() && showToolbar)
			{
				showToolbarView(true);
			}
			// The action bar call needs API 11 or later, hence the version check.
			if (!AndroidDrawingFeedManager.getInstance().useTabletLayout() && Build.VERSION.SDK_INT >= 11) {
				_drawingActivity.showActionBar();
			}
			if (!AndroidDrawingFeedManager.getInstance().useTabletLayout()){
				_drawingActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}
		}
	}
	
	/**
	 * The visibility indication is cleared even when the library was already hidden.
	 */
	public void hideBlockLibrary(boolean showToolbar)
	{
		hideSidebar(_blockLibraryViewLayout, showToolbar);
		_drawingActivity.setBlockLibraryVisibilityIndication(false);
	}
	
	/////////////
	
	public void hidePropertyGrid(boolean showToolbar)
	{
		hideSidebar(_propertyGridViewLayout, showToolbar);
		_drawingActivity.setPropertyGridVisibilityIndication(false);
	}
	
	/**
	 * Hides all three panels first, including the one about to be shown, so at most this one is
	 * visible afterwards. On phones a visible toolbar slides away and the screen locks to portrait
	 * until a hide releases it.
	 */
	public void showSidebar(RelativeLayout sidebar) {
		hideDrawingFeed(false);
		hidePropertyGrid(false);
		hideBlockLibrary(false);

		boolean useTabletLayout = _drawingActivity.useTabletLayout();
		if (!useTabletLayout && _toolbarView.getVisibility() == View.VISIBLE) {
			hideToolbarView(true);
		}
		sidebar.setVisibility(View.VISIBLE);
		resizeSidebar(sidebar);
		showPalleteAnimated(sidebar);
		if (!useTabletLayout) {
			// no landscape view in sidebars - only on tablet
			_drawingActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/////////////
	
	public void showBlockLibrary() {
		// Opens the block library and then records an analytics event for it.
		showSidebar(_blockLibraryViewLayout);
		_drawingActivity.setBlockLibraryVisibilityIndication(true);
		
        // Analytics record: category "View" with the palette that was opened.
        Map<String, String> map= new HashMap<String, String>();
        map.put("Palettes", "Blocks palette opened");
        FlurryAgent.onEvent("View", map);
	}
	
	/////////////
	
	public void bringPropertyGridToFront() {
		// Raises only the property grid; a later rearrangeLayers puts the toolbar, top bar and
		// progress bar back above it.
		this.bringChildToFront(_propertyGridViewLayout);
	}
	
	public void showPropertyGrid()
	{
		showSidebar(_propertyGridViewLayout);
		_drawingActivity.setPropertyGridVisibilityIndication(true);
		
        Map<String, String> map= new HashMap<String, String>();
        map.put("Palettes", "Properties Grid opened");
        FlurryAgent.onEvent("View", map);
	}
	
	/////////////
	
	public boolean isPropertyGridDisplayed()
	{
		return _propertyGridViewLayout != null && _propertyGridViewLayout.getVisibility() == View.VISIBLE;
	}
	
	/////////////
	
	public boolean isDrawingFeedDisplayed() {
		return _drawingFeedViewLayout != null && _drawingFeedViewLayout.getVisibility() == View.VISIBLE;
	}
	
	/////////////
	
	public void drawingFullyLoaded() {
		// Swaps the load progress bar for the toolbar, applies the drawing's colours and refreshes
		// the buttons; the toolbar exists only after initialization, so this must follow
		// onInitializationComplete.
		_progressBarLayout.setVisibility(View.GONE);
		_toolbarView.setVisibility(View.VISIBLE);
		_toolbarView.loadExternalColors(_drawingActivity.getDrawingColors());
		_toolbarView.updateButtons();
	}
	
	/////////////
	
	public void setProgressText(String text) {
		_progressBarText.setText(text);
	}
	
	public void showProgressBar() {
		_progressBarLayout.setVisibility(View.VISIBLE);
	}
	
	public void hideProgressBar() {
		_progressBarLayout.setVisibility(View.GONE);
	}
	
	/////////////
	
	public ToolbarView getToolbarView() {
		return _toolbarView;
	}
	public RelativeLayout getDrawingFeedViewLayout() {
		return _drawingFeedViewLayout;
	}
	public RelativeLayout getDrawingFeedCanvasViewLayout() {
		return _drawingFeedCanvasViewLayout;
	}
	
	public RelativeLayout getBlockLibraryViewLayout(){
		return _blockLibraryViewLayout;
	}
	
	public RelativeLayout getPropertyGridViewLayout(){
		return _propertyGridViewLayout;
	}

	/////////////
	
	public void setFullScreen(boolean isFullScreen) {
		// Resizes the feed and block library, whose bottom margin depends on full screen; entering
		// full screen also hides the library and asks for the toolbar to come back on phones.
		if(_initialized && _toolbarView != null) {
			_toolbarView.setFullScreen(isFullScreen);
			resizeDrawingFeed();
			resizeBlockLibrary();
			
			if (isFullScreen)
			{
				hideBlockLibrary(true);
			}
		}
	}
	
	public float[] getDynamicPreviewMatrix() {
		return _dynamicPreviewMatrix;
	}
	
	public float[] getStaticPreviewMatrix() {
		return _staticPreviewMatrix;
	}
	
	private boolean _isPainting;
	/**
	 * The flag is recorded in every case, but the delayed progress bar is driven only once the
	 * activity is fully loaded, so painting during the initial load leaves the load progress bar
	 * alone. Starting and stopping both hold the shared lock.
	 */
	public void setPainting(boolean value) {
		_isPainting = value;
		
		// A null activity here means destroy has already run, so nothing is scheduled.
		if((_drawingActivity != null) && _drawingActivity.isFullyLoaded())
			synchronized(_paintingProgressBarSyncObj)
			{
				if(_isPainting)
					schedulePaintingProgressBar();
				else
					cancelPaintingProgressBar();
			}
	}
	
	/**
	 * At most one task waits at a time: a second start while one is pending keeps the original 2.5
	 * second deadline.
	 */
	private void schedulePaintingProgressBar(){
		if(_showPaintingProgressBarTask == null)
		{
			_showPaintingProgressBarTask = new ShowPaintingProgressBarTask(_drawingActivity, _paintingProgressBarSyncObj);
			_paintingProgressBarTimer.schedule(_showPaintingProgressBarTask, PAINTING_PROGRESS_BAR_DELAY_DURATION);
		}
	}
	
	/**
	 * Hides the progress bar even when nothing was pending, so a stop also removes a bar that is
	 * already showing.
	 */
	private void cancelPaintingProgressBar(){
		if(_showPaintingProgressBarTask != null)
		{
			_showPaintingProgressBarTask.cancel();
			_showPaintingProgressBarTask = null;
		}
		hideProgressBar();
	}
	
	public boolean isPainting() {
		return _isPainting;
	}
	
	public boolean isClosing() {
		return _isClosing;
	}
	
	/////////////
	
	public void resetDrawingContentSize() {
		
		// One params object is shared by the GL view and both preview images; all three fill the
		// drawing container.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		_drawingGlView.setLayoutParams(layoutParams);
		_dynamicPreviewImage.setLayoutParams(layoutParams);
		_staticPreviewImage.setLayoutParams(layoutParams);
		setMagnifierTolerance();
	}
	
	/**
	 * Cancelling drops every task still waiting on the timer, including a scheduled start, and a
	 * new timer replaces it for later use.
	 */
	public void resetMagnifierTimer() {
		_magnifierView.hideLoadingAnimation();
		_magnifierTimer.cancel();
		_magnifierTimer = new Timer();
	}
	
	public void setMagnifierLastPoint(float x, float y) {
		_magnifierLastX = x;
		_magnifierLastY = y;
	}
	
	/**
	 * While the magnifier is visible it re-renders only when the finger moved more than the move
	 * tolerance on either axis since the last render. While hidden, a move beyond the larger start
	 * tolerance, or forceStart, restarts the countdown: the old timer is dropped and, if the
	 * current tool wants magnification, a start task is scheduled 250 ms later. With a density
	 * factor of 2 the start tolerance is 2.8, so a 2 px jitter keeps the countdown going and a 3
	 * px move restarts it.
	 */
	public void displayMagnifier(float touchX, float touchY, boolean forceStart) {
		float dx = _magnifierLastX - touchX;
		float dy = _magnifierLastY - touchY;
		// forceStart also moves the last point when the magnifier is visible and the finger stayed
		// within tolerance.
		boolean updateLastPoint = forceStart;
		if (_magnifierVisible) {
			if (dx < -_magnifierXMoveTolerance ||
				dx > _magnifierXMoveTolerance ||
				dy < -_magnifierYMoveTolerance ||
				dy > _magnifierYMoveTolerance)
			{
				renderMagnifier(touchX, touchY);
				updateLastPoint = true;
			}
		}
		else if (dx < -_magnifierXStartTolerance ||
				 dx > _magnifierXStartTolerance ||
				 dy < -_magnifierYStartTolerance ||
				 dy > _magnifierYStartTolerance || 
				 forceStart)
		{
			resetMagnifierTimer();
			if (_drawingActivity.toolRequiresMagnification())
			{
				_magnifierAborted = false;
				_magnifierTimer.schedule(new StartMagnifierTask(_drawingActivity, touchX, touchY), MAGNIFIER_PRE_ANIMATION_DURATION);
			}
			updateLastPoint = true;
		}
		
		// The last point moves only when something happened, so slow drift adds up until it
		// crosses a tolerance.
		if (updateLastPoint) {
			_magnifierLastX = touchX;
			_magnifierLastY = touchY;
		}
	}

	/**
	 * GL rows count from the bottom, so the y sent to the activity is flipped: with a 1000 px tall
	 * surface, touch y 300 and a screen offset of 0, centerY becomes 700. The activity renders a
	 * square of getMagnifierRectSize pixels into the GL view's magnifier buffer, which is then
	 * copied into a bitmap.
	 */
	private void renderMagnifier(float touchX, float touchY) {
		int centerX = (int) touchX;
		int centerY = _drawingGlView.getHeight() - (int) touchY + _drawingGlView.getScreenYOffset();
		int locX = (int) touchX;
		int locY = (int) touchY;
		
		int magnifierRectSize = _drawingActivity.getMagnifierRectSize();
		_drawingActivity.renderMagnifier(centerX, centerY, magnifierRectSize);
		// create the magnifier buffer
		if (_magnifierBitmap == null)
		{
		    // Created on first use with the current rect size and reused on every later render.
		    _magnifierBitmap = Bitmap.createBitmap(magnifierRectSize, magnifierRectSize, Bitmap.Config.ARGB_8888); 
		}
	
		// Row stride equals the rect size, so the buffer is read as a tightly packed square.
		_magnifierBitmap.setPixels(
				_drawingGlView.getMagnifierBuffer(),
				0, magnifierRectSize, 0, 0, magnifierRectSize, magnifierRectSize);
		
		// Shown coordinates prefer the snapped point when the activity has one, while the image is
		// still centred on the raw touch.
		Point3D snappedPosition = _drawingActivity.getSnappedPointOnScreen();
		if (snappedPosition != null) {
			_magnifierView.setCoordinates(snappedPosition.getX(), snappedPosition.getY());
		}
		else {
			_magnifierView.setCoordinates(touchX, touchY);
		}
		_magnifierView.setDrawingImageBitmap(_magnifierBitmap, (int)touchX, (int)touchY);
		_magnifierView.centerOnPosition(locX, locY);
	}

	/**
	 * Does nothing if already visible; scrolling is disabled while the magnifier is up and the
	 * selection view's animate flag is turned off.
	 */
	private void showMagnifier() {
		if (!_magnifierVisible) {
			_magnifierVisible = true;
			_gestureHandler.disableScrolling();
			AlphaAnimation anim = new AlphaAnimation(0f, 1f);
			anim.setDuration(MAGNIFIER_FADE_IN_DURATION);
			_magnifierView.startAnimation(anim);
			_magnifierView.showMagnifier();
			_selectionBoundsView.animate(false);
		}
	}

	/**
	 * Sets the abort flag first so a start stage already posted to the UI thread sees it, then
	 * cancels the timer; the fade-out runs only if the magnifier was actually shown.
	 */
	public void hideMagnifier() {
		_magnifierAborted = true;
		resetMagnifierTimer();
		if (_magnifierVisible) {
			_magnifierVisible = false;
			AlphaAnimation anim = new AlphaAnimation(1f, 0f);
			anim.setDuration(MAGNIFIER_FADE_OUT_DURATION);
			_magnifierView.startAnimation(anim);
			_magnifierView.setVisibility(View.GONE);
			_selectionBoundsView.animate(true);
		}
	}
	
	public void hideDrawingFeedCanvasView() {
		_drawingFeedCanvasViewLayout.setVisibility(View.INVISIBLE);
	}
	public void showDrawingFeedCanvasView() {
		_drawingFeedCanvasViewLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * create a bitmap used for dynamic preview.
	 * if bitmap is null or its dimensions don't match opengl surface - destroy previous and create a new one.
	 */
	@SuppressWarnings("deprecation")
	void createDynamicPreviewBitmap() {
		// When the size matches the GL surface the existing bitmap is kept. Allocation failures
		// are caught as java.lang.Error, which covers out-of-memory, logged, and leave the field
		// null, which copyPreviewImage treats as nothing to copy.
		if (_dynamicPreviewBitmap != null) {
			if ((_dynamicPreviewBitmap.getWidth() != _drawingGlView.getGLWidth())
					|| (_dynamicPreviewBitmap.getHeight() != _drawingGlView.getGLHeight())) {
				// recycle
				_dynamicPreviewBitmap.recycle();
				_dynamicPreviewBitmap = null;
				try {
					_dynamicPreviewBitmap = Bitmap.createBitmap(_drawingGlView.getGLWidth(),
							_drawingGlView.getGLHeight(), Bitmap.Config.ARGB_8888);
				} catch (java.lang.Error e) {
					// The old bitmap was recycled above, so the image view is cleared rather than
					// left pointing at it.
					_dynamicPreviewImage.setImageBitmap(null);
					Log.e(AndroidAppConstants.APP_NAME, "Error creating bitmap");
				}
			}
		} else {
			try {
				_dynamicPreviewBitmap = Bitmap.createBitmap(_drawingGlView.getGLWidth(), _drawingGlView.getGLHeight(), Bitmap.Config.ARGB_8888);
			} catch (java.lang.Error e) {
				Log.e(AndroidAppConstants.APP_NAME, "Error creating bitmap");
			}
		}
	}

	/**
	 * create a bitmap used for static preview.
	 * if bitmap is null or its dimensions don't match opengl surface - destroy previous and create a new one.
	 */
	@SuppressWarnings("deprecation")
	void createStaticPreviewBitmap() {
		// Same allocation and failure policy as createDynamicPreviewBitmap, applied to the static
		// layer.
		if (_staticPreviewBitmap != null) {
			if ((_staticPreviewBitmap.getWidth() != _drawingGlView.getGLWidth())
					|| (_staticPreviewBitmap.getHeight() != _drawingGlView.getGLHeight())) {
				// recycle
				_staticPreviewBitmap.recycle();
				_staticPreviewBitmap = null;
				try {
					_staticPreviewBitmap = Bitmap.createBitmap(_drawingGlView.getGLWidth(),
							_drawingGlView.getGLHeight(), Bitmap.Config.ARGB_8888);
				} catch (java.lang.Error e) {
					_staticPreviewImage.setImageBitmap(null);
					Log.e(AndroidAppConstants.APP_NAME, "Error creating bitmap");
				}
			}
		} else {
			try {
				_staticPreviewBitmap = Bitmap.createBitmap(_drawingGlView.getGLWidth(), _drawingGlView.getGLHeight(), Bitmap.Config.ARGB_8888);
			} catch (java.lang.Error e) {
				Log.e(AndroidAppConstants.APP_NAME, "Error creating bitmap");
			}
		}
	}

	/**
	 * copy opengl buffer into dynamic or static preview bitmap.
	 * @param dynamicPreview
	 */
	protected void copyPreviewImage(Boolean dynamicPreview) {
		// Asks the activity to fill the bitmap from GL, then shows it with MATRIX scaling so that
		// setPreviewMatrix controls placement. A null bitmap, from a failed allocation, leaves the
		// image view as it was.
		ImageView previewImage = dynamicPreview ? _dynamicPreviewImage : _staticPreviewImage;
		Bitmap previewBitmap = dynamicPreview ? _dynamicPreviewBitmap : _staticPreviewBitmap;
		if(previewBitmap != null)
		{
			if (dynamicPreview) {
				_drawingActivity.copyDynamicPreviewImage(previewBitmap);
			}
			else
			{
				_drawingActivity.copyStaticPreviewImage(previewBitmap);
			}
			previewImage.setImageBitmap(previewBitmap);
			previewImage.setScaleType(ImageView.ScaleType.MATRIX);
		}
	}
	
	/**
	 * set a preview matrix to preview image
	 * @param previewImage
	 * @param previewMatrix
	 */
	protected void setPreviewMatrix(ImageView previewImage, float[] previewMatrix) {
		// Also makes the view visible; the nine values are read in android Matrix order, a 3x3
		// matrix row by row.
		previewImage.setVisibility(View.VISIBLE);
		Matrix mat = new Matrix();
		mat.setValues(previewMatrix);
		previewImage.setImageMatrix(mat);
	}
	
	/**
	 * copy opengl dynamic preview into bitmap
	 */
	protected void copyDynamicPreviewImage() {
		createDynamicPreviewBitmap();
		copyPreviewImage(true);
	}
	
	/**
	 * copy opengl static preview into bitmap
	 */
	protected void copyStaticPreviewImage() {
		createStaticPreviewBitmap();
		copyPreviewImage(false);
	}

	/**
	 * render static and dynamic preview objects of the currently active tool 
	 */
	public void snapshotForTool()
	{
		// make sure opengl dimensions are big enough before copying the opengl snapshot data 
		if ((_drawingGlView.getGLWidth() != 0) && (_drawingGlView.getGLHeight() != 0)) {
			// Copies from GL only once per clearSnapshot; a zero GL width or height skips the
			// whole snapshot, since a bitmap of that size cannot be created. Both preview matrices
			// are then applied without any pan or zoom offset.
			if (_shouldCopyFromGLView) {
				copyDynamicPreviewImage();
				copyStaticPreviewImage();
				_shouldCopyFromGLView = false;
			} 
			setPreviewMatrix(_dynamicPreviewImage, _dynamicPreviewMatrix);
			setPreviewMatrix(_staticPreviewImage, _staticPreviewMatrix);
			
			_dynamicPreviewImage.setVisibility(View.VISIBLE);
			_staticPreviewImage.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * set a flag that allows copying the tool static and dynamic preview objects on next activation.
	 */
	public void clearSnapshot() {
		_shouldCopyFromGLView = true;
	}
	
	public void hideSnapshot()
	{
		// Hides both preview layers but keeps their bitmaps; showSnapshot reveals them again
		// without a new copy.
		_dynamicPreviewImage.setVisibility(View.INVISIBLE);
		_staticPreviewImage.setVisibility(View.INVISIBLE);		
	}
	
	public void showSnapshot()
	{
		_dynamicPreviewImage.setVisibility(View.VISIBLE);
		_staticPreviewImage.setVisibility(View.VISIBLE);		
	}

	public GLSurfaceDrawingView getDrawingGlView() {
		return _drawingGlView;
	}
	
	public void markFullRenderInTool() {
		_drawingGlView.markFullRenderInTool();
	}
	
	public boolean isMagnifierVisible() {
		return _magnifierVisible;
	}

	/**
	 * Sets the background color of the opengl view; color is entered as 0xRRGGBB
	 * @param color - background color
	 */

	public void backColorChanged(int color)
	{
		//convert color to opengl format (adjust alpha)
		_drawingGlView.setClearColor(0xFF000000 | color);
	}

	/**
	 * Scales and translates knobs, images and selection bounds according to tool projection matrix.
	 * @param sx
	 * @param dx
	 * @param dy
	 */
	public void setTransformation(float sx, float dx, float dy) {
		// Moves every overlay for a uniform zoom sx and pan dx, dy, starting from the positions
		// stored at the last refresh. Vertical scaling is anchored at the bottom edge of the GL
		// view: y becomes H*(1-sx) + y*sx + dy, so with H 1000, sx 2 and y 600 the result is 200 +
		// dy, and a point at y = H stays put. Images are rescaled and resized; knobs and the
		// context menu keep their pixel size and only move their centres.
		int screenHeight = _drawingGlView.getHeight();
		// apply transformation to images
		for(int i=0, images=_imagesLayout.getChildCount(); i<images; ++i)
		{
			ToolImageView imageView = (ToolImageView) _imagesLayout.getChildAt(i);
			
			// Images whose bitmap is not in the graphics cache keep their previous placement.
			Bitmap currBitmap = AndroidGraphicsServices.getImage(imageView.getImageFileName());
			if(currBitmap != null)
			{
				Matrix imageMat = new Matrix();
				imageMat.reset();
				// Maps the bitmap onto the image's scaled width: a 400 px bitmap for a 200-unit
				// image at sx 1.5 gives 0.75.
				float scaleFactor = (float)imageView.getImageWidth() * sx / (float)currBitmap.getWidth();
				imageMat.postScale(scaleFactor, scaleFactor);
				imageView.setImageMatrix(imageMat);

				
				RelativeLayout.LayoutParams imageParams = 
						new RelativeLayout.LayoutParams((int)(imageView.getImageWidth() * sx),
														(int)(imageView.getImageHeight() * sx));
				// adjust the position of the image
				imageParams.leftMargin = (int)Math.round(imageView.getImageLeft() * sx + dx);
				// Bottom-anchored mapping of the image's top edge, the same one used for knobs
				// below.
				imageParams.topMargin = (int)Math.round(screenHeight * (1.0f - sx) + imageView.getImageTop() * sx + dy);
				imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				imageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				
				imageView.setLayoutParams(imageParams);
				imageView.invalidate();
				
			}
		}
		
		// apply transformation to knobs
		for (int i=0, count=_toolKnobLayout.getChildCount(); i<count; ++i)
		{
			View subView = _toolKnobLayout.getChildAt(i);
			if (subView instanceof ToolKnobView)
			{
				ToolKnobView knobView = (ToolKnobView)subView;
				RelativeLayout.LayoutParams knobParams = 
						new RelativeLayout.LayoutParams(knobView.getKnobWidth(), knobView.getKnobHeight());
				
				double knobNewX = knobView.getKnobX() * sx;
				double knobNewY = screenHeight * (1.0f - sx) + knobView.getKnobY() * sx;
				// Centres the knob on the mapped point by subtracting half of the size it was laid
				// out with.
				knobParams.leftMargin = (int)Math.round(knobNewX - (double)knobView.getKnobWidth() / 2.0f + dx);
				knobParams.topMargin = (int)Math.round(knobNewY - (double)knobView.getKnobHeight() / 2.0f + dy);
				knobParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				knobParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

				knobView.setLayoutParams(knobParams);
				knobView.invalidate();
			}
		}
		
		// move the context menu, if visible (its size doesn't change).
		if (_toolContextMenuView.getVisibility() == View.VISIBLE)
		{
			RelativeLayout.LayoutParams layoutParams =
					new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, 
							RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The context menu sits above its knob, its full height plus a quarter of the knob
			// height above the mapped point; this follows the initial placement in refreshToolView
			// but without its screen-edge clamping.
			double knobNewX = _toolContextMenuView.getKnobX() * sx;
			double knobNewY = screenHeight * (1.0f - sx) + _toolContextMenuView.getKnobY() * sx;
			layoutParams.leftMargin = (int)Math.round(knobNewX - (double)_toolContextMenuView.getDrawableWidth() / 2.0f + dx);
			layoutParams.topMargin  = (int)Math.round(knobNewY - (double)_toolContextMenuView.getDrawableHeight() - (double)_toolContextMenuView.getKnobHeight() / 4.0f + dy);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

			_toolContextMenuView.setLayoutParams(layoutParams);
			_toolContextMenuView.invalidate();
		}
		
		// apply the transformation to the selection bounds
		if (_selectionBoundsView.getVisibility() == View.VISIBLE)
		{
			// While no selection is shown the painter keeps its last transformation.
			_selectionBoundsPainter.setTransformation(sx, screenHeight, dx, dy);
		}
		
		// set transformation to dynamic preview
		if ((_dynamicPreviewImage.getVisibility() == View.VISIBLE) && (!isZeroScale(_dynamicPreviewMatrix))) { 
			Matrix mat = new Matrix();
			mat.setValues(_dynamicPreviewMatrix);
			// The preview's own matrix runs first, then the zoom, then the pan plus the
			// bottom-anchor shift: with sx 2, H 1000 and dy 0, a preview point at y 100 ends at
			// 200 - 1000 = -800.
			applyTransformation(mat, sx, screenHeight, dx, dy);
			_dynamicPreviewImage.setImageMatrix(mat);
		}
		// set transformation to static preview
		if ((_staticPreviewImage.getVisibility() == View.VISIBLE) && (!isZeroScale(_staticPreviewMatrix))) {
			Matrix mat = new Matrix();
			mat.setValues(_staticPreviewMatrix);
			applyTransformation(mat, sx, screenHeight, dx, dy);
			_staticPreviewImage.setImageMatrix(mat);
		}
		
		// set transformation to the tool data text view
		if ((_toolDataTextView.getVisibility() == View.VISIBLE)) {
			_toolDataTextView.setTransformation(sx, dx, dy, screenHeight);
			_toolDataTextView.invalidate();
		}
		
		// Only boxes that are currently visible follow pan and zoom.
		transformAccurateEditingBoxes(sx, screenHeight, dx, dy);
	}
	
	/**
	 * applies transformation to a matrix to morph preview matrixes correctly
	 * @param mat
	 */
	private void applyTransformation(Matrix mat, float sx, int screenHeight, float dx, float dy) {
		// scaling first
		mat.postScale(sx, sx);
		// compensate for the reversed y axis
		float yReverseCompensation = screenHeight * (1.0f - sx);

		// second apply translation
		mat.postTranslate(dx, dy + yReverseCompensation);
	}

	/**
	 * check if the matrix has a zero scale factor -- then it's best to NOT apply the preview matrix this time. 
	 * @param mat
	 * @return
	 */
	private boolean isZeroScale(float[] mat) {
		// Indexes 0 and 4 are the x and y scale of an android Matrix; both zero would collapse the
		// image, and the static matrix starts that way.
		return ((mat[0] == 0) && (mat[4] == 0));
	}

	// Variables for smooth scrolling
	private Handler mHandler;
	/**
	 * Total offset of the running slide, already negated by slideTo, and its start time; a new
	 * Handler is created for each slide.
	 */
	private double moveX;
	private double moveY;
	private long mStartTime;
	
	/**
	 * Set by refreshToolView when it starts a fly-to and cleared when the slide ends, so the
	 * location marker does not start overlapping slides.
	 */
	private boolean isSliding = false;

	/**
	 * Each step reports the cumulative offset reached so far, a linear share of the elapsed time
	 * over 500 ms: at 250 ms with moveX -400 it passes -200. At or past 500 ms it reports the full
	 * offset as a finished scroll and turns scrolling back on.
	 */
	private Runnable slideTask = new Runnable() {
		public void run() {
			long start = mStartTime;
			long millis = System.currentTimeMillis() - start;

			_gestureHandler.onScroll((float) (millis / 500.0f * moveX),
								(float) (millis / 500.0f * moveY));

			// Ending also removes any step still queued for this task.
			if (millis >= 500.0f) {
				isSliding = false;
				mHandler.removeCallbacks(DrawingView.this.slideTask);
				_gestureHandler.onScrollFinished((float) (moveX),
						(float) (moveY));
				_gestureHandler.enableScrolling();
			} else {
				mHandler.postAtTime(this, SLIDE_INTERVAL);
			}
		}
	};

	/**
	 * smoothly scrolls the screen.
	 * @param x
	 * @param y
	 */
	public void slideTo(double x, double y) {

		// The request is negated, so sliding by (100, 50) passes (-100, -50) to the gesture
		// handler as the total scroll. Without a gesture handler nothing is posted.
		mHandler = new Handler();
		moveX = -x;
		moveY = -y;
		mStartTime = System.currentTimeMillis();
		if(_gestureHandler != null) {
			_gestureHandler.onScrollBegin();
			mHandler.postDelayed(slideTask, SLIDE_INTERVAL);
		}

	}
	
	/**
	 * finishes a scroll of the view by the given offset.
	 * @param dx
	 * @param dy
	 */
	public void scrollViewBy(float dx, float dy) { 
		// Reports the offset as a completed scroll in one call, without onScrollBegin or
		// intermediate steps.
		_gestureHandler.onScrollFinished(dx, dy);
	}

	/**
	 * Slides so that (cx, cy) lands at the view centre, adding the main toolbar height to y when
	 * the toolbar is visible: a 1000x800 view, a 100 px toolbar and target (700, 300) give a slide
	 * of (200, 0).
	 */
	public void slideCenterTo(double cx, double cy)
    {
    	double mainToolbarHeight = 0;
    	if (_toolbarView.getMainToolbar().getVisibility() == View.VISIBLE)
    	{
    		mainToolbarHeight = _toolbarView.getMainToolbar().getHeight();
    	}
		double x = cx - (_drawingGlView.getWidth() / 2);
		double y = cy + mainToolbarHeight - (_drawingGlView.getHeight() / 2);
		slideTo(x, y);
    }
	
	
	/**
	 * refresh the tool view.
	 * @param knobs array of tool knobs
	 * @param displayContextMenu flag to display the tool context menu
	 * @param location current device location
	 * @param shouldFlyTo flag to slide to the location when it is off screen
	 * @param pinLocation pin location. if null - don't display pin location.
	 */
	public void refreshToolView(ToolKnobData[] knobs, boolean displayContextMenu,
			ToolKnobData location, boolean shouldFlyTo, ToolKnobData pinLocation, ToolImageData[] images,
			boolean hasSelection, RectF brScreenRect, double selectionAngle, double selectionScaleX, boolean animateSelection) {
		
		// clear the top-views from previous tool view state (images are first)
		_imagesLayout.removeAllViews();
		// Rebuilds the tool overlays from scratch: images first, then the pin and location
		// markers, then the selection bounds, then the knobs and the optional context menu.
		// Positions are stored in unscaled screen coordinates, and setTransformation later moves
		// them for pan and zoom. Editing boxes are hidden up front and shown again only for type
		// 13 knobs in this call.
		if(images != null)
		{
			for(ToolImageData toolImageData : images)
			{
				Bitmap currBitmap = AndroidGraphicsServices.getImage(toolImageData.getImageFile());
				if(currBitmap != null)
				{
					double width = (toolImageData.getRight() - toolImageData.getLeft());
					double height = (toolImageData.getBottom() - toolImageData.getTop());
					ToolImageView currImageView = new ToolImageView(_drawingActivity, 
										  toolImageData.getLeft(),
										  toolImageData.getTop(),
										  width,
										  height);
					// Opacity from 0 to 1 becomes an alpha from 0 to 255, truncated: 0.5 gives
					// 127.
					currImageView.setAlpha((int)(toolImageData.getOpacity() * 255.0f));
					currImageView.setImageFileName(toolImageData.getImageFile());
					currImageView.setImageBitmap(currBitmap);
					currImageView.setScaleType(ImageView.ScaleType.MATRIX);
					Matrix imageMat = new Matrix();
					imageMat.reset();
					// Unscaled fit of the bitmap's width to the image's width; setTransformation
					// recomputes this with sx.
					float scaleFactor = (float)currImageView.getImageWidth() / (float)currBitmap.getWidth();
					imageMat.postScale(scaleFactor, scaleFactor);
					currImageView.setImageMatrix(imageMat);
					
					
					RelativeLayout.LayoutParams imageParams = 
							new RelativeLayout.LayoutParams((int)currImageView.getImageWidth(), 
															(int)currImageView.getImageHeight());
					imageParams.leftMargin = (int)Math.round(toolImageData.getLeft());
					imageParams.topMargin = (int)Math.round(toolImageData.getTop());
					imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					imageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					
					_imagesLayout.addView(currImageView, imageParams);
				}
			}
		}

		// clear the knobs from previous tool view state
		_toolKnobLayout.removeAllViews();
		// The context menu comes back only if a qualifying knob below asks for it.
		_toolContextMenuView.setVisibility(View.INVISIBLE);
		hideAccurateEditingBoxes();
		
		// The pin uses the same drawable in both transition slots, so the blink timer leaves it
		// looking unchanged.
		if(pinLocation != null)
		{
			ToolKnobView knobView = new ToolKnobView(_drawingActivity, pinLocation);
			Drawable locationDrawables[] = new Drawable[2];
			locationDrawables[0] = this.getResources().getDrawable(R.drawable.mobile_android_gps_pinico);
			locationDrawables[1] = this.getResources().getDrawable(R.drawable.mobile_android_gps_pinico);
			TransitionDrawable transDrawable = new TransitionDrawable(locationDrawables);
			knobView.setImageDrawable(transDrawable);
			knobView.setScaleType(ImageView.ScaleType.MATRIX);
			knobView.setImageMatrix(new android.graphics.Matrix());
	
			int knobWidth = locationDrawables[0].getMinimumWidth();
			int knobHeight = locationDrawables[0].getMinimumHeight();
	
			RelativeLayout.LayoutParams knobParams = 
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
							RelativeLayout.LayoutParams.WRAP_CONTENT);
			knobParams.leftMargin = (int)Math.round(pinLocation.getX() - 
					knobWidth / 2.0f);
			knobParams.topMargin = (int)Math.round(pinLocation.getY() - 
					knobHeight / 2.0f);
			knobParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			knobParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			knobView.setKnobSize(knobWidth, knobHeight);

			_toolKnobLayout.addView(knobView, knobParams);
		}

		if (location != null) {
			DisplayMetrics dm = _drawingActivity.getResources().getDisplayMetrics();
			
			// The location marker is drawn only inside the screen, with 200 px spare at the
			// bottom; on a 1080x1920 screen a location at y 1800 is past 1720. Outside that area,
			// when a fly-to is requested and no slide is running, the view slides to centre the
			// location and scrolling stays off until the slide ends.
			if(location.getX() < 0 || location.getX() > dm.widthPixels || location.getY() < 0 || location.getY() > dm.heightPixels - 200)
			{
				if(!isSliding && shouldFlyTo)
				{
					// Offset from the screen centre to the location, so the slide brings the
					// location to the middle.
					slideTo(location.getX() - dm.widthPixels / 2, location.getY() - dm.heightPixels / 2);
					_gestureHandler.disableScrolling();
					isSliding = true;
				}
			}
			else
			{
				ToolKnobView knobView = new ToolKnobView(_drawingActivity, location);
				Drawable locationDrawables[] = new Drawable[2];
				locationDrawables[0] = this.getResources().getDrawable(R.drawable.toolbar_gps_blue_pointer_on);
				locationDrawables[1] = this.getResources().getDrawable(R.drawable.toolbar_gps_blue_pointer_off);
				TransitionDrawable transDrawable = new TransitionDrawable(locationDrawables);
				knobView.setImageDrawable(transDrawable);
				knobView.setScaleType(ImageView.ScaleType.MATRIX);
				knobView.setImageMatrix(new android.graphics.Matrix());

				int knobWidth = locationDrawables[0].getMinimumWidth();
				int knobHeight = locationDrawables[0].getMinimumHeight();

				RelativeLayout.LayoutParams knobParams = 
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
								RelativeLayout.LayoutParams.WRAP_CONTENT);
				knobParams.leftMargin = (int)Math.round(location.getX() - 
						knobWidth / 2.0f);
				knobParams.topMargin = (int)Math.round(location.getY() - 
						knobHeight / 2.0f);
				knobParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				knobParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				knobView.setKnobSize(knobWidth, knobHeight);

				_toolKnobLayout.addView(knobView, knobParams);
			}
		}
		
		// Runs before the knobs because it resets the rotation lever, which a type 10 knob below
		// then sets again.
		refreshSelectionView(hasSelection, brScreenRect, selectionAngle, selectionScaleX, animateSelection);
		
		if(knobs != null)
		{
			for (int i=0; i<knobs.length; ++i) {
				ToolKnobData knob = knobs[i];
	
				ToolKnobView knobView = new ToolKnobView(_drawingActivity, knob);
				Drawable knobDrawables[] = null;
				// Each knob type picks a pair of drawables that the blink timer cross-fades. Types
				// not listed leave knobDrawables null and get no view, though they can still place
				// the context menu.
				if (knob.getType() == 1) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_knob_01);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_knob_02);
				}
				else if (knob.getType() == 4) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_knob_01);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_knob_02);
				}
				else if (knob.getType() == 2 && !_magnifierVisible) {
	
					// Type 2 knobs get no image while the magnifier is visible.
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.snap_knob_01);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.snap_knob_02);
				}
				else if (knob.getType() == 8) {
	
					knobDrawables = new Drawable[2];
					// arc grips
					if (knob.getGripType() == 27 ||
						knob.getGripType() == 28 ||
						knob.getGripType() == 30)
					{
						// The selected state picks the highlighted pair, for arc grips and other
						// grips alike.
						if(knob.isSelected()) {
							knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_knob_arc_selected_01);
							knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_knob_arc_selected_02);	
						} else {
							knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_knob_arc_01);
							knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_knob_arc_02);
						}
					}
					else
					{
						if(knob.isSelected()) {
							knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_knob_selected_01);
							knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_knob_selected_02);	
						} else {
							knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_knob_01);
							knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_knob_02);
						}	
					}
				}
				else if (knob.getType() == 41) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_handles_bottom_left);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_handles_bottom_left);
				}
				else if (knob.getType() == 42) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_handles_bottom_right);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_handles_bottom_right);
				}
				else if (knob.getType() == 40) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_handles_top_left);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_handles_top_left);
				}
				
				else if (knob.getType() == 43) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_handles_top_right);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_handles_top_right);
				}
				
				else if (knob.getType() == 10) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_rotate);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_rotate);
					// The rotation handle's position is also handed to the selection painter.
					_selectionBoundsPainter.setRotationLever(knob.getX(), knob.getY());
				}
				else if (knob.getType() == 11) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_anchor_off);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_anchor_off);
				}
				else if (knob.getType() == 13) {
					// Type 13 adds no knob image; it shows an accurate-editing box instead,
					// flagged as a radius for tool data types 2 and 3.
					boolean isRadius = knob.getToolDataType() == 3 ||
									   knob.getToolDataType() == 2;
					UnitEditBoxParams unitEditParams = new UnitEditBoxParams(knob.getX(), knob.getY(),
							knob.getDisplayedValue(), knob.getDistance(),
							knob.getAngleInRad(), knob.getScale(),
							knob.getToolDataType(), false, isRadius);
					addAccurateEditingBox(knob, unitEditParams);
				}
				else if (knob.getType() == 14) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_xsymbol_on);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_xsymbol_on);
				}
				
				else if (knob.getType() == 32) {
	
					knobDrawables = new Drawable[2];
					knobDrawables[0] = this.getResources().getDrawable(R.drawable.tool_blue_dimension_normal);
					knobDrawables[1] = this.getResources().getDrawable(R.drawable.tool_blue_dimension_highlight);
				}
				
				// Sizes stay zero for knobs without drawables, which shortens the context menu
				// offset below.
				int knobWidth = 0;
				int knobHeight = 0;

				if(knobDrawables != null)
				{
					Matrix imageMatrix = new Matrix();
					knobWidth = knobDrawables[0].getMinimumWidth();
					knobHeight = knobDrawables[0].getMinimumHeight();
					
					// Knob angle arrives in radians and is turned into degrees for the canvas and
					// the matrix.
					float angleInDegrees = (float)Math.toDegrees((double)knob.getAngleInRad());
					int viewWidth;
					int viewHeight;
					
					// arc grips get a pre-rotated bitmap; other knobs are rotated by the image matrix
					if (knob.getGripType() == 27 ||
						knob.getGripType() == 28 ||
						knob.getGripType() == 30) {
						// Arc grips are drawn once into a new bitmap of the same size, rotated
						// about its centre, so their view stays the knob's size. Only the first
						// frame is used and the result is not a TransitionDrawable, so the blink
						// timer skips them.
						Bitmap bmpOriginal;
						if(knob.isSelected()) {
							bmpOriginal = BitmapFactory.decodeResource(getResources(), R.drawable.tool_knob_arc_selected_01);
						} else {
							bmpOriginal = BitmapFactory.decodeResource(getResources(), R.drawable.tool_knob_arc_01);
						}
						Bitmap bmResult = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
						Canvas tempCanvas = new Canvas(bmResult);
						tempCanvas.rotate(angleInDegrees, bmpOriginal.getWidth()/2, bmpOriginal.getHeight()/2);
						tempCanvas.drawBitmap(bmpOriginal, 0, 0, null);
						knobView.setImageBitmap(bmResult);
						viewWidth = knobWidth;
						viewHeight = knobHeight;
					}
					else
					{
						// Other knobs are rotated by the image matrix inside a view twice their
						// size: for a 40x40 knob the view is 80x80, the matrix moves the
						// drawable's centre to the origin with (-20, -20), rotates it, then moves
						// it to (40, 40), the view centre.
						TransitionDrawable transDrawable = new TransitionDrawable(knobDrawables);
						knobView.setImageDrawable(transDrawable);	
						
						// the view is twice the knob size so the rotated knob fits
						viewWidth = knobWidth * 2;
						viewHeight = knobHeight * 2;
						// translates the drawable object by half its width and height
						imageMatrix.setTranslate((-knobWidth / 2), (-knobHeight /2));
						// rotate the knob according to given angle
						imageMatrix.postRotate(angleInDegrees);
						// move the drawable object to the center of the view
						imageMatrix.postTranslate(knobWidth, knobHeight);
					}	
					
					knobView.setScaleType(ImageView.ScaleType.MATRIX);
					knobView.setImageMatrix(imageMatrix);

	
					RelativeLayout.LayoutParams knobParams = 
							new RelativeLayout.LayoutParams(viewWidth, viewHeight);
					// Centres the view on the knob point; setKnobSize stores the same size for
					// setTransformation.
					knobParams.leftMargin = (int)Math.round(knob.getX() - 
							viewWidth / 2.0f);
					knobParams.topMargin = (int)Math.round(knob.getY() - 
							viewHeight / 2.0f);
					knobParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					knobParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					knobView.setKnobSize(viewWidth, viewHeight);
	
					_toolKnobLayout.addView(knobView, knobParams);
				}
	
				// Shown for knobs of type 3, 4 or 8 when requested; each such knob overwrites the
				// previous placement, so the last one in the array wins.
				if ((displayContextMenu) && (knob.getType() == 3 || 
											 knob.getType() == 4 ||
											 knob.getType() == 8)) {
					int btnWidth = _toolContextMenuView.getDrawableWidth();
					int btnHeight = _toolContextMenuView.getDrawableHeight();
					RelativeLayout.LayoutParams layoutParams = 
							new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.WRAP_CONTENT, 
									RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Check layout are optimized - to prevent buttons crossing the screen boundaries
					int layouLeftMargin;
					int layoutTopMargin;
	
					// Clamped against the full display size as reported by the deprecated Display
					// getters.
					Display display = _drawingActivity.getWindowManager().getDefaultDisplay();
					int screenWidth = display.getWidth();
					int screenHeight = display.getHeight();
					
					// center horizontally on the knob
					layouLeftMargin = (int)Math.round(knob.getX() - (double)btnWidth / 2.0f);
					// place above the knob
					layoutTopMargin = (int)Math.round(knob.getY() - (double)btnHeight - (double)knobHeight / 4.0f);
					
					// check if show on the left side
					if(layouLeftMargin < 0){
						// Left clamp: a 200 px wide menu over a knob at x 50 gives -50, pulled
						// back to 0.
						layouLeftMargin = 0;
					} else {
						// check if show on the right side
						if (layouLeftMargin + btnWidth > screenWidth){
							layouLeftMargin = screenWidth - btnWidth;
						}
					}
					
					// check if show on the top
					int minTop;
					// The top limit is the tool hint's height while the hint shows. A menu that
					// would rise above it flips below the knob, a quarter knob height under its
					// centre: knob y 60, menu height 100 and knob height 40 give -50, so the menu
					// moves to 70.
					if (_toolHintView.getVisibility() == View.VISIBLE)
					{
						minTop = _toolHintView.getHeight();
					}
					else
					{
						minTop = 0;
					}
					if (layoutTopMargin < minTop) {
						// show below the knob
						layoutTopMargin = (int)Math.round(knob.getY() + (double)knobHeight / 4.0f);
					} else {
						// check if menu is out of the screen's bottom side
						if (layoutTopMargin + btnHeight > screenHeight) {
							layoutTopMargin = screenHeight - btnHeight;
						}
					}
					
					
					layoutParams.leftMargin = layouLeftMargin;
					layoutParams.topMargin = layoutTopMargin;
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

					// The menu keeps the knob's data and size so setTransformation can move it
					// along with the knob.
					_toolContextMenuView.setKnobSize(knobWidth, knobHeight);
					_toolContextMenuView.setKnobData(knob);
					_toolContextMenuView.setLayoutParams(layoutParams);
					_toolContextMenuView.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	@SuppressLint("NewApi")
	private void addAccurateEditingBox(ToolKnobData knob, UnitEditBoxParams unitEditParams) {
		// Reuses the box for this knob index or creates one, wires its text fields to the
		// unit-edit toolbar, adds it to this view and reruns rearrangeLayers so it sits above the
		// knob layer. show then applies this refresh's values.
		UnitEditBox editBox = _editKnobsMap.get(knob.getIndex());
		if (editBox == null)
		{
			editBox = new UnitEditBox(_drawingActivity, knob.getKnobOrientationAngle(), knob.getX(), knob.getY(), knob.getIndex());
			_toolbarView.getUnitEditToolbar().setupTextBoxes(editBox);
			_editKnobsMap.put(knob.getIndex(), editBox);
			addView(editBox);
			rearrangeLayers(); // we want to ensure that added layer gets right order
		} 
		// Rotation about the knob point needs API 11 or later; on older versions boxes are not
		// rotated.
		if(Build.VERSION.SDK_INT >= 11) {
			editBox.setPivotX((float)knob.getX());
			editBox.setPivotY((float)knob.getY());
			editBox.setRotation((float)knob.getKnobOrientationAngle());
		}
		editBox.show(unitEditParams);
	}
	
	// so editBox is not rendered
	private void hideAccurateEditingBoxes() {
		// Boxes stay in the map and in this layout while hidden.
		for (int i = 0; i < _editKnobsMap.size(); i++) {
			UnitEditBox editBox = _editKnobsMap.valueAt(i);
			editBox.setVisibility(INVISIBLE);
		}
	}
	
	// Bring all accurate editing boxes to front so they will be rendered by z index
	// on top of all the controls
	private void bringAccurateEditingBoxesToFront() {
		// Called from rearrangeLayers, so the boxes land above the knob layer and below the
		// context menu.
		for (int i = 0; i < _editKnobsMap.size(); i++) {
			UnitEditBox editBox = _editKnobsMap.valueAt(i);
			editBox.bringToFront();
		}
	}
	
	private void transformAccurateEditingBoxes(float sx, int screenHeight, float dx, float dy) {
		for (int i = 0; i < _editKnobsMap.size(); i++) {
			UnitEditBox editBox = _editKnobsMap.valueAt(i);
			if(editBox.getVisibility() == VISIBLE)
				editBox.setTransformation(sx, screenHeight, dx, dy);
		}
	}
	
	private void destroyAccurateEditingBoxes() {
		// Destroys each box but keeps the map entries.
		for (int i = 0; i < _editKnobsMap.size(); i++) {
			UnitEditBox editBox = _editKnobsMap.valueAt(i);
			editBox.destroy();
		}
	}
	
	public SparseArray<UnitEditBox> getAvailableAccurateEditingBoxes()
	{
		// Returns the live map, not a copy, so changes through it affect this view.
		return _editKnobsMap;
	}
	
	public void refreshSelectionView(Boolean hasSelection, 
			RectF selectionBounds, double selectionAngle, double selectionScaleX, boolean animateSelection)
	{
		// With a selection, updates the painter's rect, angle and x scale and resets the rotation
		// lever before showing the view. Without one the view becomes GONE, so setTransformation
		// stops updating the painter until a selection returns.
		if(hasSelection)
		{	
			_selectionBoundsPainter.setRect(selectionBounds, selectionAngle, selectionScaleX);
			_selectionBoundsPainter.setHasSelection(true);
			_selectionBoundsPainter.resetRotationLever();
			_selectionBoundsView.animate(animateSelection);
			
			if(_selectionBoundsView.getVisibility() != View.VISIBLE)
			{
				_selectionBoundsView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			_selectionBoundsPainter.setHasSelection(false);
			
			_selectionBoundsView.setVisibility(View.GONE);
		}
	}
	
	public void refreshToolDataView(ToolData data)
	{
		// Shows tool data only when the data, its values and its location all report valid;
		// otherwise the view is GONE and setTransformation skips it.
		if(data != null && data.isValid() && data.isLocationValid())
		{
			_toolDataTextView.setToolData(data);
			_toolDataTextView.setVisibility(View.VISIBLE);
		}
		else
		{
			_toolDataTextView.setVisibility(View.GONE);
		}
		
		_toolDataTextView.invalidate();
	}
	
	public void updateToolHint(String hint) {
		_toolHintController.displayHint(hint);
	}
	
	public void updateProgress(double progress)
	{
		if(_allowProgressUpdates)
		{
			// Progress is a fraction from 0 to 1: 0.456 shows "46%". Ignored after closeRequested.
			int percentage = (int)Math.round(progress * 100);
			_progressBarText.setText(percentage + "%");
		}
	}

	/**
	 * Runs on the timer thread and posts its work to the UI thread, since views may only be
	 * changed there. Each tick reverses every knob's transition, so the two frames alternate with
	 * 800 ms fades. Children whose drawable is not a TransitionDrawable, such as arc grips, stay
	 * still.
	 */
	private class ToolKnobAnimationTimerTask extends TimerTask {

		private DrawingActivity drawingActivity;
		
		public ToolKnobAnimationTimerTask(DrawingActivity drawingActivity) {
			super();
			this.drawingActivity = drawingActivity;
		}

		@Override
		public void run() {
			
			drawingActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					int viewCount = _toolKnobLayout.getChildCount();
					for (int i=0; i<viewCount; ++i) {
						
						ImageView knobView = (ImageView)_toolKnobLayout.getChildAt(i);
						Drawable drawable = knobView.getDrawable();
						// Pin and handle knobs also pass this check, but their two frames are
						// identical.
						if (drawable instanceof TransitionDrawable) {
							TransitionDrawable transDrawable = (TransitionDrawable)drawable;
							transDrawable.reverseTransition(TOOL_KNOB_ANIM_DURATION);
						}
					}
				}});
		}
	}
	
	/**
	 * Two-stage magnifier start. On the UI thread it shows the loading animation at the touch
	 * point and schedules a second task 750 ms later on the current magnifier timer; that stage,
	 * if still not aborted, hides the animation, notifies the activity, swaps the select tool for
	 * Tools.VT_TOOL_ID, renders and shows the magnifier. Resetting the timer before the second
	 * stage fires also drops it.
	 */
	private class StartMagnifierTask extends TimerTask {
		private DrawingActivity drawingActivity;
		private float _touchX;
		private float _touchY;
		
		public StartMagnifierTask(DrawingActivity drawingActivity, float touchX, float touchY) {
			super();
			this.drawingActivity = drawingActivity;
			_touchX = touchX;
			_touchY = touchY;
		}

		@Override
		public void run() {
			
			drawingActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The first check catches a hideMagnifier that ran between the timer firing
					// and this UI post.
					if (!_magnifierAborted) {
						_magnifierView.showLoadingAnimation((int)_touchX, (int)_touchY);
						_magnifierTimer.schedule(new TimerTask() {
							@Override
							public void run() {
								
								drawingActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Checked again because hideMagnifier may run during the
										// 750 ms wait.
										if (!_magnifierAborted)  {
											_magnifierView.hideLoadingAnimation();
											drawingActivity.magnifierStarted(_touchX, _touchY);
											if (drawingActivity.isSelectTool())
											{
												drawingActivity.setTool(Tools.VT_TOOL_ID);
											}
											renderMagnifier(_touchX, _touchY);
											showMagnifier();
										}
									}});
							}
						}, MAGNIFIER_ANIMATION_DURATION);
					}
				}});
		}
	}
	
	// Timer which delays the showing of the progress bar while the painting thread is running.
	// This should not be invoked if the painting thread ends before the timer waiting time 
	private class ShowPaintingProgressBarTask extends TimerTask
	{
		private DrawingActivity drawingActivity;
		/**
		 * Set by cancel; read both before posting and again on the UI thread, so a cancel that
		 * arrives after the post still keeps the bar hidden.
		 */
		private boolean _isCanceled;
		private Object _paintingProgressBarSyncObj;
		
		public ShowPaintingProgressBarTask(DrawingActivity drawingActivity, Object paintingProgressBarSyncObj)
        {
            super();
            this.drawingActivity = drawingActivity;
            _paintingProgressBarSyncObj=paintingProgressBarSyncObj;
            _isCanceled = false;
        }
        
        @Override
        public void run()
        {
        	// Holds the lock shared with setPainting so the cancel check and the post cannot
        	// interleave with a stop.
        	synchronized(_paintingProgressBarSyncObj)
        	{
	            if(!_isCanceled)
	            {
	            	drawingActivity.runOnUiThread(new Runnable() {
	
	                    @Override
	                    public void run()
	                    {
	                        if(!_isCanceled)
	                        {
	                            // Empty text replaces any percentage left over from loading.
	                            setProgressText("");
	                            showProgressBar();
	                        }
	                    }
	            	});
	            }
        	}
        }
        
        @Override
        public boolean cancel()
        {
            // The flag is set before the Timer's own cancel, which only prevents runs that have
            // not started yet.
            _isCanceled = true;
            
            return super.cancel();
        }
	}
	
	public void closeRequested() {
		// Marks the view as closing and shows a localized saving message on the progress bar,
		// hiding the toolbar; percentage updates are blocked from then on.
		_isClosing = true;
		showClosingMessage();
	}
	
	private void showClosingMessage() {
		// Must come before the text change so a late updateProgress cannot replace the saving
		// message.
		_allowProgressUpdates = false;
		_progressBarText.setText(AndroidPlatformServices.localize("saving") + "...");
		_progressBarLayout.setVisibility(View.VISIBLE);
		if(_toolbarView != null)
			_toolbarView.setVisibility(View.INVISIBLE);
	}
	
	public boolean shouldRenderToolOnActionUp() {
		int toolId = _drawingActivity.currentToolId();
		// returns true for all tools, except for the select tool
		return toolId != Tools.SELECT;
	}

	// clear snapshot on start moving
	public boolean clearSnapshotOnStartMoving() {
		return true;
	}
	
	public void destroy()
	{
		// Cancels all three timers and destroys the gesture handler, GL view and editing boxes,
		// then drops the activity so the guarded helpers become no-ops. Methods that reach these
		// fields afterwards would fail on null, so the view must not be used after this.
		if(_toolKnobAnimationTimer != null)
		{
			_toolKnobAnimationTimer.cancel();
			_toolKnobAnimationTimer = null;
		}
		
		if(_magnifierTimer != null)
		{
			_magnifierTimer.cancel();
			_magnifierTimer = null;
		}
		
		if(_paintingProgressBarTimer != null)
		{
			_paintingProgressBarTimer.cancel();
			_paintingProgressBarTimer = null;
		}
		
		if(_gestureHandler != null)
		{
			_gestureHandler.destroy();
			_gestureHandler = null;
		}
		
		if(_drawingGlView != null)
		{
			_drawingGlView.destroy();
			_drawingGlView = null;
		}

		if(_editKnobsMap != null && _editKnobsMap.size() != 0)
		{
			destroyAccurateEditingBoxes();
		}
		
		// With _initialized false, touches and the feed toggles are ignored from here on.
		_initialized = false;
		_drawingActivity = null;
	}

	private void showPalleteAnimated(View view) {
		// Slides the view in over 300 ms from the right in tablet layout, or from below on phones;
		// in both cases the distance is the view's width. Does nothing after destroy.
		if (_drawingActivity != null) {
			TranslateAnimation anim;
			if (_drawingActivity.useTabletLayout()) {
				// Animate from right
				anim = new TranslateAnimation(view.getWidth(), 0, 0, 0);
			} else {
				// Animate from bottom
				anim = new TranslateAnimation(0, 0, view.getWidth(), 0);
			}
			anim.setDuration(PALLETE_ANIMATION_DURATION);
			view.startAnimation(anim);
		}
	}

	private void hidePalleteAnimated(View view) {
		// Mirror of showPalleteAnimated: slides the view out to the right in tablet layout or
		// downward on phones.
		if (_drawingActivity != null) {
			TranslateAnimation anim;
			if (_drawingActivity.useTabletLayout()) {
				// Animate to right
				anim = new TranslateAnimation(0, view.getWidth(), 0, 0);
			} else {
				// Animate to bottom
				anim = new TranslateAnimation(0, 0, 0, view.getWidth());
			}
			anim.setDuration(PALLETE_ANIMATION_DURATION);
			view.startAnimation(anim);
		}
	}
	
	
	////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////
	// Inner classes
	
	private class DoneButtonClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			unitsBoxDoneClicked();
		}
	}
	
	public void unitsBoxDoneClicked() {
		// Clears the snapshot first so the next snapshotForTool copies from GL again, then tells
		// the toolbar and activity the tool is done, renders, and collapses the sub-toolbars.
		clearSnapshot();
		_toolbarView.toolDone();
		_drawingActivity.finishCurrentTool();
		_drawingActivity.performRenderOnTool();
		_toolbarView.collapseSubToolbars(true);
	}
	
	private class ZoomInClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			handleZoom(ZOOM_FACTOR);
		}
	}
	
	private class ZoomOutClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			handleZoom(1 / ZOOM_FACTOR);
		}
		
	}
	
	private void handleZoom(float zoomFactor)
	{
		// Zooms about the view centre using integer halves of the view size: a 1000x800 view
		// zoomed in by 2 gives offsets (-500, -400) and passes scale 0.5 to the activity, so the
		// centre point stays fixed.
		final float centerX = _drawingGlView.getWidth() / 2;
		final float centerY = _drawingGlView.getHeight() / 2;
		float viewOffsetX = centerX * (1 - zoomFactor);
		float viewOffsetY = centerY * (1 - zoomFactor);
		
		// Painting is flagged first so a long repaint shows the delayed progress bar.
		setPainting(true);
		// The GL view's own transform is reset to identity before the activity applies the new
		// view transform.
		_drawingGlView.setTransformation(1, 0, 0, false);
		_drawingActivity.viewXformed(1 / zoomFactor, viewOffsetX, viewOffsetY);
		_drawingActivity.userHasChanedZoomOrScrolled();
	}
	
	private boolean hasMultiTouch()
	{
		// Decides at initialization whether the zoom buttons are added.
		return _drawingActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
	
	private void setMagnifierTolerance() {
		// With a relative width density of 2 and height density of 1.5, the start tolerances come
		// out at 2.8 and 2.1.
		_magnifierXStartTolerance = (float)AndroidGraphicsServices.getScreenRelativeWidthDensity() * MAGNIFIER_START_TOLERANCE;
		_magnifierYStartTolerance = (float)AndroidGraphicsServices.getScreenRelativeHeightDensity() * MAGNIFIER_START_TOLERANCE;
		_magnifierXMoveTolerance = MAGNIFIER_MOVE_TOLERANCE;
		_magnifierYMoveTolerance = MAGNIFIER_MOVE_TOLERANCE;
	}
	

/**
 * Hides the tool knobs and images.
 */
	public void hideToolPreview()
	{
		// Each layer is checked for null because this may run before initialization. These two
		// layers are not made visible again anywhere in this class.
		if (_toolKnobLayout != null) { 
			_toolKnobLayout.setVisibility(View.INVISIBLE);
		}
		if (_imagesLayout != null) {
			_imagesLayout.setVisibility(View.INVISIBLE);
		}
	}

	public void layoutChanged() {
		// Also resets the gesture handler's gesture set, so this must not run before
		// initialization.
		updateLocationButton();
		_gestureHandler.resetGestureSet();
	}

	public void renderingModeHasChanged() {
		updateLocationButton();
	}

	/**
	 * 1. update the location button on screen - 
	 * location can be activated only in model layout in 2D
	 * 2. react to changes in layout or in rendering mode
	 */
	public void updateLocationButton() {
		boolean in2D = true;
		// Enabled only for a model layout rendered in 2D.
		if (_drawingActivity.viewerRenderingIn3D()) {
			in2D = false;
		}
		if (_drawingActivity.isModelLayout() && in2D) {
			setLocationButtonEnabled(true);
		} else {
			setLocationButtonEnabled(false);
		}
	}

	private void setLocationButtonEnabled(boolean enabled) {
		final boolean enabledFinal = enabled; //must be final for runOnUIThread
		// Posts to the UI thread so that callers may use it from any thread.
		_drawingActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_toolbarView.setLocationButtonEnabled(enabledFinal);
			}
		});
	}
	
	public boolean initialized() {
		return _initialized;
	}

	public  void showSmartPenTutorial()
	{
		// Each call adds a new tutorial view on top of everything and replaces the reference, so
		// only the latest one receives orientation changes.
		_smartPenTutorial = new SmartPenTutorialView(_drawingActivity);
		LayoutParams params = _smartPenTutorial.generateLayoutParams();
		this.addView(_smartPenTutorial, params);
		_smartPenTutorial.bringToFront();
		_smartPenTutorial.setVisibility(VISIBLE);
	}
	
	private SmartPenTutorialView _smartPenTutorial = null;
	
	public void onOrientationChanged(int orientation)
	{
		this.getToolbarView().onOrientationChanged(orientation);
		// The tutorial is informed only if one has been shown.
		if(_smartPenTutorial != null)
			_smartPenTutorial.onOrientationChanged();
	}

}
