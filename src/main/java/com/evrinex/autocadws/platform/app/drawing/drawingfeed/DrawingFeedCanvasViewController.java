package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.entries.Post;
import com.evrinex.autocadws.platform.services.drawingfeed.AndroidDrawingFeedManager;
import com.evrinex.autocadws.platform.services.drawingfeed.DrawingFeedEvent;
import com.evrinex.autocadws.platform.services.drawingfeed.DrawingFeedListener;
import com.evrinex.autocadws.platform.services.drawingfeed.ViewMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges the feed manager and the canvas view. It registers as a manager listener when built, and
 * drawingClosing must be called to unregister it.
 */
public class DrawingFeedCanvasViewController implements DrawingFeedListener,
        DrawingFeedCanvasElement.DrawingFeedCanvasElementCallback {
    protected DrawingFeedCanvasView _view;
    protected DrawingActivity _context;
    protected ViewGroup _parent;
    protected AndroidDrawingFeedManager _manager;
    protected AddPostController _addPostController;

    public DrawingFeedCanvasViewController(DrawingActivity context, ViewGroup parent) {
        // initialize vars
        _context = context;
        _manager = AndroidDrawingFeedManager.getInstance();

        // This lets me get notifications related to the drawing feed selection changing, which I need to display
        // the canvas elements for each post.
        _manager.addDrawingFeedListener(this);

        // Save parent and create view and init it
        _parent = parent;
        // The 3D flag is captured once here. The view never rereads it, although event handling
        // checks it again.
        _view = new DrawingFeedCanvasView(context, this, _context.viewerRenderingIn3D());
        initView();
    }

    private void initView() {
        // Set callback and layout view
        _view.setCanvasElementCallback(this);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        _parent.addView(_view, params);
    }

    public DrawingFeedCanvasView getView() {
        return _view;
    }

    /** Helper callback handler for drawing feed manager events */
    @Override
    public void handleDrawingFeedEvent(DrawingFeedEvent event) {
        if (event.getEventType().equals("DRAWING_FEED_UPDATED") ||
            event.getEventType().equals("DRAWING_FEED_SELECTION_CHANGED_FROM_FEED") ||
            event.getEventType().equals("DRAWING_FEED_SELECTION_CHANGED_FROM_CANVAS") ||
            event.getEventType().equals("DRAWING_FEED_VIEW_MODE_CHANGED") ||
            event.getEventType().equals("DRAWING_FEED_VIEW_RESOLVED_CHANGED")) {
            // This only schedules the rebuild on the UI thread, so the rebuild can run after the
            // panning below.
            refreshView();
            if(event.getEventType().equals("DRAWING_FEED_SELECTION_CHANGED_FROM_FEED")) {
            	// get the selected post and check if it's not the current view and whether it's hidden
            	Post selectedPost = _manager.getSelectedPost();
            	
                if(selectedPost.hasCanvasData() && !_context.viewerRenderingIn3D()) {

                	// get the world coordinate of the canvas and convert it to screen
                    final Point3D worldPos = _manager.getSelectedPost().getWorldPosition();
                    final Point3D screenPos = worldToScreen(worldPos);

                    // if not in the same view, change views
                    if (!isPostOnCurrentLayout(selectedPost)) {
                    	// When the post's layout is found, this switches layouts and returns
                    	// without panning. At -1 it falls through and pans on the current layout.
                    	int layout = getPostLayoutIndex(selectedPost);
                    	if (layout >= 0) {
                    		_context.setLayout(layout);
                    		return;
                    	}
                    }

                    // if we're running in tablet mode, we need to pan it a bit.
                    if (_manager.useTabletLayout()) {
                    	int width = _context.getDrawingFeedController().getDrawingFeedviewWidth();
                    	// Shifts the target right by half the feed panel width, e.g. width 400
                    	// adds 200. The width is divided in integer arithmetic.
                    	double x = screenPos.getX() + width / 2;
                    	screenPos.setX(x);
                    }
                    
                    // centerTo the selected post. 
                    _context.getDrawingView().slideCenterTo(screenPos.getX(), screenPos.getY());
                }
            }
        }
    }

    public void refreshView() {
        // make sure that we only show for top level posts
        final List<Post> posts = _manager.getParentPosts(false);
        final String selectedPost = _manager.getSelectedPostId();
        final ViewMode viewMode = _manager.getViewMode();
        final boolean showResolved = _manager.isShowResolvedPosts();

        // iterate the posts to see which ones we want to show based on the resolved and layout filters
        final List<Post> filteredPosts = new ArrayList<Post>();
        for (final Post post : posts) {
            // Posts with status "closed" are dropped unless resolved posts are shown. They must
            // also belong to the current layout.
            if ((showResolved || !post.getPostStatus().equals("closed")) && isPostOnCurrentLayout(post)) {
                filteredPosts.add(post);
            }
        }

        // update the canvas elements
        _context.runOnUiThread(new Runnable() {
            public void run() {
            	// update the view
                _view.setPosts(filteredPosts);
                _view.setViewMode(viewMode);
                _view.setSelectedPostId(selectedPost);
                // Without an add-post controller, the view keeps whatever preview post it already
                // had.
                if (_addPostController != null) {
                	_view.setPreviewPost(_addPostController.getPreviewPost());
                }

                // finally refresh the rest of the view
                _view.refreshView();
            }
        });
    }

    public void clear() {
        // The view's stored posts and mode are kept, so the next refreshView rebuilds the same
        // elements.
        this._view.removeAllViews();
        this._view.requestLayout();
    }

    public Point3D worldToScreen(Point3D point) {
        return _context.worldToScreen(point);
    }

    /** Callback for when user clicks on a canvas element */
    @Override
    public void onCanvasElementClick(DrawingFeedCanvasElement canvasElement) {
        String postId = canvasElement.getPost().getPostId();
        _manager.selectPostFromCanvas(postId);
    }

    /** Sets the add post controller that supplies the preview post */
    public void setAddPostController(AddPostController controller) {
        _addPostController = controller;
    }


    public boolean isPostOnCurrentLayout(Post post) {
        // get the post layout and compare it to the current drawing layout
        String postLayout = post.getLayoutName();
        String layoutName = _context.getSelectedLayoutName();
        boolean modelSpace = _context.isModelLayout();

        // it's the same layout or if both are in model space
        return layoutName.equalsIgnoreCase(postLayout) || (modelSpace && postLayout.equalsIgnoreCase(""));
    }

    public int getPostLayoutIndex(Post post) {
    	
    	// get the post layout name. If it's empty, then I return zero, since 
    	// it means it's the model layout
    	String postLayoutName = post.getLayoutName();
    	// An empty name maps to index 0, the model layout. A name missing from getLayouts gives
    	// -1, and any other name gives its index in that array.
    	if (!postLayoutName.equalsIgnoreCase("")) {

    		// get the list of layouts and iterate them
    		String layouts[] = _context.getLayouts();
    		for (int i = 0; i < layouts.length; i++) {	
    			if (postLayoutName.equalsIgnoreCase(layouts[i])) {
    				return i;
    			}
    		} 
    		
    		// if we reached this point then it means we didn't find it in the drawings layouts
    		return -1;
    	}
    	
    	// if it's an empty string, then it's the model layout and at position 0
    	return 0;
    }
    
    // called when the drawing is being closed
    public void drawingClosing() {
    	_manager.removeDrawingFeedListener(this);
    }
}
