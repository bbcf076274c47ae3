/*
 * Shows one localized "add people" row inflated from a layout resource, and forwards a tap
 * anywhere on its main layout to a DrawingFeedAddPeopleCallback. No callback is set at
 * construction, so taps do nothing until setCallback is called.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class TagAddPeopleCell extends RelativeLayout {
	
	private TextView _addPeople;
	private RelativeLayout _tagMainLayout;

	private DrawingFeedAddPeopleCallback _callback;

	
	public TagAddPeopleCell(final Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates with this cell as root, so the ids below are found among its children.
		inflater.inflate(R.layout.drawingfeed_tagaddpeoplecell, this);
		
		_tagMainLayout = (RelativeLayout) findViewById(R.id.tagMainLayout);
		
		_addPeople = (TextView) findViewById(R.id.tagAddPeopleLabel);
		_addPeople.setText(AndroidPlatformServices.localize("DF_TagAddPeople"));
		
		_callback = null;
		
		initUIListeners();

	}

	
	//==============================================================================
	// listeners region
	
	private void initUIListeners(){
		
		_tagMainLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps before setCallback, or after it is given null, are ignored.
				if (_callback != null)
					_callback.onAddPeopleClick();
			}
		});
		
	}
	
	
	//==============================================================================
	// callback region
	
	public interface DrawingFeedAddPeopleCallback{
		public void onAddPeopleClick();
	}
	
	public void setCallback(DrawingFeedAddPeopleCallback callback){
		_callback = callback;
	}
	
	
}
