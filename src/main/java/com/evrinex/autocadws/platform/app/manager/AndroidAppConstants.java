/*
 * Exposes resource file names and container strings that native code supplies, through static
 * getters. Each getter calls into native code every time and caches nothing.
 */
package com.evrinex.autocadws.platform.app.manager;

public class AndroidAppConstants
{
  public AndroidAppConstants()
  {
  }

  static private native String jniGetConfigFile();
  static private native String jniGetResourceConfigFile();
  static private native String jniGetLocalizationFile();
  static private native String jniGetEntitlementsFile();
  static private native String jniGetXSLContainer();

  static public String getConfigFile() { return jniGetConfigFile(); }
  static public String getResourceConfigFile() { return jniGetResourceConfigFile(); }
  static public String getLocalizationFile() { return jniGetLocalizationFile(); }
  static public String getEntitlementsFile() { return jniGetEntitlementsFile(); }
  static public String getXSLContainer() { return jniGetXSLContainer(); }
  
  /**
   * Public and not final, so other code can overwrite this name at run time.
   */
  public static String APP_NAME = "AutoCAD 360";
}
