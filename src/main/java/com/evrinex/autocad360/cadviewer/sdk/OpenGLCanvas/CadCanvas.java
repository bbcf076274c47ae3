package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import com.evrinex.autocad360.cadviewer.sdk.Blocks.ADDrawingBlocksAttributeEditor;
import com.evrinex.autocad360.cadviewer.sdk.Blocks.ADGLDrawingBlocksProvider;
import com.evrinex.autocad360.cadviewer.sdk.Colors.ADDrawingColorsHandler;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentMarkerManager;
import com.evrinex.autocad360.cadviewer.sdk.Editing.ADActionsManager;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADDrawingSelector;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.Layers.ADLayersManager;
import com.evrinex.autocad360.cadviewer.sdk.Layouts.ADLayoutsManager;
import com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProvider;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Plot.ADCtbStyleManager;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADSnappingController;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ViewPort;
import com.evrinex.autocad360.cadviewer.sdk.Properties.ADShapePropertiesManager;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeController;

import java.lang.reflect.Field;

/**
 * <h1>CAD Canvas</h1>
 *
 * This class orchestrates all the different components of the AutoCAD Viewer.
 *
 * This class is the link between the native C++ objects and their methods, and the views that present the data
 * (managers, controllers and renderers).
 */
public class CadCanvas {
    public static final String TAG = CadCanvas.class.getSimpleName();

    /** @see com.evrinex.autocad360.cadviewer.sdk.Layouts.ADLayoutsManager  */
    private ADLayoutsManager mLayoutsManager;
    /** @see CanvasController  */
    private CanvasController mCanvasController;
    private CoreGestureHandler mGestureHandler;
    /** @see com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProvider  */
    private ADLocationProvider mLocationManager;
    /** @see com.evrinex.autocad360.cadviewer.sdk.Blocks.ADGLDrawingBlocksProvider  */
    private ADGLDrawingBlocksProvider mBlocksProvider;
    /** @see ADToolManager  */
    private ADToolManager mToolManager;
    /** @see ADDrawingSelector  */
    private ADDrawingSelector mDrawingSelector;
    /** @see ADLayersManager  */
    private ADLayersManager mLayersManager;
    /** @see ADActionsManager  */
    private ADActionsManager mActionsManager;
    /** @see ADDrawingSettings  */
    private ADDrawingSettings mDrawingSettings;
    /** @see ADSnappingController  */
    private ADSnappingController mSnappingController;
    /** @see ADDrawingColorsHandler   */
    private ADDrawingColorsHandler mColorsHandler;
    /** @see ADDocumentMarkerManager   */
    private ADDocumentMarkerManager mDocumentMarkerManager;
    /** @see ADShapePropertiesManager  */
    private ADShapePropertiesManager mPropertiesManager;
    /** @see ADDrawingBlocksAttributeEditor   */
    private ADDrawingBlocksAttributeEditor mBlocksAttributeEditor;
    /** @see ViewPort  */
    private ViewPort mViewPort;
    /** @see ADViewModeController  */
    private ADViewModeController mViewModeController;
    /** @see ADCtbStyleManager */
    private ADCtbStyleManager mCtbStylesManager;

    /**
     * ********************** 3D Controllers *********************
     **/
    private CanvasController3D m3DCanvasController;


    /**
     * CadCanvas constructor
     * @param context The document context
     */
    public CadCanvas(ADDocumentContext context) {
        // These five are built in both modes. mViewModeController must exist before the branch,
        // since it decides between 2D and 3D.
        mLayersManager = new ADLayersManager(context);
        mViewModeController = new ADViewModeController(context);
        mLayoutsManager = new ADLayoutsManager(context);
        mCtbStylesManager = new ADCtbStyleManager(context);
        // The view port is created before the branch because CoreGestureHandler and
        // ADLocationProvider take it.
        mViewPort = new ViewPort(context);
        //Only instantiate the 2D components if we are not rendering in 3D.
        if(!mViewModeController.isRenderingIn3D()) {
            // In 3D mode every field in this block stays null, so their accessors return null.
            // Callers should check viewModeManager().isRenderingIn3D() first.
            mCanvasController = new CanvasController(context);
            mGestureHandler = new CoreGestureHandler(context, mViewPort);
            mLocationManager = new ADLocationProvider(context, mViewPort);
            mBlocksProvider = new ADGLDrawingBlocksProvider(context);
            mToolManager = new ADToolManager(context);
            mDrawingSelector = new ADDrawingSelector(context);
            mLayersManager.destroy();
            mLayersManager = new ADLayersManager(context);
            mActionsManager = new ADActionsManager(context);
            mDrawingSettings = new ADDrawingSettings(context);
            mSnappingController = new ADSnappingController(context);
            mColorsHandler = new ADDrawingColorsHandler(context);
            mDocumentMarkerManager = new ADDocumentMarkerManager(context);
            mPropertiesManager = new ADShapePropertiesManager(context);
            mBlocksAttributeEditor = new ADDrawingBlocksAttributeEditor(context);
        }else{
            // In 2D mode this stays null, so canvasController3D() returns null.
            m3DCanvasController = new CanvasController3D(context);
        }
    }

