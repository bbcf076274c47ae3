/*
 * Builds the drawing screen's stacked toolbars and forwards their clicks to the DrawingActivity. A
 * main toolbar's buttons open sub-toolbars (draw, markup, measure, color, view mode, layers,
 * location) and tool-specific panels, and many clicks also log an event through FlurryAgent.
 * Button visibility follows the entitlement maps, and enabled state follows edit permissions, 3D
 * rendering and the selected layout through updateButtons. The _stickyToolbar field remembers the
 * panel of the running tool, so it can be reopened when another sub-toolbar closes and dropped
 * when the tool ends. The constructor must inflate every toolbar, create the panels and build the
 * feature maps before listeners or visibility updates read them.
 */
package com.evrinex.autocadws.platform.app.drawing.toolbar;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.accurateediting.UnitEditBox;
import com.evrinex.autocadws.platform.app.drawing.CameraPosition;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.layers.LayersListViewController;
import com.evrinex.autocadws.platform.app.drawing.location.LocationView;
import com.evrinex.autocadws.platform.app.drawing.measure.MeasureAngleView;
import com.evrinex.autocadws.platform.app.drawing.measure.MeasureAreaView;
import com.evrinex.autocadws.platform.app.drawing.measure.MeasureDistanceView;
import com.evrinex.autocadws.platform.app.drawing.measure.MeasureRadiusView;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.entitlements.Features;
import com.evrinex.autocadws.platform.app.manager.AndroidConfiguration;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;
import com.evrinex.autocadws.platform.services.location.AndroidLocationServices;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stack operations inherited from ViewStack (pushView, toggleView, popView, collapseViews,
 * getTopView) place sub-toolbars relative to _mainToolbar. This class decides which view goes on
 * the stack and when, and reads getTopView to learn what the user currently sees.
 */
public class ToolbarView extends ViewStack {
	/**
	 * Lets toggleViewModeButtons copy the activity's ctb index into the two grayscale checkboxes
	 * on its first call only. After that, the boxes keep whatever state the user gave them.
	 */
	private boolean wasCtbIndexInitialized = false;

	/**
	 * Compared in toggleViewModeButtons with the activity's getRenderingMode and
	 * getCurrentVisualStyle results. Render mode 0 shows the 2D layout and any other value shows
	 * the 3D one. Visual style 1 checks the solid button and any other value checks the wireframe
	 * button.
	 */
	private final int VT_VISUAL_STYLE_WIREFRAME = 0;
	private final int VT_VISUAL_STYLE_SHADED = 1;
	private final int VT_RENDER_MODE_2D = 0;
	private final int VT_RENDER_MODE_3D = 1;

	/**
	 * Panel of the tool in progress, or null. Main-button handlers toggle it back on when their
	 * own sub-toolbar closes. The measure update runnables compare it with the current tool id,
	 * and clearStickyToolbar resets it.
	 */
	private View _stickyToolbar;
	private DrawingActivity _drawingActivity;
	private UnitEditToolbar _unitEditToolbar;
	private MeasureAreaView _measureAreaToolbar;
	private MeasureDistanceView _measureDistanceToolbar;
	private MeasureAngleView _measureAngleToolbar;
	private MeasureRadiusView _measureRadiusToolbar;
	private LocationView _locationView;
	private SmartPenToolbar _smartPenToolbar;

	private LayersListViewController _layersToolbar;
	/**
	 * One-shot hint flags: each toast is shown at most once per ToolbarView instance. Some
	 * handlers set a flag without showing its toast, which suppresses that hint after a warning
	 * toast has already been shown.
	 */
	private boolean _drawToastDisplayed;
	private boolean _markupToastDisplayed;
	private boolean _measureToastDisplayed;
	private boolean _layersToastDisplayed;
	private boolean _viewModeToastDisplayed;
	private boolean _layoutToastDisplayed;
	private boolean _outputToastDisplayed;
	private boolean _editToastDisplayed;
	private boolean _colorToastDisplayed;
	private boolean _blockLibraryToastDisplayed;

	/**
	 * Set after the 3D-editing warning is first shown, so show3DEditingNotSupportedToastfNeeded
	 * reports true at most once.
	 */
	private boolean _3DEditingNotSupportedToastDisplayed;
	/**
	 * Mask bitmaps decoded once in the constructor. addNewColorButtonFromColor makes mutable
	 * copies for each color and never draws into these originals.
	 */
	Bitmap colorBottom;
	Bitmap colorBottomSelected;
	Bitmap colorAlphaMask;
	Bitmap colorTop;

	private View _mainToolbar;
	private View _drawToolbar;
	private View _markupToolbar;
	private View _measurementsToolbar;
	private View _colorToolbar;
	private View _viewModeToolbar;
	private View _editToolbar;
	private View _pencilToolbar;
	private View _confirmToolbar;

	private View _applicationToolbar;
	private View _locationToolbar; // GPS toolbar
	private ImageButton _undoButton;
	private ImageButton _redoButton;
	/**
	 * No value is assigned to it in this class. refreshApplicationToolbar and refreshCrxIcon do
	 * nothing while it is null.
	 */
	private CrxButtonsHandler _crxHandler;
	/**
	 * Row inside the color toolbar that receives one weighted wrapper layout per button added by
	 * addNewColorButton.
	 */
	private LinearLayout _colorToolbarButtonsLayout;
	/**
	 * Opaque ARGB colors in insertion order, one per color button. A button's view id is its
	 * color's low 24 bits, so looping over this list reaches every color button. The list is also
	 * the lock for all code that walks or grows the palette.
	 */
	private List<Integer> _colors;

