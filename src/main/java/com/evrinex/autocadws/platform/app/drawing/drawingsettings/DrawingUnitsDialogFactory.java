/*
 * Builds the single-choice dialog for the drawing unit type. The nine localized labels are built
 * once, when the class loads, at the positions given by the index constants. unitTypeToIndex
 * preselects the stored unit, and indexToUnitType turns a tapped position back into the code saved
 * through NSettingsManager. The dialog saves on each tap and then passes itself to the
 * UnitsTypeDelegate, which is left to dismiss it.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingsettings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evrinex.autocadws.platform.app.manager.NSettingsManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class DrawingUnitsDialogFactory
{
	private static final int UNITLESS_INDEX = 0;
	private static final int INCHES_INDEX = 1;
	private static final int FEET_INDEX = 2;
	private static final int MILLIMETERS_INDEX = 3;
	private static final int CENTIMETERS_INDEX = 4;
	private static final int METERS_INDEX = 5;
	private static final int KILOMETERS_INDEX = 6;
	private static final int ENG_INCHES_INDEX = 7;
	private static final int ENG_FEET_INDEX = 8;

	/**
	 * The order must match the index constants and both switches. Adding a unit means growing this
	 * array and updating both mappings, and DrawingUnitsPreference keeps its own copy of these
	 * tables.
	 */
	private static CharSequence[] _units = new CharSequence[9];
	static
	{
		_units[UNITLESS_INDEX] = AndroidPlatformServices.localize("Unitless");
		_units[INCHES_INDEX] = AndroidPlatformServices.localize("ArchInches");
		_units[FEET_INDEX] = AndroidPlatformServices.localize("ArchFeet");
		_units[MILLIMETERS_INDEX] = AndroidPlatformServices.localize("Millimeters");
		_units[CENTIMETERS_INDEX] = AndroidPlatformServices.localize("Centimeters");
		_units[METERS_INDEX] = AndroidPlatformServices.localize("Meters");
		_units[KILOMETERS_INDEX] = AndroidPlatformServices.localize("Kilometers");
		_units[ENG_INCHES_INDEX] = AndroidPlatformServices.localize("EngInches");
		_units[ENG_FEET_INDEX] = AndroidPlatformServices.localize("EngFeet");
	}

	public static Dialog createDrawingUnitsDialog(Context context, final UnitsTypeDelegate clickCallback)
	{
		return new AlertDialog.Builder(context)
				.setTitle(AndroidPlatformServices.localize("drawingUnitsType"))
				.setSingleChoiceItems(_units, unitTypeToIndex(NSettingsManager.getCurrentUnitType()), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Example: tapping Meters gives which 5, stored as 106; the choice is
						// saved at once, not when OK is pressed.
						NSettingsManager.setCurrentUnitType(indexToUnitType(which));
						clickCallback.unitsTypeChosen(dialog);
					}
				})
				.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener()
				{

					// OK only closes the dialog, which AlertDialog buttons do by default; the unit
					// was already saved on tap.
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
					}
				}).create();

	}

	// maps a unit type code to its position in the choice list
	private static int unitTypeToIndex(int unitType)
	{
		// Any code not listed, 100 included, falls through to position 0, so Unitless is
		// preselected.
		int index = 0;
		switch (unitType)
		{
		case 201:
			index = INCHES_INDEX;
			break;
		case 202:
			index = FEET_INDEX;
			break;
		case 104:
			index = MILLIMETERS_INDEX;
			break;
		case 105:
			index = CENTIMETERS_INDEX;
			break;
		case 106:
			index = METERS_INDEX;
			break;
		case 107:
			index = KILOMETERS_INDEX;
			break;
		case 203:
			index = ENG_INCHES_INDEX;
			break;
		case 204:
			index = ENG_FEET_INDEX;
			break;
		}
		return index;
	}

	// maps a position in the choice list to its unit type code (100 is unitless)
	private static int indexToUnitType(int index)
	{
		// Positions outside 1 to 8, 0 included, give this default.
		int unitType = 100;
		switch (index)
		{
		case INCHES_INDEX:
			unitType = 201;
			break;
		case FEET_INDEX:
			unitType = 202;
			break;
		case MILLIMETERS_INDEX:
			unitType = 104;
			break;
		case CENTIMETERS_INDEX:
			unitType = 105;
			break;
		case METERS_INDEX:
			unitType = 106;
			break;
		case KILOMETERS_INDEX:
			unitType = 107;
			break;
		case ENG_INCHES_INDEX:
			unitType = 203;
			break;
		case ENG_FEET_INDEX:
			unitType = 204;
			break;
		}
		return unitType;
	}
}
