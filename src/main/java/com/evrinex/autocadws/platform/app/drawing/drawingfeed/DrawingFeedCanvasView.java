package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.entries.Post;
import com.evrinex.autocadws.platform.services.drawingfeed.ViewMode;

import java.util.List;

/**
 * Overlay layout holding one canvas element per post, placed in screen space over the post's
 * polygon. refreshView throws the children away and rebuilds them from the stored state.
 */
public class DrawingFeedCanvasView extends RelativeLayout {
	
	private DrawingFeedCanvasViewController _controller = null;

	private boolean _renderingIn3D;
	private Post _previewPost;
	private List<Post> _posts;
	private ViewMode _viewMode;
	private String _selectedPostId;
	private DrawingFeedCanvasElement.DrawingFeedCanvasElementCallback _canvasElementCallback;
	private DrawingFeedCanvasElement _selectedCanvasElement;
	private DrawingFeedCanvasElement _previewCanvasElement;
	private Paint _boundaryPaint;
	
	public DrawingFeedCanvasView(Context context, AttributeSet attrs, int defStyle,
								DrawingFeedCanvasViewController controller, boolean renderingIn3D) {
		super(context, attrs, defStyle);
		init(controller, renderingIn3D);
	}

	public DrawingFeedCanvasView(Context context, AttributeSet attrs,
								DrawingFeedCanvasViewController controller, boolean renderingIn3D) {
		super(context, attrs);
		init(controller, renderingIn3D);
	}
	
	public DrawingFeedCanvasView(Context context, DrawingFeedCanvasViewController controller, boolean renderingIn3D) {
		super(context);
		init(controller, renderingIn3D);
	}

	private void init(DrawingFeedCanvasViewController controller, boolean renderingIn3D) {

		// save the controller and reset the view state
		_renderingIn3D = renderingIn3D;
		_controller = controller;
		_previewPost = null;
		_posts = null;
		_viewMode = ViewMode.SHOW_ALL_AS_STICKIES;
		_selectedPostId = null;
		_previewCanvasElement = null;
		_selectedCanvasElement = null;
		_canvasElementCallback = null;

		// get the resources for colors and densities
		Resources resources = this.getResources();

		// create the paint we'll use for drawing the boundary of selected/preview polygons
		_boundaryPaint = new Paint();
		_boundaryPaint.setColor(resources.getColor(R.color.df_bubble_boundary));
		// dp is the pixel size of one density-independent pixel. At density 2.0 the dashes and
		// gaps are 20px each and the stroke is 10px.
		float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());
		float dashPattern[] = {10*dp, 10*dp};
		_boundaryPaint.setPathEffect(new DashPathEffect(dashPattern, 0));
		_boundaryPaint.setStrokeWidth(5*dp);
		_boundaryPaint.setStyle(Paint.Style.STROKE);

