/*
 * Named values describing the user and device: each one-argument constructor fixes a display name
 * and passes the value on to NamedValue with flags 0.
 */
package userattributes;

import app.analytics.values.ConnectivityState;
import app.analytics.values.AttachedDevice;

import value.DateValue;
import data.value.NamedValue;

public final class UserInfoAttribute extends NamedValue {
  public UserInfoAttribute(String displayName, Object value, int flags) {
    super(displayName, value, flags);
  }

  public UserInfoAttribute(DateValue registrationDate) {
    this("Registration Date", registrationDate, 0);
  }

  /**
   * A literal null is ambiguous among these one-argument constructors and fails to compile, so
   * callers must pass a typed value; a primitive int is boxed and resolves here.
   */
  public UserInfoAttribute(Integer daysSinceRegistration) {
    this("Days Since Registration", daysSinceRegistration, 0);
  }

  public UserInfoAttribute(ConnectivityState connectivity) {
    this("Connectivity", connectivity, 0);
  }

  public UserInfoAttribute(Boolean connectedToLeicaDisto) {
    this("Connected To Leica Disto", connectedToLeicaDisto, 0);
  }

  public UserInfoAttribute(AttachedDevice attachedDevices) {
    this("Attached Devices", attachedDevices, 0);
  }
}
