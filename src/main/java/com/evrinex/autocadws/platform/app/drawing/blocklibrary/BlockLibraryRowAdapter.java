package com.evrinex.autocadws.platform.app.drawing.blocklibrary;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;

import java.util.HashMap;
import java.util.Map;

/**
 * Used as an Adapter for the BlockLibraryListView object. Each list item is a BlockLibraryRow showing up to three blocks.
 */
public class BlockLibraryRowAdapter extends BaseAdapter implements BlockImageListener {
    
    // The number of blocks that is displayed on a single row
    public static final int BLOCKS_IN_ROW = 3;
    
    /**
     * Calls are skipped while this is null, and getView then returns blank views; destroy() sets
     * it to null.
     */
    private DrawingActivity drawingActivity;
    
    /**
     * Read once in init(), so blocks added to the drawing later do not appear until a new adapter
     * is built.
     */
    private int[] blockIds;
    
    /**
     * Maps each block id to the row that last showed it, so an image that arrives later can be put
     * into the right cell.
     */
    private Map<Integer, BlockLibraryRow> blockIdToRowView;

    private BlockLibraryController controller;
    
    public BlockLibraryRowAdapter(DrawingActivity drawingActivity) {
        this.drawingActivity = drawingActivity;
        
        // Registers this adapter with the BlockImageNotifier singleton until destroy().
        init();
    }
    
    @SuppressLint("UseSparseArrays")
	private void init() {
        // Save all block ids that we have for the drawing
        blockIds = drawingActivity.getBlockIds();
        
        // Store mapping from block id to row view
        blockIdToRowView = new HashMap<Integer, BlockLibraryRow>();
        
        // Register this object as listener to BlockImageNotifier
        BlockImageNotifier.instance().addBlockImageListener(this);
    }
    
    @Override
    public int getCount() {
        // One row per three blocks, rounded up: 7 blocks give ceil(7 / 3.0) = 3 rows, with one
        // filled cell in the last row.
        return (blockIds == null)  
                ? 0 
                : (int) Math.ceil(blockIds.length / (double) BLOCKS_IN_ROW);
    }

    @Override
    public Object getItem(int position) {
        // Default implementation, since there is no actual data it does not make sense to be overridden
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Default implementation, it is not needed by the view logic
        return 0;
    }