		// since view group doesn't automatically get on draw called, we do so to allow derived classes to use it.
		this.setWillNotDraw(false);
	}

    // Preview post accessors
    public Post getPreviewPost() {
        return _previewPost;
    }

    /**
     * These setters only store state. Nothing changes on screen until refreshView runs.
     */
    public void setPreviewPost(Post post) {
        _previewPost = post;
    }

    // Posts accessors
    public List<Post> getPosts() {
        return _posts;
    }

    public void setPosts(List<Post> posts) {
        _posts = posts;
    }

    // View Mode accessors
    public ViewMode getViewMode() {
        return _viewMode;
    }

    public void setViewMode(ViewMode mode) {
        _viewMode = mode;
    }

    // Select post accessors
    public String getSelectedPostId() {
        return _selectedPostId;
    }

    public void setSelectedPostId(String post) {
        _selectedPostId = post;
    }

    // Callback for handling clicks on the canvas elements (stickies, bubbles)
    public void setCanvasElementCallback(DrawingFeedCanvasElement.DrawingFeedCanvasElementCallback callback) {
    	// Also pushes the callback to the elements already added, so clicks on them reach the new
    	// callback.
    	_canvasElementCallback = callback;

        // update all the canvas elements
		for (int i = 0; i < this.getChildCount(); i++) {
			final View v = this.getChildAt(i);
			if (v instanceof DrawingFeedCanvasElement) {
				((DrawingFeedCanvasElement)v).setCallback(_canvasElementCallback);
			}
		}
    }

    // function used to calculate the device rect based on the post polygon. The TOP-left and 
    // BOTTOM-right corners of the DeviceRect are defined by the polygon bounding box.
    private RectF calcPolygonRect(Point3D[] polygon) {
    	// Stays null for a null or empty polygon. onLayout then leaves that element unplaced.
    	RectF deviceRect = null;

    	// Calculate a tight device rect based on the specified polygon.
    	if ((polygon != null) && (polygon.length >= 1)) {

    		// convert the first point to device space to initiate the device rect and BB
    		Point3D screenPoint = _controller.worldToScreen(polygon[0]);
    		// The box is seeded from the first point, so a single-point polygon yields a zero-area
    		// box at that point.
    		double x1 = screenPoint.getX();
    		double y1 = screenPoint.getY();
    		double x2 = x1;
    		double y2 = y1;

    		// iterate other points adding new ones until we get all the polygon
    		for (int i = 1; i < polygon.length; i++) {

    			// convert polygon point to device space. This will be a point we add to our polygon
       			screenPoint = _controller.worldToScreen(polygon[i]);

       			// add this point to our BB
       			x1 = Math.min(x1, screenPoint.getX());
       			y1 = Math.min(y1, screenPoint.getY());
       			x2 = Math.max(x2, screenPoint.getX());
       			y2 = Math.max(y2, screenPoint.getY());
    		}

       		deviceRect = new RectF((float)x1, (float)y1, (float)x2, (float)y2);
    	}

        return deviceRect;
    }

    public void refreshView() {

    	// remove all the canvas elements, rebuild and redraw
    	this.removeAllViews();
    	// These are cleared before rebuilding so onDraw never frames elements that were removed.
    	// In 3D they stay null and no frames are drawn.
    	_previewCanvasElement = null;
    	_selectedCanvasElement = null;

        // nothing is displayed while rendering in 3D
        if (!_renderingIn3D) {

 		   // do we have a preview post? If we do, we need to allocate a preview bubble for it. We also need
		   // to allocate a device rectangle for its polygon bounds
	       if ((_previewPost != null) && _previewPost.hasCanvasData()) {

	    	   // these methods are intended so I can create different types of canvas elements
	    	   _previewCanvasElement = createPreviewBubble(_previewPost);

	    	   // calculate the polygon rect, assign it to the canvas element, then create the canvas
	    	   // element and append it to the view
	    	   RectF deviceRect = calcPolygonRect(_previewPost.getPolygon());
	    	   _previewCanvasElement.setPolygonRect(deviceRect);
	    	   this.addView(_previewCanvasElement);
	       }
	       
	       // do we have a bunch of posts? If we do, we need to get to work allocating canvas elements
	       // we will allocate a Bubble for the current selected post, the rest of them can be either
	       // bubbles or stickies, depending on the configured view mode. We also allocate the device
	       // polygon based on each post.

	       // only show posts if view mode is not hide, or if a post is selected.
	       if (_viewMode != ViewMode.HIDE_ALL || (_selectedPostId != null && !_selectedPostId.equals(""))) {
		       if (_posts != null) {
		    	   for (Post post : _posts) {

		    		   // make sure we have canvas data (this will also prevents errors when view mode is HIDE)
		    		   if (post.hasCanvasData()) {

			    		   // create the correct view depending on the view mode. The selected element
			    		   // is an extended (expanded bubble), if we're in SHOW ALL mode then we
			    		   // honor the configured mode
		    			   DrawingFeedCanvasElement canvasElement = null;
		    			   // The selected post always becomes a highlighted bubble, whatever the
		    			   // view mode.
		    			   if (post.getPostId().equals(_selectedPostId)) {
		    				   canvasElement = createExtendedBubble(post);
		    				   _selectedCanvasElement = canvasElement;
		    			   }
		    			   else {
		    				   if (_viewMode == ViewMode.SHOW_ALL_AS_BUBBLES) {
		    					   canvasElement = createBubble(post);
		    				   }
		    				   else if (_viewMode == ViewMode.SHOW_ALL_AS_STICKIES) {
		    					   canvasElement = createSticky(post);
		    				   }
		    			   }

		    			   // if we have a canvas element, push it into the view
		    			   if (canvasElement != null) {

		    				   // calculate the polygon rect, assign it to the canvas element, then create the canvas
		    				   // element and append it to the view
		    				   RectF deviceRect = calcPolygonRect(post.getPolygon());
		    				   canvasElement.setPolygonRect(deviceRect);
		    				   // New children need the callback here. setCanvasElementCallback
		    				   // only updates children that exist when it is called.
		    				   canvasElement.setCallback(_canvasElementCallback);

			    			   this.addView(canvasElement);
		    			   }

			    		   // in HIDE_ALL mode, we should stop the loop if we found the current selected one
			    		   if (_viewMode == ViewMode.HIDE_ALL && _selectedCanvasElement != null) {break;}
		    		   }
		    	   }
		       }

			   // if we have a selected canvas element, put it on the front. No point in having an expanded
		       // canvas element that is covered by a containing sticky. After this we might also put the new
		       // comment on top to give the user feedback.
		       if (_selectedCanvasElement != null) {
		    	   // The selected element is raised first and the preview last, so the preview
		    	   // ends up on top of everything.
		    	   _selectedCanvasElement.bringToFront();
		       }

		       // if we have a preview canvas element, put that one on top 
		       if (_previewCanvasElement != null) {
		    	   _previewCanvasElement.bringToFront();
		       }
	       }
        }
    }

    private DrawingFeedCanvasElement createPreviewBubble(Post post) {
    	DrawingFeedPreviewBubble canvasElement = new DrawingFeedPreviewBubble(post, this.getContext());
    	return canvasElement;
    }
    
    private DrawingFeedCanvasElement createExtendedBubble(Post post) {
    	DrawingFeedBubble canvasElement = new DrawingFeedBubble(post, this.getContext());
    	canvasElement.setHighlighted(true);
    	return canvasElement;
    }

    private DrawingFeedCanvasElement createBubble(Post post) {
    	DrawingFeedBubble canvasElement = new DrawingFeedBubble(post, this.getContext());
    	return canvasElement;
    }

    private DrawingFeedCanvasElement createSticky(Post post) {
    	DrawingFeedSticky canvasElement = new DrawingFeedSticky(post, this.getContext());
    	return canvasElement;
    }

    /** Callback from Android about the layout. Here we place the canvas element's appropriately */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// iterate all the subviews and layout the canvas element on top of their polygon
		for (int i = 0; i < this.getChildCount(); i++) {
			final View v = this.getChildAt(i);
			if (v instanceof DrawingFeedCanvasElement) {
				DrawingFeedCanvasElement canvasElement = (DrawingFeedCanvasElement)v;

				// layout on top and center.
				RectF rect = canvasElement.getPolygonRect();
				if (rect != null) {
					int width = canvasElement.getMeasuredWidth();
					int height = canvasElement.getMeasuredHeight();
					// The element sits just above the polygon box and is centred on it. For a box
					// with top 300 and centerX 200 and an element 100x40, the bounds are left 150,
					// top 260, right 250, bottom 300.
					int top = (int)(rect.top - height);
					int left = (int)(rect.centerX() - width/2);
					canvasElement.layout(left, top, left + width, top + height);
				}
			}
		}
	}

	// helper method for painting the canvas element frames (boxes)
    private void paintCanvasElementPolygonRect(Canvas canvas, DrawingFeedCanvasElement element) {

    	// paint the target polygon. For now use a dotted colored box
		RectF target = element.getPolygonRect();
		// A box with zero width or height is not drawn. A one-point polygon gives left == right.
		if (!((target.left == target.right) || (target.top == target.bottom))) {
			canvas.drawRect(element.getPolygonRect(), _boundaryPaint);
		}
    }

	@Override
	protected void onDraw(Canvas canvas) {
		// onDraw runs before the children are drawn, so the dashed boxes appear underneath the
		// canvas elements.
		super.onDraw(canvas);

		if (_selectedCanvasElement != null) {paintCanvasElementPolygonRect(canvas, _selectedCanvasElement);}
		if (_previewCanvasElement != null) {paintCanvasElementPolygonRect(canvas, _previewCanvasElement);}
	}
}
