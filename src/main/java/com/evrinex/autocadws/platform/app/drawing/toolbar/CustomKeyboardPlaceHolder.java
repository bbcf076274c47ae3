package com.evrinex.autocadws.platform.app.drawing.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the place of the unit-edit keyboard. When asked to, it has its toolbar fly the view to
 * the edited point once the next layout (with the keyboard shown) is done.
 */
public class CustomKeyboardPlaceHolder extends FrameLayout {

	private UnitEditToolbar _unitEditToolbar;
	private boolean _callFlyToAfterRedraw;

	public CustomKeyboardPlaceHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setUnitEditToolbar(UnitEditToolbar unitEditToolbar) {
		_unitEditToolbar = unitEditToolbar;
	}

	public void setCallFlyToAfterRedraw(boolean callFlyTo) {
		_callFlyToAfterRedraw = callFlyTo;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (_callFlyToAfterRedraw && _unitEditToolbar != null) {
			_callFlyToAfterRedraw = false;
			_unitEditToolbar.flyToIfNeeded();
		}
	}
}
