/*
 * Row for tagging one user: a checkbox carries the user name, and a tap on any part of the row
 * flips the checkbox and reports the new state, with the cell itself, to a
 * DrawingFeedTagUserCellCallback. setChecked and setUsername change the row silently; only a row
 * tap notifies the callback.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;

public class TagListCell extends RelativeLayout {

	private CheckBox _checkbox;

	private DrawingFeedTagUserCellCallback _callback;

	public TagListCell(final Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.drawingfeed_taglistcell, this);

		_checkbox = (CheckBox) findViewById(R.id.tagCheckbox);

		_callback = null;

		initUIListeners();

	}
	
	public void setCallback(DrawingFeedTagUserCellCallback callback){
		_callback = callback;
	}


	// ==============================================================================
	// listeners region

	private void initUIListeners() {
		// Captured because inside the listener "this" refers to the listener, while the callback
		// needs the cell.
		final TagListCell cell = this;
		this.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: tapping an unchecked row checks it, and the callback receives true.
				boolean newState = !_checkbox.isChecked();
				_checkbox.setChecked(newState);
				
				if (_callback != null)
					_callback.onDrawingFeedTagUserCheckedChanged(cell, newState);
			}
		});

	}
	
	//==============================================================================
	// Getters/Setters
	
	public void setUsername(String username){
		_checkbox.setText(username);
	}
	
	public boolean isChecked(){
		return _checkbox.isChecked();
	}
	
	public void setChecked(boolean checked){
		_checkbox.setChecked(checked);
	}

	// ==============================================================================
	// callback region

	public interface DrawingFeedTagUserCellCallback {
		public void onDrawingFeedTagUserCheckedChanged(TagListCell sender, boolean checked);

	}

}
