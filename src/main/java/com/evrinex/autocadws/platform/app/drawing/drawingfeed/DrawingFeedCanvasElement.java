/*
 * Serves as the base class for canvas views tied to a feed post. It holds the post, an optional
 * rectangle and a click callback. setPost stores the post and then asks the subclass to refresh
 * its views through reloadPostView. Offsets default to zero for subclasses to override.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.platform.entries.Post;

public abstract class DrawingFeedCanvasElement extends RelativeLayout {
    /**
     * Implemented by the canvas owner, which receives the element that was clicked.
     */
    public interface DrawingFeedCanvasElementCallback {
        public void onCanvasElementClick(DrawingFeedCanvasElement commentableCanvasElement);
    }
    protected Post _post;
    /**
     * Only stored and returned as the same object; it stays null until setPolygonRect is called.
     */
    protected RectF _polygonRect;

    protected DrawingFeedCanvasElementCallback _callback;
    
    /**
     * This constructor leaves _post null until setPost is called.
     */
    public DrawingFeedCanvasElement(Context context) {
        super(context);
        _post = null;
        _polygonRect = null;
        _callback = null;
    }

    public DrawingFeedCanvasElement(Post post, Context context) {
        super(context);
        _post = post;
        _polygonRect = null;
        _callback = null;
    }

    public Post getPost() {
        return _post;
    }
    
    /**
     * The post is assigned before reloadPostView runs, so the subclass reads the new post. The
     * subclass's views must already exist when this is called.
     */
    public void setPost(Post post) {
        _post = post;
        reloadPostView();
    }

    public RectF getPolygonRect() {
        return _polygonRect;
    }

    public void setPolygonRect(RectF polygonRect) {
        _polygonRect = polygonRect;
    }
    
    /**
     * Both offsets return 0 here; subclasses may override them to shift their placement.
     */
    protected float horizontalOffset() {
        return 0.0f;
    }
    
    protected float verticalOffset() {
        return 0.0f;
    }
    
    public void setCallback(DrawingFeedCanvasElementCallback callback) {
        _callback = callback;
    }

    /**
     * Called by setPost; implementations copy fields from _post into their own views.
     */
    protected abstract void reloadPostView();
}
