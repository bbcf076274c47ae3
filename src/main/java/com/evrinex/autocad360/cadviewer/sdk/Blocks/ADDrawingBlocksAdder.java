package com.evrinex.autocad360.cadviewer.sdk.Blocks;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;

/**
 * Reuses the document's native object instead of creating its own, so destroy has nothing to
 * release.
 */
public class ADDrawingBlocksAdder extends NativeReferencer {

    /**
     * Listener used to notify that one block has been added through the ADDrawingBlocksAdder object
     */
    public interface BlockAdderCallback {

        /**
         * Notifies that a block has been added
         * @param blockId
         */
        void onBlockAdded(int blockId);
    }

    /**
     * -1 means no block is pending insertion.
     */
    private int mBlockToInsert;
    /**
     * A weak reference so the adder does not keep the callback owner alive. Once that owner is
     * collected, insertBlock does nothing.
     */
    private WeakReference<BlockAdderCallback> mCallback = null;

    //region Constructor

    /**
     * Constructor
     */
    public ADDrawingBlocksAdder(ADDocumentContext context) {
        super();
        mBlockToInsert = -1;// no block to insert
        setNativeObject(context.getNativeObject());
    }

    @Override
    public void destroy() {
        // No native obj created
    }

    //endregion

    //region Listener

    /**
     * Sets the ADDrawingBlocksAdder callback
     */
    public void setBlockAdderCallback(BlockAdderCallback callback) {
        mCallback = new WeakReference<BlockAdderCallback>(callback);
    }


    //endregion

    //region Public methods

    /**
     * Sets the block to insert
     */
    public void activateBlock(int blockId) {
        mBlockToInsert = blockId;
    }

    /**
     * Inserts a block a specific point.
     *
     */
    public boolean insertBlock(double x, double y) {
        boolean res = false;
        // Needs a pending block and a live callback, otherwise nothing is inserted and false is
        // returned.
        if (mBlockToInsert != -1 && mCallback != null && mCallback.get() != null) {
            jniInsertBlockWithId(mBlockToInsert, x, y);
            mCallback.get().onBlockAdded(mBlockToInsert);
            // Cleared after insertion, so each activation inserts only one block.
            mBlockToInsert = -1;
            res = true;
        }


        return res;
    }


    /**
     * Starts the insertion process of the given block.
     *
     * @param blockId id of the block to insert
     */
    public void startBlockInsertProcess(int blockId) {
        mBlockToInsert = blockId;
        jniStartBlockInsertProcess(blockId);
    }

    /**
     * Updates the current insertion process started by
     * {@link #startBlockInsertProcess(int) startBlockInsertProcess}.
     *
     * @param pointX: point in the X axis
     * @param pointY: point in the Y axis
     */
    public void updateBlockInsertProcess(double pointX, double pointY) {
        jniUpdateBlockInsertProcess(pointX, pointY);
    }

    /**
     * Aborts the current insertion process started by
     * {@link #startBlockInsertProcess(int) startBlockInsertProcess}.
     */
    public void abortBlockInsertProcess() {
        jniAbortBlockInsertProcess();
        // Cleared after the native abort, so insertBlock does nothing until another block is set.
        mBlockToInsert = -1;
    }

    //endregion

    //region Native methods

    private native void jniStartBlockInsertProcess(int blockId);

    private native void jniUpdateBlockInsertProcess(double pointX, double pointY);

    private native void jniAbortBlockInsertProcess();

    private native void jniInsertBlockWithId(int blockId, double x, double y);

    //endregion

}
