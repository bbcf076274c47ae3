package com.evrinex.autocadws.platform.app.drawing.toolbar;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

/**
 * The toolbar shown while the smart pen tool draws: its own layout, opened and closed by
 * ToolbarView like the other tool bars.
 */
public class SmartPenToolbar extends LinearLayout {

	public SmartPenToolbar(DrawingActivity drawingActivity) {
		super(drawingActivity);
		LayoutInflater.from(drawingActivity).inflate(R.layout.smart_pen_toolbar, this, true);
	}
}
