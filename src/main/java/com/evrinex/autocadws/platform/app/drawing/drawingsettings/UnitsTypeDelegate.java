/*
 * Callback that a units dialog invokes with itself after a unit is chosen.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingsettings;

import android.content.DialogInterface;

public interface UnitsTypeDelegate
{
	void unitsTypeChosen(DialogInterface dialog);
}
