package com.evrinex.autocadws.platform.app.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * The remove button of a row in the local files dialog: it knows the row it stands in and that
 * row's position.
 */
public class RemoveFileButton extends ImageButton {

	private int _position;
	private View _parentListItem;

	public RemoveFileButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPosition(int position) {
		_position = position;
	}

	public int getPosition() {
		return _position;
	}

	public void setParentListItem(View parentListItem) {
		_parentListItem = parentListItem;
	}

	public View getParentListItem() {
		return _parentListItem;
	}
}
