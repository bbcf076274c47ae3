package com.lanvavex.core.Blocks;

import android.graphics.Bitmap;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;
import com.lanvavex.core.OpenGLCanvas.CadView;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import java.lang.ref.WeakReference;

/**
 * Native OpenGL blocks provider.
 */
public class ADGLDrawingBlocksProvider extends NativeReferencer {

    /**
     * -1 means no block is pending insertion.
     */
    public int mBlockToInsert = -1;

    public SimpleArrayMap<Integer, WeakReference<BlockImageReadyCallback>> mBlockImageListeners;

    public WeakReference<BlockAdderCallback> mCallback;

    public WeakReference<CadView> mGlView;

    // Memory cache related members
    private static final int MEM_CACHE_SIZE = 4096;

    public LruCache<Integer, Bitmap> mMemoryCache;

    public interface BlockAdderCallback {

        public void onBlockAdded(int blockId);
    }

    public interface BlockImageReadyCallback {

        public void onBlockImageReady(int blockId, Bitmap bitmap);
    }

    /**
     * Creates the blocks provider for a document.
     *
     * @param context
     *            The document (drawing) context.
     */
    public ADGLDrawingBlocksProvider(ADDocumentContext context) {

        super();

        // Native init comes first; the super constructor left the native object at 0.
        jniInit(context);

        mBlockImageListeners = new SimpleArrayMap<Integer, WeakReference<BlockImageReadyCallback>>();
        // Entry sizes are counted in kilobytes.
        mMemoryCache = new LruCache<Integer, Bitmap>(MEM_CACHE_SIZE) {
            @Override
            public int sizeOf(Integer key, Bitmap block) {
                // Integer division: a 64x64 ARGB_8888 bitmap (16,384 bytes) counts as 16, and a
                // bitmap under 1024 bytes counts as 0.
                return block.getByteCount() / 1024;
            }
        };
    }

