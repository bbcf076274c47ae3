/*
 * Coordinates the block library panel. It builds the panel and its list, and places it as a 340dp
 * right-hand column on tablet layouts or full-screen otherwise. A tap selects the insert-block
 * tool and simulates a tap at the centre of the visible drawing area. A long-press drag runs
 * dragStartedOnView, then repeated dragUpdatedOnView calls, then dragFinishedOnView. While the
 * finger is over the palette a floating preview follows it; once it crosses the palette's left
 * edge, touches are forwarded to the drawing as canvas moves.
 */
package com.evrinex.autocadws.platform.app.drawing.blocklibrary;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.Point3D;

public class BlockLibraryController implements View.OnTouchListener {

	/**
	 * Last canvas point fed to the drawing during a drag: raw screen X, and Y made relative to the
	 * drawing view's top and shifted up by 30dp. dragFinishedOnView taps there when the drag ends
	 * over the canvas.
	 */
	private int dragXOnScreen = 0;
	private int dragYOnScreen = 0;
	/**
	 * True while the preview's left edge would fall left of the palette; recomputed on each
	 * dragUpdatedOnView.
	 */
	private boolean dragOnCanvas = false;
	/**
	 * Panel width in dp for tablet layouts; the constructor converts it to pixels.
	 */
	private static final int BLOCK_LIBRARY_WIDTH = 340;

	private DrawingActivity drawingActivity;
	private ImageView draggedBlockPreview;
	private View touchedView;
	private Drawable draggedBlockPreviewDrawable;
	private BlockLibraryRowAdapter adapter;
	private BlockLibraryView view;

	/**
	 * Set by markAsOpened and cleared by drawingClosed.
	 */
	private boolean opened = false;

	

