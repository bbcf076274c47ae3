/*
 * Adds one titled item to the menu built by the drawing activity's strategy.
 */
package com.evrinex.autocadws.platform.wsdk;

import android.view.Menu;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

public class TestDAABS extends DrawingActivity.DrawingActivityActionBarStrategy {

	public TestDAABS(DrawingActivity drawingActivity) {
		super(drawingActivity);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The parent builds first, so the new item comes after its items, and its result is
		// returned.
		boolean res = super.onCreateOptionsMenu(menu);
		menu.add("a test button");
		return res;
	}

}
