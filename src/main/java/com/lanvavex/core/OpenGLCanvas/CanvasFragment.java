package com.lanvavex.core.OpenGLCanvas;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanvavex.core.Document.ADDocumentLoader;
import com.lanvavex.core.OpenGLCanvas.FileLoaderFragment.CanvasEventListener;
import com.lanvavex.core.Document.ConflictMetaData;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.sdk.model.entities.FileEntity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

/**
 * Fragment that loads and hosts the {@link CanvasView}.
 */
public class CanvasFragment extends Fragment implements FileLoaderFragment.CanvasEventListener {
    /**
     * CanvasFragment TAG.
     */
    public static final String TAG = CanvasFragment.class.getSimpleName();

    /**
     * Interface for thumbnail screenshot notifying.
     */
    public interface SnapshotReadyCallback {
        /**
         * Notifying about thumbnail readiness.
         *
         * @param screenshot the thumbnail snapshot.
         */
        void onThumbnailReady(Bitmap screenshot);
    }

    /**
     * View that is hosted by this fragment.
     */
    public CanvasView mCanvasView;

    /**
     * Fragment responsible for loading AD document and obtaining the canvas.
     */
    public FileLoaderFragment mFileLoader;

    /**
     * Set by caller in order to communicate with this object back
     * (for receiving {@link CanvasFragment.CanvasEventListener} interface.
     */
    public WeakReference<FileLoaderFragment.CanvasEventListener> mDrawingCanvasListener;

    /**
     * Add area to the canvas.
     *
     * @param rect area rect that will be calculated using canvas distance unit.
     * @return DrawingArea object.
     */
    public DrawingArea addArea(final RectF rect) {
        // mCanvasView only exists after onCreateView, so this and every other call on the view
        // fails before then.
        return mCanvasView.addArea(rect);
    }

    /**
     * Add marker.
     *
     * @param content          content view.
     * @param distanceFromLeft distance between left border.
     * @param levelNumber      marker level.
     *
     * @return DrawingMarker object.
     */
    public DrawingMarker addMarker(final View content, final PointF distanceFromLeft,
                                   final int levelNumber) {
        return mCanvasView.addMarker(content, distanceFromLeft, levelNumber);
    }

    public void enableQuickStylusFeatures(final boolean isEnabled) {
        mCanvasView.enableQuickStylusFeatures(isEnabled);
    }

    /**
     * Loads an ADDocument and its corresponding canvas.
     * Upon completion calls {@link CanvasFragment.CanvasEventListener#onDrawingLoaded}.
     *
     * @param documentId    ID of an AD Document to be loaded.
     * @param canvasEventListener listener for this fragment's events.
     */
    public void loadDrawing(int documentId, CanvasEventListener canvasEventListener) {
        // Every load call replaces the listener, so only the most recent caller receives events.
        // It is held weakly, so the caller must keep it alive.
        mDrawingCanvasListener = new WeakReference<>(canvasEventListener);
        mFileLoader.loadDrawing(documentId);
    }

    /**
     * Loads an DWG file from local storage and its corresponding canvas.
     * Upon completion calls {@link CanvasFragment.CanvasEventListener#onDrawingLoaded}.
     *
     * @param canvasEventListener listener for this fragment's events.
     */
    public void loadDrawingFromPath(Uri drawingPathUri, CanvasEventListener canvasEventListener) {
        mDrawingCanvasListener = new WeakReference<>(canvasEventListener);
        mFileLoader.loadDrawingFromPath(drawingPathUri);
    }

    /**
     * Loads an external ADDocument file and its corresponding canvas.
     * Upon completion calls {@link CanvasFragment.CanvasEventListener#onDrawingLoaded}.
     *
     * @param externalId          ID of an external file to be loaded.
     * @param canvasEventListener listener for this fragment's events.
     */
    public void loadExternalDrawing(int externalId, String projectId,
                                    CanvasEventListener canvasEventListener) {
        mDrawingCanvasListener = new WeakReference<>(canvasEventListener);
        mFileLoader.loadExternalDrawing(externalId, projectId);
    }

    /**
     * Loads an new ADDocument and its corresponding canvas.
     * Upon completion calls {@link CanvasFragment.CanvasEventListener#onDrawingLoaded}.
     *
     * @param drawingName         drawing Name
     * @param localPath           local path of new doc to save
     * @param templateDocument    localPath to template file
     * @param canvasEventListener listener for this fragment's events.
     */
    public void loadNewDrawing(String drawingName, String localPath, String templateDocument,
                               CanvasEventListener canvasEventListener) {
        mDrawingCanvasListener = new WeakReference<>(canvasEventListener);
        mFileLoader.loadNewDrawing(drawingName, localPath, templateDocument);
    }

