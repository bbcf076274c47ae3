package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.evrinex.autocad360.cadviewer.sdk.Blocks.ADDrawingBlocksAdder;
import com.evrinex.autocad360.cadviewer.sdk.Blocks.ADDrawingBlocksAttributeEditor;
import com.evrinex.autocad360.cadviewer.sdk.Blocks.ADDrawingBlocksProvider;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AD2DSurfaceView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.ADToolPreviewView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer.ADCanvasAnnotationsView;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.AD3DSurfaceView;
import com.evrinex.autocad360.cadviewer.sdk.Colors.ADDrawingColorsHandler;
import com.evrinex.autocad360.cadviewer.sdk.Document.AD3DDocumentPaintingController;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentMarkerManager;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentPaintingController;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentWindow;
import com.evrinex.autocad360.cadviewer.sdk.Document.ConflictMetaData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.ADActionsManager;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADDrawingSelector;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolPreviewProvider;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolsGesturesHandler;
import com.evrinex.autocad360.cadviewer.sdk.Layers.ADLayersManager;
import com.evrinex.autocad360.cadviewer.sdk.Layouts.ADLayoutsManager;
import com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProviderManager;
import com.evrinex.autocad360.cadviewer.sdk.Plot.ADCtbStyleManager;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADBackgroundColorPreferences;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;
import com.evrinex.autocad360.cadviewer.sdk.Properties.ADShapePropertiesManager;
import com.evrinex.autocad360.cadviewer.sdk.Services.ADStorageServices;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeController;
import com.evrinex.sdk.model.entities.FileEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Fragment used to display a drawing. This fragment will handle all the communication with the native level through the core components.
 * Also, in order to have a correct interaction with the fragment to perform actions on the drawing is important to know that most of the actions will run an asynchronously
 * method in order to be executed in background thread, this service will throw an event notification when the action is performed.
 *
 *
 * <p>
 * Use the method {@link #setCanvasListener(ADCanvasFragment$ADCanvasEventListener)}
 * in order to listen for those events.
 * </p>
 *
 */

public class ADCanvasFragment extends Fragment {
    public static final String TAG = ADCanvasFragment.class.getSimpleName();

    /**
     * Bundle keys for the factory arguments, read back in onCreate. A missing rendering mode falls
     * back to 2D, and a missing visual style falls back to the default style.
     */
    private static final String ARG_FILE_ENTITY = "com.evrinex.autocad360.cadviewer.sdk.Canvas.fileEntity";
    private static final String ARG_RENDERING_MODE = "com.evrinex.autocad360.cadviewer.sdk.Canvas.renderingMode";
    private static final String ARG_VISUAL_STYLE = "com.evrinex.autocad360.cadviewer.sdk.Canvas.visualStyle";
    private static final String ARG_DEMO_MODE = "com.evrinex.autocad360.cadviewer.sdk.Canvas.demoMode";

    /**
     * Canvas event listener that should be implemented by the application in order to receive events on the act that can be executed in the drawing
     */
    ADCanvasFragment$ADCanvasEventListener _canvasListener;

    /**
     * the document context handler through the current drawing is changed and manipulated
     */
    ADDocumentContext _documentContext;
    
    /**
     * document loader object responsible to start loading the drawings and work along with the document context
     */
    private ADDocumentLoader _documentLoader;

    /**
     * Canvas 2D surface view
     */
    AD2DSurfaceView _canvas2DSurfaceView;

    /**
     * Canvas 3D surface view
     */
    AD3DSurfaceView _canvas3DSurfaceView;

    /**
     * Surface view used to host the Tool preview meaning the current tool that is hold selected by the user and some information
     * about the current layout on the drawing
     */
    ADToolPreviewView _toolPreviewView;

    /**
     * the canvas view group is used as a wrapper around the surfaces views and all the helper views used during the drawing tasks.
     * This is the main view that is inflated from the Fragment, and the handler used to add or remove Views from the canvas.
     */
    FrameLayout _canvasViewGroup;

    /**
     * canvas gesture handler in charge of handle the interaction when the user is using the 2D module
     */
    ADCanvas2DGestureHandler _canvasGestureHandler;

    /**
     * canvas gesture handler in charge of handle the interaction when the user is using the 3D module
     */
    private ADCanvas3DGestureHandler _canvas3DGestureHandler;

    /**
     * the layouts events handler that will notify all the events related to layouts changes
     */
    ADCanvasFragment$LayoutsManagerEventHandler _layoutsManagerEventHandler;

    /**
     * drawing colors event handler in charge of notifying drawing color changes
     */
    ADCanvasFragment$DrawingColorsEventHandler _drawingColorsEventHandler;

    /**
     * actions manager event handler
     */
    ADCanvasFragment$ActionsManagerEventHandler _actionsManagerEventHandler;

    /**
     * list where all the annotations added to the drawing will be stored
     */
    ArrayList<ADCanvasAnnotationsView> _annotationsViews;

    /**
     * the main tools gesture handler in charge of handle the gestures from the user using a tool over the drawing once the tool has been selected
     * notify all the actions over the drawing.
     */
    ADToolsGesturesHandler _toolsGesturesHandler;
    
    /*
     * Drawing Manipulation
     */
    private ADDocumentPaintingController _documentPaintingController; //the utility handler in charge of handling the painting of the drawing
    
    /*
     * Handlers
     */
    ADDrawingSelector _drawingSelector; //the drawing selector is used to add or remove, select and query the current selection of items in the drawing
    ADDocumentWindow _documentWindow;  //Document window handle the settings of the visible area of the drawing and allow to work with the zoom actions.
    ADDrawingSettings _drawingSettings; //used to query information about the current drawing and work with their unit system between others configurations
    private ADShapePropertiesManager _propertiesManager; //properties manager is the utility in charge of retrieve, modify  and set all the possible properties to the selected entities on the drawing
    ADLayersManager _layersManager; //the layers services is used to perform actions over the layers of the drawing as creation, modifications and deletion
    ADCtbStyleManager _ctbStylesManager; //ctb style utilities that allow the app to perform actions over the plotStyles settings on the drawing 
    ADLayoutsManager _layoutsManager;
    ADActionsManager _actionsManager;
    ADViewModeController _viewModeController;
    ADDrawingColorsHandler _colorsHandler;
    ADToolManager _toolManager;
    private ADToolPreviewProvider _toolPreviewProvider;
    ADDocumentMarkerManager _documentMarkerManager;
    ADLocationProviderManager _locationManager;
    ADBackgroundColorPreferences _backgroundColorManager;
    private ADDrawingBlocksAdder _blocksAdder;
    private ADDrawingBlocksProvider _blocksProvider;
    private ADDrawingBlocksAttributeEditor _blocksAttributeEditor;
    ADCanvasFragment$LocationManagerEventHandler _locationManagerEventHandler;

    private  AD3DDocumentPaintingController _3DDocumentPaintingController;

    /*
     * Properties
     */
    
    private FileEntity _fileEntity;
    ADViewModeConstants.ADDocumentRenderingMode _renderingMode;
    private ADViewModeConstants.AD3DVisualStyle _visualStyle;
    private boolean _demoMode;
    int _surfaceWidth, _surfaceHeight;
    
    /**
     * Keeps long-action notifications paired: only ToolManagerEventHandler sets and clears it, so
     * the app never gets two starts or two finishes in a row.
     */
    boolean _isAsyncToolRunning = false;
    
    /**
     * Holds annotation views registered before the container view exists.
     * addPendingAnnotationViews moves them into the container on the first global layout.
     */
    private ArrayList<ADCanvasAnnotationsView> _pendingAnnotations;
    
    
    /**
     * Document Loader delegate use this event listener to receive the needed callbacks and events from the Document Loading Operations
     */
    private  ADDocumentLoader.DocumentLoaderEventListener mDocumentloaderListener = new ADDocumentLoader.DocumentLoaderEventListener() {
        /**
         * callback triggered when the document has been initialized correctly
         * @param context this context aligned to the current drawing loaded on the session
         */
        @Override
        public void onViewerInitializationComplete(ADDocumentContext context) {
            // Once the state is Opened, a layout pass on a recreated view rebuilds the views for
            // this document instead of starting a new load.
            _state = ADDocumentLoader.ADDocumentState.ADDocumentStateOpened;

            // Every manager created below is bound to this context.
            // releaseBeforeClosingTheDocument destroys them before the context itself is closed
            // and destroyed.
            _documentContext = context;
            _layoutsManager = new ADLayoutsManager(_documentContext);
            _layoutsManagerEventHandler = new ADCanvasFragment$LayoutsManagerEventHandler(ADCanvasFragment.this);
            _layoutsManager.setLayoutsEventListener(_layoutsManagerEventHandler);

            _layersManager = new ADLayersManager(_documentContext);

            _ctbStylesManager = new ADCtbStyleManager(_documentContext);
            _backgroundColorManager = new ADBackgroundColorPreferences(_documentContext);

            _actionsManagerEventHandler = new ADCanvasFragment$ActionsManagerEventHandler(ADCanvasFragment.this);
            _actionsManager = new ADActionsManager(_documentContext, _actionsManagerEventHandler);

            _drawingSettings = new ADDrawingSettings(_documentContext);
            _colorsHandler = new ADDrawingColorsHandler(_documentContext);

            _drawingColorsEventHandler = new ADCanvasFragment$DrawingColorsEventHandler(ADCanvasFragment.this);
            _colorsHandler.setDrawingColorsEventListener(_drawingColorsEventHandler);

            _documentWindow = new ADDocumentWindow(_documentContext);
            _viewModeController = new ADViewModeController(_documentContext);

            _documentMarkerManager = new ADDocumentMarkerManager(_documentContext);

            _locationManagerEventHandler = new ADCanvasFragment$LocationManagerEventHandler(ADCanvasFragment.this);
            _locationManager = new ADLocationProviderManager(_documentContext, _locationManagerEventHandler);
            
            /*
             * Prepare properties for the new document
             */
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // documentFirstLoad creates painting controllers and touch listeners for the
                    // views, so it runs on the UI thread. If the fragment is detached,
                    // postToMainThread drops the task and the app is never told the load finished.
                    documentFirstLoad();
                    if (_canvasListener != null) {
                        _canvasListener.itemLoadedSuccesfuly();
                    }
                }
            });
        }

        /**
         * callback triggered when there are updates on the loading progress state
         * @param progress double value indicating the current percentage of progress
         */
        @Override
        public void onDocumentLoadingProgressChanged(final double progress) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (_canvasListener != null) {
                        _canvasListener.onLoadingProgressChanged(progress);
                    }
                }
            });
        }

        @Override
        public void onDocumentLoaderStateChange(ADDocumentLoader.ADDocumentStateChange state) {
            new StringBuilder("onDocumentLoaderStateChange: ").append(state);
            switch (state) {
                // These states close the current document and start a new load with the same
                // settings.
                case IN_USE:
                case JOIN_SESSION_FAILED:
                case ANOTHER_STARTED:
                    closeDocument(true);
                    break;

                // These states only tell the app the drawing could not be loaded; nothing is
                // closed or reloaded here.
                case AC_EDITOR_REQUESTED_CLOSE:
                case NOT_FOUND_ONLINE:
                case DRAWING_LOADING_FAILED:
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (_canvasListener != null) {
                                _canvasListener.couldNotLoadDrawing();
                            }
                        }
                    });
                    break;

                default:
                    break;
            }
        }

        /**
         * Notification triggered when the loader detects a conflict in the drawing that is about to be open
         */
        @Override
        public void onConflictDetected(ConflictMetaData metaData) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (_canvasListener != null) {
                        _canvasListener.onDocumentConflictDetected();
                    }
                }
            });
        }
    };

    /**
     * The state is Init until the first layout, Loading while a loader runs or a reload is
     * pending, and Opened after initialization completes. The global layout listener reads it to
     * choose between a first load and rebuilding views.
     */
    ADDocumentLoader.ADDocumentState _state;

    /**
     * Use this factory method to create an instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ADCanvasFragment.
     */
    public static ADCanvasFragment newInstance(FileEntity fileEntity){
        // Rendering mode and visual style are left unset here, so onCreate defaults them to 2D and
        // the default style.
        ADCanvasFragment fragment = new ADCanvasFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILE_ENTITY, fileEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this factory method to create an instance of the fragment
     * @return
     */
    public static ADCanvasFragment newInstance(){
        // Demo mode has no file entity. The Default rendering mode is treated as 2D everywhere.
        ADCanvasFragment fragment = new ADCanvasFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_RENDERING_MODE, ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingModeDefault);
        args.putSerializable(ARG_DEMO_MODE, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this factory method to create an instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ADCanvasFragment.
     */
    public static ADCanvasFragment newInstance(FileEntity fileEntity,ADViewModeConstants.AD3DVisualStyle visualStyle, ADViewModeConstants.ADDocumentRenderingMode renderingMode) {
        ADCanvasFragment fragment = new ADCanvasFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILE_ENTITY, fileEntity);
        args.putSerializable(ARG_VISUAL_STYLE, visualStyle);
        args.putSerializable(ARG_RENDERING_MODE, renderingMode);
        fragment.setArguments(args);
        return fragment;
    }

    public ADCanvasFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // registerAnnotationsView relies on these lists, so it may only be called after attach.
        // Because the instance is retained, they are recreated on each reattach.
        _annotationsViews = new ArrayList<ADCanvasAnnotationsView>();
        _pendingAnnotations = new ArrayList<ADCanvasAnnotationsView>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment and its open document survive configuration changes; only the view
        // hierarchy is rebuilt. This is why the layout listener checks _state.
        setRetainInstance(true);
        _state = ADDocumentLoader.ADDocumentState.ADDocumentStateInit;

        // All three factory methods set arguments, so the defaults below always apply to instances
        // built through them.
        if (getArguments() != null) {
            _fileEntity = (FileEntity)getArguments().getSerializable(ARG_FILE_ENTITY);
            _renderingMode =  (ADViewModeConstants.ADDocumentRenderingMode) getArguments().getSerializable(ARG_RENDERING_MODE);
            _visualStyle =  (ADViewModeConstants.AD3DVisualStyle) getArguments().getSerializable(ARG_VISUAL_STYLE);
            // getBoolean defaults to false, so only the no-argument factory enables demo mode.
            _demoMode = getArguments().getBoolean(ARG_DEMO_MODE, false);

            if (_renderingMode == null){
                _renderingMode = ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D;
            }
            if (_visualStyle == null){
                _visualStyle = ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleDefault;
            }
        }
    }

    @SuppressLint("NewApi") @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Create the container view for this fragment
        _canvasViewGroup = new FrameLayout(getActivity());

        // setup default background color
        int defaultBackgroundColor = new ADBackgroundColorPreferences().getModelBackgroundColor();
        // No document context exists yet, so the model colour comes from a context-less
        // preferences object. updateBackgroundColor replaces it once a document is open.
        _canvasViewGroup.setBackgroundColor(defaultBackgroundColor);
        
        // Surface sizes are only known after layout, so surface creation and the first load wait
        // for it. The listener removes itself, so the body runs once per created view.
        _canvasViewGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        _surfaceWidth = _canvasViewGroup.getWidth();
                        _surfaceHeight = _canvasViewGroup.getHeight();

                        setupSurface(_renderingMode);
                        addPendingAnnotationViews();

                        // In the Loading state nothing is wired here; documentFirstLoad sets up
                        // the views when loading completes.
                        switch (_state) {
                            case ADDocumentStateInit:
                                loadDocument();
                                break;
                            case ADDocumentStateOpened:
                                switch (_renderingMode) {
                                    case ADDocumentRenderingModeDefault:
                                    case ADDocumentRenderingMode2D:
                                        setup2DViews();
                                        break;
                                    case ADDocumentRenderingMode3D:
                                        setup3DViews();
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }

                        // removeGlobalOnLayoutListener is the only variant available below API 16.
                        if (Build.VERSION.SDK_INT < 16) {
                            //noinspection deprecation
                            _canvasViewGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            _canvasViewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

        return _canvasViewGroup;
    }

    final void addPendingAnnotationViews(){
        for(ADCanvasAnnotationsView view : _pendingAnnotations) {
            _canvasViewGroup.addView(view);
            _annotationsViews.add(view);
        }
        // Cleared so a later call cannot add the same view to the container a second time.
        _pendingAnnotations.clear();
    }

    /**
     * Only the surfaces of one rendering mode exist at a time. The previous surfaces are removed
     * and destroyed before new ones are created.
     */
    final void setupSurface(ADViewModeConstants.ADDocumentRenderingMode renderingMode) {
        Activity activity = getActivity();
        _canvasViewGroup.removeAllViews();
        destroyCanvasViews();

        switch (renderingMode) {
            case ADDocumentRenderingModeDefault: //default mode is 2D
            case ADDocumentRenderingMode2D:
                // Both 2D views take the last measured container size. The tool preview is added
                // after the surface so it draws on top of it.
                _canvas2DSurfaceView = new AD2DSurfaceView(activity, _surfaceWidth, _surfaceHeight);
                _toolPreviewView = new ADToolPreviewView(activity, _surfaceWidth, _surfaceHeight);

                _toolPreviewView.setOnKeyboardEventListener(new ADCanvasFragment$KeyboardEventHandler(this));
                _toolPreviewView.setKnobEventListener(new ADCanvasFragment$KnobEventHandler(this));

                _canvasViewGroup.addView(_canvas2DSurfaceView);
                _canvasViewGroup.addView(_toolPreviewView);
                break;
            case ADDocumentRenderingMode3D:
                // The 3D surface takes no size; the size goes to the 3D painting controller
                // instead.
                _canvas3DSurfaceView = new AD3DSurfaceView(activity);
                _canvasViewGroup.addView(_canvas3DSurfaceView);
                break;
            default:
                break;
        }

        for (ADCanvasAnnotationsView view : _annotationsViews) {
            _canvasViewGroup.addView(view);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the 3D surface gets pause and resume calls, and only while in 3D mode.
        if (_canvas3DSurfaceView != null){
            if (_renderingMode == ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D){
                _canvas3DSurfaceView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (_canvas3DSurfaceView != null){
            if (_renderingMode == ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D){
                _canvas3DSurfaceView.onResume();
            }
        }
    }

    /**
     * Starts loading the document with the current rendering settings and surface size. If the loader can't be
     * created the listener is notified that the drawing loading failed.
     */
    final void loadDocument() {
        // Set before the loader is built, so a layout pass during loading does not start a second
        // load.
        _state = ADDocumentLoader.ADDocumentState.ADDocumentStateLoading;

        try {
            _documentLoader = new ADDocumentLoader(_fileEntity, _renderingMode, _visualStyle, _surfaceWidth, _surfaceHeight, mDocumentloaderListener, _demoMode);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        
        // A URISyntaxException leaves the field unassigned. The failure then goes through the same
        // listener path as any other loading failure, so the app gets couldNotLoadDrawing on the
        // UI thread.
        if (_documentLoader != null){
            _documentLoader.start();
        }else{
            mDocumentloaderListener.onDocumentLoaderStateChange(ADDocumentLoader.ADDocumentStateChange.DRAWING_LOADING_FAILED);
        }
    }

    /**
     * @see #_state
     * @return current state of the local drawing
     */
    public ADDocumentLoader.ADDocumentState getDocumentState(){
        return _state;
    }

    /*
     * Initializes the core components and the views for the current
     * rendering mode once the document has been opened.
     */
    final void documentFirstLoad() {
        switch (_renderingMode) {
            case ADDocumentRenderingModeDefault:
            case ADDocumentRenderingMode2D:
                init2DCoreComponents();
                setup2DViews();
                break;
            case ADDocumentRenderingMode3D:
                init3DCoreComponents();
                setup3DViews();
                break;
            default:
                break;
        }
    }

    final void setup2DViews(){
        // This is a no-op until the views are laid out and the 2D components exist. Whichever of
        // layout or load completion happens last performs the setup.
        if (_toolPreviewView != null && _canvas2DSurfaceView != null && _toolPreviewProvider!= null && _toolManager != null && _drawingSettings != null){
            _toolPreviewView.setupPreviewView(_toolPreviewProvider, _toolManager, _drawingSettings);
            setSurfacePaintingController();
            _canvasGestureHandler = new ADCanvas2DGestureHandler(getActivity(), new ADCanvasFragment$GestureEventHandler(this));
            _canvasViewGroup.setOnTouchListener(_canvasGestureHandler);
            updateBackgroundColor();
        }
    }

    final void setup3DViews(){
        if (_canvas3DSurfaceView != null && _documentContext != null) {
            setSurface3DPaintingController();
            _canvas3DGestureHandler = new ADCanvas3DGestureHandler(getActivity(), _surfaceWidth, _surfaceHeight, _documentContext ,new ADCanvasFragment$GestureEventHandler(this));
            _canvasViewGroup.setOnTouchListener(_canvas3DGestureHandler);
        }
    }

    /**
     * These components exist only in 2D mode. In 3D mode the tool manager, selector, properties
     * and block getters return null.
     */
    private void init2DCoreComponents() {
        /*
         * Painting controller for the 2D surface view
         */
        _documentPaintingController = new ADDocumentPaintingController(_documentContext, _surfaceWidth, _surfaceHeight);

        /*
         * set up tools
         */
        _toolManager = new ADToolManager(_documentContext);
        _toolManager.setToolManagerEventListener(new ADCanvasFragment$ToolManagerEventHandler(this));
        _toolsGesturesHandler = new ADToolsGesturesHandler(_toolManager);
        _toolPreviewProvider = new ADToolPreviewProvider(_toolManager);

        /*
         * set up selector event handler
         */
        _drawingSelector = new ADDrawingSelector(_documentContext);
        _drawingSelector.setSelectorListener(new ADCanvasFragment$DrawingSelectorEventHandler(this));

        /*
         * setup managers
         */
        _propertiesManager = new ADShapePropertiesManager(_documentContext);
        _blocksProvider = new ADDrawingBlocksProvider(_documentContext);
        _blocksAdder = new ADDrawingBlocksAdder(_documentContext);
        _blocksAttributeEditor = new ADDrawingBlocksAttributeEditor(_documentContext);
    }

    private void init3DCoreComponents(){
        // The view angle is reset to home before the 3D painting controller is created.
        _viewModeController.setViewAngle(ADViewModeConstants.ADViewMode3DViewAngle.ADViewMode3DViewAngleHome);
        _3DDocumentPaintingController = new AD3DDocumentPaintingController(_documentContext);
        _3DDocumentPaintingController.setupGraphics(_surfaceWidth, _surfaceHeight);
    }


    /**
     * Resolves a conflict that was reported by the document loader when the drawing was loaded
     * @param resolution
     */
    public void resolveDocumentConflict(ADDocumentLoader.ADLoaderConflictResolution resolution) {
        // Only valid once a load has started; before loadDocument runs, _documentLoader is null.
        _documentLoader.resolveConflict(resolution);
    }

    /**
     * Update the rendering mode required for the current drawing
     * @param renderingMode the new rendering mode for the document, this rendering mode can be 2D or 3D.
     */
    public void changeRenderingMode(ADViewModeConstants.ADDocumentRenderingMode renderingMode, ADViewModeConstants.AD3DVisualStyle visualStyle) {
        // The loader receives the rendering mode at construction, so a mode change rebuilds the
        // surfaces and reloads the document.
        if (_renderingMode != renderingMode) {

            new StringBuilder("visualStyle: ").append(visualStyle.name());
            new StringBuilder("renderMode: ").append(renderingMode.name());

            _renderingMode = renderingMode;
            _visualStyle = visualStyle;

            setupSurface(_renderingMode);
            closeDocument(true);
        } else {
            // With the same mode, only the 3D visual style can change in place; in 2D, visualStyle
            // is ignored.
            if (renderingMode == ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D) {
                _viewModeController.setVisualStyle(visualStyle);
            }
        }
    }


    /**
     * Use this method to retrive the current version of the opened drawing
     *
     * @return the current version of the loaded drawing
     */
    public int getDrawingPrimaryVersionId(){
        // Returns 0 when no document is open.
        return _documentContext != null ? _documentContext.getDrawingPrimaryVersionId() : 0;
    }

    /**
     * The task is dropped when the fragment is detached, so callers must tolerate a lost
     * notification.
     */
    final void postToMainThread(final Runnable task)
    {
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(task);
    }

    /**
     * With reload, the state becomes Loading and a new load starts after closing. Without reload,
     * the app gets onCloseDocument, but only when a context existed.
     */
    final void closeDocument(final boolean reload) {
        if (reload) {
            _state = ADDocumentLoader.ADDocumentState.ADDocumentStateLoading;
        }

        // If neither a context nor a loader exists, nothing happens.
        if (_documentContext != null) {
            releaseBeforeClosingTheDocument();
            _documentContext.closeDocument(new ADDocumentContext.DocumentContextEventListener() {
                @Override
                public void onDocumentCloseComplete(String error) {
                    // Native objects are destroyed only after the asynchronous close reports
                    // completion.
                    releaseNativeObjects();

                    if (reload) {
                        loadDocument();
                    } else {
                        if (_canvasListener != null) {
                            _canvasListener.onCloseDocument();
                        }
                    }
                }
            });
        }else if (_documentLoader != null){
            // Loading has not finished, so there is no context to close and the loader is aborted
            // instead, which also releases it. No onCloseDocument is sent on this path.
            _documentLoader.abort();
            _documentLoader = null;
            if (reload) {
                loadDocument();
            }
        }
    }

    private void releaseBeforeClosingTheDocument()
    {
        if (_documentPaintingController != null)
        {
            _documentPaintingController.destroy();
            _documentPaintingController = null;
        }

        if (_3DDocumentPaintingController != null) {
            _3DDocumentPaintingController.destroy();
            _3DDocumentPaintingController = null;
        }

        if (_toolManager != null)
        {
            _toolManager.destroy();
            _toolManager = null;
        }

        if (_drawingSelector != null)
        {
            _drawingSelector.destroy();
            _drawingSelector = null;
        }

        if (_layersManager != null)
        {
            _layersManager.destroy();
            _layersManager = null;
        }

        if (_actionsManager != null)
        {
            _actionsManager.destroy();
            _actionsManager = null;
        }

        if (_propertiesManager != null)
        {
            _propertiesManager.destroy();
            _propertiesManager = null;
        }

        if (_colorsHandler != null)
        {
            _colorsHandler.destroy();
            _colorsHandler = null;
        }

        if (_layoutsManager != null)
        {
            _layoutsManager.destroy();
            _layoutsManager = null;
        }

        if (_documentMarkerManager != null)
        {
            _documentMarkerManager.destroy();
            _documentMarkerManager = null;
        }

        if (_locationManager != null)
        {
            _locationManager.destroy();
            _locationManager = null;
        }
        // The view mode controller has no destroy call; only the reference is dropped.
        _viewModeController = null;
        _blocksProvider = null;
        _blocksAdder = null;
        _blocksAttributeEditor = null;
    }

    /**
     * The loader is destroyed before the context.
     */
    final void releaseNativeObjects() {
        if (_documentLoader != null) {
            _documentLoader.destroy();
            _documentLoader = null;
        }

        if (_documentContext != null) {
            _documentContext.destroy();
            _documentContext = null;
        }
    }

   /**
    * The surface repaint is requested on the calling thread. Only the tool preview redraw is
    * posted to the UI thread.
    */
   public void redrawCanvasView() {
        if(_canvas2DSurfaceView != null){
            _canvas2DSurfaceView.repaintNeeded();
        }

       postToMainThread(new Runnable() {
           @Override
           public void run() {
               if(_toolPreviewView != null) {
                   _toolPreviewView.redraw();
               }
           }
       });
    }

    /**
     * Both 2D views must exist; this is only called from gesture callbacks that have checked the
     * 2D surface.
     */
    final void updateCanvasViewPosition() {
        _canvas2DSurfaceView.redraw();
        _toolPreviewView.redraw();
    }

    private void setSurfacePaintingController() {
        if (_documentPaintingController != null && _canvas2DSurfaceView != null) {
            // Every repaint request from the controller redraws both the surface and the tool
            // preview.
            _documentPaintingController.setOnDocumentPaintingControllerEventListener(new ADDocumentPaintingController.onDocumentPaintingControllerEventListener() {
                @Override
                public void onRepaintRequired() {
                    redrawCanvasView();
                }
            });
            _canvas2DSurfaceView.setPaintingController(_documentPaintingController);
        }
    }

    private void setSurface3DPaintingController() {
        if (_3DDocumentPaintingController != null && _canvas3DSurfaceView != null) {
            _3DDocumentPaintingController.setOnDocumentPaintingControllerEventListener(new AD3DDocumentPaintingController.UpdateSceneListener() {
                @Override
                public void onUpdateScene() {
                    if (_canvas3DSurfaceView != null) {
                        _canvas3DSurfaceView.invokeRequestRender(true);
                    }
                }
            });
            _canvas3DSurfaceView.setPaintingController(_3DDocumentPaintingController);
        }
    }
    
    /**
     * Does nothing in 3D mode, where the 2D painting controller is null.
     */
    public void zoomExtents() {
        if (_documentPaintingController != null) {
            _documentPaintingController.zoomExtents();
        }
    }

    public void setCanvasListener(ADCanvasFragment$ADCanvasEventListener canvasListerner) {
        _canvasListener = canvasListerner;
    }
    
    /*
     * Sent a screenshot request to the surface view with a capture completion callback
     * the callback will give the context to save the bitmap the image view used on the
     * adapater
     */
    public void generateDocumentThumbnail(){
        // Default mode takes the 2D path.
        if (_renderingMode == ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D){
            generate3Dthumbnail();
        }else{
            generate2Dthumbnail();
        }
    }

    private void generate3Dthumbnail(){
        if(_canvas3DSurfaceView != null) {
            // The 3D capture is asynchronous, and the bitmap is saved when the listener fires.
            _canvas3DSurfaceView.requestScreenshot(new AD3DSurfaceView.Surface3DScreenshotListener() {
                @Override
                public void screenshotTaken(Bitmap bitmap) {
                    saveDocumentThumbnail(bitmap);
                }
            });
        }
    }

    private void generate2Dthumbnail(){
        if(_canvas2DSurfaceView != null) {
            saveDocumentThumbnail(_canvas2DSurfaceView.getSurfaceBitmap());
        }
    }

    /**
     * extractThumbnail center-crops and scales to 200x200. The file entity must be non-null, so
     * this cannot run in demo mode.
     */
    final void saveDocumentThumbnail(Bitmap source) {
        // 200pX Thumbnail
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(source, 200, 200);

        // Create directory path for the thumbnail file.
        String rootPath = ADStorageServices.getApplicationDirPath();
        String thumbnailDir = rootPath + File.separator + "thumbnails";
        // The name is cut at the first literal dot, so "plan.v2.dwg" gives "plan.jpg". Names
        // sharing that first segment write to the same thumbnail file.
        String[] baseNameSegments = _fileEntity.name.split("\\.");
        String thumbnailName = baseNameSegments[0] + ".jpg";

        File directory = new File(thumbnailDir);
        directory.mkdirs();

        // Save image to local storage.
        File thumbFile = new File(directory, thumbnailName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(thumbFile);
            // JPEG at quality 100. A failed write is only printed, and the entity is still updated
            // below.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Update FileEntity
        String uriString = "file://" + thumbFile.getPath();
        ContentValues values = new ContentValues();
        values.put("local_thumbnail", uriString);
        _fileEntity.updateFile(getActivity().getContentResolver(), values);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the views go away; the retained document stays open and gets new surfaces in the
        // next onCreateView.
        destroyCanvasViews();

        // Recreated in onAttach when the retained fragment is attached again.
        _annotationsViews = null;

        _canvasViewGroup = null;

        _canvasGestureHandler = null;
        _canvas3DGestureHandler = null;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the final close, with no reload.
        closeDocument(false);
    }

    private void destroyCanvasViews(){
        if (_canvas2DSurfaceView != null) {
            _canvas2DSurfaceView.destroy();
            _canvas2DSurfaceView = null;
        }

        if(_canvas3DSurfaceView != null){
            _canvas3DSurfaceView.destroy();
            _canvas3DSurfaceView = null;
        }

        if (_toolPreviewView != null) {
            _toolPreviewView.destroy();
            _toolPreviewView = null;
        }
    }
    
    public ADLocationProviderManager locationManager(){
        return (_locationManager != null) ? _locationManager :  null;
    }

    public ADDrawingSelector drawingSelector(){
        return _drawingSelector;
    }

    public ADDrawingBlocksProvider blocksProvider(){
        return _blocksProvider;
    }

    public ADCtbStyleManager ctbStylesManager(){
        return _ctbStylesManager;
    }

    public ADDrawingBlocksAdder blocksAdder(){
        return _blocksAdder;
    }

    public ADDrawingBlocksAttributeEditor blocksAttributeEditor(){
        return _blocksAttributeEditor;
    }

    public ADDrawingColorsHandler colorsHandler(){

        return _colorsHandler;
    }

    public ADDocumentWindow documentWindow(){
        return _documentWindow;
    }

    public ADDrawingSettings unitsHandler(){
        return _drawingSettings;
    }

    public ADActionsManager actionsManager(){
        return _actionsManager;
    }

    public ADLayoutsManager layoutsManager(){
        return  _layoutsManager;
    }

    public ADLayersManager layersManager(){
        return _layersManager;
    }

    public ADViewModeController renderingManager(){
        return  _viewModeController;
    }

    public ADToolManager toolManager(){
        return _toolManager;
    }

    public ADShapePropertiesManager shapePropertyManager(){
        return _propertiesManager;
    }

    public ADDocumentMarkerManager documentMarkerManager(){
        return _documentMarkerManager;
    }
    
    /**
     * Requires an opened document, since both managers are created in
     * onViewerInitializationComplete. Model and paper layouts use different background colours.
     */
    final void updateBackgroundColor() {
        // Update background color for views
        int viewBackgroundColor = 0;
        
        if (_layoutsManager.isCurrentLayoutModel()) {
            viewBackgroundColor = _backgroundColorManager.getModelBackgroundColor();
        } else {
            viewBackgroundColor = _backgroundColorManager.getPaperBackgroundColor();
        }
        
        if (_canvas2DSurfaceView != null) {
            _canvas2DSurfaceView.setDrawColor(viewBackgroundColor);
        }           
        
        if (_toolPreviewView != null){
            _toolPreviewView.setDrawColor(viewBackgroundColor);
        }        
    }

    /**
     * register a custom view and add it over the current canvas, the view will be positioned in function
     * of the drawing coordinate system model.
     *
     * @param annotationView the view  drawn over the canvas ViewGroup
     */
    public void registerAnnotationsView(ADCanvasAnnotationsView annotationView){
        // Duplicate registrations are ignored. The coordinate translator is set even when the view
        // is queued as pending.
        if (!_annotationsViews.contains(annotationView)) {
            annotationView.setCoordinatesTranslator(_documentWindow);
            if (_canvasViewGroup != null){
                _canvasViewGroup.addView(annotationView);
                _annotationsViews.add(annotationView);
            }
            //(_canvasViewGroup == null) is possible when the canvas is initialized faster than the views.
            //in that case add the post on a pending list and late add when the OnGlobalLayoutListener is fired.
            else{
                _pendingAnnotations.add(annotationView);
            }
        }
    }

    /**
     * Remove a view that has been added as part of the drawing annotations
     * @param annotationToRemove
     */
    public void unregisterAnnotationsView(ADCanvasAnnotationsView annotationToRemove){
        // Null and unknown views are ignored. Views still in the pending list are not removed from
        // it.
        if (annotationToRemove != null) {
            if (_annotationsViews.contains(annotationToRemove)) {
                _canvasViewGroup.removeView(annotationToRemove);
                _annotationsViews.remove(annotationToRemove);
            }
        }
    }

    public void scrollToPosition(int x, int y) {
        // Only available in 2D after setup2DViews, because the gesture handler is created there.
        _canvasGestureHandler.flingToPosition(x, y, null);
    }

    public void scrollToPosition(int x, int y, ADCanvas2DGestureHandler.FlingEventListener flingListener) {
        _canvasGestureHandler.flingToPosition(x, y, flingListener);
    }

}
