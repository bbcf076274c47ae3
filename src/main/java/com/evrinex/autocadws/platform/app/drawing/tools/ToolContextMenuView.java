package com.evrinex.autocadws.platform.app.drawing.tools;

import android.content.Context;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.ToolKnobData;

/**
 * The Done button shown above the knob of a tool that waits for confirmation; DrawingView places
 * it from the knob it belongs to and the size of its image.
 */
public class ToolContextMenuView extends ToolKnobView {

	public ToolContextMenuView(Context context, ToolKnobData knobData) {
		super(context, knobData);
		setImageResource(R.drawable.tool_context_menu_done);
	}

	public int getDrawableWidth() {
		return getDrawable() == null ? 0 : getDrawable().getIntrinsicWidth();
	}

	public int getDrawableHeight() {
		return getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight();
	}
}
