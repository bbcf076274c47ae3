/*
 * A preference dialog that chooses between a silent and a default notification sound from a
 * two-row single-choice list. The stored setting picks the checked row. Tapping a row closes the
 * dialog, stores that choice and notifies the settings activity. The map links each stored value
 * to its row; here it is an identity map, so only stored values 0 and 1 are valid. Labels are
 * static and filled by the constructor, so the static getter needs an instance built first.
 */
package com.evrinex.autocadws.platform.app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NSettingsManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.google.common.collect.HashBiMap;

public class SelectNotificationSoundDialog extends DialogPreference {
	private final int SILENT_OPTION_INDEX = 0;
	private final int DEFAULT_OPTION_INDEX = 1;

	/**
	 * Static and shared; each new instance overwrites the labels with freshly localized text.
	 */
	private static CharSequence[] _sounds;	
	
	/**
	 * Stored value to row; putting the same pairs again on a later construction does not throw.
	 */
	static HashBiMap<Integer,Integer> map = HashBiMap.create();
    public SelectNotificationSoundDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(R.layout.standard_list_view);
				
		_sounds = new CharSequence[2]; //2 elements: Silent and Default sound option
		_sounds[SILENT_OPTION_INDEX] = AndroidPlatformServices.localize("notifications_sound_silent");
		_sounds[DEFAULT_OPTION_INDEX] = AndroidPlatformServices.localize("notifications_sound_default");
		
		map.put(SILENT_OPTION_INDEX, SILENT_OPTION_INDEX);
		map.put(DEFAULT_OPTION_INDEX, DEFAULT_OPTION_INDEX);
	}
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		
		builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), null); 		
		builder.setPositiveButton(null, null);
		// A stored value other than 0 or 1 gives null, and unboxing it throws
		// NullPointerException.
		int notificationSoundAlertType = map.get(NSettingsManager.getSoundNotification());
		builder.setSingleChoiceItems(_sounds, notificationSoundAlertType, new DialogInterface.OnClickListener()
		{	
			public void onClick(final DialogInterface dialog, int row) {				
				dialog.dismiss();
				// The inverse map turns the row back into the stored value; row 1 gives 1.
				int alertType = map.inverse().get(row);					
				
				NSettingsManager.setSoundNotification(alertType);
				
				((SettingsActivity)getContext()).dataChanged();
			}
			
		});
	}
	
	/**
	 * Uses the same lookup as the dialog's checked row, so the label matches what the dialog would
	 * show.
	 */
	public static CharSequence getCurrentNotificationSoundAlert(){
		int notificationSoundAlertType = map.get(NSettingsManager.getSoundNotification());
		return _sounds[notificationSoundAlertType];
	}

}