    /**
     * Loads an new external ADDocument and its corresponding canvas.
     * Upon completion calls {@link CanvasFragment.CanvasEventListener#onDrawingLoaded}.
     *
     * @param localDocId          local id of new created doc, to replace after creating
     * @param drawingName         drawing Name
     * @param localPath           local path of new doc to save
     * @param canvasEventListener listener for this fragment's events.
     */
    public void loadNewExternalDrawing(int localDocId, String projectId, String drawingName,
                                       String localPath, CanvasEventListener canvasEventListener) {
        mDrawingCanvasListener = new WeakReference<>(canvasEventListener);
        mFileLoader.loadNewExternalDrawing(localDocId, projectId, drawingName, localPath);
    }

    /**
     * Load a Nitrous drawing
     *
     * @param localPath of drawing
     * @param canvasEventListener listener for this fragment's events.
     */
    public void loadNitrousDrawing(String localPath, CanvasEventListener canvasEventListener) {
        mDrawingCanvasListener = new WeakReference<>(canvasEventListener);
        mFileLoader.loadNitrousDrawing(localPath);
    }

    /**
     * Reloads drawing.
     *
     * @param documentId the active document ID.
     * @param mode       the document rendering mode.
     * @param visualStyle the 3D visual style.
     */
    public void reloadDrawing(int documentId, ADViewModeConstants.ADDocumentRenderingMode mode,
                              ADViewModeConstants.AD3DVisualStyle visualStyle) {
        // The view is reset before the loader starts again, so nothing from the old drawing
        // remains when the reloaded one arrives.
        mCanvasView.reset();
        mFileLoader.reloadDrawing(documentId, mode, visualStyle);
    }

    /**
     * Set external measure data.
     */
    public void setExternalMeasureData(final float data) {
        mCanvasView.setExternalMeasureData(data);
    }

    /**
     * Takes snapshot of the canvas to use as thumbnail.
     */
    public void snapshot(SnapshotReadyCallback callback) {
        mCanvasView.snapshot(callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is looked up by FileLoaderFragment.TAG first, so an existing loader and its
        // loading state are reused rather than duplicated.
        FragmentManager fm = getFragmentManager();
        mFileLoader = (FileLoaderFragment) fm.findFragmentByTag(FileLoaderFragment.TAG);
        if (mFileLoader == null) {
            mFileLoader = new FileLoaderFragment();
            // This fragment implements CanvasEventListener, and the loader is given this fragment
            // as its target. Request code 0 means no result is expected.
            mFileLoader.setTargetFragment(this, 0/*No result*/);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(mFileLoader, FileLoaderFragment.TAG);
            ft.commit();
            fm.executePendingTransactions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mCanvasView = new CanvasView(getActivity());
        return mCanvasView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The GL view is paused and resumed together with the fragment, so no frames are drawn
        // while the fragment is paused.
        mCanvasView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCanvasView.resume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, the load callbacks below find no listener and drop their events.
        mDrawingCanvasListener = null;
    }

    @Override
    public void onDrawingLoaded(final FileEntity file, final CadCanvas canvas) {
        // The outer listener is told only from onSurfaceReady, so it never receives a canvas
        // before the GL surface exists and frames can be drawn.
        mCanvasView.setupGLView(canvas,
                new CanvasView.SurfaceReadyCallback() {
                    @Override
                    public void onSurfaceReady() {
                        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
                            mDrawingCanvasListener.get().onDrawingLoaded(file, canvas);
                        }
                    }
                });
    }

    //region CanvasEventListener
    @Override
    public void onDrawingLoadingFailed(FileEntity file,
                                       FileLoaderFragment.FileLoaderError error,
                                       String errorMessage) {
        // This event is passed on only if a listener is still set and not collected; otherwise it
        // is lost.
        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
            mDrawingCanvasListener.get().onDrawingLoadingFailed(file, error, errorMessage);
        }
    }

    @Override
    public void onConflictDetected(ConflictMetaData conflictMetaData) {
        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
            mDrawingCanvasListener.get().onConflictDetected(conflictMetaData);
        }
    }

    @Override
    public void onDrawingLoadingProgressChanged(final double progress) {
        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
            mDrawingCanvasListener.get().onDrawingLoadingProgressChanged(progress);
        }
    }

    /**
     * Notifies about the drawing being closed.
     */
    @Override
    public void onDrawingClosed() {
        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
            mDrawingCanvasListener.get().onDrawingClosed();
        }
    }
    //endregion

    /**
     * Resolves the synchronization conflict with the given resolution.
     */
    public void resolveConflict(ADDocumentLoader.ADLoaderConflictResolution resolutionType) {
        // The resolution is passed to the loader that reported the conflict through
        // onConflictDetected.
        mFileLoader.resolveConflict(resolutionType);
    }
}
