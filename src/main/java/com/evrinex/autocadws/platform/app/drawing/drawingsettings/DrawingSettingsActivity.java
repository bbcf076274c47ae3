/*
 * Settings screen built from the drawing_settings preference XML, titled with the drawingSettings
 * string both in the window and in the action bar. The drawingUnits preference is greyed out
 * unless NSettingsManager.canEditUnits() allows editing.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingsettings;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.PreferencesActivityWithActionBar;
import com.evrinex.autocadws.platform.app.manager.NSettingsManager;

public class DrawingSettingsActivity extends PreferencesActivityWithActionBar
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{     
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.drawing_settings);
        setTitle(R.string.drawingSettings);
		// Looked up by key, so this string must match the key in the XML.
		Preference units = this.getPreferenceManager().findPreference("drawingUnits");
		units.setEnabled(NSettingsManager.canEditUnits());
	}
	
	@Override
	protected String getActionBarTitle(){
		Resources res = getResources();
		return res.getString(R.string.drawingSettings);
	}
}
