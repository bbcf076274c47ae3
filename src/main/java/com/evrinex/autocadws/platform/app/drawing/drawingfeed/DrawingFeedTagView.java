package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

/**
 * Wraps the tag users layout: a title, a list of users to tag and a triangle that points at the
 * control that opened it.
 */
public class DrawingFeedTagView extends RelativeLayout {
	private ImageView _triangle;
	private ListView _tagList;
	private TextView _title;

	public DrawingFeedTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public DrawingFeedTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DrawingFeedTagView(Context context) {
		super(context);
		init();
	}
	
	/** Perform the initialization of the view, also in the case of construction by Android **/
	private void init(){
		LayoutInflater inflater = 
		        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Attaching the layout to this view is what lets the findViewById calls below find the
		// inflated widgets.
		inflater.inflate(R.layout.drawingfeed_tagusersview, this);
		
		// Retrieve widgets
		_triangle = (ImageView)findViewById(R.id.tagTriangle);
		_tagList = (ListView)findViewById(R.id.tagList);
		_title = (TextView)findViewById(R.id.tagTitle);
		_title.setText(AndroidPlatformServices.localize("DF_SelectPeopleToTag"));
		
		initUIListeners();
	}
	
	/** Initialization of all the UI callbacks **/
	private void initUIListeners(){
		
	}

	/** Set the position of the triangle shown at the top of the tag view **/
	public void setTrianglePosition(int center){
		// The new params carry no RelativeLayout rules, so any alignment set in the layout file no
		// longer applies to the triangle.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// This left margin centres the triangle on the given x. For example, a center of 200 with
		// a 30px-wide triangle gives 185. Before the first layout, getWidth() is 0, so the margin
		// equals center.
		lp.setMargins(center - _triangle.getWidth()/2, 0, 0, 0);
		_triangle.setLayoutParams(lp);
	}
	
	/** Set the adapter of the list that shows the users to tag **/
	public void setAdapter(ListAdapter adapter){
		_tagList.setAdapter(adapter);
	}
	
	public DrawingFeedTagListAdapter getAdapter(){
		// Callers rely on setAdapter having received a DrawingFeedTagListAdapter; any other
		// adapter makes this cast throw.
		return (DrawingFeedTagListAdapter)_tagList.getAdapter();
	}
	
	/** Set the text for the title of the tag list **/
	public void setTitle(String title){
		_title.setText(title);
	}
	
}
