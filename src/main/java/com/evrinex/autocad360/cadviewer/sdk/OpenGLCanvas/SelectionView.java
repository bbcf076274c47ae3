package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADCanvasSelectionData;

/**
 * View drawing the selection bounds within the {@code ADCanvasView}'s stack.
 */
public class SelectionView extends View { 
    public static final String TAG = SelectionView.class.getSimpleName();
    
    private SelectionPainter mPainter;
    
    /**
     * Constructor.
     * 
     * @param context Actual context.
     */
    public SelectionView(Context context) {
        super(context);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mPainter = new SelectionPainter();

        this.setVisibility(View.GONE); //do not show selections view by default
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        //we should redraw the view at every frame so that to display selection animation
        mPainter.drawSelectionBounds(canvas);
        // Invalidating from onDraw schedules another draw for as long as the view is visible.
        // Setting it GONE ends the loop, since GONE views are not drawn.
        invalidate();
    }
    
    /**
     * Updates the selection bounds, or hides the view when there is no selection.
     * 
     * @param selectionData selection area represented in screen coordinates
     */
    public void redraw(ADCanvasSelectionData selectionData) { 
        if (null == selectionData) {
        	this.setVisibility(View.GONE); //we should hide or remove the view because it may interact with the UI components behind
        } else {
        	// The bounds are set before the view becomes visible, so its first frame uses the new
        	// rect.
        	mPainter.setRect(selectionData);
        	this.setVisibility(View.VISIBLE);
        }
    }

    
    public void setRotationLever(PointF handlerPoint) {
        // No invalidate is needed here. The continuous redraw in onDraw picks up the lever on the
        // next frame while the view is visible.
        mPainter.setRotationLever(handlerPoint.x, handlerPoint.y);
    }
}
