/*
 * Settings panel for the drawing feed: three image buttons choose a ViewMode and a checkbox
 * toggles showing resolved posts, with both labels localized when the panel is built. Every user
 * action goes to a single callback supplied through setCallback. Until one is set, the mode
 * buttons do nothing, not even change their highlight, and checkbox changes go unreported.
 * setSelectedViewMode and setShowResolved let the owner display the current settings.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.drawingfeed.ViewMode;

public class DrawingFeedSettingsView extends RelativeLayout{
	
	/**
	 * Receives the user's choices from the panel.
	 */
	public interface DrawingFeedSettingsCallback{
		public void onViewModeSelected(ViewMode viewMode);
		public void onShowResolvedCheckedChanged(boolean isChecked);
	}
	
	private ImageButton _drawingFeedViewModeHideAll;
	private ImageButton _drawingFeedViewModeStickies;
	private ImageButton _drawingFeedViewModeBubbles;
	private CheckBox _drawingFeedSettingsShowResolved;
	private DrawingFeedSettingsCallback _callback;
	private TextView _drawingFeedSettingsTitle;
	
	
	public DrawingFeedSettingsView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public DrawingFeedSettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public DrawingFeedSettingsView(Context context) {
		super(context);
		init();
	}
	
	/**
	 * All three constructors end here, so the panel is the same whether built in code or inflated
	 * from XML.
	 */
	private void init()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.drawingfeed_settingsview, this);
		
		_drawingFeedViewModeHideAll = (ImageButton) findViewById(R.id.drawingFeedViewModeHideAll);
		_drawingFeedViewModeStickies = (ImageButton) findViewById(R.id.drawingFeedViewModeStickies);
		_drawingFeedViewModeBubbles = (ImageButton) findViewById(R.id.drawingFeedViewModeBubbles);
		_drawingFeedSettingsShowResolved = (CheckBox) findViewById(R.id.drawingFeedSettingsShowResolved);
		_drawingFeedSettingsTitle = (TextView) findViewById(R.id.drawingFeedSettingsTitle);
		_drawingFeedSettingsTitle.setText(AndroidPlatformServices.localize("DF_AttachPreview"));
		_drawingFeedSettingsShowResolved.setText(AndroidPlatformServices.localize("DF_ShowResolved"));
		
		// With no listener yet, clicks are ignored until setCallback is called.
		_callback = null;
		initUIListeners();
	}
	
	private void initUIListeners(){
		
		_drawingFeedViewModeHideAll.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback is told first, then the highlight moves to this button. Without a
				// callback the highlight stays as it was.
				if(_callback != null)
				{
					_callback.onViewModeSelected(ViewMode.HIDE_ALL);
					setSelectedViewMode(ViewMode.HIDE_ALL);
				}
			}
		});
		
		
		_drawingFeedViewModeStickies.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(_callback != null)
				{
					_callback.onViewModeSelected(ViewMode.SHOW_ALL_AS_STICKIES);
					setSelectedViewMode(ViewMode.SHOW_ALL_AS_STICKIES);
				}
			}
		});

		_drawingFeedViewModeBubbles.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(_callback != null)
				{
					_callback.onViewModeSelected(ViewMode.SHOW_ALL_AS_BUBBLES);
					setSelectedViewMode(ViewMode.SHOW_ALL_AS_BUBBLES);
				}
			}
		});
	
		_drawingFeedSettingsShowResolved.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
		    	if(_callback != null)
				{
					_callback.onShowResolvedCheckedChanged(isChecked);
				}
		    }
		});
	}
	
	public void setSelectedViewMode(ViewMode viewMode)
	{
		// Clearing all three before setting one keeps at most one button highlighted; a mode other
		// than the three handled leaves none highlighted.
		_drawingFeedViewModeHideAll.setSelected(false);
		_drawingFeedViewModeStickies.setSelected(false);
		_drawingFeedViewModeBubbles.setSelected(false);
		
		switch (viewMode) {
		case HIDE_ALL:
			_drawingFeedViewModeHideAll.setSelected(true);
			break;

		case SHOW_ALL_AS_BUBBLES:
			_drawingFeedViewModeBubbles.setSelected(true);
			break;
			
		case SHOW_ALL_AS_STICKIES:
			_drawingFeedViewModeStickies.setSelected(true);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * setChecked fires the checked-change listener when the state actually changes, so with a
	 * callback set this also calls onShowResolvedCheckedChanged.
	 */
	public void setShowResolved(boolean showResolved)
	{
		_drawingFeedSettingsShowResolved.setChecked(showResolved);
	}
	
	public void setCallback(DrawingFeedSettingsCallback callback)
	{
		_callback = callback;
	}

}
