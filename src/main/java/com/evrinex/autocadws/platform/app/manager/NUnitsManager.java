/*
 * Wraps native unit queries and conversions as static methods, including formatted text to double
 * and double back to formatted text. It also defines two separate sets of integer codes, one for
 * unit types and one for number formats. Instances hold no state.
 */
package com.evrinex.autocadws.platform.app.manager;

import com.evrinex.autocadws.platform.util.NativeWrapper;

public class NUnitsManager  extends NativeWrapper {
  public NUnitsManager() {
    super();
  }
  
  /**
   * Does nothing; no state of this object needs releasing.
   */
  public void destroy() {
    
  }
  
  private static native int jniGetCurrentUnitType();
  
  public static int getCurrentUnitType() {
    return jniGetCurrentUnitType();
  }
  
  private static native String jniGetUnitTypeName();
  
  public static String getUnitTypeName() {
    return jniGetUnitTypeName();
  }
  
  private static native boolean jniIsMetricType(int unitsType);
    
  public static boolean isMetricType(int unitsType) {
    return jniIsMetricType(unitsType);
  }
  
  private static native boolean jniIsUsingMetricSystem();
  
  public static boolean isUsingMetricSystem() {
    return jniIsUsingMetricSystem();
  }
  
  /**
   * Parses a formatted string into a number in native code. Its counterpart convertDecimalToFormat
   * goes the other way.
   */
  private static native double jniConvertFormatToDecimal(String formatedValue);
  
  public static double convertFormatToDecimal(String formatedValue) {
    return jniConvertFormatToDecimal(formatedValue);
  }
  
  private static native String jniConvertDecimalToFormat(double numValue);
    
  public static String convertDecimalToFormat(double numValue) {
    return jniConvertDecimalToFormat(numValue);
  }
  
  /**
   * Unit codes: the names in the 100s are metric or unitless and those in the 200s are inch or
   * feet based.
   */
  public static final int UNIT_TYPE_UNITLESS      = 100;
  public static final int UNIT_TYPE_MILLIMETERS   = 104;
  public static final int UNIT_TYPE_CENTIMETERS   = 105;
  public static final int UNIT_TYPE_METERS        = 106;
  public static final int UNIT_TYPE_KILOMETERS    = 107;
  public static final int UNIT_TYPE_INCHES        = 201; 
  public static final int UNIT_TYPE_FEET          = 202; 
  public static final int UNIT_TYPE_ENG_INCHES    = 203;
  public static final int UNIT_TYPE_ENG_FEET      = 204;
  
  /**
   * Format codes 2 to 5 lie far from the unit codes, so a value of one kind cannot equal one of
   * the other.
   */
  public static final int VT_UNIT_TYPE_DECIMAL = 2;
  public static final int VT_UNIT_TYPE_ENGINEERING = 3;
  public static final int VT_UNIT_TYPE_ARCHITECTURAL = 4;
  public static final int VT_UNIT_TYPE_FRACTIONAL = 5;
  
}
