/*
 * Panel container inflated from propertygrid_view. It holds a title panel, a no-selection message
 * and a vertical placeholder that the controller empties and refills. The close button starts
 * invisible. On phone layout the pgTitle panel is detached from its parent, so the title panel is
 * shown only in tablet layout. The placeholder methods here only add, remove or clear views; the
 * order of rows is left to the caller.
 */
package com.evrinex.autocadws.platform.app.drawing.propertygrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

public class PropertyGridView extends LinearLayout
{
	private ViewGroup titlePanel;
	private LinearLayout placeHolder;
	private TextView noShapesMsg;
	
	private TextView titleTextView;
	
	private ImageButton closeButton;

	private DrawingActivity drawingActivity;
	
	public PropertyGridView(Context context) 
	{ 
		super(context);

		drawingActivity = (DrawingActivity)context;
		
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.propertygrid_view, this);
        
        titlePanel = (ViewGroup)findViewById(R.id.pgTitle);
        placeHolder = (LinearLayout)findViewById(R.id.pgPlaceHolder);
        noShapesMsg = (TextView)findViewById(R.id.pgNoShapeSelected);
        
        closeButton = (ImageButton)findViewById(R.id.pgCloseButton);
        // No code in this class makes the button visible again, though the controller still
        // attaches a click listener to it.
        closeButton.setVisibility(View.INVISIBLE);
        titleTextView = (TextView)findViewById(R.id.pgTitleText);
        
        if(!drawingActivity.useTabletLayout())
        {
        	ViewParent parent = titlePanel.getParent();
            // The removal runs only when the title panel's parent is a view group.
            if (parent instanceof ViewGroup) 
            {
                ViewGroup vg = (ViewGroup)parent;
                vg.removeView(titlePanel); 
            }
        } 
	}
	
	public LinearLayout getPlaceHolder()
	{
		return placeHolder;
	}
	
	public void addViewToPlaceHolder(View view)
	{
		placeHolder.addView(view);
	}
	
	public void removeViewFromPlaceHolder(View view)
	{
		placeHolder.removeView(view);
	}
	
	public void clearPlaceHolder()
	{
		// Also detaches the controller's reused views so they can be added again.
		placeHolder.removeAllViews();
	}
	
	public void showNothingSelectedMessage()
	{
		noShapesMsg.setVisibility(View.VISIBLE);
	}
	
	public void hideNothingSelectedMessage()
	{
		// INVISIBLE keeps the message's space in the layout, unlike GONE.
		noShapesMsg.setVisibility(View.INVISIBLE);
	}
	
	ImageButton getCloseButton()
	{
		return closeButton;
	}

	void setTitle(String title)
	{
		titleTextView.setText(title);
	}

}
