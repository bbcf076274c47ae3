/*
 * Shows a loaded drawing in a CanvasView and reports loading events to a caller. onCreate finds or
 * adds a FileLoaderFragment under its tag, with this fragment as its target. Each load method
 * stores the caller's listener weakly and delegates to that loader. Loader events come back
 * through the CanvasEventListener methods implemented here and are forwarded to the stored
 * listener. A successful load is forwarded only after the GL surface is ready. onCreate must run
 * before any load call, and onCreateView must run before a drawing finishes loading.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;
import com.evrinex.autocad360.cadviewer.sdk.Document.ConflictMetaData;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.sdk.model.entities.FileEntity;

import java.lang.ref.WeakReference;

/**
 * This fragment displays OpenGL scene of a loaded file. It also propagates touch events into this scene.
 *
 * Manages the loading of the file using {@link FileLoaderFragment}.
 *
 * Manager of {@link CadCanvas} object, render the drawing into the View and manages gestures.
 */
public class CanvasFragment extends Fragment implements FileLoaderFragment.CanvasEventListener {

    public static final String TAG = CanvasFragment.class.getSimpleName();
    /**
     * Used to send callbacks to the fragment that will host this CanvasFragment
     */
    private WeakReference<FileLoaderFragment.CanvasEventListener> mDrawingCanvasListener;
    private FileLoaderFragment mFileLoader;
    private CanvasView mCanvasView;

    public interface SnapshotReadyCallback {
        void onThumbnailReady(Bitmap bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentManager fm = getFragmentManager();
        // Reuses a loader already registered under the tag, so at most one is added through this
        // path.
        mFileLoader = (FileLoaderFragment) fm.findFragmentByTag(FileLoaderFragment.TAG);
        if (mFileLoader == null) {
            mFileLoader = new FileLoaderFragment();
            // Setting the target lets the loader reach this fragment through getTargetFragment.
            mFileLoader.setTargetFragment(this, 0);
            fm.beginTransaction().add(mFileLoader, FileLoaderFragment.TAG).commit();
            // Runs the add immediately, so the loader is attached before any load call that
            // follows.
            fm.executePendingTransactions();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts as an empty view. GL content and overlays are added only when a drawing loads,
        // through setupGLView.
        mCanvasView = new CanvasView(getActivity());
        return mCanvasView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // mCanvasView is created in onCreateView, so these lifecycle calls rely on the view having
        // been built.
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
        // After detach, loader events still reach this fragment but stop here, because the
        // listener is cleared.
        mDrawingCanvasListener = null;
    }

    //
    // Drawing loading methods.
    //

    public void loadDrawing(int drawingId, FileLoaderFragment.CanvasEventListener listener) {
        // Every load method replaces the listener, so only the latest caller receives events. It
        // is held weakly, so the caller must keep its own reference alive.
        mDrawingCanvasListener = new WeakReference<FileLoaderFragment.CanvasEventListener>(listener);
        mFileLoader.loadDrawing(drawingId);
    }

    public void loadExternalDrawing(int ownerId, String fileName, FileLoaderFragment.CanvasEventListener listener) {
        mDrawingCanvasListener = new WeakReference<FileLoaderFragment.CanvasEventListener>(listener);
        mFileLoader.loadExternalDrawing(ownerId, fileName);
    }

    public void loadDrawingFromPath(Uri drawingPath, FileLoaderFragment.CanvasEventListener listener) {
        mDrawingCanvasListener = new WeakReference<FileLoaderFragment.CanvasEventListener>(listener);
        mFileLoader.loadDrawingFromPath(drawingPath);
    }

    public void loadNewDrawing(String filePath, String drawingTitle, String folderId,
                               FileLoaderFragment.CanvasEventListener listener) {
        mDrawingCanvasListener = new WeakReference<FileLoaderFragment.CanvasEventListener>(listener);
        mFileLoader.loadNewDrawing(filePath, drawingTitle, folderId);
    }

    public void loadNitrousDrawing(String drawingPath, FileLoaderFragment.CanvasEventListener listener) {
        mDrawingCanvasListener = new WeakReference<FileLoaderFragment.CanvasEventListener>(listener);
        mFileLoader.loadNitrousDrawing(drawingPath);
    }

    public void reloadDrawing(int drawingId, ADViewModeConstants.ADDocumentRenderingMode rendorType,
                              ADViewModeConstants.AD3DVisualStyle visualStyle) {
        // The old GL view and overlays are cleared first, so the reload builds a fresh view in
        // onDrawingLoaded. The listener from the previous load is kept.
        mCanvasView.reset();
        mFileLoader.reloadDrawing(drawingId, rendorType, visualStyle);
    }

    public void resolveConflict(ADDocumentLoader.ADLoaderConflictResolution conflictSolution) {
        mFileLoader.resolveConflict(conflictSolution);
    }

    /**
     * Adds marker to the OpenGL scene
     *
     * @param annotationId  View of the marker.
     * @param position      Position of annotation in screen space.
     * @param imageResource Marker image id to use.
     * @return Created annotation object
     */
    public DrawingMarker addMarker(View annotationId, PointF position, int imageResource) {
        // Returns null when no annotations manager exists, which is the case in 3D mode, before a
        // drawing loads or after a reload reset.
        return mCanvasView.addMarker(annotationId, position, imageResource);
    }

    /**
     * Adds area to the OpenGL scene
     *
     * @param screenRect rectangle of the area
     * @return Created annotation region object
     */
    public DrawingArea addArea(RectF screenRect) {
        // Returns null under the same conditions as addMarker.
        return mCanvasView.addArea(screenRect);
    }

    public void snapshot(SnapshotReadyCallback callback) {
        // The callback runs later on the main thread, after the next frame is drawn. It is never
        // called if no GL view has been set up.
        mCanvasView.snapshot(callback);
    }

    @Override
    public void onDrawingLoaded(final FileEntity drawingInfo, final CadCanvas cadCanvas) {
        // Forwarding waits for the GL surface. The listener therefore learns of the drawing only
        // once it can be rendered.
        mCanvasView.setupGLView(cadCanvas, new CanvasView.SurfaceReadyCallback() {
            @Override
            public void onSurfaceReady() {
                if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
                    mDrawingCanvasListener.get().onDrawingLoaded(drawingInfo, cadCanvas);
                }
            }
        });
    }

    @Override
    public void onDrawingLoadingFailed(FileEntity drawingInfo,
                                       FileLoaderFragment.FileLoaderError error, String errorMessage) {
        // Failure, progress, conflict and close events are forwarded immediately. They are dropped
        // when no listener was set or it has been collected.
        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
            mDrawingCanvasListener.get().onDrawingLoadingFailed(drawingInfo, error, errorMessage);
        }
    }

    @Override
    public void onDrawingLoadingProgressChanged(double progress) {
        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
            mDrawingCanvasListener.get().onDrawingLoadingProgressChanged(progress);
        }
    }

    @Override
    public void onConflictDetected(ConflictMetaData conflictMetaData) {
        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
            mDrawingCanvasListener.get().onConflictDetected(conflictMetaData);
        }
    }

    @Override
    public void onDrawingClosed() {
        if (mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null) {
            mDrawingCanvasListener.get().onDrawingClosed();
        }
    }
}
