/*
 * Exposes a drawing's blocks through native calls bound to a document context. Block ids and names
 * are returned synchronously. Images are asynchronous: getBlockImage stores the listener under the
 * block id and asks native code, which later calls getBlockImageCallback. The callback takes the
 * listener out, flips the bitmap vertically and hands it over.
 */
package com.evrinex.autocad360.cadviewer.sdk.Blocks;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.evrinex.autocad360.cadviewer.platform.services.graphics.AndroidImage;
import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ADDrawingBlocksProvider extends NativeReferencer {
    /**
     * Holds at most one pending listener per block id; a second request for the same id before its
     * callback replaces the first listener, which then never fires.
     */
    private ConcurrentMap<Integer, BlockImageEventListener> _blockImageListeners;

    public interface BlockImageEventListener {
        void onBlockImageProcessed(boolean success, int handle, Bitmap resultBitmap);
    }

    public ADDrawingBlocksProvider(ADDocumentContext docContext) {
        // jniInit runs before the map is created, which the null check in the callback allows for.
        jniInit(docContext);
        this._blockImageListeners = new ConcurrentHashMap<Integer, ADDrawingBlocksProvider.BlockImageEventListener>();
    }

    public int[] getBlockIds() {
        return jniGetBlockIds();
    }

    public String getBlockName(int blockId) {
        return jniGetBlockName(blockId);
    }

    public void getBlockImage(int blockId, BlockImageEventListener listener) {
        // The listener is stored before the native request so that a callback arriving quickly,
        // even on another thread, can find it.
        _blockImageListeners.put(blockId, listener);
        jniGetBlockImage(blockId);
    }

    // this method is called from native code
    @SuppressWarnings("unused")
    private void getBlockImageCallback(boolean success, int blockId, AndroidImage image) {
        if (_blockImageListeners != null) {
            // remove makes each listener fire at most once; a callback for an id with no listener
            // is dropped.
            BlockImageEventListener listener = _blockImageListeners.remove(blockId);

            if (listener != null) {
                Bitmap bitmap = image.generateBitmap();

                // flip the image on the Y axis
                Matrix matrix = new Matrix();
                // Scaling y by -1 mirrors the rows, so the top row of the native image becomes the
                // bottom row.
                matrix.preScale(1.0f, -1.0f);
                // createBitmap with a matrix returns a new bitmap; filtering is off because a pure
                // flip needs no resampling.
                Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

                listener.onBlockImageProcessed(success, blockId, flippedBitmap);
            }
        }
    }

    private native void jniInit(ADDocumentContext context);
	private native int[] jniGetBlockIds();
	private native String jniGetBlockName(int blockId);
    private native void jniGetBlockImage(int blockId);
}
