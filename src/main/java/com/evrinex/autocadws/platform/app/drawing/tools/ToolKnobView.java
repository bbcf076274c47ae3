package com.evrinex.autocadws.platform.app.drawing.tools;

import android.content.Context;
import android.widget.ImageView;

import com.evrinex.autocadws.platform.entries.ToolKnobData;

/**
 * The image of one knob of the current tool, placed by DrawingView at the knob's screen
 * position; it keeps the knob it shows and its own size.
 */
public class ToolKnobView extends ImageView {

	private ToolKnobData _knobData;
	private int _knobWidth;
	private int _knobHeight;

	public ToolKnobView(Context context, ToolKnobData knobData) {
		super(context);
		_knobData = knobData;
	}

	public void setKnobData(ToolKnobData knobData) {
		_knobData = knobData;
	}

	public ToolKnobData getKnobData() {
		return _knobData;
	}

	public void setKnobSize(int width, int height) {
		_knobWidth = width;
		_knobHeight = height;
	}

	public int getKnobWidth() {
		return _knobWidth;
	}

	public int getKnobHeight() {
		return _knobHeight;
	}

	public double getKnobX() {
		return _knobData == null ? 0 : _knobData.getX();
	}

	public double getKnobY() {
		return _knobData == null ? 0 : _knobData.getY();
	}
}
