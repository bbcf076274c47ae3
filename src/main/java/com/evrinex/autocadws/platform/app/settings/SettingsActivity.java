/*
 * Builds the settings screen from the settings_main preference XML. It looks up each preference by
 * key, gives it a localized title and summary, and attaches change listeners that push
 * notification and local-storage choices into NSettingsManager and NAndroidAppManager. onCreate
 * must resolve every row before loadViewData runs, because loadViewData and the listeners write to
 * those fields. loadViewData then copies current flags, disk sizes, colors and the notification
 * sound from the managers into the rows. Toggling local storage re-enables or disables the storage
 * rows through refreshSettingsEnability, and dataChanged lets outside code trigger the same full
 * reload.
 */
package com.evrinex.autocadws.platform.app.settings;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.MenuItem;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.PreferencesActivityWithActionBar;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.manager.NSettingsManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.storage.AndroidStorageServices;
import com.evrinex.autocadws.platform.util.NFormatUtil;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends PreferencesActivityWithActionBar
{
	/**
	 * Mirrors the status-bar notification checkbox into NSettingsManager.
	 */
	private Preference.OnPreferenceChangeListener recieveNotificationsPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// A CheckBoxPreference delivers its new state as a Boolean object, so the cast unboxes
			// it.
			boolean value = (Boolean) newValue;
			NSettingsManager.setStatusBarNotificationsEnabled(value);
			return true; // change the value in the preference
		}
	};

	/**
	 * Same pattern as the notification listener, applied to the phone LED setting.
	 */
	private Preference.OnPreferenceChangeListener usePhoneLedPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			boolean value = (Boolean) newValue;
			NSettingsManager.setPhoneLedNotificationsEnabled(value);
			return true; // change the value in the preference
		}
	};
	
	/**
	 * Guards the local-storage toggle. While the app manager reports offline mode the change is
	 * refused; otherwise the new state is logged to Flurry, stored in the app manager and applied
	 * to the dependent rows.
	 */
	private Preference.OnPreferenceChangeListener localStoragePreferenceChangeListener = new Preference.OnPreferenceChangeListener() {
		
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			boolean newLocalStorageValue = false, ret = true;

			if (NAndroidAppManager.getInstance().offlineMode()) {
				// no connection available, cannot switch the local storage mode
				Toast.makeText(_thisPtr, AndroidPlatformServices.localize("connectionRequiredToToggleStorage"), Toast.LENGTH_SHORT).show();
				// Returning false makes the checkbox keep its previous checked state, so the UI
				// matches the unchanged manager setting.
				ret = false;
			} 
			else {
				// The listener runs before the checkbox updates, so isChecked still holds the old
				// state and its negation is the state being switched to; for example, unchecked
				// (false) becomes true.
				newLocalStorageValue = !_preferenceLocalStorage.isChecked();
				// The event carries Action=SetOffline and OfflineMode On or Off, matching the new
				// value.
				Map<String, String> flurryParams = new HashMap<String, String>();
				flurryParams.put("Action", "SetOffline");
				if (newLocalStorageValue) {
					flurryParams.put("OfflineMode", "On");
				} 
				else {
					flurryParams.put("OfflineMode", "Off");
				}
				FlurryAgent.onEvent("Settings", flurryParams);

				NAndroidAppManager.getInstance().setIsLocalStorageEnabled(newLocalStorageValue);

				// Updates the limit and remove-files rows right away, without a full loadViewData.
				refreshSettingsEnability(newLocalStorageValue);
			}
			return ret;
		}
	};
	
	/**
	 * Row references are resolved by key in onCreate and stay null until then, so loadViewData and
	 * refreshSettingsEnability rely on onCreate having run first.
	 */
	private CheckBoxPreference 	  		   _preferenceRecieveNotifications;
	private CheckBoxPreference 	  		   _preferenceUsePhoneLedNotification;
	private CheckBoxPreference 	  		   _preferenceLocalStorage;
	private Preference 	      		   	   _preferenceCurrentUsage;
	private Preference 	      		   	   _preferenceAvailableDiscSpace;
	
	private PreferenceScreen   		   	   _preferenceLocalStorgeLimitScreen;

	private RemoveLocalFilesDialog     	   _preferenceRemoveLocalFilesScreen;
	private SelectNotificationSoundDialog _preferenceSoundNotification;
	private SelectLocalStorageLimitDialog  _preferenceSelectLocalStorateLimitDialog;
	private SelectBgColorDialog		   _preferenceModelSelectBgColorDialog;
	private SelectBgColorDialog		   _preferencePaperSelectBgColorDialog;
	
	/**
	 * Holds the activity so the anonymous listeners can pass it as the Toast context, where this
	 * would refer to the listener itself.
	 */
	private SettingsActivity _thisPtr;
	
	private PreferenceCategory _preferenceCategoryBgColor;
	private PreferenceCategory _preferenceCategoryNotifications;
	private PreferenceCategory _preferenceCategorySettings;
	
	@TargetApi(14)
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	   super.onCreate(savedInstanceState);
	   FlurryAgent.onEvent("Settings");
	   _thisPtr = this;
	   
	   // Inflates the preference hierarchy that every findPreference call below needs; each cast
	   // assumes the XML declares that key with the matching preference type.
	   this.addPreferencesFromResource(R.xml.settings_main);

	   _preferenceCategoryBgColor = (PreferenceCategory)findPreference("preferenceCategoryBgColor");
	   _preferenceCategoryBgColor.setTitle(AndroidPlatformServices.localize("settingsBgColor"));
	   // Summaries show the current background color for model and paper space; loadViewData sets
	   // them again so a reload picks up changes.
	   _preferenceModelSelectBgColorDialog = (SelectBgColorDialog)findPreference("modelSpace");
	   _preferenceModelSelectBgColorDialog.setSummary(SelectBgColorDialog.getCurrentColorStringForSpaceType("modelSpace"));
	   _preferencePaperSelectBgColorDialog = (SelectBgColorDialog)findPreference("paperSpace");
	   _preferencePaperSelectBgColorDialog.setSummary(SelectBgColorDialog.getCurrentColorStringForSpaceType("paperSpace"));

	   _preferenceCategoryNotifications = (PreferenceCategory)findPreference("preferenceCategoryNotifications");
	   _preferenceCategoryNotifications.setTitle(AndroidPlatformServices.localize("notifications"));
	   _preferenceRecieveNotifications = (CheckBoxPreference)findPreference("preferenceRecieveNotifications");
	   _preferenceRecieveNotifications.setOnPreferenceChangeListener(recieveNotificationsPreferenceChangeListener);
	   _preferenceRecieveNotifications.setTitle(AndroidPlatformServices.localize("notifications"));
	   _preferenceRecieveNotifications.setSummary(AndroidPlatformServices.localize("notifications_summary"));
	   
	   _preferenceUsePhoneLedNotification = (CheckBoxPreference)findPreference("preferencePhoneLedNotification");
	   _preferenceUsePhoneLedNotification.setOnPreferenceChangeListener(usePhoneLedPreferenceChangeListener);
	   _preferenceUsePhoneLedNotification.setTitle(AndroidPlatformServices.localize("notifications_phone_led_title"));
	   _preferenceUsePhoneLedNotification.setSummary(AndroidPlatformServices.localize("notifications_phone_led_summary"));
	   
	   _preferenceSoundNotification = (SelectNotificationSoundDialog)findPreference("preferenceSoundNotification");
	   _preferenceSoundNotification.setTitle(AndroidPlatformServices.localize("notifications_sound_title"));
	   
	   _preferenceCategorySettings = (PreferenceCategory)findPreference("preferenceCategorySettings");
	   
	   _preferenceLocalStorage = (CheckBoxPreference)findPreference("preferenceLocalStorage");
	   _preferenceRemoveLocalFilesScreen = (RemoveLocalFilesDialog)findPreference("removeLocalFilesScreen");
	   _preferenceCurrentUsage = findPreference("preferenceCurrentUsage");
	   
	   _preferenceCategorySettings.setTitle(AndroidPlatformServices.localize("storage"));
	   _preferenceLocalStorage.setTitle(AndroidPlatformServices.localize("local_storage"));
	   _preferenceLocalStorage.setSummary(AndroidPlatformServices.localize("local_storage_setting_summary"));
       _preferenceRemoveLocalFilesScreen.setTitle(AndroidPlatformServices.localize("remove_local_files"));
       _preferenceCurrentUsage.setTitle(AndroidPlatformServices.localize("current_usage"));
	   _preferenceLocalStorage.setOnPreferenceChangeListener(localStoragePreferenceChangeListener);
	   
	   _preferenceLocalStorgeLimitScreen = (PreferenceScreen)findPreference("localStorageLimitScreen");
	   _preferenceAvailableDiscSpace = findPreference("prefernceAvailableDiscSpace");
	   _preferenceSelectLocalStorateLimitDialog = (SelectLocalStorageLimitDialog)findPreference("selectLocalStorageLimitDialog");
	   
	   _preferenceLocalStorgeLimitScreen.setTitle(AndroidPlatformServices.localize("local_storage_limit"));
	   _preferenceAvailableDiscSpace.setTitle(AndroidPlatformServices.localize("available_disc_space"));
	   _preferenceSelectLocalStorateLimitDialog.setTitle(AndroidPlatformServices.localize("local_storage_limit"));
	   
	   // Fills checked states and summaries from the managers once all rows are resolved.
	   loadViewData();
	   
	   setTitle(AndroidPlatformServices.localize("settings"));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home button behaves like Back with no transition animation, and the event
		// still goes on to the superclass.
		if(item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(0,0);
        }
        return super.onOptionsItemSelected(item);
    }
	
	/**
	 * Public entry point to the same full reload of displayed values that onCreate performs.
	 */
	public void dataChanged() {
		loadViewData();
	}
	
	
	private void loadViewData() {
		boolean isLocalStorageEnabled = NAndroidAppManager.getInstance().getIsLocalStorageEnabled();
		
		_preferenceLocalStorage.setChecked(isLocalStorageEnabled);
		

		// Used space, the limit and free space are formatted by NFormatUtil.formatBytes; the limit
		// is shown both on the limit screen and on the dialog inside it.
		double usedSpace = NAndroidAppManager.getInstance().calculateCurrentUserDrawingsDiskUsage(true);
		double spaceLimit = NAndroidAppManager.getInstance().getOfflineDiskUsageLimit();
		double freeSpace = AndroidStorageServices.freeSpace();
		
		_preferenceCurrentUsage.setSummary(NFormatUtil.formatBytes(usedSpace));
		_preferenceLocalStorgeLimitScreen.setSummary(NFormatUtil.formatBytes(spaceLimit));
		_preferenceSelectLocalStorateLimitDialog.setSummary(NFormatUtil.formatBytes(spaceLimit));
		_preferenceAvailableDiscSpace.setSummary(NFormatUtil.formatBytes(freeSpace));
		
		// Applies the stored local-storage flag to the dependent rows, the same step the toggle
		// listener runs.
		refreshSettingsEnability(isLocalStorageEnabled);
		
		_preferenceModelSelectBgColorDialog.setSummary(SelectBgColorDialog.getCurrentColorStringForSpaceType("modelSpace"));
		_preferencePaperSelectBgColorDialog.setSummary(SelectBgColorDialog.getCurrentColorStringForSpaceType("paperSpace"));
		_preferenceRecieveNotifications.setChecked(NSettingsManager.isStatusBarNotificationsEnabled());
		_preferenceUsePhoneLedNotification.setChecked(NSettingsManager.isPhoneLedNotificationsEnabled());
		_preferenceSoundNotification.setSummary(SelectNotificationSoundDialog.getCurrentNotificationSoundAlert());
	}
	
	/**
	 * The limit screen and the remove-files row are usable only while local storage is on; the
	 * free-space row is always disabled, so it only displays its summary.
	 */
	private void refreshSettingsEnability(boolean localStorageEnabled) {
		_preferenceLocalStorgeLimitScreen.setEnabled(localStorageEnabled);
		_preferenceRemoveLocalFilesScreen.setEnabled(localStorageEnabled);
		_preferenceAvailableDiscSpace.setEnabled(false);
	}
        
        @Override
        protected String getActionBarTitle(){
            return AndroidPlatformServices.localize("settings");
        }
}
