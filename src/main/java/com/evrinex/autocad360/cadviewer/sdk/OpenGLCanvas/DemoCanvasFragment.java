/*
 * Hosts a CanvasView and, once the view has its first layout, asks a headless FileLoaderFragment
 * to load the demo drawing at the view's pixel size. The loader is looked up by tag or created
 * with this fragment as its target, so an existing loader is reused after re-creation. This
 * fragment implements CanvasEventListener and relays those callbacks to an optional, weakly held
 * outer listener. onDrawingLoaded waits until the GL surface is ready before relaying, and pause
 * and resume are passed on to the canvas view.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.evrinex.autocad360.cadviewer.sdk.Document.ConflictMetaData;
import com.evrinex.sdk.model.entities.FileEntity;

import java.lang.ref.WeakReference;

public class DemoCanvasFragment extends Fragment implements FileLoaderFragment.CanvasEventListener {
    public static final String TAG = DemoCanvasFragment.class.getSimpleName();

    private CanvasView mCanvasView;

    /**
     * Weak outer listener, cleared on detach; each relay checks both the reference and its
     * referent, so a missing listener just drops the event.
     */
    private WeakReference<FileLoaderFragment.CanvasEventListener> mDrawingCanvasListener;
    private FileLoaderFragment mFileLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getFragmentManager();
        mFileLoader = (FileLoaderFragment)fm.findFragmentByTag(FileLoaderFragment.TAG);
        // A loader is created only when none exists under that tag, as on first creation; a loader
        // found by tag keeps its earlier target.
        if(mFileLoader == null) {
            mFileLoader = new FileLoaderFragment();
            mFileLoader.setTargetFragment(this, 0);
            fm.beginTransaction().add(mFileLoader, FileLoaderFragment.TAG).commit();
            // Runs the add at once so the loader is attached before the view is laid out and
            // loadDemoDrawing is called.
            fm.executePendingTransactions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's view is the canvas itself, with no layout file.
        mCanvasView = new CanvasView(getActivity());
        return mCanvasView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View v = view;
        // Width and height are zero before layout, so the load waits for the first global layout
        // pass.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the load runs once and not on every later layout pass.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.e("QWER", "w: " + v.getWidth());
                mFileLoader.loadDemoDrawing(v.getWidth(), v.getHeight());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // Dropping the listener on detach stops relays to a host that is going away.
        mDrawingCanvasListener = null;
    }

    public void setCanvasEventListener(FileLoaderFragment.CanvasEventListener listener) {
        // Replaces any earlier listener.
        mDrawingCanvasListener = new WeakReference<FileLoaderFragment.CanvasEventListener>(listener);
    }

    @Override
    public void onDrawingLoaded(final FileEntity file, final CadCanvas canvas) {
        // The GL view is set up with the loaded canvas, and the host is told only from the
        // surface-ready callback, so it hears about the drawing once its surface exists.
        mCanvasView.setupGLView(canvas, new CanvasView.SurfaceReadyCallback() {

            @Override
            public void onSurfaceReady() {
                if(mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null){
                    mDrawingCanvasListener.get().onDrawingLoaded(file, canvas);
                }
            }
        });
    }

    @Override
    public void onDrawingLoadingFailed(FileEntity file, FileLoaderFragment.FileLoaderError error, String errorMessage) {
        // Failure, progress, conflict and close events are relayed directly, without waiting on
        // the surface.
        if(mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null){
            mDrawingCanvasListener.get().onDrawingLoadingFailed(file, error, errorMessage);
        }
    }

    @Override
    public void onDrawingLoadingProgressChanged(double percent) {
        if(mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null){
            mDrawingCanvasListener.get().onDrawingLoadingProgressChanged(percent);
        }
    }

    @Override
    public void onConflictDetected(ConflictMetaData data) {
        if(mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null){
            mDrawingCanvasListener.get().onConflictDetected(data);
        }
    }

    @Override
    public void onDrawingClosed() {
        if(mDrawingCanvasListener != null && mDrawingCanvasListener.get() != null){
            mDrawingCanvasListener.get().onDrawingClosed();
        }
    }
}
