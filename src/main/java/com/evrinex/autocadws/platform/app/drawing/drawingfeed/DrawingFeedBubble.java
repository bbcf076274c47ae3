/*
 * Shows one post's author and body as a bubble on the drawing canvas. The constructor inflates the
 * bubble layout into itself and fills the text through reloadPostView, which the base class's
 * setPost also calls. A tap on the details area is forwarded to the canvas-element callback with
 * this bubble. setHighlighted swaps the details background between selected and idle drawables
 * while keeping its padding.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.Post;

public class DrawingFeedBubble extends DrawingFeedCanvasElement {
    private TextView _author;
    private TextView _body;
    /**
     * Package-visible, unlike the text fields; it is both the click target and the view whose
     * background marks highlight.
     */
    RelativeLayout _detailsLayout;
        
    public DrawingFeedBubble(Post post, Context context) {
        super(post, context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        layoutInflater.inflate(R.layout.drawingfeed_bubble, this);
        
        _author = (TextView) findViewById(R.id.bubbleAuthor);
        _body = (TextView) findViewById(R.id.bubbleBody);
        _detailsLayout = (RelativeLayout) findViewById(R.id.drawingFeedBubbleDetailsLayout);
        
        // This must follow the inflate and lookups, since it writes into the text views; _post was
        // already set by the base constructor.
        reloadPostView();
        
        initUIListeners();
    }
    
    private void initUIListeners() {
        final DrawingFeedBubble bubble = this;
        _detailsLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Nothing happens until a callback is set through the base class's setCallback.
                if (_callback != null) {
                    _callback.onCanvasElementClick(bubble);
                }
            }
        });
    }

    // touches are not consumed here; clicks are handled by the details layout
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
    
    @Override
    protected void reloadPostView() {
        _author.setText(_post.getAuthor());
        _body.setText(_post.getBody());
    }
    
    public void setHighlighted(boolean isHighlighted) {
        int leftPadding = _detailsLayout.getPaddingLeft();
        int topPadding = _detailsLayout.getPaddingTop();
        int rightPadding = _detailsLayout.getPaddingRight();
        int bottomPadding = _detailsLayout.getPaddingBottom();

        if (isHighlighted) {
            _detailsLayout.setBackgroundResource(R.drawable.android_df_canvas_selectedextendedbubble);
        }
        else {
            _detailsLayout.setBackgroundResource(R.drawable.android_df_canvas_idleextendedbubble);
        }
        
        // re-set the padding we saved before, because when you set new drawable for background, 
        // the padding changes as well and we don't want that.
        _detailsLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }
}
