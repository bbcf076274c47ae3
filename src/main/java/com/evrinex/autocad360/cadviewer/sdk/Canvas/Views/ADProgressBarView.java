package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Full-size overlay with a centered spinner. It stays hidden until show() is called.
 */
public class ADProgressBarView extends RelativeLayout
{
	private ProgressBar _canvasProgressBar;
	
	public ADProgressBarView(Context context)
	{
		super(context);
		
		// create the layout parameters
		LayoutParams relativeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);

		// always place the progress bar in the center...
		relativeParams.addRule(CENTER_IN_PARENT, TRUE);
		
		_canvasProgressBar = new ProgressBar(context);
		_canvasProgressBar.setLayoutParams(relativeParams);

		// add progress bar
		addView(_canvasProgressBar);
		
		setVisibility(View.GONE);
	}
	
	/**
	 * Posting lets any thread call this. The change happens later on the UI thread, in call order.
	 */
	public void hide()
	{
		// post a message on the UI thread to hide the progress dialog
		post(new Runnable()
		{
			@Override
			public void run()
			{
				// set the visibility state to gone
				setVisibility(View.GONE);
			}
		});
	}
	
	public void show()
	{
		// post a message on the UI thread to show the progress dialog
		post(new Runnable()
		{
			@Override
			public void run()
			{
				// set the visibility state to visible
				setVisibility(View.VISIBLE);
			}
		});
	}
	
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) 
    {
        // Every touch is consumed, so views below get nothing while the spinner is visible.
        return true;
    }
}
