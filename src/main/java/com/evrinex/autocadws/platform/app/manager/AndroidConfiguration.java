/*
 * Holds app-wide configuration in two forms. The first is public static fields with built-in
 * defaults that other code may overwrite. The second is private caches that are filled from native
 * code on first read. The string caches treat null as "not fetched yet", and the double caches use
 * NaN for that. Later reads then return the stored value without another native call.
 */
package com.evrinex.autocadws.platform.app.manager;

public class AndroidConfiguration
{
  /**
   * Public and mutable; the default of 10 stays unless other code assigns a new value.
   */
  public static int showFeedback = 10;
  public static String feedbackEmail = "";
  public static String marketLink = "";
  public static String facebookLink = "";
  public static String twitterLink = "";
  public static String youTubeLink = "";
  public static String sinaBlogLink = "";
  public static String microBlogLink = "";
  public static String todouLink = "";
  public static String c2DMAccount = "";
  public static boolean shouldCheckDeviceSupportGps = true;
  public static String eulaLink = "http://m.app.example/android/EULA/tos.html";

  /**
   * Null marks "not fetched". If the native call itself returns null, the getter calls native
   * again on the next read.
   */
  private static String _baseHostUrl = null;
  private static String _baseHelpUrl = null;
  private static String _helpPath = null;
  private static String _learnMoreUrl = null;
  
  /**
   * NaN is the "not fetched" marker rather than 0, so a real threshold of 0 is still cached once
   * read.
   */
  private static double _max3DScaleRepaintThreshold = Double.NaN;
  private static double _min3DScaleRepaintThreshold = Double.NaN;
  
  private static String _adskForgotCredentialsUrl = null;

  public AndroidConfiguration()
  {
  }

  private static native String jniGetBaseHostUrl();
  private static native String jniGetBaseHelpUrl();
  private static native String jniGetHelpPath();
  private static native String jniGetLearnMoreUrl();
  private static native String jniAdskForgotCredentialsUrl();
  private static native double jniGetMax3DScaleRepaintThreshold();
  private static native double jniGetMin3DScaleRepaintThreshold();

  static public String getBaseHostUrl()
  {
    if (_baseHostUrl == null)
    {
      _baseHostUrl = jniGetBaseHostUrl();
    }

    return _baseHostUrl;
  }

  static public String getBaseHelpUrl()
  {
    if (_baseHelpUrl == null)
    {
      _baseHelpUrl = jniGetBaseHelpUrl();
    }

    return _baseHelpUrl;
  }

  static public String getHelpPath()
  {
    if (_helpPath == null)
    {
      _helpPath = jniGetHelpPath();
    }

    return _helpPath;
  }

  static public String getLearnMoreUrl()
  {
    if (_learnMoreUrl == null)
    {
      _learnMoreUrl = jniGetLearnMoreUrl();
    }

    return _learnMoreUrl;
  }
  
  static public double getMax3DScaleRepaintThreshold()
  {
    // Double.isNaN is required because NaN == NaN is false. An equality test would never see the
    // marker and would skip the native call.
    if (Double.isNaN(_max3DScaleRepaintThreshold)) 
      _max3DScaleRepaintThreshold = jniGetMax3DScaleRepaintThreshold();

    return _max3DScaleRepaintThreshold;
  }
  
  static public double getMin3DScaleRepaintThreshold()
  {
    if (Double.isNaN(_min3DScaleRepaintThreshold)) 
      _min3DScaleRepaintThreshold = jniGetMin3DScaleRepaintThreshold();

    return _min3DScaleRepaintThreshold;
  }
  
  static public String getAdskForgotCredentialsUrl()
  {
    if (_adskForgotCredentialsUrl == null)
    {
      _adskForgotCredentialsUrl = jniAdskForgotCredentialsUrl();
    }

    return _adskForgotCredentialsUrl;
  }
}