    /**
     * Returns a darkened grayscale copy of the given bitmap.
     * 
     * @param bmpOriginal
     * @return
     */
    private Bitmap convertBitmapToGrayscale(Bitmap bmpOriginal)
    {        
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth(); 

        // Drawn into a new ARGB_8888 bitmap of the same size, so the source can be recycled
        // afterwards.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm1 = new ColorMatrix();

        /* GrayScale */
        float[] array = new float[] {
                0.2f,      0.2f,      0.2f,      0, 0,
                0.2f,      0.2f,      0.2f,      0, 0,
                0.2f,      0.2f,      0.2f,      0, 0,
                0,         0,         0,         1, 0 
        };    

        // Each output channel is 0.2 times the sum of R, G and B, so white (255,255,255) becomes
        // about 153 and alpha is kept.
        cm1.set(array);
        ColorMatrix cm2 = new ColorMatrix();

        cm2.setScale(0.2f, 0.2f, 0.2f, 1.0f); // 0.2f - brightness     
        cm2.postConcat(cm1);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm1);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);

        return bmpGrayscale;
    }
    
    private void setBlockImageAndTextByBlockId(BlockLibraryRow rowView, int columnIndex, int blockId) {
    	if (drawingActivity != null) {
            // Get block name for the current block id
            String blockName = drawingActivity.getBlockName(blockId); 
            rowView.setBlockText(blockName, columnIndex);
            
            // Get block image for the current block id
            AndroidImage image = drawingActivity.getBlockImage(blockId);
            if (image != null) {
                Bitmap bitmap = image.generateBitmap();
                
                Bitmap grayscaleBitmap = convertBitmapToGrayscale(bitmap);
                
                // The source is recycled here because only the grayscale copy is kept by the row.
                bitmap.recycle();
                
                rowView.setBlockImage(grayscaleBitmap, columnIndex);
                
                // Release the image
                drawingActivity.releaseBlockImage(image);
            }
            
            // The row may be a recycled view that still holds another block in this column.
            int oldBlockId = rowView.getBlockId(columnIndex);
            
            // Store the mapping between block id and row view
            blockIdToRowView.remove(oldBlockId);
            
            rowView.setBlockId(blockId, columnIndex);
            blockIdToRowView.put(blockId, rowView);
        }
    }

    /**
     * This function should set the block image, text and id based on the row index and column index
     * 
     * @param rowView
     * @param columnIndex
     * @param rowIndex
     */
    private void setBlockImageAndTextByRowIndex(BlockLibraryRow rowView, int columnIndex, int rowIndex) {
        // Make sure that we show just as many blocks as needed
        int arrayIndex = rowIndex * BLOCKS_IN_ROW + columnIndex;
        
        // If there is no block for this position, clear the cell
    	if (arrayIndex >= blockIds.length) {
    		rowView.setBlockText("", columnIndex);
            rowView.setBlockImage(null, columnIndex);
            
            // -1 marks an empty cell. The old map entry is kept, which is why doBlockImageReady
            // checks the row's columns again.
            rowView.setBlockId(-1, columnIndex);
        } else {
            int blockId = blockIds[arrayIndex];
        
            setBlockImageAndTextByBlockId(rowView, columnIndex, blockId);
        } 
    }
    
    /**
     * Used by the super class
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // After destroy() the list can still ask for views, so a plain empty View is returned.
        if(null == drawingActivity) { 
            if(convertView == null) {
                convertView = new View(NAndroidAppManager.getInstance().getApplicationContext());
            }
        }
        else {
            // Assumes that every recycled view given to this adapter is a BlockLibraryRow.
            BlockLibraryRow rowView = (BlockLibraryRow) convertView;
        
            // Create row view, only once
            if(rowView == null) {
                rowView = new BlockLibraryRow(drawingActivity, controller);
            }
            
            // Setting drawing data to the rowView only when [block library is opened]
            if (controller.wasOpened()) {
                // Set block images and text for each column in the row view
                setBlockImageAndTextByRowIndex(rowView, 0, position);
                setBlockImageAndTextByRowIndex(rowView, 1, position);
                setBlockImageAndTextByRowIndex(rowView, 2, position);
            }
            convertView = rowView;
        }
        return convertView; 
    }
    
    /**
     * Used when a new image is ready for a block id
     * 
     * @param blockId
     */
    public void doBlockImageReady(int blockId) {
    	// If we have a row view for this block id, update it
    	BlockLibraryRow row = blockIdToRowView.get(blockId);
    	// Ignore the update if none of the row's three cells still holds this block id, because
    	// the row has since been reused.
    	if (row != null) {
            // Get the column index for the block
            int columnIndex = -1;
            
            if (blockId == row.getBlockId(0)) {
                columnIndex = 0;
            } else if (blockId == row.getBlockId(1)) {
                columnIndex = 1;
            } else if (blockId == row.getBlockId(2)) {
                columnIndex = 2;
            }
            
            if (columnIndex != -1) {
                setBlockImageAndTextByBlockId(row, columnIndex, blockId);
            }
    	}
    }
    
    /**
     * May be called off the UI thread. The update touches views and the HashMap, so it is posted
     * to the UI thread.
     */
    @Override
	public void blockImageReady(final int blockId) {
		// Update the row view for this block on the UI thread
		DrawingActivity activity = drawingActivity;
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			public void run() {
				doBlockImageReady(blockId);
			}
		});
	}
    
    public BlockLibraryController getController(){
    	return this.controller;
    }
    
    public void setController(BlockLibraryController controller){
    	this.controller = controller;
    }

    public void destroy() {
        drawingActivity = null;
        BlockImageNotifier.instance().removeBlockImageListener(this);
    }
}
