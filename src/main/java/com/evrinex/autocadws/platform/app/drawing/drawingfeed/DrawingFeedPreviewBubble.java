/*
 * Canvas element that shows a post as a preview bubble by inflating the bubble layout into itself.
 * It places itself with fixed 5dp horizontal and vertical offsets, converted to pixels for the
 * current display density. It has no post-dependent content to refresh.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.Post;

public class DrawingFeedPreviewBubble extends DrawingFeedCanvasElement{
	
	private static final int VERTICAL_OFFSET_DP = 5;
	private static final int HORIZONTAL_OFFSET_DP = 5;
	
	public DrawingFeedPreviewBubble(Post post, Context context)
	{
		super(post, context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.drawingfeed_previewbubble, this);
	}
	
	@Override
	protected void reloadPostView()
	{
	}
	
	@Override
	protected float horizontalOffset()
	{
		// At a display density of 2.0, 5dp becomes 10 pixels; the vertical offset below converts
		// the same way.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HORIZONTAL_OFFSET_DP, this.getResources().getDisplayMetrics());
	}
	
	@Override
	protected float verticalOffset()
	{
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, VERTICAL_OFFSET_DP, this.getResources().getDisplayMetrics());
	}
}
