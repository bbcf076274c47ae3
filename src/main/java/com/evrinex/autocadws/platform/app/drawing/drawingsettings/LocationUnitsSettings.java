/*
 * Screen without a title bar that shows the current drawing unit name. Tapping the name opens the
 * units dialog from DrawingUnitsDialogFactory through the activity's managed dialogs. When a unit
 * is picked, the delegate refreshes the label from NUnitsManager and dismisses the dialog.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingsettings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.manager.NUnitsManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class LocationUnitsSettings extends ManagedActivity
{
	private static final int UNITS_DIALOG = 1;

	private TextView _unitsVal;

	@Override
	protected void doOnCreate(Bundle savedInstanceState)
	{
		super.doOnCreate(savedInstanceState);	
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.location_units_settings);
						
		_unitsVal = (TextView) findViewById(R.id.drawingUnitsVal);
		_unitsVal.setText(AndroidPlatformServices.localize(NUnitsManager.getUnitTypeName()));
		_unitsVal.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				showDialog(UNITS_DIALOG);
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		this.finish();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog result = null;
		switch (id)
		{
		case UNITS_DIALOG:
			result = DrawingUnitsDialogFactory.createDrawingUnitsDialog(this, new UnitsTypeDelegate()
			{
				@Override
				public void unitsTypeChosen(DialogInterface dialog)
				{	
					_unitsVal.setText(AndroidPlatformServices.localize(NUnitsManager.getUnitTypeName()));
					dialog.dismiss();
				}
			});
			break;
		}
		return result;
	}
}
