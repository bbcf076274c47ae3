package com.evrinex.autocad360.cadviewer.sdk.Blocks;

import android.graphics.Bitmap;
import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.CadView;

import java.lang.ref.WeakReference;

/**  ADGLDrawingBlocksProvider provides access to the set of blocks in the drawing, and insert blocks into the drawing.<br>
 *  This class caches the blocks images in a memory cache.
 *  
 */
public class ADGLDrawingBlocksProvider extends NativeReferencer{
	
	/** Callback to notify that a block was added to the drawing.<br>
	 * 
	 *  @param  blockId
	 */
	public interface BlockAdderCallback {
		public abstract void onBlockAdded(int blockId);
	}
	
	/** Callback to notify that block image is ready to be accessed through the given callback.<br>
	 * 
	 *  @param  blockId
	 *  @param  block - The block image bitmap.
	 */
	public interface BlockImageReadyCallback {
		public abstract void onBlockImageReady(int blockId, Bitmap block);
	}
	
	/** Constructor of ADGLDrawingBlocksProvider<br>
	 * 
	 *  @param docContext - References to an opened AutoCAD 360 document.
	 */
	public ADGLDrawingBlocksProvider(ADDocumentContext docContext) {
		jniInit(docContext);
		mBlockImageListeners = new SimpleArrayMap<Integer, WeakReference<BlockImageReadyCallback>>();
		// Init LRU 4MB memory cache for the blocks images, max size given in KBs
		mMemoryCache = new LruCache<Integer, Bitmap>(4 * 1024) {
			// Sizes are reported in KB to match the 4 * 1024 limit above; for example, a 256x256
			// ARGB_8888 bitmap is 262144 bytes and counts as 256.
			@Override
			protected int sizeOf(Integer key, Bitmap value) {
				// Calculating size for KBs instead of bytes
				return value.getByteCount() / 1024;
			}
		};
	}
	
	/** Set the notification for block insertion into the drawing.<br>
	 * 
	 *  @param  callback - The callback to be notified when a block was added to the drawing.
	 */
	public void setBlockAdderCallback(BlockAdderCallback callback) {
		// Held weakly, so the caller must keep its own reference. Once the callback is collected,
		// insertBlock stops inserting and returns false.
		mCallback = new WeakReference<BlockAdderCallback>(callback);
	}
	
	/** Set the GLSurfaceView of the AutoCAD 360 SDK.<br>
	 * 
	 *  @param  glview - References to the GLSurfaceView.
	 */
	public void setGlview(CadView glview) {
		// Held weakly, and blockImageReady needs this view to fetch images, so the caller must
		// keep the view referenced.
		mGlView = new WeakReference<CadView>(glview);
	}
	
	/** Gets the list of blocks IDs in the drawing.<br>
	 *
	 *  @return The list of blocks IDs.
	 */
	public int[] getBlockIds() {
		return jniGetBlockIds();
	}
	
	/** Gets the block name.<br>
	 *  @param  blockId
	 *  
	 *  @return The block name in the drawing.
	 */
	public String getBlockName(int blockId) {
		return jniGetBlockName(blockId);
	}
	
	/** Gets the block image. <br>
	 *  First the method checks if the bitmap is cached, if yes its return immediately, otherwise it requests the block image from the native code.
	 *	Note: This call is asynchronous, when block image is ready, the callback onBlockImageReady will be called with the block ID and block.
	 *  
	 *  @param   blockId
	 *	@param 	 callback - the callback to be notified when the image is ready 
	 */
	public void getBlockImage(int blockId, BlockImageReadyCallback callback) { 
		
		// A cached image is delivered at once on the calling thread. Otherwise it arrives later on
		// the UI thread.
		Bitmap cachedBitmap = getBitmapFromMemCache(blockId);
		if(cachedBitmap != null){
			callback.onBlockImageReady(blockId, cachedBitmap);
		}
		else{
			// Only the first call for a blockId sends a native request. A later call for the same
			// id while that request is pending keeps the first callback and drops the new one.
			if(!mBlockImageListeners.containsKey(blockId)) {
				mBlockImageListeners.put(blockId, new WeakReference<BlockImageReadyCallback>(callback));
				jniPrepareBlockImage(blockId);
			}
		}
	}
	
	/** Activates the block with the ID blockId for DirectInsert. <br>
	 * 
	 *  @param  blockId 
	 */
	public void activateBlock(int blockId) {
		mBlockToInsert = blockId;
	}
	
