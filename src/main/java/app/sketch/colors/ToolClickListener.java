/*
 * Click listener that asks a SketchWidget to activate either the pen or the highlighter, depending
 * on the mode given at construction.
 */
package app.sketch.colors;

import android.view.View;

import com.evrinex.autocadws.ui.canvas.tools.sketchWidget.SketchWidget;

import app.cad.command.HighlighterCommand;
import app.cad.command.PenCommand;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class ToolClickListener implements View.OnClickListener {
	// 0 activates the pen, anything else the highlighter
	public final int mode;

	public final SketchWidget widget;

	public ToolClickListener(SketchWidget widget, int mode) {
		super();
		this.mode = mode;
		this.widget = widget;
	}

	@Override // android.view.View$OnClickListener
	public final void onClick(View view) {
		int mode = this.mode;
		SketchWidget widget = this.widget;
		switch(mode) {
			case 0: {
				int flags = SketchWidget.defaultValue;
				Function1 listener = widget.activateToolListener;
				// With no activateToolListener set, the click does nothing; the Job the listener
				// returns is neither kept nor awaited.
				if(listener != null) {
					Job job = (Job)listener.invoke(PenCommand.PEN);
				}
				break;
			}
			default: {
				// Any mode other than 0, not just 1, lands here and picks the highlighter.
				int flags = SketchWidget.defaultValue;
				Function1 listener = widget.activateToolListener;
				if(listener != null) {
					Job job = (Job)listener.invoke(HighlighterCommand.HIGHLIGHTER);
				}
			}
		}
	}
}
