/*
 * Wraps a keyboard key's icon: it reports the key's size as its own, and draws the icon no larger
 * than the key, centred in whatever bounds it is given.
 */
package com.evrinex.autocadws.platform.app.drawing.toolbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

/**
 * The unit-edit keyboard's Enter icon, drawn centred in its key whatever the key's size.
 */
public class UnitEditKeyDrawable extends Drawable {

	private final Drawable _icon;
	private final Keyboard.Key _key;

	public UnitEditKeyDrawable(Drawable icon, Keyboard.Key key) {
		_icon = icon;
		_key = key;
	}

	@Override
	public void draw(Canvas canvas) {
		if (_icon == null) {
			return;
		}
		// Each side is the smaller of icon and key. For example, a 48x48 icon with a 100x60 key
		// and bounds 100x60 at (0,0) gives w=h=48, left=(100-48)/2=26 and top=(60-48)/2=6.
		int w = Math.min(_icon.getIntrinsicWidth(), _key.width);
		int h = Math.min(_icon.getIntrinsicHeight(), _key.height);
		int left = (getBounds().width() - w) / 2 + getBounds().left;
		int top = (getBounds().height() - h) / 2 + getBounds().top;
		_icon.setBounds(left, top, left + w, top + h);
		_icon.draw(canvas);
	}

	@Override
	public int getIntrinsicWidth() {
		return _key.width;
	}

	@Override
	public int getIntrinsicHeight() {
		return _key.height;
	}

	@Override
	public void setAlpha(int alpha) {
		if (_icon != null) _icon.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		if (_icon != null) _icon.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