	/**
	 * Every toolbar and panel is created here before any listener is attached, because setup
	 * methods and handlers dereference those fields directly.
	 */
	public ToolbarView(DrawingActivity context) {
		super(context);

		_drawingActivity = context;

		// Inflated with a null parent, so each toolbar stays detached until the stack adds it.
		// findViewById on these roots still works while they are detached, which the setup methods
		// rely on.
		_mainToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_main, null);
		_drawToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_draw, null);
		_markupToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_markup, null);
		_measurementsToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_measurements, null);
		_colorToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_colors, null);
		_viewModeToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_viewmode, null);
		_editToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_edit, null);
		_pencilToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_pencil, null);
		_confirmToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_confirm, null);
		_applicationToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_application, null);
		_locationToolbar = context.getLayoutInflater().inflate(R.layout.toolbar_gps, null);

		_unitEditToolbar = new UnitEditToolbar(_drawingActivity);
		// Gives the unit toolbar the current orientation at once; later changes arrive through
		// onOrientationChanged.
		_unitEditToolbar.onOrientationChanged(getResources().getConfiguration().orientation);

		// Activity.runOnUiThread runs the runnable immediately when called on the UI thread and
		// posts it otherwise. setupLocationListeners below dereferences _locationView, so
		// construction is expected to happen on the UI thread.
		_drawingActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_measureAreaToolbar = new MeasureAreaView(_drawingActivity);
				_measureDistanceToolbar = new MeasureDistanceView(_drawingActivity);
				_measureAngleToolbar = new MeasureAngleView(_drawingActivity);
				_measureRadiusToolbar = new MeasureRadiusView(_drawingActivity);
				_locationView = new LocationView(_drawingActivity);
				_smartPenToolbar = new SmartPenToolbar(_drawingActivity);
			}
		});

		// Reads the activity's selected layer id and rendering mode, so the activity's layers
		// operator must already be usable at construction time.
		initLayersListView();

		_undoButton = (ImageButton) _mainToolbar.findViewById(R.id.mainUndoButton);
		_redoButton = (ImageButton) _mainToolbar.findViewById(R.id.mainRedoButton);

		_colorToolbarButtonsLayout = (LinearLayout) _colorToolbar.findViewById(R.id.colorToolbarButtonsLayout);
		_colors = new ArrayList<Integer>();

		// These masks must be decoded before the first addColor call below, which copies them.
		colorBottom = BitmapFactory.decodeResource(getResources(), R.drawable.toolbar_color_mask_bottom);
		colorBottomSelected = BitmapFactory.decodeResource(getResources(), R.drawable.toolbar_color_mask_bottom_selected);
		colorAlphaMask = BitmapFactory.decodeResource(getResources(), R.drawable.toolbar_color_mask_alpha);
		colorTop = BitmapFactory.decodeResource(getResources(), R.drawable.toolbar_color_mask_top);

		// Ten fixed colors form the initial palette in this order. addColor forces alpha to 0xFF
		// and skips repeats, so loadExternalColors can later append only colors not already
		// present.
		addColor(0xFFFF0000);
		addColor(0xFF00FF00);
		addColor(0xFF0000FF);
		addColor(0xFFFFFFFF);
		addColor(0xFF000000);
		addColor(0xFF666666);
		addColor(0xFFCCCCCC);
		addColor(0xFFFF00FF);
		addColor(0xFFFFFF00);
		addColor(0xFF00FFFF);

		// Listeners are attached only after every toolbar and panel exists, since several handlers
		// touch those views directly.
		setupMainListeners();
		setupDrawListeners();
		setupMarkupListeners();
		setupMeasurementsListeners();
		setupViewModeListeners();
		setupEditListeners();
		setupPencilListeners();
		setupConfirmListeners();
		setupLocationListeners();

		// Sets button labels from localized strings, so labels follow AndroidPlatformServices
		// rather than layout text.
		localizeButtons();

		// Selects the button with id 0xff0000, the id derived from the first palette entry
		// 0xFFFF0000 by masking off alpha. The palette must contain that color or findViewById
		// returns null.
		toggleColorButton(0xff0000, true);

		// The main toolbar goes on the stack first. The feature maps are built next, and
		// setToolsVisibility must follow them because it iterates those maps.
		pushView(_mainToolbar, true);
		setupButtonsToFeaturesMapping();
		setToolsVisibility();
	}

	/**
	 * Maps each button's container layout id in the edit, draw, markup and measurement toolbars to
	 * the Features constant that controls it. The showEdit*Button methods also read
	 * _editFeatureMap, so this must run in the constructor before any of them are called.
	 */
	private void setupButtonsToFeaturesMapping() {
		_editFeatureMap = new HashMap<Integer, Integer>();
		_editFeatureMap.put(R.id.editMoveButtonLayout, Features.MOVE_TOOL);
		_editFeatureMap.put(R.id.editScaleButtonLayout, Features.SCALE_TOOL);
		_editFeatureMap.put(R.id.editRotateButtonLayout, Features.ROTATE_TOOL);
		_editFeatureMap.put(R.id.editTextButtonLayout, Features.EDIT_TEXT);
		_editFeatureMap.put(R.id.editEraseButtonLayout, Features.ERASE_TOOL);
		_editFeatureMap.put(R.id.editCopyButtonLayout, Features.COPY_TOOL);
		_editFeatureMap.put(R.id.editTrimButtonLayout, Features.TRIM_TOOL);
		_editFeatureMap.put(R.id.editExtendButtonLayout, Features.EXTEND_TOOL);
		_editFeatureMap.put(R.id.editVertexButtonLayout, Features.EDIT_VERTEX);
		_editFeatureMap.put(R.id.editOffsetButtonLayout, Features.OFFSET_TOOL);
		_editFeatureMap.put(R.id.editMirrorButtonLayout, Features.MIRROR_TOOL);
		_editFeatureMap.put(R.id.editDeselectButtonLayout, Features.DESELECT);
		_editFeatureMap.put(R.id.editPGButtonLayout, Features.PROPERTY_GRID);

		_drawFeatureMap = new HashMap<Integer, Integer>();
		_drawFeatureMap.put(R.id.drawLineButtonLayout, Features.DRAW_LINE);
		_drawFeatureMap.put(R.id.drawPolylineButtonLayout, Features.DRAW_POLYLINE);
		_drawFeatureMap.put(R.id.drawRectButtonLayout, Features.DRAW_RECTANGLE);
		_drawFeatureMap.put(R.id.drawArcButtonLayout, Features.DRAW_ARC);
		_drawFeatureMap.put(R.id.drawCircleButtonLayout, Features.DRAW_CIRCLE);
		_drawFeatureMap.put(R.id.markupSmartPenButtonLayout, Features.SMART_PEN);
		// The block-library entry is mapped only when findViewById on this view finds that layout.
		// setToolsVisibilityForToolbar calls setVisibility on whatever each key resolves to, so a
		// mapped but missing view would throw.
		if (findViewById(R.id.drawBlockLibraryButtonLayout) != null) {
			_drawFeatureMap.put(R.id.drawBlockLibraryButtonLayout, Features.BLOCK_LIBRARY);
		}

		_markupFeatureMap = new HashMap<Integer, Integer>();
		_markupFeatureMap.put(R.id.markupTextButtonLayout, Features.ADD_TEXT);
		_markupFeatureMap.put(R.id.markupCloudButtonLayout, Features.DRAW_CLOUD);
		_markupFeatureMap.put(R.id.markupPencilButtonLayout, Features.BRUSH);
		_markupFeatureMap.put(R.id.markupImageButtonLayout, Features.ATTACH_IMAGE);
		_markupFeatureMap.put(R.id.drawArrowButtonLayout, Features.DRAW_ARROW);

		_measureFeatureMap = new HashMap<Integer, Integer>();
		_measureFeatureMap.put(R.id.measureDistanceButtonLayout, Features.MEASURE_DISTANCE);
		_measureFeatureMap.put(R.id.measureAreaButtonLayout, Features.MEASURE_AREA);
		_measureFeatureMap.put(R.id.measureAngleButtonLayout, Features.MEASURE_ANGLE);
		_measureFeatureMap.put(R.id.measureRadiusButtonLayout, Features.MEASURE_RADIUS);
		_measureFeatureMap.put(R.id.markupAlignedDimensionButtonLayout, Features.ALIGNED_DIMENSION);
		_measureFeatureMap.put(R.id.markupRadiusDimensionButtonLayout, Features.RADIUS_DIMENSION);
		_measureFeatureMap.put(R.id.markupDiameterDimensionButtonLayout, Features.DIAMETER_DIMENSION);
		_measureFeatureMap.put(R.id.markupAngularDimensionButtonLayout, Features.ANGULAR_DIMENSION);
	}

	/**
	 * Applies entitlements to the four mapped toolbars. Buttons that appear in no map keep the
	 * visibility set in their layout.
	 */
	private void setToolsVisibility() {
		setToolsVisibilityForToolbar(_editToolbar, _editFeatureMap);
		setToolsVisibilityForToolbar(_drawToolbar, _drawFeatureMap);
		setToolsVisibilityForToolbar(_markupToolbar, _markupFeatureMap);
		setToolsVisibilityForToolbar(_measurementsToolbar, _measureFeatureMap);
	}

	/**
	 * For each key, asks AndroidEntitlementsManager whether the mapped feature is entitled and
	 * sets the layout to VISIBLE or GONE. GONE also removes the button's space from the row. Each
	 * key must resolve to a view inside toolbarView.
	 */
	private void setToolsVisibilityForToolbar(View toolbarView, Map<Integer, Integer> featureMap) {
		for (Integer buttonLayout : featureMap.keySet()) {
			int visibility = AndroidEntitlementsManager.getInstance().isEntitledTo(featureMap.get(buttonLayout)) ? View.VISIBLE : View.GONE;
			toolbarView.findViewById(buttonLayout).setVisibility(visibility);
		}
	}

	// orientation is Configuration.ORIENTATION_PORTRAIT or Configuration.ORIENTATION_LANDSCAPE
	public void onOrientationChanged(int orientation) {
		// Logs the orientation as its integer string under the Editor event. The null check skips
		// forwarding while the unit toolbar is not yet created.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Type", "Orientation");
		map.put("Orientation", Integer.toString(orientation));
		FlurryAgent.onEvent("Editor", map);

		if (_unitEditToolbar != null) {
			_unitEditToolbar.onOrientationChanged(orientation);
		}
	}

	public void toolDone() {
		// Delegates without a null check, so it is valid only after construction.
		_unitEditToolbar.toolDone();
	}

	public void showLocationView() {
		// The location view spans the full width and wraps its height. It is toggled relative to
		// the main toolbar like the other sub-toolbars.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		toggleView(_locationView, _mainToolbar, true, layoutParams);
	}

	public boolean isLocationViewVisible() {
		return getTopView() == _locationView;
	}
	
	/**
	 * Closes through performClick on the Done button, so the same pop-and-setDefaultTool path from
	 * setupLocationListeners runs. Nothing happens when the location view is not on top.
	 */
	public void closeLocationView() {
		if (getTopView() == _locationView) {
			_locationView.findViewById(R.id.btnDone).performClick();
		}
	}
	
	public void collapseSubToolbars(boolean animate) {
		// Clears the sticky panel first so it is not restored, then collapses everything above the
		// main toolbar.
		clearStickyToolbar();
		collapseViews(_mainToolbar, animate);
	}

	private void initLayersListView() {
		// Passes the activity's current layer and rendering mode to the layers controller. The
		// controller's getView is what the layers main button toggles.
		_layersToolbar = new LayersListViewController(_drawingActivity,
				_drawingActivity.getlayersOperator().selectedLayerId(),
				_drawingActivity.getRenderingMode());
	}

	/**
	 * Builds a tinted color button from the shared masks. Each mask is copied to a mutable
	 * ARGB_8888 bitmap, and the alpha mask's RGB is replaced with the color's. The tinted mask and
	 * the top overlay are then drawn onto both base bitmaps. All masks are drawn at the origin, so
	 * they are expected to share alignment.
	 */
	private void addNewColorButtonFromColor(final int color) {
		Bitmap bottom = colorBottom.copy(Bitmap.Config.ARGB_8888, true);
		Bitmap selectedBottom = colorBottomSelected.copy(Bitmap.Config.ARGB_8888, true);
		Bitmap colorBitmap = colorAlphaMask.copy(Bitmap.Config.ARGB_8888, true);
		int width = colorBitmap.getWidth();
		int height = colorBitmap.getHeight();
		int[] pixels = new int[width * height];
		colorBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		// Example: color 0xFFAABBCC gives 0x00AABBCC. A mask pixel 0x80123456 becomes 0x80AABBCC,
		// keeping the mask's alpha and taking the color's RGB.
		int colorWithoutAlpha = color & 0x00FFFFFF;
		for (int i = 0; i < width * height; i++) {
			int curPixel = pixels[i];
			pixels[i] = (curPixel & 0xFF000000) | colorWithoutAlpha;
		}
		colorBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		// Both states draw the same tinted mask and top overlay. They differ only in the base
		// bitmap, so the selected look comes from colorBottomSelected.
		Canvas unselectedCanvas = new Canvas(bottom);
		unselectedCanvas.drawBitmap(colorBitmap, 0.0f, 0.0f, null);
		unselectedCanvas.drawBitmap(colorTop, 0.0f, 0.0f, null);

		Canvas selectedCanvas = new Canvas(selectedBottom);
		selectedCanvas.drawBitmap(colorBitmap, 0.0f, 0.0f, null);
		selectedCanvas.drawBitmap(colorTop, 0.0f, 0.0f, null);

		// The selected base becomes the down image (pressed or selected state), and the plain base
		// becomes the up image.
		Drawable downImage = new BitmapDrawable(getResources(), selectedBottom);
		Drawable upImage = new BitmapDrawable(getResources(), bottom);

		addNewColorButton(color, downImage, upImage);
	}

	/**
	 * Same button creation as addNewColorButtonFromColor, but with ready-made resource drawables
	 * instead of tinted copies.
	 */
	private void addNewColorButtonFromResource(int color, int downImageResourceId, int upImageResourceId) {
		Drawable downImage = getResources().getDrawable(downImageResourceId);
		Drawable upImage = getResources().getDrawable(upImageResourceId);
		addNewColorButton(color, downImage, upImage);
	}

	/**
	 * Each button sits in its own wrapper. The wrapper's width is 0 and its weight is 1, so all
	 * wrappers share the row equally; with ten colors, each takes a tenth.
	 */
	private void addNewColorButton(int color, Drawable downImage, Drawable upImage) {
		// parent layout
		LinearLayout newButtonLayout = new LinearLayout(_drawingActivity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
		newButtonLayout.setLayoutParams(layoutParams);

		// The wrapper joins the row before the button is built and attached to it.
		_colorToolbarButtonsLayout.addView(newButtonLayout);

		// color button
		ImageButton newButton = new ImageButton(_drawingActivity);
        newButton.setBackgroundResource(R.drawable.toolbar_sub_back_glow_only);

		// button layout params
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		newButton.setLayoutParams(buttonParams);
		// Forces the color to be opaque and uses its low 24 bits as the view id. Example:
		// 0x00336699 yields actualColor 0xFF336699 and id 0x336699. Colors differing only in alpha
		// would share an id, which addColor avoids by normalizing alpha before its duplicate
		// check.
		color |= 0xFF000000;
		final int actualColor = color;
		final int colorButtonId = color & 0x00FFFFFF;
		newButton.setId(colorButtonId);

		// StateListDrawable uses the first state set that matches, in the order added. The empty
		// default set must therefore stay last; a pressed or selected button shows the down image.
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, downImage);
		states.addState(new int[] { android.R.attr.state_selected, }, downImage);
		states.addState(new int[] {}, upImage);
		newButton.setImageDrawable(states);
		// A color click deselects the main buttons and collapses the sub-toolbars. It then reopens
		// the running tool's sticky panel, if any, so the tool keeps its controls, and finally
		// applies the color.
		newButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				if (_stickyToolbar != null) {
					ToolbarView.this.toggleView(_stickyToolbar, null, true);
				}
				setToolColor(colorButtonId, actualColor);
			}
		});
		newButtonLayout.addView(newButton);
	}

	/**
	 * Normalizes alpha first, then scans linearly for a duplicate. For example, 0x80FF0000 after
	 * 0xFFFF0000 counts as a repeat and adds nothing. A button is created only together with a new
	 * list entry, keeping list and row aligned under the _colors lock.
	 */
	private void addColor(int newColor) {
		synchronized (_colors) {
			boolean found = false;
			newColor |= 0xFF000000;
			for (int i = 0; i < _colors.size(); i++) {
				if (newColor == _colors.get(i).intValue()) {
					found = true;
					break;
				}
			}
			if (!found) {
				_colors.add(newColor);
				addNewColorButtonFromColor(newColor);
			}
		}
	}

	public void loadExternalColors(int[] colors) {
		// A null array is ignored. Each element goes through addColor, so repeats and alpha-only
		// variants of existing colors are skipped.
		if (colors != null) {
			for (int i = 0; i < colors.length; i++) {
				addColor(colors[i]);
			}

		}
	}

	/**
	 * Returns true only on the first call made while the viewer renders in 3D, and shows a long
	 * toast then. Later calls, and any call in 2D, return false. Callers use true to suppress
	 * their own hint toast.
	 */
	private boolean show3DEditingNotSupportedToastfNeeded() {
		boolean needed = true;
		if (_drawingActivity.viewerRenderingIn3D() && !_3DEditingNotSupportedToastDisplayed) {
			showToast(AndroidPlatformServices.localize("editing3DNotSupported"), Toast.LENGTH_LONG);
			_3DEditingNotSupportedToastDisplayed = true;
		} else {
			needed = false;
		}
		return needed;
	}

	/**
	 * Unlike the 3D warning, this has no once-only flag: it shows each time a draw, markup or
	 * color button is about to be selected while the activity reports external-file editing
	 * unsupported.
	 */
	private void showExternalFilesEditingNotSupportedToast() {
		showToast(AndroidPlatformServices.localize("ES_editingAvailableForProUsers"), Toast.LENGTH_LONG);
	}

	private void setupMainListeners() {
		_mainToolbar.findViewById(R.id.mainDrawButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Warnings are considered only when the button is not yet selected, that is, when
				// this click is about to open the draw toolbar.
				boolean supressToolbarToast = false;
				if (!_mainToolbar.findViewById(R.id.mainDrawButton).isSelected()) {
					// switching from not selected to selected
					supressToolbarToast = show3DEditingNotSupportedToastfNeeded();
					if (supressToolbarToast) {
						_drawToastDisplayed = true;
					} else {
						if (!_drawingActivity.isExternalFilesEditingSupported()) {
							showExternalFilesEditingNotSupportedToast();
							_drawToastDisplayed = true;
						}
					}
				}
				// The first call deselects every other main button and marks this one.
				// toggleView's result then sets the final state, so closing the draw toolbar
				// leaves no main button selected.
				toggleMainButton(R.id.mainDrawButton, true);
				boolean isSelected = toggleView(_drawToolbar, _mainToolbar, true);
				// When the draw toolbar closes, the sticky panel of the running tool is toggled
				// back, so the tool stays reachable.
				if (!isSelected && _stickyToolbar != null) {
					ToolbarView.this.toggleView(_stickyToolbar, null, true);
				}
				toggleMainButton(R.id.mainDrawButton, isSelected);

				// The draw hint appears once, only in 2D, only if not suppressed by a warning, and
				// only if the button ended up selected.
				if (!_drawToastDisplayed && !_drawingActivity.viewerRenderingIn3D() && !supressToolbarToast && _mainToolbar.findViewById(R.id.mainDrawButton).isSelected()) {
					showToast(AndroidPlatformServices.localize("drawTools"));
					_drawToastDisplayed = true;
				}

			}
		});

		// Same flow as the draw button, for the markup toolbar and its own hint flag.
		_mainToolbar.findViewById(R.id.mainMarkupButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				boolean supressToolbarToast = false;
				if (!_mainToolbar.findViewById(R.id.mainMarkupButton).isSelected()) {
					// switching from not selected to selected
					supressToolbarToast = show3DEditingNotSupportedToastfNeeded();
					if (supressToolbarToast) {
						_markupToastDisplayed = true;
					} else {
						if (!_drawingActivity.isExternalFilesEditingSupported()) {
							showExternalFilesEditingNotSupportedToast();
							_markupToastDisplayed = true;
						}
					}
				}
				toggleMainButton(R.id.mainMarkupButton, true);
				boolean isSelected = toggleView(_markupToolbar, _mainToolbar, true);
				if (!isSelected && _stickyToolbar != null) {
					ToolbarView.this.toggleView(_stickyToolbar, null, true);
				}
				toggleMainButton(R.id.mainMarkupButton, isSelected);
				if (!_markupToastDisplayed && !_drawingActivity.viewerRenderingIn3D() && !supressToolbarToast && _mainToolbar.findViewById(R.id.mainMarkupButton).isSelected()) {
					showToast(AndroidPlatformServices.localize("markupTools"));
					_markupToastDisplayed = true;
				}
			}
		});

		// Same flow as draw, but with no external-file editing check; only the 3D warning can
		// suppress the measuring hint.
		_mainToolbar.findViewById(R.id.mainMeasureButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!_mainToolbar.findViewById(R.id.mainMeasureButton).isSelected()) {
					// switching from not selected to selected
					if (show3DEditingNotSupportedToastfNeeded()) {
						_measureToastDisplayed = true;
					}
				}
				toggleMainButton(R.id.mainMeasureButton, true);
				boolean isSelected = toggleView(_measurementsToolbar, _mainToolbar, true);
				if (!isSelected && _stickyToolbar != null) {
					ToolbarView.this.toggleView(_stickyToolbar, null, true);
				}
				toggleMainButton(R.id.mainMeasureButton, isSelected);
				if (!_measureToastDisplayed && !_drawingActivity.viewerRenderingIn3D() && _mainToolbar.findViewById(R.id.mainMeasureButton).isSelected()) {
					showToast(AndroidPlatformServices.localize("measuringTools"));
					_measureToastDisplayed = true;
				}
			}
		});

		// The view-mode toolbar wraps its content and is centered horizontally. Its hint shows on
		// the first click whether that click opens or closes it.
		_mainToolbar.findViewById(R.id.mainViewModeButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleMainButton(R.id.mainViewModeButton, true);
				LinearLayout.LayoutParams viewModeToolbarParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				viewModeToolbarParams.gravity = Gravity.CENTER_HORIZONTAL;

				boolean isSelected = toggleView(_viewModeToolbar, _mainToolbar, true, viewModeToolbarParams);
				if (!isSelected && _stickyToolbar != null) {
					ToolbarView.this.toggleView(_stickyToolbar, null, true);
				}
				toggleMainButton(R.id.mainViewModeButton, isSelected);
				if (!_viewModeToastDisplayed) {
					showToast(AndroidPlatformServices.localize("setViewMode"));
					_viewModeToastDisplayed = true;
				}
			}
		});

		// Opens no sub-toolbar: it closes everything and hands control to the activity's layout
		// selection.
		_mainToolbar.findViewById(R.id.mainLayoutButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				if (!_layoutToastDisplayed) {
					showToast(AndroidPlatformServices.localize("selectLayout"));
					_layoutToastDisplayed = true;
				}
				_drawingActivity.selectLayoutClicked();
			}
		});
		// On close, the sticky panel is restored. If there is none and the activity has a
		// selection, the edit toolbar is shown instead, so selected shapes stay editable. refresh
		// runs on every click.
		_mainToolbar.findViewById(R.id.mainLayersButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleMainButton(R.id.mainLayersButton, true);
				boolean isSelected = toggleView(_layersToolbar.getView(), _mainToolbar, true);
				if (!isSelected) {
					if (_stickyToolbar != null) {
						ToolbarView.this.toggleView(_stickyToolbar, null, true);
					} else if (_drawingActivity.selectionSize() > 0) {
						showEditToolbar();
					}
				}
				toggleMainButton(R.id.mainLayersButton, isSelected);
				if (!_layersToastDisplayed) {
					showToast(AndroidPlatformServices.localize("manageLayers"));
					_layersToastDisplayed = true;
				}

				_layersToolbar.refresh();

			}
		});


		// Undo closes the main-button state first, then decides whether the open panel survives.
		_undoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();

				// The sticky panel is kept when the top view is the unit-edit, a measure, the
				// edit, the smart-pen or the pencil panel, or when the confirm toolbar is sticky,
				// so undoing inside a tool keeps its controls.
				if (shouldClearStickyToolbarOnUndo()) {
					clearStickyToolbar();
					collapseViews(_mainToolbar, true);
				}

				// Removes and re-adds the main toolbar as the last child of this view.
				removeView(_mainToolbar);
				ToolbarView.this.addView(_mainToolbar);


				_drawingActivity.undoClicked();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "General");
				map.put("Action", "Undo");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		// Redo keeps the open panel when the edit, smart-pen or pencil panel is on top; otherwise
		// it clears the sticky panel first.
		_redoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				if (shouldClearStickyToolbarOnRedo()) {
					clearStickyToolbar();

					if (getTopView() != _editToolbar) {
						collapseViews(_mainToolbar, true);
					}
				}
				removeView(_mainToolbar);
				ToolbarView.this.addView(_mainToolbar);
				_drawingActivity.redoClicked();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "General");
				map.put("Action", "Redo");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		// Same warning flow as draw before toggling the color toolbar. An analytics event is
		// logged on every click, whether it opens or closes the toolbar.
		_mainToolbar.findViewById(R.id.mainColorButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!_mainToolbar.findViewById(R.id.mainColorButton).isSelected()) {
					// switching from not selected to selected
					boolean supressToolbarToast = show3DEditingNotSupportedToastfNeeded();
					if (supressToolbarToast) {
						_colorToastDisplayed = true;
					} else {
						if (!_drawingActivity.isExternalFilesEditingSupported()) {
							showExternalFilesEditingNotSupportedToast();
							_colorToastDisplayed = true;
						}
					}
				}
				toggleMainButton(R.id.mainColorButton, true);
				boolean isSelected = toggleView(_colorToolbar, _mainToolbar, true);
				if (!isSelected && _stickyToolbar != null) {
					ToolbarView.this.toggleView(_stickyToolbar, null, true);
				}
				toggleMainButton(R.id.mainColorButton, isSelected);
				if (!_colorToastDisplayed) {
					showToast(AndroidPlatformServices.localize("selectColor"));
					_colorToastDisplayed = true;
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "General");
				map.put("Action", "SelectColor");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		// Marks the button selected and lets the activity switch modes; setFullScreen later clears
		// the selection.
		_mainToolbar.findViewById(R.id.mainFullScreenButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleMainButton(R.id.mainFullScreenButton, true);
						_drawingActivity.toggleFullScreen();
					}
				});

		// Toggles the GPS toolbar like the other sub-toolbars, restoring the sticky panel when it
		// closes.
		_mainToolbar.findViewById(R.id.mainLocationButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleMainButton(R.id.mainLocationButton, true);
				boolean isSelected = toggleView(_locationToolbar, _mainToolbar, true);
				if (!isSelected && _stickyToolbar != null) {
					ToolbarView.this.toggleView(_stickyToolbar, null, true);
				}
				toggleMainButton(R.id.mainLocationButton, isSelected);
			}
		});

		// Settings closes all toolbars, including any sticky panel, before the activity shows its
		// settings.
		View settingsButton = _mainToolbar.findViewById(R.id.mainDrawingSettingsButton);
		settingsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.showDrawingSettings();
			}
		});

	}

	/**
	 * Clears every main button before setting one, so at most one main button is selected at a
	 * time.
	 */
	private void toggleMainButton(int buttonId, boolean isSelected) {
		toggleOffAllMainButtons();
		_mainToolbar.findViewById(buttonId).setSelected(isSelected);
	}

	/**
	 * Covers every main button that toggles a sub-toolbar, plus undo, redo, layout and full
	 * screen; the settings button is not included.
	 */
	public void toggleOffAllMainButtons() {
		_mainToolbar.findViewById(R.id.mainDrawButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainMarkupButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainMeasureButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainViewModeButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainUndoButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainRedoButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainLayoutButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainColorButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainLayersButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainFullScreenButton).setSelected(false);
		_mainToolbar.findViewById(R.id.mainLocationButton).setSelected(false);
	}

	/**
	 * Enables or disables the main buttons together. The location button additionally needs 2D
	 * rendering and the Model layout. When enabling, undo and redo are recomputed from the
	 * activity's state instead of being forced on.
	 */
	public void setMainButtonsEnabled(boolean enabled) {
		_mainToolbar.findViewById(R.id.mainDrawButton).setEnabled(enabled);
		_mainToolbar.findViewById(R.id.mainMarkupButton).setEnabled(enabled);
		_mainToolbar.findViewById(R.id.mainMeasureButton).setEnabled(enabled);
		_mainToolbar.findViewById(R.id.mainViewModeButton).setEnabled(enabled);
		_mainToolbar.findViewById(R.id.mainLayoutButton).setEnabled(enabled);
		_mainToolbar.findViewById(R.id.mainColorButton).setEnabled(enabled);
		_mainToolbar.findViewById(R.id.mainLayersButton).setEnabled(enabled);
		_mainToolbar.findViewById(R.id.mainFullScreenButton).setEnabled(enabled);
		_mainToolbar.findViewById(R.id.mainDrawingSettingsButton).setEnabled(enabled);

		boolean in2D = !_drawingActivity.viewerRenderingIn3D();
		// getSelectedLayoutName must be non-null when this runs; updateButtons checks the same
		// call for null first.
		boolean inModel = _drawingActivity.getSelectedLayoutName().equals("Model");
		_mainToolbar.findViewById(R.id.mainLocationButton).setEnabled(in2D && inModel && enabled ? true : false);

		if (enabled){
			udpateUndoRedoButtons();	
		} else{
			_mainToolbar.findViewById(R.id.mainUndoButton).setEnabled(false);
			_mainToolbar.findViewById(R.id.mainRedoButton).setEnabled(false);
		}
	}

	/**
	 * The draw, markup and measure toggles all clear every tool button across those toolbars and
	 * the GPS show button first, so at most one tool button is selected.
	 */
	private void toggleDrawButton(int buttonId, boolean isSelected) {
		toggleNotSelectedAllToolButtons();
		_drawToolbar.findViewById(buttonId).setSelected(isSelected);
	}

	private void toggleMarkupButton(int buttonId, boolean isSelected) {
		toggleNotSelectedAllToolButtons();
		_markupToolbar.findViewById(buttonId).setSelected(isSelected);
	}

	private void toggleMeasureButton(int buttonId, boolean isSelected) {
		toggleNotSelectedAllToolButtons();
		_measurementsToolbar.findViewById(buttonId).setSelected(isSelected);
	}

	/**
	 * The activity decides whether the color actually changed. When it returns false, the button
	 * selection and the active tool are left as they were. When it returns true and a tool is
	 * active, the tool is re-rendered so it uses the new color.
	 */
	private void setToolColor(int buttonId, int color) {
		boolean toolColorChanged;
		toolColorChanged = _drawingActivity.setToolColor(color);
		if (toolColorChanged) {
			toggleColorButton(buttonId, true);
			// If there is an active tool - must update it's color too.
			if (_drawingActivity.inTool()) {
				_drawingActivity.performRenderOnTool();
			}
		}
	}

	/**
	 * Deselects every color button, then selects by id. buttonId must be a color's low 24 bits for
	 * a color in _colors, or findViewById returns null.
	 */
	private void toggleColorButton(int buttonId, boolean isSelected) {
		toggleOffAllColorButtons();
		_colorToolbarButtonsLayout.findViewById(buttonId).setSelected(isSelected);
	}

	/**
	 * Syncs the view-mode toolbar with the activity. The 3D buttons follow is3DAllowed, the
	 * checked button follows the render mode and visual style, the grayscale boxes are set once,
	 * and the camera buttons follow the layout.
	 */
	private void toggleViewModeButtons(int renderingMode, int visualStyle, int ctbIndex) {
		ViewGroup twoDLayout = (ViewGroup) _viewModeToolbar.findViewById(R.id.twoDLayout);
		ViewGroup threeDLayout = (ViewGroup) _viewModeToolbar.findViewById(R.id.threeDLayout);
		ToggleButton twoDButton = (ToggleButton) _viewModeToolbar.findViewById(R.id.view2DButton);
		ToggleButton threeDSolidButton = (ToggleButton) _viewModeToolbar.findViewById(R.id.view3DSolidButton);
		ToggleButton threeDWireButton = (ToggleButton) _viewModeToolbar.findViewById(R.id.view3DWireframeButton);
		
		Button viewCameraFrontButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraFrontButton);
		Button viewCameraBackButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraBackButton);
		Button viewCameraLeftButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraLeftButton);
		Button viewCameraRightButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraRightButton);
		Button viewCameraTopButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraTopButton);
		Button viewCameraBottomButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraBottomButton);
		Button viewCameraSEButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraSEButton);
		Button viewCameraSWButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraSWButton);
		Button viewCameraNEButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraNEButton);
		Button viewCameraNWButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraNWButton);
		Button viewCameraHomeButton = (Button)_viewModeToolbar.findViewById(R.id.viewCameraHomeButton);

		// Enabling the 3D buttons depends only on is3DAllowed, not on the current mode, so a
		// drawing shown in 2D can still offer 3D.
		if (_drawingActivity.is3DAllowed()) {
			threeDSolidButton.setEnabled(true);
			threeDWireButton.setEnabled(true);
		} else {
			threeDSolidButton.setEnabled(false);
			threeDWireButton.setEnabled(false);
		}
		// Example: renderingMode 0 shows the 2D layout with only the 2D button checked;
		// renderingMode 1 with visualStyle 1 shows the 3D layout with only the solid button
		// checked.
		if (renderingMode == VT_RENDER_MODE_2D) {
			twoDLayout.setVisibility(View.VISIBLE);
			threeDLayout.setVisibility(View.GONE);
			twoDButton.setChecked(true);
			threeDSolidButton.setChecked(false);
			threeDWireButton.setChecked(false);
		} else {
			twoDLayout.setVisibility(View.GONE);
			threeDLayout.setVisibility(View.VISIBLE);
			if (visualStyle == VT_VISUAL_STYLE_SHADED) {
				twoDButton.setChecked(false);
				threeDSolidButton.setChecked(true);
				threeDWireButton.setChecked(false);
			} else {
				twoDButton.setChecked(false);
				threeDSolidButton.setChecked(false);
				threeDWireButton.setChecked(true);
			}
		}
		// CompoundButton.setChecked notifies listeners only when the state changes. The listeners
		// from setupViewModeListeners then call setCtbIndex with the same index. For example, with
		// ctbIndex 1 and both boxes unchecked, both become checked and each listener calls
		// setCtbIndex(1).
		if (!wasCtbIndexInitialized) {
			CheckBox threeDGrayScale = (CheckBox) _viewModeToolbar.findViewById(R.id.view3dGrayscaleChk);
			CheckBox twoDGrayScale = (CheckBox) _viewModeToolbar.findViewById(R.id.view2dGrayscaleChk);
			if (ctbIndex == 1) {
				threeDGrayScale.setChecked(true);
				twoDGrayScale.setChecked(true);
			} else {
				threeDGrayScale.setChecked(false);
				twoDGrayScale.setChecked(false);
			}
			wasCtbIndexInitialized = true;
		}
		
		// All camera buttons, including Home, are enabled only when the activity reports a model
		// layout.
		boolean navButtonsEnabled = _drawingActivity.isModelLayout();
		viewCameraFrontButton.setEnabled(navButtonsEnabled);
		viewCameraBackButton.setEnabled(navButtonsEnabled);
		viewCameraLeftButton.setEnabled(navButtonsEnabled);
		viewCameraRightButton.setEnabled(navButtonsEnabled);
		viewCameraTopButton.setEnabled(navButtonsEnabled);
		viewCameraBottomButton.setEnabled(navButtonsEnabled);
		viewCameraSEButton.setEnabled(navButtonsEnabled);
		viewCameraSWButton.setEnabled(navButtonsEnabled);
		viewCameraNEButton.setEnabled(navButtonsEnabled);
		viewCameraNWButton.setEnabled(navButtonsEnabled);
		viewCameraHomeButton.setEnabled(navButtonsEnabled);
		
		// Compares the current language code from AndroidPlatformServices. Only the three mode
		// toggle buttons are resized, to 11 device-independent pixels.
		String currLanguage = AndroidPlatformServices.getCurrentLanguage();
		if (currLanguage.equals("ko") || currLanguage.equals("ja") || currLanguage.equals("es")) {
			// Use a smaller text size for these languages.
			twoDButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
			threeDSolidButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
			threeDWireButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
		}
	}

	public void resetToolbars() {
		resetToolbars(true);
	}

	public void resetToolbars(boolean animate) {
		// Deselects every tool button and makes sure the main toolbar is attached; sub-toolbars
		// already on the stack are not collapsed here.
		toggleNotSelectedAllToolButtons();
		showMainToolbar(animate);
	}

	/**
	 * The block-library button is optional in the layout, so it alone is null-checked. The GPS
	 * show-location button is cleared here too.
	 */
	public void toggleNotSelectedAllToolButtons() {
		_drawToolbar.findViewById(R.id.drawLineButton).setSelected(false);
		_drawToolbar.findViewById(R.id.drawPolylineButton).setSelected(false);
		_drawToolbar.findViewById(R.id.drawRectButton).setSelected(false);
		_drawToolbar.findViewById(R.id.drawArcButton).setSelected(false);
		_drawToolbar.findViewById(R.id.drawCircleButton).setSelected(false);
		_drawToolbar.findViewById(R.id.markupSmartPenButton).setSelected(false);

		View view = (View) _drawToolbar.findViewById(R.id.drawBlockLibraryButton);
		if (view != null) {
			view.setSelected(false);
		}

		_markupToolbar.findViewById(R.id.markupTextButton).setSelected(false);
		_markupToolbar.findViewById(R.id.markupCloudButton).setSelected(false);
		_markupToolbar.findViewById(R.id.markupPencilButton).setSelected(false);
		_markupToolbar.findViewById(R.id.markupImageButton).setSelected(false);
		_markupToolbar.findViewById(R.id.drawArrowButton).setSelected(false);
		_measurementsToolbar.findViewById(R.id.markupAlignedDimensionButton)
		.setSelected(false);
		_measurementsToolbar.findViewById(R.id.markupRadiusDimensionButton)
		.setSelected(false);
		_measurementsToolbar.findViewById(R.id.markupDiameterDimensionButton)
		.setSelected(false);
		_measurementsToolbar.findViewById(R.id.markupAngularDimensionButton)
		.setSelected(false);
		_measurementsToolbar.findViewById(R.id.measureDistanceButton)
		.setSelected(false);
		_measurementsToolbar.findViewById(R.id.measureAreaButton)
		.setSelected(false);
		_measurementsToolbar.findViewById(R.id.measureAngleButton)
		.setSelected(false);
		_measurementsToolbar.findViewById(R.id.measureRadiusButton)
		.setSelected(false);
		_locationToolbar.findViewById(R.id.gpsShowLocationButton).setSelected(false);
	}

	public void toggleOffAllColorButtons() {
		// Walks the palette under its lock and uses each color's low 24 bits as the button id.
		synchronized (_colors) {
			for (int i = 0; i < _colors.size(); i++) {
				_colorToolbarButtonsLayout.findViewById(_colors.get(i) & 0x00FFFFFF).setSelected(false);
			}
		}
	}

	public void showMainToolbar(boolean animate) {
		// Adds the main toolbar only when it has no parent, so repeated calls never attach it
		// twice.
		if (_mainToolbar.getParent() == null) {
			addView(_mainToolbar, null, animate, null);
		}
	}

	public void hideMainToolbar(boolean animate) {
		// Removes the main toolbar only when it is attached.
		if (_mainToolbar.getParent() != null) {
			removeView(_mainToolbar, animate);
		}
	}
	

	// ----------------- Edit toolbar Section ---------------------------------------------------------
	private Map<Integer, Integer> _editFeatureMap;
	/**
	 * Filled by setupButtonsToFeaturesMapping. Keys are button layout ids and values are Features
	 * constants checked through AndroidEntitlementsManager.
	 */
	private Map<Integer, Integer> _drawFeatureMap;
	private Map<Integer, Integer> _markupFeatureMap;
	private Map<Integer, Integer> _measureFeatureMap;
	
	public void showEditToolbar() {
		// Does nothing when the edit toolbar is already on top, or when the layers list is on top,
		// so the layers list is not covered. Otherwise it makes the edit toolbar sticky and
		// re-attaches the main toolbar unless in full screen. It then pushes the edit toolbar
		// above the main one without animation and shows the hint once.
		if (getTopView() != _editToolbar && getTopView() != _layersToolbar.getView()) {
			toggleOffAllMainButtons();
			setStickyToolbar(_editToolbar);
			
			if (!_drawingActivity.inFullScreen()) {
				showMainToolbar(false);
			}
			
			pushView(_editToolbar, _mainToolbar, false, null);
			if (!_editToastDisplayed) {
				showToast(AndroidPlatformServices.localize("editSelectedShape"));
				_editToastDisplayed = true;
			}
		}
	}

	private void showToast(String str) {
		showToast(str, Toast.LENGTH_SHORT);
	}

	/**
	 * Uses the application context. The vertical margin of 0.2 raises the toast by a fifth of its
	 * container's height, away from the bottom toolbars.
	 */
	private void showToast(String str, int duration) {
		Toast toast = Toast.makeText(_drawingActivity.getApplicationContext(), str, duration);
		toast.setMargin(0, 0.2f);
		toast.show();
	}

	public void hideEditToolbar() {
		// Pops only when the edit toolbar is on top; the sticky reference is left unchanged.
		if (getTopView() == _editToolbar) {
			popView(false);
		}
	}

	/**
	 * Each show method makes its button visible only when the entitlement mapped to that layout
	 * allows it, then repositions the scroll. The matching hide methods below hide without
	 * checking entitlement.
	 */
	public void showEditTextButton() {
		if (AndroidEntitlementsManager.getInstance().isEntitledTo(_editFeatureMap.get(R.id.editTextButtonLayout))) {
			_editToolbar.findViewById(R.id.editTextButtonLayout).setVisibility(View.VISIBLE);
			setScrollPosition();
		}
	}

	public void showEditVertexButton() {
		if (AndroidEntitlementsManager.getInstance().isEntitledTo(_editFeatureMap.get(R.id.editVertexButtonLayout))) {
			_editToolbar.findViewById(R.id.editVertexButtonLayout).setVisibility(View.VISIBLE);
			setScrollPosition();
		}
	}

	public void showPropertyGridButton() {
		if (AndroidEntitlementsManager.getInstance().isEntitledTo(_editFeatureMap.get(R.id.editPGButtonLayout))) {
			_editToolbar.findViewById(R.id.editPGButtonLayout).setVisibility(View.VISIBLE);
			setScrollPosition();
		}
	}

	public void showTrimExtendButtons() {
		// Trim and extend are shown together, but only trim's entitlement is checked.
		if (AndroidEntitlementsManager.getInstance().isEntitledTo(_editFeatureMap.get(R.id.editTrimButtonLayout))) {
			_editToolbar.findViewById(R.id.editTrimButtonLayout).setVisibility(View.VISIBLE);
			_editToolbar.findViewById(R.id.editExtendButtonLayout).setVisibility(View.VISIBLE);
			setScrollPosition();
		}
	}

	public void showMirrorButton() {
		if (AndroidEntitlementsManager.getInstance().isEntitledTo(_editFeatureMap.get(R.id.editMirrorButtonLayout))) {
			_editToolbar.findViewById(R.id.editMirrorButtonLayout).setVisibility(View.VISIBLE);
			setScrollPosition();
		}
	}

	public void showOffsetButton() {
		if (AndroidEntitlementsManager.getInstance().isEntitledTo(_editFeatureMap.get(R.id.editOffsetButtonLayout))) {
			_editToolbar.findViewById(R.id.editOffsetButtonLayout).setVisibility(View.VISIBLE);
			setScrollPosition();
		}
	}

	/**
	 * The lookup goes through this view's attached hierarchy. When the edit toolbar is not
	 * attached, the scroll view is not found and nothing moves. Otherwise it scrolls to x equal to
	 * the scroll view's left edge and y equal to its height.
	 */
	private void setScrollPosition() {
		// Reposition the edit toolbar scroll after buttons are shown.
		HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.editToolbarScroll);
		if (scrollView != null){
			scrollView.scrollTo(scrollView.getLeft(), scrollView.getHeight());
		}
	}

	/**
	 * Unconditional: hides the layout regardless of entitlement.
	 */
	public void hideEditTextButton() {
		_editToolbar.findViewById(R.id.editTextButtonLayout).setVisibility(View.GONE);
	}

	public void hideEditVertexButton() {
		_editToolbar.findViewById(R.id.editVertexButtonLayout).setVisibility(View.GONE);
	}

	public void hidePropertyGridButton() {
		_editToolbar.findViewById(R.id.editPGButtonLayout).setVisibility(View.GONE);
	}

	public void hideTrimExtendButtons() {
		_editToolbar.findViewById(R.id.editTrimButtonLayout).setVisibility(View.GONE);
		_editToolbar.findViewById(R.id.editExtendButtonLayout).setVisibility(View.GONE);
	}

	public void hideMirrorButton() {
		_editToolbar.findViewById(R.id.editMirrorButtonLayout).setVisibility(View.GONE);
	}

	public void hideOffsetButton() {
		_editToolbar.findViewById(R.id.editOffsetButtonLayout).setVisibility(View.GONE);
	}

	// ----------------- Draw toolbar Section ---------------------------------------------------------

	private void setupDrawListeners() {
		// Most draw buttons follow one pattern: close the main-button state and sub-toolbars, drop
		// the sticky panel, mark this button as the only selected tool, select the tool in the
		// activity, and log the action.
		_drawToolbar.findViewById(R.id.drawCircleButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleDrawButton(R.id.drawCircleButton, true);
				_drawingActivity.setTool(Tools.DRAW_CIRCLE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Draw");
				map.put("Action", "Circle");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_drawToolbar.findViewById(R.id.drawPolylineButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleDrawButton(R.id.drawPolylineButton, true);
				_drawingActivity.setTool(Tools.DRAW_POLYLINE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Draw");
				map.put("Action", "Polyline");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_drawToolbar.findViewById(R.id.drawLineButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleDrawButton(R.id.drawLineButton, true);
				_drawingActivity.setTool(Tools.DRAW_LINE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Draw");
				map.put("Action", "Line");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_drawToolbar.findViewById(R.id.drawArcButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleDrawButton(R.id.drawArcButton, true);
				_drawingActivity.setTool(Tools.DRAW_ARC);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Draw");
				map.put("Action", "Arc");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		// The block-library button exists only in some layouts, so its listener is attached only
		// when the view is found.
		View view = (View) _drawToolbar.findViewById(R.id.drawBlockLibraryButton);
		if (view != null) {
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {

					// Shows its long hint on the first click. It marks no tool button and lets the
					// activity toggle the library instead of selecting a tool.
					if (!_blockLibraryToastDisplayed) {
						showToast(AndroidPlatformServices.localize("BL_toast"), Toast.LENGTH_LONG);
						_blockLibraryToastDisplayed = true;
					}
					toggleOffAllMainButtons();
					collapseViews(_mainToolbar, true);
					clearStickyToolbar();
					_drawingActivity.toggleBlockLibrary();
				}
			});
		}

		_drawToolbar.findViewById(R.id.drawRectButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleDrawButton(R.id.drawRectButton, true);
				_drawingActivity.setTool(Tools.DRAW_RECT);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Draw");
				map.put("Action", "Rect");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		// Smart pen keeps the sub-toolbars open. It sets the sticky panel before toggling the
		// panel in, so the panel survives until the tool ends, and then starts the activity's
		// smart-pen tutorial.
		_drawToolbar.findViewById(R.id.markupSmartPenButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				setStickyToolbar(_smartPenToolbar);
				toggleDrawButton(R.id.markupSmartPenButton, true);
				_drawingActivity.setTool(Tools.SMART_PEN);
				toggleView(_smartPenToolbar, _mainToolbar, true);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Markup");
				map.put("Action", "SmartPen");
				FlurryAgent.onEvent("Editor", map);
				_drawingActivity.initSmartPenTutorial();
			}
		});

	}

	// ----------------- Markup toolbar Section ---------------------------------------------------------

	private void setupMarkupListeners() {
		// The cloud, text and arrow buttons follow the same close-select-log pattern as the draw
		// buttons.
		_markupToolbar.findViewById(R.id.markupCloudButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleMarkupButton(R.id.markupCloudButton, true);
				_drawingActivity.setTool(Tools.DRAW_CLOUD);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Markup");
				map.put("Action", "MarkupCloud");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_markupToolbar.findViewById(R.id.markupTextButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleMarkupButton(R.id.markupTextButton, true);
				_drawingActivity.setTool(Tools.DRAW_TEXT);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Markup");
				map.put("Action", "MarkupText");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		// The pencil keeps the sub-toolbars open and makes its Done panel sticky, so the brush
		// tool keeps a way to finish.
		_markupToolbar.findViewById(R.id.markupPencilButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				setStickyToolbar(_pencilToolbar);
				toggleView(_pencilToolbar, _mainToolbar, true);
				toggleMarkupButton(R.id.markupPencilButton, true);
				_drawingActivity.setTool(Tools.DRAW_MARKUP_BRUSH);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Markup");
				map.put("Action", "MarkupBrush");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_markupToolbar.findViewById(R.id.markupImageButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				// In offline mode it only shows a message and returns, so toolbars and tool
				// selection stay unchanged.
				if (NAndroidAppManager.getInstance().offlineMode()) {
					NAndroidAppManager.getInstance().showMessage(
							AndroidPlatformServices.localize("cannotPerformOperationOffline"));
					return;
				}

				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleMarkupButton(R.id.markupImageButton, true);
				_drawingActivity.setTool(Tools.DRAW_MARKUP_IMAGE);

				// When the device reports a camera feature, the activity offers a picker dialog;
				// otherwise it opens the gallery directly.
				if (_drawingActivity.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA)) {
					_drawingActivity.showPickImageDialog();
				} else {
					_drawingActivity.getImageFromGallery();
				}

				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Markup");
				map.put("Action", "MarkupImage");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_markupToolbar.findViewById(R.id.drawArrowButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleMarkupButton(R.id.drawArrowButton, true);
				_drawingActivity.setTool(Tools.DRAW_ARROW);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Draw");
				map.put("Action", "Arrow");
				FlurryAgent.onEvent("Editor", map);
			}
		});
	}

	// ----------------- Measurements toolbar Section ---------------------------------------------------------

	private void setupMeasurementsListeners() {
		// Each measure button clears the old sticky panel before toggling in its own panel, then
		// makes that panel sticky. Setting it after the clear keeps clearStickyToolbar from
		// closing the panel just opened.
		_measurementsToolbar.findViewById(R.id.measureDistanceButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
						toggleMeasureButton(R.id.measureDistanceButton, true);
						toggleView(_measureDistanceToolbar, _mainToolbar, true);
						setStickyToolbar(_measureDistanceToolbar);
						_drawingActivity.setTool(Tools.MEASURE_DISTANCE);
						Map<String, String> map = new HashMap<String, String>();
						map.put("Type", "Measurements");
						map.put("Action", "MeasureDistance");
						FlurryAgent.onEvent("Editor", map);
					}
				});

		_measurementsToolbar.findViewById(R.id.measureAreaButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
						toggleMeasureButton(R.id.measureAreaButton, true);
						toggleView(_measureAreaToolbar, _mainToolbar, true);
						setStickyToolbar(_measureAreaToolbar);
						_drawingActivity.setTool(Tools.MEASURE_AREA);
						Map<String, String> map = new HashMap<String, String>();
						map.put("Type", "Measurements");
						map.put("Action", "MeasureArea");
						FlurryAgent.onEvent("Editor", map);
					}
				});

		_measurementsToolbar.findViewById(R.id.measureAngleButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
						toggleMeasureButton(R.id.measureAngleButton, true);
						toggleView(_measureAngleToolbar, _mainToolbar, true);
						setStickyToolbar(_measureAngleToolbar);
						_drawingActivity.setTool(Tools.MEASURE_ANGLE);
						Map<String, String> map = new HashMap<String, String>();
						map.put("Type", "Measurements");
						map.put("Action", "MeasureAngle");
						FlurryAgent.onEvent("Editor", map);
					}
				});

		_measurementsToolbar.findViewById(R.id.measureRadiusButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
						toggleMeasureButton(R.id.measureRadiusButton, true);
						toggleView(_measureRadiusToolbar, _mainToolbar, true);
						setStickyToolbar(_measureRadiusToolbar);
						_drawingActivity.setTool(Tools.MEASURE_RADIUS);
						Map<String, String> map = new HashMap<String, String>();
						map.put("Type", "Measurements");
						map.put("Action", "MeasureRadius");
						FlurryAgent.onEvent("Editor", map);
					}
				});

		// Dimension tools open no panel and set no sticky panel, and log under the Markup type.
		_measurementsToolbar.findViewById(R.id.markupAlignedDimensionButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
						toggleMeasureButton(R.id.markupAlignedDimensionButton, true);
						_drawingActivity.setTool(Tools.VT_TOOL_ALIGNED_DIMENSION);
						Map<String, String> map = new HashMap<String, String>();
						map.put("Type", "Markup");
						map.put("Action", "MarkupAlignedDimension");
						FlurryAgent.onEvent("Editor", map);
					}
				});
		_measurementsToolbar.findViewById(R.id.markupRadiusDimensionButton)
		.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleMeasureButton(R.id.markupRadiusDimensionButton, true);
				_drawingActivity.setTool(Tools.VT_TOOL_RADIUS_DIMENSION);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Markup");
				map.put("Action", "MarkupRadiusDimension");
				FlurryAgent.onEvent("Editor", map);
			}
		});
		_measurementsToolbar.findViewById(R.id.markupDiameterDimensionButton)
		.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleMeasureButton(R.id.markupDiameterDimensionButton, true);
				_drawingActivity.setTool(Tools.VT_TOOL_DIAMETER_DIMENSION);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Markup");
				map.put("Action", "MarkupDiameterDimension");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_measurementsToolbar.findViewById(R.id.markupAngularDimensionButton)
		.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				toggleMeasureButton(R.id.markupAngularDimensionButton, true);
				_drawingActivity.setTool(Tools.VT_TOOL_ANGULAR_DIMENSION);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Markup");
				map.put("Action", "MarkupAngularDimension");
				FlurryAgent.onEvent("Editor", map);
			}
		});
	}

	// ----------------- View mode toolbar Section ---------------------------------------------------------

	private void setupViewModeListeners() {
		// A ToggleButton flips its checked state before onClick runs, so each mode button forces
		// itself checked first. It returns early while the activity's getViewMode reports 0. If
		// set2DMode refuses the change, the button is unchecked again and the other two are left
		// alone.
		_viewModeToolbar.findViewById(R.id.view2DButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				((ToggleButton) view).setChecked(true);
				int viewMode = _drawingActivity.getViewMode();
				if (viewMode == 0) {
					return;
				}
				boolean modeChanged;
				modeChanged = _drawingActivity.set2DMode();
				if (modeChanged) {
					((ToggleButton) _viewModeToolbar
							.findViewById(R.id.view3DWireframeButton)).setChecked(false);
					((ToggleButton) _viewModeToolbar
							.findViewById(R.id.view3DSolidButton)).setChecked(false);
				} else {
					((ToggleButton) view).setChecked(false);
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("ViewMode", "2D");
				map.put("Action", "Set ViewMode 2D Solid");
				FlurryAgent.onEvent("View", map);
			}
		});
		_viewModeToolbar.findViewById(R.id.view3DSolidButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						((ToggleButton) view).setChecked(true);
						// The solid button returns early when getViewMode reports 2.
						if (_drawingActivity.getViewMode() == 2) {
							return;
						}
						boolean modeChanged;
						modeChanged = _drawingActivity.set3DSolidMode();
						if (modeChanged) {
							((ToggleButton) _viewModeToolbar.findViewById(R.id.view3DWireframeButton)).setChecked(false);
							((ToggleButton) _viewModeToolbar.findViewById(R.id.view2DButton)).setChecked(false);
						} else {
							((ToggleButton) view).setChecked(false);
						}
						Map<String, String> map = new HashMap<String, String>();
						map.put("ViewMode", "3D Solid");
						map.put("Action", "Set ViewMode 3D Solid");
						FlurryAgent.onEvent("View", map);
					}
				});
		_viewModeToolbar.findViewById(R.id.view3DWireframeButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						((ToggleButton) view).setChecked(true);
						int viewMode = _drawingActivity.getViewMode();
						// The wireframe button returns early when getViewMode reports 1.
						if (viewMode == 1) {
							return;
						}
						boolean modeChanged;
						modeChanged = _drawingActivity.set3DWireframeMode();
						if (modeChanged) {
							((ToggleButton) _viewModeToolbar.findViewById(R.id.view3DSolidButton)).setChecked(false);
							((ToggleButton) _viewModeToolbar.findViewById(R.id.view2DButton)).setChecked(false);
						}else{
							((ToggleButton) view).setChecked(false);
						}
						Map<String, String> map = new HashMap<String, String>();
						map.put("ViewMode", "3D Wireframe");
						map.put("Action", "Set ViewMode 3D Wireframe");
						FlurryAgent.onEvent("View", map);
					}
				});

		// Ten camera buttons share one listener factory that binds each to its CameraPosition;
		// Home has its own listener below.
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraBackButton), CameraPosition.BACK_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraFrontButton), CameraPosition.FRONT_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraLeftButton), CameraPosition.LEFT_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraRightButton), CameraPosition.RIGHT_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraTopButton), CameraPosition.TOP_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraBottomButton), CameraPosition.BOTTOM_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraSEButton), CameraPosition.SE_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraNEButton), CameraPosition.NE_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraSWButton), CameraPosition.SW_VIEW);
		setCameraPositionListener((Button)_viewModeToolbar.findViewById(R.id.viewCameraNWButton), CameraPosition.NW_VIEW);

		_viewModeToolbar.findViewById(R.id.viewCameraHomeButton).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				_drawingActivity.setCameraPositionToHome();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Views", "Home");
				map.put("Action", "Home Button Clicked");
				FlurryAgent.onEvent("View", map);
			}
		});
		
		// The whole zoom-extents layout is the click target, not a button inside it.
		_viewModeToolbar.findViewById(R.id.zoomExtentsLayout).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				_drawingActivity.setZoomExtents();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Action", "Zoom Extents Clicked");
				FlurryAgent.onEvent("View", map);
			}
		});
		
		((CheckBox) _viewModeToolbar.findViewById(R.id.view3dGrayscaleChk)).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked maps to ctb index 1 and unchecked to 0. The 2D and 3D boxes each call
				// setCtbIndex, but neither updates the other box.
				if(isChecked){
					_drawingActivity.setCtbIndex(1);
				}
				else{
					_drawingActivity.setCtbIndex(0);
				}		
			}
		});
		
		((CheckBox) _viewModeToolbar.findViewById(R.id.view2dGrayscaleChk)).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							_drawingActivity.setCtbIndex(1);
						}
						else{
							_drawingActivity.setCtbIndex(0);
						}		
					}
				});
	}

	private void setCameraPositionListener(Button cameraPositionButton, final CameraPosition position){
		// Logs the position's toString so analytics record which view angle was chosen.
		cameraPositionButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				_drawingActivity.setCameraPosition(position);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Views", position.toString());
				map.put("Action", "Set View Angle");
				FlurryAgent.onEvent("View", map);
			}			
		});
	}
	// ----------------- Unit toolbar Section ---------------------------------------------------------

	public void showUnitToolbar(String unitDisplay, int callback, int inputType, UnitEditBox editBox) {
		// Refreshes the unit toolbar's content and makes it sticky before showing it. It toggles
		// the view only when it is not already on top, since toggling it there would close it.
		// Edit mode starts after it is shown.
		toggleOffAllMainButtons();
		_unitEditToolbar.updateUnitToolbar(unitDisplay, callback, inputType, editBox);

		View unitEditToolbarView = _unitEditToolbar.unitEditToolbarView();

		setStickyToolbar(unitEditToolbarView);

		if (unitEditToolbarView != getTopView()) {
			toggleView(unitEditToolbarView, _mainToolbar, true);
		}

		_unitEditToolbar.enterEditMode();
	}

	public void closeUnitToolbar() {
		// Closes only when the unit toolbar is on top, leaving other panels alone.
		if (getTopView() == _unitEditToolbar.unitEditToolbarView()) {
			clearStickyToolbar();
			collapseViews(_mainToolbar, true);
		}
	}

	// ----------------- Confirmation toolbar Section -------------------------------------------------------------

	public void showConfirmToolbar() {
		// Replaces any sticky panel with the confirm toolbar and marks the markup image button as
		// the selected tool. This matches currentToolMatchesStickyToolbar, which pairs
		// DRAW_MARKUP_IMAGE with this toolbar.
		toggleOffAllMainButtons();
		clearStickyToolbar();
		setStickyToolbar(_confirmToolbar);
		toggleView(_confirmToolbar, _mainToolbar, true);
		toggleMarkupButton(R.id.markupImageButton, true);
	}

	// ----------------- Edit toolbar Section ---------------------------------------------------------

	private void setupEditListeners() {
		// Most edit buttons close toolbars, drop the sticky panel and select a transform tool.
		// Vertex and property grid keep the sticky reference, so the edit toolbar can be restored
		// afterwards.
		_editToolbar.findViewById(R.id.editMoveButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.setTool(Tools.TRANSFORM_MOVE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Move");
				FlurryAgent.onEvent("Editor", map);

			}
		});

		_editToolbar.findViewById(R.id.editScaleButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.setTool(Tools.TRANSFORM_SCALE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Scale");
				FlurryAgent.onEvent("Editor", map);

			}
		});

		_editToolbar.findViewById(R.id.editRotateButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.setTool(Tools.TRANSFORM_ROTATE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Rotate");
				FlurryAgent.onEvent("Editor", map);

			}
		});

		_editToolbar.findViewById(R.id.editVertexButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				_drawingActivity.setTool(Tools.TRANSFORM_EDIT_VERTEX);
				// Vertex editing re-renders right after selection, so vertex handles appear at
				// once.
				_drawingActivity.performRenderOnTool();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Vertex");
				FlurryAgent.onEvent("Editor", map);

			}
		});

		_editToolbar.findViewById(R.id.editPGButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				_drawingActivity.togglePropertyGrid();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "PropertyGrid");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_editToolbar.findViewById(R.id.editEraseButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				// Erase and copy act on the current selection at once instead of selecting a tool.
				_drawingActivity.deleteSelectedShapes();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Erase");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_editToolbar.findViewById(R.id.editCopyButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.copySelectedShapes();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Copy");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_editToolbar.findViewById(R.id.editTextButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.setTool(Tools.EDIT_TEXT);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "EditText");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_editToolbar.findViewById(R.id.editDeselectButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.deselectClicked();
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Deselect");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_editToolbar.findViewById(R.id.editTrimButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.setTool(Tools.TRANSFORM_TRIM_SHAPE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Trim");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_editToolbar.findViewById(R.id.editExtendButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.setTool(Tools.TRANSFORM_EXTEND_SHAPE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Extend");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_editToolbar.findViewById(R.id.editOffsetButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.setTool(Tools.TRANSFORM_OFFSET_SHAPE);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Offset");
				FlurryAgent.onEvent("Editor", map);
			}
		});

		_editToolbar.findViewById(R.id.editMirrorButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOffAllMainButtons();
				collapseViews(_mainToolbar, true);
				clearStickyToolbar();
				_drawingActivity.setTool(Tools.TRANSFORM_MIRROR);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Type", "Edit");
				map.put("Action", "Mirror");
				FlurryAgent.onEvent("Editor", map);
			}
		});

	}

	// ----------------- Pencil toolbar Section -------------------------------------------------------------
	public void toolbarDoneClicked() {
		// Shared finish path, used by the pencil Done button. It closes toolbars and the sticky
		// panel before the activity finishes the tool, returns to the default tool and clears the
		// hint text.
		toggleOffAllMainButtons();
		collapseViews(_mainToolbar, true);
		clearStickyToolbar();
		_drawingActivity.toolFinished();
		_drawingActivity.setDefaultTool();
		_drawingActivity.updateToolHint("");
	}

	private void setupPencilListeners() {
		// finish markup drawing
		_pencilToolbar.findViewById(R.id.pencilDoneButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toolbarDoneClicked();
					}
				});
	}

	// ----------------- Confirm toolbar Section -------------------------------------------------------------

	private void setupConfirmListeners() {
		// Cancel add clicked
		_confirmToolbar.findViewById(R.id.confirmToolbarCancelButton).setOnClickListener(
				new OnClickListener() {
					// Cancel closes everything before the activity cancels the tool; confirm below
					// does the same before confirming.
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
						_drawingActivity.cancelTool();
					}
				});

		// Go to add mode
		_confirmToolbar.findViewById(R.id.confirmToolbarAddButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						// Add leaves the toolbars as they are, so the confirm toolbar stays open
						// for further additions.
						_drawingActivity.confirmAddTool();
					}
				});

		// Done clicked
		_confirmToolbar.findViewById(R.id.confirmToolbarConfirmButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
						_drawingActivity.confirmTool();
					}
				});
	}

	// ----------------- GPS toolbar Section -------------------------------------------------------------

	private void setupLocationListeners() {

		// Set location closes all toolbars, then hands the location view to the activity.
		_locationToolbar.findViewById(R.id.gpsSetLocationButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
                        _drawingActivity.setLocationSelected(_locationView);
						Map<String, String> map = new HashMap<String, String>();
						map.put("Type", "location");
						map.put("Action", "set");
						FlurryAgent.onEvent("Editor", map);
					}
				});


		_locationToolbar.findViewById(R.id.gpsLocationSettingsButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleOffAllMainButtons();
						collapseViews(_mainToolbar, true);
						clearStickyToolbar();
						_drawingActivity.showLocationSettings();
						Map<String, String> map = new HashMap<String, String>();
						map.put("Action", "GeoSettings Clicked");
						FlurryAgent.onEvent("View", map);
					}
				});
		// Pops the location view and restores the default tool; closeLocationView reuses this
		// through performClick.
		_locationView.findViewById(R.id.btnDone).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				popView();
				_drawingActivity.setDefaultTool();
			}
		});
		
		_locationView.findViewById(R.id.btnAdd).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// In Mark state the add-data tool is chosen only when the GPS set-location button
				// is enabled, which setEnabledLocationToolbar ties to edit permission. In any
				// other state it opens location settings. Either way the view is popped and the
				// activity gets a null location update.
				if (_locationView.getState() == LocationView.State.Mark) {
					boolean isLocationSettingEnabled = _locationToolbar.findViewById(R.id.gpsSetLocationButton).isEnabled();
					if (isLocationSettingEnabled) {
						_drawingActivity.setAddDataTool();
					}

				} else {
					_drawingActivity.showLocationSettings();
					Map<String, String> map = new HashMap<String, String>();
					map.put("Action", "Edit Clicked In Set Location");
					FlurryAgent.onEvent("View", map);
				}
				popView();
                _drawingActivity.locationUpdated(null, false);
			}
		});

		_locationToolbar.findViewById(R.id.gpsShowLocationButton).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View view) {
						// Without geo data it shows only an OK dialog and changes no toolbar
						// state. With geo data it may warn about missing GPS, closes the sticky
						// panel and shows the location view.
						boolean hasGeoData = _drawingActivity.hasGeoData();
						if (hasGeoData) {
							displayNoGpsBuiltInMsgInNeeded();
							toggleOffAllMainButtons();
							clearStickyToolbar();
                            _drawingActivity.showLocationSelected(_locationView);
							
							showLocationView();
							Map<String, String> map = new HashMap<String, String>();
							map.put("Action", "Show My Location Clicked");
							FlurryAgent.onEvent("View", map);
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(_drawingActivity);
							builder.setMessage(AndroidPlatformServices.localize("LocationPleaseSet"));
							builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
							AlertDialog dlg = builder.create();
							dlg.show();
						}

					}
				});
	}

	/**
	 * Runs only when AndroidConfiguration enables the device check. The message shows when it has
	 * not been recorded as shown and the device lacks GPS; it is recorded as shown before it is
	 * displayed.
	 */
	private void displayNoGpsBuiltInMsgInNeeded() {
		if (AndroidConfiguration.shouldCheckDeviceSupportGps) {
			boolean noGPSBuiltInMessageAlreadyDisplayed = NAndroidAppManager.getInstance().readNoBuiltinGpsMsgDisplayedFromUserPrefs();
			if (!noGPSBuiltInMessageAlreadyDisplayed
					&& !AndroidLocationServices.isGpsSupported()) {
				NAndroidAppManager.getInstance().storeNoBuiltinGpsMsgDisplayedFromUserPrefs(true);
				NAndroidAppManager.getInstance().showMessage(
						AndroidPlatformServices.localize("LocationNoBuiltinGps"));
			}
		}
	}

	// ---------------------------------------------------------------------------------------------------
	// Localization
	// ---------------------------------------------------------------------------------------------------

	private void localizeButtons() {
		((Button) _drawToolbar.findViewById(R.id.drawLineButton)).setText(AndroidPlatformServices.localize("line"));
		((Button) _drawToolbar.findViewById(R.id.drawPolylineButton)).setText(AndroidPlatformServices.localize("polyline"));
		((Button) _drawToolbar.findViewById(R.id.drawRectButton)).setText(AndroidPlatformServices.localize("rectangle"));
		((Button) _drawToolbar.findViewById(R.id.drawArcButton)).setText(AndroidPlatformServices.localize("arc"));
		((Button) _drawToolbar.findViewById(R.id.drawCircleButton)).setText(AndroidPlatformServices.localize("circle"));
		((Button) _drawToolbar.findViewById(R.id.markupSmartPenButton)).setText(AndroidPlatformServices.localize("smartPen"));

		// The block-library label is set only when that optional button exists.
		View view = (View) _drawToolbar.findViewById(R.id.drawBlockLibraryButton);
		if (view != null) {
			((Button) view).setText(AndroidPlatformServices.localize("BL_Button"));
		}
		((Button) _editToolbar.findViewById(R.id.editMoveButton)).setText(AndroidPlatformServices.localize("move"));
		((Button) _editToolbar.findViewById(R.id.editScaleButton)).setText(AndroidPlatformServices.localize("scale"));
		((Button) _editToolbar.findViewById(R.id.editRotateButton)).setText(AndroidPlatformServices.localize("rotate"));
		((Button) _editToolbar.findViewById(R.id.editTextButton)).setText(AndroidPlatformServices.localize("editText"));
		((Button) _editToolbar.findViewById(R.id.editEraseButton)).setText(AndroidPlatformServices.localize("erase"));
		((Button) _editToolbar.findViewById(R.id.editCopyButton)).setText(AndroidPlatformServices.localize("copy"));
		((Button) _editToolbar.findViewById(R.id.editTrimButton)).setText(AndroidPlatformServices.localize("trim"));
		((Button) _editToolbar.findViewById(R.id.editExtendButton)).setText(AndroidPlatformServices.localize("extend"));
		((Button) _editToolbar.findViewById(R.id.editVertexButton)).setText(AndroidPlatformServices.localize("vertex"));
		((Button) _editToolbar.findViewById(R.id.editOffsetButton)).setText(AndroidPlatformServices.localize("offset"));
		((Button) _editToolbar.findViewById(R.id.editMirrorButton)).setText(AndroidPlatformServices.localize("mirror"));
		((Button) _editToolbar.findViewById(R.id.editDeselectButton)).setText(AndroidPlatformServices.localize("deselect"));
		((Button) _markupToolbar.findViewById(R.id.markupTextButton)).setText(AndroidPlatformServices.localize("text"));
		((Button) _markupToolbar.findViewById(R.id.markupCloudButton)).setText(AndroidPlatformServices.localize("cloud"));
		((Button) _markupToolbar.findViewById(R.id.markupPencilButton)).setText(AndroidPlatformServices.localize("marker"));
		((Button) _markupToolbar.findViewById(R.id.markupImageButton)).setText(AndroidPlatformServices.localize("photo"));
		((Button) _markupToolbar.findViewById(R.id.drawArrowButton)).setText(AndroidPlatformServices.localize("arrow"));
		((Button) _measurementsToolbar.findViewById(R.id.markupAlignedDimensionButton)).setText(AndroidPlatformServices.localize("linearDimension"));
		((Button) _measurementsToolbar.findViewById(R.id.markupRadiusDimensionButton)).setText(AndroidPlatformServices.localize("radiusDimension"));
		((Button) _measurementsToolbar.findViewById(R.id.markupDiameterDimensionButton)).setText(AndroidPlatformServices.localize("diameterDimension"));
		((Button) _measurementsToolbar.findViewById(R.id.markupAngularDimensionButton)).setText(AndroidPlatformServices.localize("angularDimension"));
		((Button) _measurementsToolbar.findViewById(R.id.measureDistanceButton)).setText(AndroidPlatformServices.localize("measureDistance"));
		((Button) _measurementsToolbar.findViewById(R.id.measureAreaButton)).setText(AndroidPlatformServices.localize("measureArea"));
		((Button) _measurementsToolbar.findViewById(R.id.measureAngleButton)).setText(AndroidPlatformServices.localize("measureAngle"));
		((Button) _measurementsToolbar.findViewById(R.id.measureRadiusButton)).setText(AndroidPlatformServices.localize("measureRadius"));
		((Button) _pencilToolbar.findViewById(R.id.pencilDoneButton)).setText(AndroidPlatformServices.localize("done"));
	}

	// ---------------------------------------------------------------------------------------------------
	// Update buttons
	// ---------------------------------------------------------------------------------------------------

	public void updateButtons() {
		// The order matters: toggleEditButtons enables the draw, markup and color buttons from
		// permissions first, and the 3D check below can then switch them off.
		updateCtbButtons();
		udpateUndoRedoButtons();
		toggleEditButtons();
		toggleApplicationsButton();

		boolean in2D = !_drawingActivity.viewerRenderingIn3D();
		// In 3D the draw, markup, measurement and color buttons are disabled whatever the
		// permissions. In 2D nothing here re-enables the four measure buttons, which keep their
		// previous state.
		if (!in2D) {
			setEnabledDrawToolbar(false);
			setEnabledMarkupToolbar(false);
			setEnabledMeasurementsToolbar(false);
			setEnabledColorToolbar(false);
		}

		// Skipped when no layout name is known. Otherwise location is allowed only for the Model
		// layout in 2D.
		if (_drawingActivity.getSelectedLayoutName() != null) {
			boolean inModel = _drawingActivity.getSelectedLayoutName().equals("Model");

			setLocationButtonEnabled(inModel && in2D ? true : false);
		}
	}

	private void updateCtbButtons() {
		// Reads the current mode, style and ctb index from the activity and passes them to
		// toggleViewModeButtons.
		int renderingMode = _drawingActivity.getRenderingMode();
		int visualStyle = _drawingActivity.getCurrentVisualStyle();
		int ctbIndex = _drawingActivity.ctbIndex();
		toggleViewModeButtons(renderingMode, visualStyle, ctbIndex);
	}

	/**
	 * Redo is allowed when no tool runs. During a tool it is allowed only for SMART_PEN or
	 * DRAW_MARKUP_BRUSH. Example: during DRAW_LINE, redo stays disabled even when canRedo is true.
	 */
	private boolean allowRedoDuringTool() {
		boolean allowed = true;
		if (_drawingActivity.inTool()) {
			int toolId = _drawingActivity.currentToolId();
			allowed = (toolId == Tools.SMART_PEN || toolId == Tools.DRAW_MARKUP_BRUSH);
		}
		return allowed;
	}

	private void udpateUndoRedoButtons() {
		// Both buttons need edit permission and external-file editing support. Undo also needs
		// canUndo, and redo needs canRedo plus allowRedoDuringTool.
		boolean editPermissions = _drawingActivity.editPermissions() && _drawingActivity.isExternalFilesEditingSupported();
		boolean canUndo = _drawingActivity.canUndo();
		boolean canRedo = _drawingActivity.canRedo() && allowRedoDuringTool();
		boolean undoEnabled = editPermissions && canUndo;
		boolean redoEnabled = editPermissions && canRedo;
		_undoButton.setEnabled(undoEnabled);
		_redoButton.setEnabled(redoEnabled);
	}

	private void toggleEditButtons() {
		// A single permission flag drives the draw, markup, color and location toolbars and the
		// dimension buttons. The four measure buttons are not touched here, since they are not
		// edits.
		boolean enable = _drawingActivity.editPermissions() && _drawingActivity.isExternalFilesEditingSupported();
		setEnabledDrawToolbar(enable);
		setEnabledMarkupToolbar(enable);
		setEnabledColorToolbar(enable);
		setEnabledLocationToolbar(enable);
		setEnabledMeasurementsToolbarForReadOnlyDrawing(enable);
	}

	private void setEnabledDrawToolbar(boolean enabled) {
		_drawToolbar.findViewById(R.id.drawLineButton).setEnabled(enabled);
		_drawToolbar.findViewById(R.id.drawPolylineButton).setEnabled(enabled);
		_drawToolbar.findViewById(R.id.drawRectButton).setEnabled(enabled);
		_drawToolbar.findViewById(R.id.drawArcButton).setEnabled(enabled);
		_drawToolbar.findViewById(R.id.drawCircleButton).setEnabled(enabled);
		_drawToolbar.findViewById(R.id.markupSmartPenButton).setEnabled(enabled);
		View view = (View) _drawToolbar.findViewById(R.id.drawBlockLibraryButton);
		if (view != null) {
			view.setEnabled(enabled);
		}
	}

	private void setEnabledMarkupToolbar(boolean enabled) {
		_markupToolbar.findViewById(R.id.markupTextButton).setEnabled(enabled);
		_markupToolbar.findViewById(R.id.markupCloudButton).setEnabled(enabled);
		_markupToolbar.findViewById(R.id.markupPencilButton).setEnabled(enabled);
		// The image button additionally stays disabled in offline mode, matching the offline check
		// in its click handler.
		_markupToolbar.findViewById(R.id.markupImageButton).setEnabled(enabled && !NAndroidAppManager.getInstance().offlineMode());
		_markupToolbar.findViewById(R.id.drawArrowButton).setEnabled(enabled);
	}

	/**
	 * Read-only variant: switches only the four dimension buttons, leaving distance, area, angle
	 * and radius as they are.
	 */
	private void setEnabledMeasurementsToolbarForReadOnlyDrawing(boolean enabled) {
		_measurementsToolbar.findViewById(R.id.markupAlignedDimensionButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.markupRadiusDimensionButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.markupDiameterDimensionButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.markupAngularDimensionButton) .setEnabled(enabled);
	}

	/**
	 * Switches all eight measurement-toolbar buttons; updateButtons uses it only to disable them
	 * in 3D.
	 */
	private void setEnabledMeasurementsToolbar(boolean enabled) {
		_measurementsToolbar.findViewById(R.id.measureAngleButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.measureAreaButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.measureDistanceButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.measureRadiusButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.markupAlignedDimensionButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.markupRadiusDimensionButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.markupDiameterDimensionButton).setEnabled(enabled);
		_measurementsToolbar.findViewById(R.id.markupAngularDimensionButton).setEnabled(enabled);
	}

	/**
	 * Disabled color buttons are also drawn at alpha 128 of 255, about half opacity, and enabled
	 * ones at full 255. The walk holds the _colors lock like the other palette loops.
	 */
	private void setEnabledColorToolbar(boolean enable) {
		synchronized (_colors) {
			ImageButton btn;
			for (int i = 0; i < _colors.size(); i++) {
				btn = (ImageButton) _colorToolbarButtonsLayout.findViewById(_colors.get(i) & 0x00FFFFFF);
				btn.setEnabled(enable);
				if (enable) {
					btn.setAlpha(255);
				} else {
					btn.setAlpha(128);
				}
			}
		}
	}

	private void setEnabledLocationToolbar(boolean enable) {
		_locationToolbar.findViewById(R.id.gpsSetLocationButton).setEnabled(enable);
		_locationToolbar.findViewById(R.id.gpsLocationSettingsButton).setEnabled(enable);
		// Show-location stays enabled for users without edit rights when the drawing already has
		// geo data, so existing locations can still be viewed.
		boolean enableMyLocation = enable || _drawingActivity.hasGeoData();
		_locationToolbar.findViewById(R.id.gpsShowLocationButton).setEnabled(enableMyLocation);
		// The location view is told whether editing is allowed, using the same flag as the
		// set-location button.
		_locationView.setAllowEditing(enable);
	}

	private void toggleApplicationsButton() {
	}

	private void setStickyToolbar(View toolbar) {
		_stickyToolbar = toolbar;
	}

	/**
	 * Checks whether the sticky panel is the one that belongs to the activity's current tool.
	 * SELECT matches only the edit toolbar with a non-empty selection. The brush, image, smart-pen
	 * and four measure tools each match their own panel, and any other tool never matches.
	 */
	public boolean currentToolMatchesStickyToolbar() {
		boolean matches = true;
		int toolId = _drawingActivity.currentToolId();

		if (toolId == Tools.SELECT) {
			matches = _stickyToolbar == _editToolbar && _drawingActivity.selectionSize() > 0;
		} else if (toolId == Tools.DRAW_MARKUP_BRUSH) {
			matches = _stickyToolbar == _pencilToolbar;
		} else if (toolId == Tools.DRAW_MARKUP_IMAGE) {
			matches = _stickyToolbar == _confirmToolbar;
		} else if (toolId == Tools.SMART_PEN) {
			matches = _stickyToolbar == _smartPenToolbar;
		} else if (toolId == Tools.MEASURE_ANGLE) {
			matches = _stickyToolbar == _measureAngleToolbar;
		} else if (toolId == Tools.MEASURE_AREA) {
			matches = _stickyToolbar == _measureAreaToolbar;
		} else if (toolId == Tools.MEASURE_DISTANCE) {
			matches = _stickyToolbar == _measureDistanceToolbar;
		} else if (toolId == Tools.MEASURE_RADIUS) {
			matches = _stickyToolbar == _measureRadiusToolbar;
		} else {
			matches = false;
		}
		return matches;
	}

	public void clearStickyToolbar() {
		clearStickyToolbar(true);
	}

	public void clearStickyToolbar(boolean animate) {
		// The main toolbar is restored and the stack collapsed only when the sticky panel is what
		// the user sees. The reference is cleared in every case, so a hidden sticky panel is
		// simply forgotten.
		View currentToolbar = getTopView();
		if ((_stickyToolbar != null)
				&& _stickyToolbar == currentToolbar) {
			showMainToolbar(animate);
			collapseViews(_mainToolbar, animate);
		}
		_stickyToolbar = null;
	}

	/**
	 * Returns how far the toolbars reach up from the bottom of this view: for each visible
	 * non-main child, its height plus the gap below it. Example: view height 300, child bottom
	 * 260, child height 60 gives 60 + 40 = 100. The result is the largest such value, or the main
	 * toolbar's height if that is larger. A view that is not VISIBLE returns 0.
	 */
	public int getToolbarVisibleHeight() {
		int height = 0;
		if (getVisibility() != View.VISIBLE) {
			height = 0;
		} else {

			for (int i = 0; i < getChildCount(); i++) {
				final View child = getChildAt(i);

				// Only visible children other than the main toolbar count.
				if (child != _mainToolbar && child.getVisibility() == VISIBLE) {
					height = Math.max(child.getHeight()
							+ (getHeight() - child.getBottom()), height);
				}
			}

			if (_mainToolbar.getVisibility() == View.VISIBLE) {
				height = Math.max(height, _mainToolbar.getHeight());
			}
		}

		return height;
	}

	public void setFullScreen(boolean isFullScreen) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Type", "General");
		map.put("Action", "FullScreen");
		map.put("ToFullScreen", Boolean.toString(isFullScreen));
		FlurryAgent.onEvent("Editor", map);

		// Full screen hides the main toolbar with GONE, so getToolbarVisibleHeight stops counting
		// it. The button's selected mark, set by its click handler, is cleared here.
		_mainToolbar.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		_mainToolbar.findViewById(R.id.mainFullScreenButton).setSelected(false);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		// Returning true consumes every trackball event, so none reach the toolbar children.
		return true;
	}

	// ---------------------------- Measure toolbars ------------------------

	private void displayMeasureToolbar(View view) {
		// Collapses the stack and toggles the panel in only when it is not already on top, because
		// toggling a panel already on top would close it.
		if (getTopView() != view) {
			collapseViews(_mainToolbar, true);
			toggleView(view, _mainToolbar, true);
		}
	}

	public void updateMeasureDistanceToolbar(final String measuredValue, final String angleValue) {
		// Measurement results may arrive from another thread, so the update is posted to the UI
		// thread. There it runs only if the sticky panel still matches the current tool, so a late
		// result cannot reopen a panel after the user switched tools.
		_drawingActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// the option to select another tool might have been chosen
				if (currentToolMatchesStickyToolbar()) {
					displayMeasureToolbar(_measureDistanceToolbar);
					_measureDistanceToolbar.clearFocus();
					_measureDistanceToolbar.setDistance(measuredValue);
					_measureDistanceToolbar.setAngle(angleValue);
				}
			}
		});
	}

	/**
	 * Same guarded UI-thread update for area and perimeter.
	 */
	public void updateMeasureAreaToolbar(final String areaValue, final String perimeterValue) {
		_drawingActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// the option to select another tool might have been chosen
				if (currentToolMatchesStickyToolbar()) {
					displayMeasureToolbar(_measureAreaToolbar);
					_measureAreaToolbar.clearFocus();
					_measureAreaToolbar.setArea(areaValue);
					_measureAreaToolbar.setPerimeter(perimeterValue);
				}

			}
		});
	}

	/**
	 * Same guarded UI-thread update for the angle panel.
	 */
	public void updateMeasureAngleToolbar(final String angleValue) {
		_drawingActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// the option to select another tool might have been chosen
				if (currentToolMatchesStickyToolbar()) {
					displayMeasureToolbar(_measureAngleToolbar);
					_measureAngleToolbar.clearFocus();
					_measureAngleToolbar.setAngle(angleValue);
				}

			}
		});
	}


	/**
	 * Same guarded UI-thread update for radius and circumference.
	 */
	public void updateMeasureRadiusToolbar(final String radiusValue, final String circumferenceValue) {
		_drawingActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// the option to select another tool might have been chosen
				if (currentToolMatchesStickyToolbar()) {
					displayMeasureToolbar(_measureRadiusToolbar);
					_measureRadiusToolbar.clearFocus();
					_measureRadiusToolbar.setRadius(radiusValue);
					_measureRadiusToolbar.setPerimeter(circumferenceValue);
				}

			}
		});
	}

	// ---------------------------- Internal utility -----------------

	public View getApplicationToolbar() {
		return _applicationToolbar;
	}

	public UnitEditToolbar getUnitEditToolbar() {
		return _unitEditToolbar;
	}

	public View getMainToolbar() {
		return _mainToolbar;
	}

	public View getStickyToolbar() {
		return _stickyToolbar;
	}

	public void refreshApplicationToolbar() {
		// Does nothing while _crxHandler is null.
		if (_crxHandler != null) {
			_crxHandler.initApplicationButtons();
		}
	}

	/**
	 * Forwards the icon id only when _crxHandler is set.
	 */
	public void refreshCrxIcon(String iconId) {
		if (_crxHandler != null) {
			_crxHandler.refreshCrxIcon(iconId);
		}
	}

	/**
	 * Sets only this button's enabled state, without the 2D and Model checks done in updateButtons
	 * and setMainButtonsEnabled.
	 */
	public void setLocationButtonEnabled(boolean enabled) {
		_mainToolbar.findViewById(R.id.mainLocationButton).setEnabled(enabled);
	}
	
	/**
	 * True when the top view is none of the unit-edit, measure, edit, smart-pen or pencil panels
	 * and the confirm toolbar is not sticky. The undo handler clears the sticky panel only then.
	 */
	private boolean shouldClearStickyToolbarOnUndo(){
		View currentTopView = getTopView();

		return currentTopView != _unitEditToolbar.unitEditToolbarView() &&
				currentTopView != _measureAreaToolbar &&
				currentTopView != _measureDistanceToolbar &&
				currentTopView != _measureAngleToolbar &&
				currentTopView != _measureRadiusToolbar &&
				currentTopView != _editToolbar &&
				currentTopView != _smartPenToolbar &&
				currentTopView != _pencilToolbar &&
				_stickyToolbar != _confirmToolbar;
	}
	
	/**
	 * Redo protects fewer panels than undo: only the edit, smart-pen and pencil panels keep the
	 * sticky reference.
	 */
	private boolean shouldClearStickyToolbarOnRedo(){
		View currentTopView = getTopView();
		
		return currentTopView != _editToolbar &&
			   currentTopView != _smartPenToolbar &&
		       currentTopView != _pencilToolbar;
	}

	/**
	 * Returns false, keeping the sticky panel, when the newly selected tool is not the default
	 * one. It also returns false when the smart-pen panel is on top during the smart-pen or brush
	 * tool, or when the edit toolbar is on top with a selection. Example: default tool, edit
	 * toolbar on top, hasSelection true gives false.
	 */
	public boolean shouldClearStickyToolbarOnToolSelected(boolean defaultTool, boolean hasSelection) {
		boolean allowClear = true;
		int toolId = _drawingActivity.currentToolId();
		boolean editToolbarOpen = getTopView() == _editToolbar && hasSelection;
		boolean preventClearDuringTool = getTopView() == _smartPenToolbar &&
				(toolId == Tools.SMART_PEN || toolId == Tools.DRAW_MARKUP_BRUSH);
		allowClear = !defaultTool || preventClearDuringTool || editToolbarOpen  ? false : true;
		return allowClear;
	}

	// ---------------------------- Layers ------------------------------
	public void refreshShowSelectedObjectsLayersButton(int selectionSize) {
		// Passes the selection count through to the layers controller.
		_layersToolbar.refreshShowSelectedObjectsLayersButton(selectionSize);
	}
	
	public void hideLayersToolbar(){
		if (getTopView() == _layersToolbar.getView()) {
			// Closes the layers list by clicking its main button, so the same toggle,
			// sticky-restore and refresh path runs as for a user click. Nothing happens when the
			// layers list is not on top.
			_mainToolbar.findViewById(R.id.mainLayersButton).performClick();
		} 
	}
}