    /**
     * Returns the canvas controller, the bridge between C++ and the GL Renderer
     */
    public CanvasController canvasController() {
        // Null when rendering in 3D.
        return mCanvasController;
    }
    /**
     * Returns the canvas controller , the bridge between C++ and the GL Renderer
     */
    public CanvasController3D canvasController3D() {
        // Null when rendering in 2D.
        return m3DCanvasController;
    }

    /**
     * Returns the gesture handler, which receives all the touches from the views and sends them to be processed by the core.
     */
    public CoreGestureHandler gestureHandler() {
        return mGestureHandler;
    }

    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Layouts.ADLayoutsManager
     */
    public ADLayoutsManager layoutsManager() {
        return mLayoutsManager;
    }

    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager
     */
    public ADToolManager toolManager() {
        return mToolManager;
    }

    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Plot.ADCtbStyleManager
     */
    public ADCtbStyleManager ctbManager() {
        return mCtbStylesManager;
    }

    /**
     * @see ADLayersManager
     */
    public ADLayersManager layersManager() {
        return mLayersManager;
    }
    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentMarkerManager
     */
    public ADDocumentMarkerManager markerManager() {
        return mDocumentMarkerManager;
    }

    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Blocks.ADDrawingBlocksAttributeEditor
     */
    public ADDrawingBlocksAttributeEditor blockAttributeManager(){
        return mBlocksAttributeEditor;
    }


    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Properties.ADShapePropertiesManager
     */
    public ADShapePropertiesManager shapePropertiesManager(){
        return mPropertiesManager;
    }

    /**
     *
     * @see com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeController
     */
    public ADViewModeController viewModeManager() { return mViewModeController;}

    /**
     * Manager for the blocks of the document (AutoCAD BLOCK definitions).
     * @see com.evrinex.autocad360.cadviewer.sdk.Blocks.ADGLDrawingBlocksProvider
     */
    public ADGLDrawingBlocksProvider blocksProvider() {
        return mBlocksProvider;
    }


    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings
     */
    public ADDrawingSettings drawingSettings() {
        return mDrawingSettings;
    }

    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Preferences.ADSnappingController
     */
    public ADSnappingController snappingController() {
        return mSnappingController;
    }

    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADDrawingSelector
     */
    public ADDrawingSelector drawingSelectionManager() {
        return mDrawingSelector;
    }

    /**
     * @see ViewPort
     */
    public ViewPort viewPort() {
        return mViewPort;
    }

    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Editing.ADActionsManager
     */
    public ADActionsManager actionsManager() {
        return mActionsManager;
    }


    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Colors.ADDrawingColorsHandler
     */
    public ADDrawingColorsHandler drawingColorsManager(){
        return mColorsHandler;
    }

    /**
     * @see com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProvider
     */
    public ADLocationProvider locationManager(){
        return mLocationManager;
    }

    /**
     * Cleans any attribute from the class that was created in memory (C++).
     *
     * Under the hood, it uses reflection to remove all the NativeReferencers from memory and avoid leaking memory.
     */
    void close(){
        // getDeclaredFields lists only fields declared in this class, private ones included, and
        // none inherited from a superclass.
        final Field[] allFields = this.getClass().getDeclaredFields();
        for (Field field : allFields) {
            // Selection is by declared type. A field typed as something other than a
            // NativeReferencer subtype is skipped even if its value is one, and TAG is skipped as
            // a String.
            if(field.getType() == null || !NativeReferencer.class.isAssignableFrom(field.getType()))
                continue;
            try {
                NativeReferencer referencer = (NativeReferencer)field.get(this);
                if(referencer != null) {
                    // Destroyed and then nulled, so calling close() again skips the field.
                    // Afterwards its accessor returns null.
                    referencer.destroy();
                    field.set(this, null);
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped, and the remaining fields are still
                // destroyed.
                continue;
            }

        }
    }



}