	public BlockLibraryController(DrawingActivity context, ViewGroup parent) {
		drawingActivity = context;
		
		view = new BlockLibraryView(context);

		adapter = new BlockLibraryRowAdapter(context);
		adapter.setController(this);
		// Shows the empty label when the activity reports zero block ids.
		view.setNoBlocksLabelVisibility(context.getBlockIds().length == 0);
		view.setBlocksPalleteAdapter(adapter);
		view.getBlocksPallete().setController(this);

		view.getCloseButton().setOnClickListener(new View.OnClickListener() {
			 
		    @Override
			public void onClick(View v) {
		    	drawingActivity.toggleBlockLibrary();
		    }
		});
		
		// The placeholder consumes every touch, because onTouch returns true. Touches on empty
		// parts of the panel therefore don't fall through to views beneath it.
		view.getBLPlaceHolder().setOnTouchListener(this);

		// Pixels per dp; at density 1.0 the tablet panel is 340px wide.
		float pixelDP  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
		
		RelativeLayout.LayoutParams lp;
		
		if (useTabletLayout())
		{
			lp = new RelativeLayout.LayoutParams((int)(((float) BLOCK_LIBRARY_WIDTH)*pixelDP), RelativeLayout.LayoutParams.FILL_PARENT); 
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);  
		}
		else
		{
			lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT); 
		}
		
		parent.addView(view, lp);
		
	}
	
	public void setTouchedView(View view)
	{
		touchedView = view;
	}
	
	/**
	 * Tints the touched button and its parent cell light blue; BlockLibraryRow sets touchedView on
	 * touch-down.
	 */
	public void highlightTouchedView()
	{
		if (touchedView != null)
		{
			View parent = (View) touchedView.getParent();
			touchedView.setBackgroundColor(0xFFB9D8F5);
			parent.setBackgroundColor(0xFFB9D8F5);
		}
	}
	
	/**
	 * Colour 0 makes both backgrounds fully transparent rather than restoring any earlier
	 * background.
	 */
	public void removeTouchedViewHighlight()
	{
		if (touchedView != null)
		{
			View parent = (View) touchedView.getParent();
			touchedView.setBackgroundColor(0);
			parent.setBackgroundColor(0);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
	
	/**
	 * Switches to the insert-block tool for this id, then simulates a single tap in the middle of
	 * the drawing area so the block is placed without a drag. On tablet layouts the X centre
	 * excludes the library, e.g. a 1280px screen and a 340px library give X 470. Y centres the
	 * screen height minus the main toolbar's height. Phone layouts then hide the full-screen
	 * library.
	 */
	public void blockTapped(final int blockId)
	{
		drawingActivity.setTool(Tools.DRAW_INSERT_BLOCK);
		drawingActivity.insertBlockToolSetBlockId(blockId);
		
		int blockLibWidth = view.getBLPlaceHolder().getWidth();
		
		Display display = drawingActivity.getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        int newBlockTempPointX;
        
        if (useTabletLayout())
        {
        	newBlockTempPointX = (screenWidth-blockLibWidth)/2;
        }
        else
        	newBlockTempPointX = screenWidth/2;
       
        int newBlockTempPointY = (screenHeight - drawingActivity.getDrawingView().getToolbarView().getMainToolbar().getHeight())/2;
        
        drawingActivity.handleSingleTap(newBlockTempPointX, newBlockTempPointY);
        
        if (!useTabletLayout())
        	drawingActivity.getDrawingView().hideBlockLibrary(true);
	}
	
	/**
	 * Starts a drag by copying the button image into a floating preview inside the placeholder and
	 * hiding the original. It puts the insert-block tool into drag mode for blockId and disables
	 * list scrolling, so the list doesn't take over the gesture.
	 */
	public void dragStartedOnView(ImageView draggedView, MotionEvent e, final int blockId)
	{
		// get the block image.
		
		draggedBlockPreviewDrawable = draggedView.getDrawable();
		
		draggedBlockPreview = new ImageView (drawingActivity);
		draggedBlockPreview.setImageDrawable(draggedBlockPreviewDrawable);
		draggedBlockPreview.setScaleType(ImageView.ScaleType.CENTER);
		
		view.getBLPlaceHolder().addView(draggedBlockPreview);
		
		// The preview is positioned before the original is hidden, so it takes the button's place
		// at once.
		handleDragOnPalette(draggedView, e.getX(), e.getY());
		draggedView.setVisibility(View.INVISIBLE);
		
		//switch tool to "insert block"
		drawingActivity.setTool(Tools.DRAW_INSERT_BLOCK);
		drawingActivity.insertBlockSetDragMode();
		drawingActivity.insertBlockToolSetBlockId(blockId);
		
		view.getBlocksPallete().setScrollingEnabled(false);
	}
	
	/**
	 * Final cleanup of a drag: removes the preview, drops its references and shows the original
	 * button again; called when the animation ends or directly.
	 */
	void dragFinishedAfterAnimation(View draggedView)
	{
		view.getBLPlaceHolder().removeView(draggedBlockPreview);
		draggedBlockPreview = null;
		draggedBlockPreviewDrawable = null;
		draggedView.setVisibility(View.VISIBLE);
	
	}
	
	/**
	 * Ends a drag. On API 11+ the preview animates back onto the button; on older APIs cleanup
	 * runs at once. Released over the canvas, it taps the last drag point to drop the block;
	 * released over the palette, it cancels the tool and restores the default one.
	 */
	@SuppressLint("NewApi")
	public void dragFinishedOnView(ImageView draggedView)
	{
		
		draggedView.setVisibility(View.VISIBLE);
		
		Point3D previewScreenLocation = getViewLocationOnScreen(draggedBlockPreview);
		Point3D blockScreenLocation = getViewLocationOnScreen(draggedView);
		// Offset from the preview to the button, e.g. a button at (900,300) and a preview at
		// (850,200) give (50,100), the translation that slides the preview back.
		float deltaX = (float) (blockScreenLocation.getX()-previewScreenLocation.getX());
		float deltaY = (float) (blockScreenLocation.getY() - previewScreenLocation.getY());
		
		// ObjectAnimator and PropertyValuesHolder require API level 11.
		if (Build.VERSION.SDK_INT >= 11)
		{
			BlockLibraryAnimationAdapter animationController = new BlockLibraryAnimationAdapter(this, draggedView, draggedBlockPreview, deltaX, deltaY);
			animationController.activateAnimation();
		}
		else
			dragFinishedAfterAnimation(draggedView);
		
		view.getBlocksPallete().setScrollingEnabled(true);
		
		int[] blockLibLocationOnScreen = new int[2];
        view.getBLPlaceHolder().getLocationOnScreen(blockLibLocationOnScreen);
        
        if (dragOnCanvas)
        {
        	drawingActivity.handleSingleTap(dragXOnScreen, dragYOnScreen);
        }
        else {
			drawingActivity.cancelTool();
			drawingActivity.setDefaultTool();
		}
        
        // Reset so the next drag starts on the palette with no stale drop point.
        dragXOnScreen = 0;
        dragYOnScreen = 0;
        dragOnCanvas = false;
        
        drawingActivity.getDrawingView().hideMagnifier();
	}
	
	/**
	 * Returns (0,0,0) for a null view, such as a preview that has already been removed.
	 */
	private Point3D getViewLocationOnScreen(View view)
	{
		Point3D viewLocationOnScreen = new Point3D(0,0,0);
		
		if (view != null)
		{
			int viewLocationOnScreenInPixels[] = new int[2];
			view.getLocationOnScreen(viewLocationOnScreenInPixels);
			viewLocationOnScreen = new Point3D(viewLocationOnScreenInPixels[0], 
											   viewLocationOnScreenInPixels[1],
											   0);
		}
		
		return viewLocationOnScreen;
	}
	
	/**
	 * Feeds a drag point to the drawing as a touch move, starting a touch first when dragging
	 * isn't enabled yet. It then renders the tool, shows the magnifier and records the point for
	 * the drop. Only Y is made relative to the drawing view; X stays the raw screen X.
	 */
	private void handleDragOnCanvas(ImageView draggedView, MotionEvent dragEvent)
	{
		View drawingView = drawingActivity.getDrawingView();
		
		//Offset the coordinates by the start of the drawing view, since the
		//coordinates passed to the magnifier must start at 0.
		
		int[] drawingViewLocationOnScreen = new int[2];
		drawingView.getLocationOnScreen(drawingViewLocationOnScreen);
		
		int screenX = (int) dragEvent.getRawX();
		int screenY = (int) dragEvent.getRawY();
		
		//I must offset the Y by the top Y of the view.
		screenY -= drawingViewLocationOnScreen[1];
		
		//Shift the touch point 30dp up to account for the magnifier offset.
		
		final float scale = drawingActivity.getResources().getDisplayMetrics().density;
		// convert the DP offset to pixels
	    int pixels = (int) (30 * scale);
		
		// Density 2 gives 60px, so raw Y 500 with the view top at 100 becomes 340.
		screenY -= pixels;
		
		if (!drawingActivity.draggingEnabled())
			drawingActivity.handleTouchDown(screenX, screenY);
		
		drawingActivity.handleTouchMove(screenX, screenY);
		
		drawingActivity.performRenderOnTool();
		
		drawingActivity.getDrawingView().displayMagnifier(screenX, screenY, false);
		
		dragXOnScreen = screenX;
		dragYOnScreen = screenY;
	}
	
	/**
	 * Positions the preview in placeholder coordinates so its horizontal centre sits under the
	 * touch and its bottom edge is 30dp above it. deltaX and deltaY are the touch point inside the
	 * original button.
	 */
	private void handleDragOnPalette(ImageView draggedView, double deltaX, double deltaY)
	{
		draggedBlockPreview.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(draggedView.getWidth(), draggedView.getHeight());
		
		Point3D draggedViewLocationOnScreen = getViewLocationOnScreen(draggedView);
		
		Point3D palleteOriginOnScreen = getViewLocationOnScreen(view.getBLPlaceHolder()); 
		
		Point3D draggedViewLocationOnPalette = new Point3D(draggedViewLocationOnScreen.getX()-palleteOriginOnScreen.getX(), 
														   draggedViewLocationOnScreen.getY()-palleteOriginOnScreen.getY(), 
														   0);
		
		// A button at (120,400) on the palette, 80x80, touched at (40,50), gives left 120 and top
		// 370 before the 30dp shift.
		Point3D previewBlockOnPalette = new Point3D(draggedViewLocationOnPalette.getX() + deltaX - (int)(draggedView.getWidth()/2),
													draggedViewLocationOnPalette.getY() + deltaY - (int)(draggedView.getHeight()),
													0);
		
		final float scale = drawingActivity.getResources().getDisplayMetrics().density;
		// convert the DP offset to pixels
	    int pixels = (int) (30 * scale);
		
		lp.leftMargin = (int) previewBlockOnPalette.getX();
		lp.topMargin = (int) previewBlockOnPalette.getY() - pixels;
		
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		draggedBlockPreview.setLayoutParams(lp);
	}
	
	/**
	 * Ignored until a preview exists. It computes where the preview's left edge would land on the
	 * palette; a negative value means the finger has crossed onto the canvas.
	 */
	public void dragUpdatedOnView(ImageView draggedView, MotionEvent dragEvent)
	{	
		
		if (draggedBlockPreview != null)
		{
			int[] originalLocationOnScreen = new int[2];
			draggedView.getLocationOnScreen(originalLocationOnScreen);
			int[] blockLibLocationOnScreen = new int[2];
			view.getBLPlaceHolder().getLocationOnScreen(blockLibLocationOnScreen);
			
			int blockXOriginRelativeToThePallete = originalLocationOnScreen[0] - blockLibLocationOnScreen[0];
			// A button 20px from the palette's left, 80px wide, touched at X 30 gives 20+30-40 =
			// 10, still on the palette; a touch at X 10 gives -10 and switches to the canvas.
			int previewBlockPaletteX = (int) (blockXOriginRelativeToThePallete + dragEvent.getX() - (int)(draggedView.getWidth()/2));
			
			boolean previousDragWasOnCanvas = dragOnCanvas;
			
			dragOnCanvas = previewBlockPaletteX < 0;
			
			// Entering the canvas hides the preview, shows the original, starts moving from the
			// raw touch point and clears the snapshot. Returning to the palette clears the
			// temporary insert point and redraws.
			if (dragOnCanvas && !previousDragWasOnCanvas) {
				draggedBlockPreview.setVisibility(View.INVISIBLE);
				draggedView.setVisibility(View.VISIBLE);
				
				int screenX = (int) dragEvent.getRawX();
				int screenY = (int) dragEvent.getRawY();
				drawingActivity.handleStartMoving(screenX, screenY);
				
				drawingActivity.clearSnapshot();

            } else if (!dragOnCanvas && previousDragWasOnCanvas) {
            	draggedBlockPreview.setVisibility(View.VISIBLE);
				draggedView.setVisibility(View.INVISIBLE);
				drawingActivity.insertBlockClearTempPoint();
				drawingActivity.performRenderOnTool();
			}
			
			if (dragOnCanvas)
				handleDragOnCanvas(draggedView, dragEvent);			
			else
				handleDragOnPalette(draggedView, dragEvent.getX(), dragEvent.getY());
		}
	}
	
	/**
	 * Drops every block-image listener and destroys the adapter; the null check lets this run more
	 * than once.
	 */
	public void drawingClosed()
	{
		BlockImageNotifier.instance().removeAllListeners();
		
		if (adapter != null)
		{
			adapter.destroy();
			adapter = null;
		}
		
		opened = false;
	}
	
	/**
	 * Tablet layout means a large screen that the app manager doesn't report as high density.
	 */
	public Boolean useTabletLayout()
	{
		return NAndroidAppManager.getInstance().isLargeScreen() && !NAndroidAppManager.getInstance().isHighDensity();
	}

	public boolean wasOpened() {
		return opened;
	}
	
	/**
	 * Refreshes the list data now that the library is marked as opened.
	 */
	public void markAsOpened() {
		opened = true;
		if (adapter != null) // Sanity
			adapter.notifyDataSetChanged();
	}

}
