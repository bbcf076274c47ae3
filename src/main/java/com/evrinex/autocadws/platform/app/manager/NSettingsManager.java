/*
 * Bridges two kinds of settings. The unit type and the preference-change notice are passed
 * straight to native static methods. The notification preferences are stored through
 * AndroidDictionaryServices under fixed string keys. Each notification getter comes in two
 * overloads, one taking a Context and one without, and both pass the same default. Both switches
 * default to true and the sound defaults to NOTIFICATION_DEFAULT_SOUND_ALERT when nothing has been
 * stored.
 */
package com.evrinex.autocadws.platform.app.manager;

import android.content.Context;

import com.evrinex.autocadws.platform.services.dictionary.AndroidDictionaryServices;
import com.evrinex.autocadws.platform.util.NativeWrapper;

public class NSettingsManager extends NativeWrapper
{

  public NSettingsManager()
  {
    super();
  }

  /**
   * Does nothing; no state of this object needs releasing.
   */
  public void destroy()
  {

  }

  private static native void jniSetCurrentUnitType(int unitType);
  private static native int jniGetCurrentUnitType();
  private static native void jniPreferencesChanged();
  private static native boolean jniCanEditUnits();

  public static void setCurrentUnitType(int unitType)
  {
    jniSetCurrentUnitType(unitType);
  }

  public static int getCurrentUnitType()
  {
    return jniGetCurrentUnitType();
  }

  /**
   * Forwards to native code with no arguments; callers choose when to send the notice.
   */
  public static void preferencesChanged()
  {
    jniPreferencesChanged();
  }

  public static boolean canEditUnits()
  {
    return jniCanEditUnits();
  }

  /**
   * Values stored under the sound key; a getter returns 1 when nothing has been stored yet.
   */
  public static final int NOTIFICATION_SILENT_SOUND_ALERT = 0;
  public static final int NOTIFICATION_DEFAULT_SOUND_ALERT = 1;

  /**
   * These strings are the storage keys; changing one makes values saved under the old key
   * unreadable here.
   */
  private static final String VT_KEY_SETTINGS_NOTIFICATION_SOUND_ALERT = "settingsNotificationSoundAlert";
  private static final String VT_KEY_IS_STATUS_BAR_LNOTIFICATION_ENABLED = "settingsIsStatusBarNotificationEnabled";
  private static final String VT_KEY_IS_PHONE_LED_NOTIFICATION_ENABLED = "settingsIsPhoneLedNotificationEnabled";

  public static boolean isStatusBarNotificationsEnabled(Context context)
  {
    // Returns true when the value has never been set.
    return AndroidDictionaryServices.getPreferencesBoolean(VT_KEY_IS_STATUS_BAR_LNOTIFICATION_ENABLED, true, context);
  }

  public static boolean isStatusBarNotificationsEnabled()
  {
    return AndroidDictionaryServices.getPreferencesBoolean(VT_KEY_IS_STATUS_BAR_LNOTIFICATION_ENABLED, true);
  }

  public static void setStatusBarNotificationsEnabled(boolean isEnabled)
  {
    AndroidDictionaryServices.setPreferencesBoolean(VT_KEY_IS_STATUS_BAR_LNOTIFICATION_ENABLED, isEnabled);
  }

  public static boolean isPhoneLedNotificationsEnabled(Context context)
  {
    return AndroidDictionaryServices.getPreferencesBoolean(VT_KEY_IS_PHONE_LED_NOTIFICATION_ENABLED, true, context);
  }

  public static boolean isPhoneLedNotificationsEnabled()
  {
    return AndroidDictionaryServices.getPreferencesBoolean(VT_KEY_IS_PHONE_LED_NOTIFICATION_ENABLED, true);
  }

  public static void setPhoneLedNotificationsEnabled(boolean isEnabled)
  {
    AndroidDictionaryServices.setPreferencesBoolean(VT_KEY_IS_PHONE_LED_NOTIFICATION_ENABLED, isEnabled);
  }

  /**
   * Stores the int as given with no range check, so values other than the two constants are kept
   * too.
   */
  public static void setSoundNotification(int index)
  {
    AndroidDictionaryServices.setPreferencesInt(VT_KEY_SETTINGS_NOTIFICATION_SOUND_ALERT, index);
  }

  public static int getSoundNotification(Context context)
  {
    return AndroidDictionaryServices.getPreferencesInt(VT_KEY_SETTINGS_NOTIFICATION_SOUND_ALERT, NSettingsManager.NOTIFICATION_DEFAULT_SOUND_ALERT, context);
  }

  public static int getSoundNotification()
  {
    return AndroidDictionaryServices.getPreferencesInt(VT_KEY_SETTINGS_NOTIFICATION_SOUND_ALERT, NSettingsManager.NOTIFICATION_DEFAULT_SOUND_ALERT);
  }

}
