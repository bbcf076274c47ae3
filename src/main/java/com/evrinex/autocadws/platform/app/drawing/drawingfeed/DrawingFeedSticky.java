/*
 * Canvas element that shows a post as a sticky labelled with its post number, offset 6dp
 * horizontally and 5dp vertically in pixels. A tap reports the sticky to the callback held by
 * DrawingFeedCanvasElement, if one is set.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.Post;

public class DrawingFeedSticky extends DrawingFeedCanvasElement{
	
	TextView _postNumber;
	private static final int VERTICAL_OFFSET_DP = 5;
	private static final int HORIZONTAL_OFFSET_DP = 6;
	
	public DrawingFeedSticky(Post post, Context context){
		super(post, context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.drawingfeed_sticky, this);
		
		_postNumber = (TextView) findViewById(R.id.bubbleNumber);
		
		// reloadPostView reads _postNumber, so it must run after the lookup above.
		reloadPostView();
		initUIListeners();
	}
	
	private void initUIListeners()
	{
		// Captures the sticky for the anonymous listener, where this would refer to the listener.
		final DrawingFeedSticky sticky = this;
		
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(_callback != null)
					_callback.onCanvasElementClick(sticky);
			}
		});
	}
	
	@Override
	protected void reloadPostView()
	{
		// Shows the number as plain decimal text, e.g. post 12 shows "12".
		_postNumber.setText(Integer.toString(_post.getPostNumber()));
	}
	
	@Override
	protected float horizontalOffset()
	{
		// At a display density of 1.5, 6dp becomes 9 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HORIZONTAL_OFFSET_DP, this.getResources().getDisplayMetrics());
	}
	
	@Override
	protected float verticalOffset()
	{
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, VERTICAL_OFFSET_DP, this.getResources().getDisplayMetrics());
	}
}