	/** Inserts a block to the drawing view port with the insertion point at the specified location.<br>
	 * 
	 *  @param x - the x coordinate of the point to insert the block to in the drawing view port.
	 *  @param y - the y coordinate of the point to insert the block to in the drawing view port.
	 *  
	 *  @return True if the block was inserted successfully or false otherwise.
	 */
	public boolean insertBlock(double x, double y) { 
		boolean inserted = false;
		// Inserts only when a block is active and the adder callback is still alive. Otherwise
		// nothing changes and the active block stays set.
		if(mBlockToInsert != -1 && mCallback != null && mCallback.get() != null) {
			jniInsertBlockWithId(mBlockToInsert, x, y);
			mCallback.get().onBlockAdded(mBlockToInsert);
			// Reset to -1 so a second call does not insert the same block again.
			mBlockToInsert = -1;
			inserted = true;
		}
		return inserted;
	}
	
	/** Activates the given blockId for SnappedInsert mode, and starts the SnappedInsert flow.<br>
	 *  @param  blockId - the id of the block to activate.
	 */
	public void startBlockInsertProcess(int blockId) {
		// Also marks the block as active, so insertBlock can finish this flow with the same id.
		mBlockToInsert = blockId;
		jniStartBlockInsertProcess(blockId);
	}
	/** Updates the block insertion to the given movePosX and movePosY in the drawing view port coordinates.
	 * Should be called **after** calling ADGLDrawingBlocksProvider.startBlockInsertProcess(blockId)
	 * @param movePosX - the x coordinate of the point to move the block insertion to in the drawing view port.
	 * @param movePosY - the y coordinate of the point to move the block insertion to in the drawing view port.
	 */
	public void updateBlockInsertProcess(double movePosX, double movePosY) {
		jniUpdateBlockInsertProcess(movePosX, movePosY);
	}
	
	/** Aborts the current block insertion process. should be called to cancel the block insertion.
	 *  Should be called **after** calling ADGLDrawingBlocksProvider.startBlockInsertProcess(blockId)
	 */
	public void abortBlockInsertProcess() {
		jniAbortBlockInsertProcess();
		// Clears the active block, so insertBlock does nothing until a block is activated again.
		mBlockToInsert = -1;
	}
	
	private WeakReference<BlockAdderCallback>	mCallback;
	private WeakReference<CadView> mGlView;
	/**
	 * -1 means no block is active for insertion.
	 */
	private int									mBlockToInsert = -1;
	private SimpleArrayMap<Integer, WeakReference<BlockImageReadyCallback>> 	mBlockImageListeners;
	
	private LruCache<Integer, Bitmap> mMemoryCache;
	private void addBitmapToMemoryCache(Integer key, Bitmap bitmap) {
	    // Keeps the first bitmap stored for a key; a later bitmap for the same key is not stored.
	    if (getBitmapFromMemCache(key) == null) {
	        mMemoryCache.put(key, bitmap);
	    }
	}

	private Bitmap getBitmapFromMemCache(Integer key) {
	    return mMemoryCache.get(key);
	}
	
	private void blockImageReady(final int blockId) { //call back from the native code when the block is ready, passing the id of the block
		// If the view has been collected, the image is neither fetched nor delivered.
		final CadView view = mGlView.get();
		if (view != null) {
			// The image is read and cached on the view's GL thread through queueEvent, and only
			// then handed to the UI thread.
			view.queueEvent(new Runnable() {
				@Override
				public void run() {
					final Bitmap blockImage = jniGetBlockImage(blockId);
					addBitmapToMemoryCache(blockId, blockImage);
					postOnUIThread(new Runnable() {

						@Override
						public void run() {
							// Goes to the first callback registered for this id in getBlockImage.
							WeakReference<BlockImageReadyCallback> ref = mBlockImageListeners.remove(blockId);
							BlockImageReadyCallback callback = ref != null ? ref.get() : null;
							if ( callback != null ) {
								callback.onBlockImageReady(blockId, blockImage);
							}				
						}
					});
				}});
		}
	}
	
	@Override
	public void destroy() {
		jniDestroy();
	}

	private native void		jniInit(ADDocumentContext docContext);
	private native String	jniGetBlockName(int blockId);
	private native int[]	jniGetBlockIds();
	private native void		jniPrepareBlockImage(int blockId);
	private native Bitmap	jniGetBlockImage(int blockId);
	private native void		jniInsertBlockWithId(int blockId, double x, double y);
	private native void		jniDestroy();

	private native void		jniStartBlockInsertProcess(int blockId);
	private native void		jniUpdateBlockInsertProcess(double moveX, double moveY);
	private native void		jniAbortBlockInsertProcess();
	
}
