/*
 * Preference dialog that shows the location_unit_settings layout with a fixed title and localized
 * yes and no buttons.
 */
package com.evrinex.autocadws.platform.app.drawing.location;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class UnitDialog extends DialogPreference
{
	public UnitDialog(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setDialogLayoutResource(R.layout.location_unit_settings);
    }
	
	@Override
    protected View onCreateDialogView()
    {
        View localLoginView = super.onCreateDialogView();
        
        return localLoginView;
    }

    @Override 
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder)
    {
        super.onPrepareDialogBuilder(builder);
        
        builder.setTitle("title");
        // Passing null replaces the listeners the base class attached, so either button just
        // dismisses the dialog.
        builder.setPositiveButton(AndroidPlatformServices.localize("yes"), null);
        builder.setNegativeButton(AndroidPlatformServices.localize("no"), null);
    }
}