    /**
     * Adds a bitmap block to memory cache for fast access and optimization purpose.
     *
     * @param blockId The id for the block data.
     * @param bitmapBlock The block/layer image data.
     */
    private void addBitmapToMemoryCache(Integer blockId, Bitmap bitmapBlock) {

        // The first image stored for an id is kept; a later image for the same id is not stored.
        if (getBitmapFromMemCache(blockId) == null) {
            mMemoryCache.put(blockId, bitmapBlock);
        }
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    /**
     * Called from native code when a block image is ready. It
     * queues an event in the EGL thread to avoid the caller thread
     * (main thread) being blocked.
     *
     * @param blockId The indentifier for the block.
     */
    @SuppressWarnings("unused")
    private void blockImageReady(final int blockId) {

        // setGlview must have been called before native code fires this. If the view has been
        // collected, the event is dropped.
        final CadView glView = mGlView.get();

        if (null != glView) {
            glView.queueEvent(new Runnable() {

                public void run() {

                    // Fetched on the GL thread, not on the caller's thread.
                    final Bitmap blockImage = jniGetBlockImage(blockId);

                    // Adds the block to memcache for optimize usage
                    addBitmapToMemoryCache(blockId, blockImage);

                    // Post a runnable in the UI thread as execution may end at the main thread.
                    postOnUIThread(new Runnable() {

                        public void run() {

                            // The listener entry is removed, so a request after the image left
                            // the cache asks the core again.
                            WeakReference<BlockImageReadyCallback> callbackReference = mBlockImageListeners.remove(blockId);
                            BlockImageReadyCallback callback = callbackReference != null ? callbackReference.get() : null;

                            if (null != callback) {
                                callback.onBlockImageReady(blockId, blockImage);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Gets the bitmap block from memory cache for fast access. If is not in cache,
     * returns null.
     *
     * @param blockId The id for the block data.
     * @return The block/layer image data.
     */
    private Bitmap getBitmapFromMemCache(Integer blockId) {
        return mMemoryCache.get(blockId);
    }

    /**
     * Gets the block ids.
     *
     * @return Ids of the blocks in the loaded file.
     */
    public int[] getBlockIds() {

        return jniGetBlockIds();
    }

    /**
     * Gets the block image, from the cache or asynchronously through the callback.
     */
    public void getBlockImage(int blockIndex, BlockImageReadyCallback callback) {

        Bitmap image = getBitmapFromMemCache(blockIndex);

        if (null != image) {

            // A cache hit calls the callback synchronously on the calling thread.
            callback.onBlockImageReady(blockIndex, image);
        } else {

            // Only one listener per block id: a second request while the image is pending is
            // neither stored nor notified.
            if (!mBlockImageListeners.containsKey(blockIndex)) {
                // Stores the listener for the block and prepares it to
                // receive an event.
                mBlockImageListeners.put(blockIndex, new WeakReference<BlockImageReadyCallback>(callback));
                jniPrepareBlockImage(blockIndex);
            }
        }
    }

    /**
     * Gets the block name .
     *
     * @param blockId
     *            The index for the selected block.
     * @return The block layer name.
     */
    public String getBlockName(int blockId) {

        return jniGetBlockName(blockId);
    }

    /**
     * Inserts the active block on canvas.
     *
     * @return Returns TRUE if the block was inserted. Returns FALSE, otherwise.
     */
    public boolean insertBlock(double precisionOffset, double scale) {

        boolean blockAdded = false;

        // Needs a pending block and a live callback. Otherwise nothing is inserted and the pending
        // block is kept.
        if (-1 != mBlockToInsert && null != mCallback && null != mCallback.get()) {
            jniInsertBlockWithId(mBlockToInsert, precisionOffset, scale);
            mCallback.get().onBlockAdded(mBlockToInsert);
            // Cleared so one activation inserts at most once.
            mBlockToInsert = -1;
            blockAdded = true;
        }

        return blockAdded;
    }

    /*
     ****************************************************************************************
     *
     *      Native calls
     *
     ****************************************************************************************
     */
    private native void jniAbortBlockInsertProcess();

    private native void jniDestroy();

    private native int[] jniGetBlockIds();

    private native Bitmap jniGetBlockImage(int blockId);

    private native String jniGetBlockName(int blockId);

    private native void jniInit(ADDocumentContext context);

    private native void jniInsertBlockWithId(int blockId, double precisionOffset, double scale);

    private native void jniPrepareBlockImage(int blockIndex);

    private native void jniStartBlockInsertProcess(int iLayoutIndex);

    private native void jniUpdateBlockInsertProcess(double eyeX, double eyeY);

    /**
     * Setups a callback object to be called in an insertion event.
     *
     * @param callback A callback object.
     */
    public void setBlockAdderCallback(BlockAdderCallback callback) {

        // Held weakly, so the caller must keep the callback alive for insertion to report.
        mCallback = new WeakReference<BlockAdderCallback>(callback);
    }

    /**
     * Setups the block provider target view.
     *
     * @param view A target view.
     */
    public void setGlview(CadView view) {
        mGlView = new WeakReference<CadView>(view);
    }

    /**
     * Marks the block as the one to insert.
     *
     * @param iBlockIndex Block index to insert.
     */
    public void activateBlock(int iBlockIndex) {

        // Only marks the block; unlike startBlockInsertProcess, this starts no native insert
        // process.
        mBlockToInsert = iBlockIndex;
    }

    public void abortBlockInsertProcess() {
        jniAbortBlockInsertProcess();
        // Cleared after the native abort, so a later insertBlock finds nothing to insert.
        mBlockToInsert = -1;
    }

    public void startBlockInsertProcess(int iBlockIndex) {
        mBlockToInsert = iBlockIndex;
        jniStartBlockInsertProcess(iBlockIndex);
    }

    public void updateBlockInsertProcess(double eventX, double eventY) {
        jniUpdateBlockInsertProcess(eventX, eventY);
    }
}
