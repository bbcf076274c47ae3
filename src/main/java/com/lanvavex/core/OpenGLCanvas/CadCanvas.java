/*
 * Builds and holds the per-document managers for one canvas, all created from the same document
 * context, and hands them out through getters. The constructor picks a 3D or 2D setup from the
 * view-mode controller. Layers, view mode, layouts, plot styles and the viewport exist in both
 * setups. The 3D setup adds only the 3D controller, while the 2D setup adds the controller, tools,
 * gestures, selection, snapping and the other editing managers. close() later finds the
 * native-backed fields by reflection and destroys them.
 */
package com.lanvavex.core.OpenGLCanvas;

import com.lanvavex.core.Blocks.ADDrawingBlocksAttributeEditor;
import com.lanvavex.core.Blocks.ADGLDrawingBlocksProvider;
import com.lanvavex.core.Colors.ADDrawingColorsHandler;
import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.Document.ADDocumentMarkerManager;
import com.lanvavex.core.Editing.ADActionsManager;
import com.lanvavex.core.Editing.Selection.ADDrawingSelector;
import com.lanvavex.core.Editing.Tools.ADToolManager;
import com.lanvavex.core.Layers.ADLayersManager;
import com.lanvavex.core.Layouts.ADLayoutsManager;
import com.lanvavex.core.Location.ADLocationProvider;
import com.lanvavex.core.NativeReferencer;
import com.lanvavex.core.Plot.ADCtbStyleManager;
import com.lanvavex.core.Preferences.ADDrawingSettings;
import com.lanvavex.core.Preferences.ADSnappingController;
import com.lanvavex.core.Preferences.ViewPort;
import com.lanvavex.core.Properties.ADShapePropertiesManager;
import com.lanvavex.core.ViewMode.ADViewModeController;

import java.lang.reflect.Field;

public class CadCanvas {

	public static final String TAG = "CadCanvas";

	public ADActionsManager mActionsManager;
	public ADSnappingController mSnappingController;
	public ADDrawingSettings mDrawingSettings;
	public ADViewModeController mViewModeController;
	public ADLayoutsManager mLayoutsManager;
	public ADDrawingColorsHandler mColorsHandler;
	public ADGLDrawingBlocksProvider mBlocksProvider;
	public ADDrawingBlocksAttributeEditor mBlocksAttributeEditor;
	public ADDrawingSelector mDrawingSelector;
	public CanvasController mCanvasController;
	public CanvasController3D m3DCanvasController;
	public ADLocationProvider mLocationManager;
	public ADToolManager mToolManager;
	public ADCtbStyleManager mCtbStylesManager;
	public ADLayersManager mLayersManager;
	public ViewPort mViewPort;
	public CoreGestureHandler mGestureHandler;
	public ADDocumentMarkerManager mDocumentMarkerManager;
	public ADShapePropertiesManager mPropertiesManager;

	/**
	 * The view-mode controller is created before the branch because the branch reads it. The
	 * viewport is created before the gesture handler and location provider, which both receive it.
	 */
	public CadCanvas(ADDocumentContext aDocumentContext) {
		mLayersManager = new ADLayersManager(aDocumentContext);
		mViewModeController = new ADViewModeController(aDocumentContext);
		mLayoutsManager = new ADLayoutsManager(aDocumentContext);
		mCtbStylesManager = new ADCtbStyleManager(aDocumentContext);
		mViewPort = new ViewPort(aDocumentContext);

		if (mViewModeController.isRenderingIn3D()) {
			m3DCanvasController = new CanvasController3D(aDocumentContext);
		} else {
			mCanvasController = new CanvasController(aDocumentContext);
			mToolManager = new ADToolManager(aDocumentContext);
			mGestureHandler = new CoreGestureHandler(aDocumentContext,
					mViewPort, mToolManager);
			mLocationManager = new ADLocationProvider(aDocumentContext,
					mViewPort);
			mBlocksProvider = new ADGLDrawingBlocksProvider(aDocumentContext);
			mDrawingSelector = new ADDrawingSelector(aDocumentContext);
			// The layers manager made above is destroyed before it is replaced, so in 2D only the
			// second instance stays in use.
			mLayersManager.destroy();
			mLayersManager = new ADLayersManager(aDocumentContext);
			mActionsManager = new ADActionsManager(aDocumentContext);
			mDrawingSettings = new ADDrawingSettings(aDocumentContext);
			mSnappingController = new ADSnappingController(aDocumentContext);
			mColorsHandler = new ADDrawingColorsHandler(aDocumentContext);
			mDocumentMarkerManager = new ADDocumentMarkerManager(
					aDocumentContext);
			mPropertiesManager = new ADShapePropertiesManager(aDocumentContext);
			mBlocksAttributeEditor = new ADDrawingBlocksAttributeEditor(
					aDocumentContext);
		}
	}

	/**
	 * In 3D mode this getter and the other 2D-only getters return null, since those fields are
	 * never assigned. Likewise canvasController() is null in 3D and canvasController3D() is null
	 * in 2D.
	 */
	public ADActionsManager actionsManager() {
		return mActionsManager;
	}

	public ADDrawingBlocksAttributeEditor blockAttributeManager() {
		return mBlocksAttributeEditor;
	}

	public ADGLDrawingBlocksProvider blocksProvider() {
		return mBlocksProvider;
	}

	public CanvasController canvasController() {
		return mCanvasController;
	}

	public CanvasController3D canvasController3D() {
		return m3DCanvasController;
	}

	// Releases every native-backed manager held in a field of this class.
	public void close() {
		// Only fields declared on CadCanvas itself are visited; fields added by a subclass are
		// not.
		for (Field field : CadCanvas.class.getDeclaredFields()) {
			// Selection goes by the field's declared type. A field whose type does not extend
			// NativeReferencer is skipped whatever its value holds, and so is TAG, which is a
			// String.
			if (field.getType() != null
					&& NativeReferencer.class.isAssignableFrom(field.getType())) {
				NativeReferencer referencer;

				try {
					referencer = (NativeReferencer) field.get(this);
					// Fields left null by the other rendering mode, or cleared by an earlier
					// close(), are skipped, so calling close() twice destroys nothing twice.
					if (referencer != null) {
						referencer.destroy();
						// After close(), the getters return null rather than a destroyed object.
						field.set(this, null);
					}
				} catch (IllegalAccessException e) {
				}
			}
		}
	}

	public ADCtbStyleManager ctbManager() {
		return mCtbStylesManager;
	}

	public ADDrawingColorsHandler drawingColorsManager() {
		return mColorsHandler;
	}

	public ADDrawingSelector drawingSelectionManager() {
		return mDrawingSelector;
	}

	public ADDrawingSettings drawingSettings() {
		return mDrawingSettings;
	}

	public CoreGestureHandler gestureHandler() {
		return mGestureHandler;
	}

	public ADLayersManager layersManager() {
		return mLayersManager;
	}

	public ADLayoutsManager layoutsManager() {
		return mLayoutsManager;
	}

	public ADLocationProvider locationManager() {
		return mLocationManager;
	}

	public ADDocumentMarkerManager markerManager() {
		return mDocumentMarkerManager;
	}

	public ADShapePropertiesManager shapePropertiesManager() {
		return mPropertiesManager;
	}

	public ADSnappingController snappingController() {
		return mSnappingController;
	}

	public ADToolManager toolManager() {
		return mToolManager;
	}

	public ADViewModeController viewModeManager() {
		return mViewModeController;
	}

	public ViewPort viewPort() {
		return mViewPort;
	}
}
