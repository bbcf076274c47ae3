/*
 * Named values describing licence state: each one-argument constructor fixes a display name and
 * passes the value on to NamedValue with flags 0.
 */
package userattributes;

import java.util.ArrayList;
import java.util.List;

import value.DateValue;
import data.value.NamedValue;

public final class LicenseAttribute extends NamedValue {
  public LicenseAttribute(String displayName, Object value, int flags) {
    super(displayName, value, flags);
  }

  // attributeId 9 to 12 select a license flag; any other value means "Is Education"
  public LicenseAttribute(Boolean value, int attributeId) {
    // Example: attributeId 11 gives "Is Subscription", while 0 or 13 both fall through to "Is
    // Education".
    this(
        attributeId != 9
            ? (attributeId != 10
            ? (attributeId != 11 ? (attributeId != 12 ? "Is Education" : "Is Trial") : "Is Subscription")
            : "Is Mobile Store Sub")
            : "Is Legacy",
        value,
        0);
  }

  public LicenseAttribute(DateValue firstSplashDate) {
    this("First Splash Date", firstSplashDate, 0);
  }

  public LicenseAttribute(boolean firstSession) {
    this("First Session", Boolean.valueOf(firstSession), 0);
  }

  /**
   * ArrayList is more specific than List, so an ArrayList argument resolves here as "Licensing
   * Model", and any other List resolves to "Subscriptions".
   */
  public LicenseAttribute(ArrayList licensingModel) {
    this("Licensing Model", licensingModel, 0);
  }

  public LicenseAttribute(String subscriptionType) {
    this("Subscription Type", subscriptionType, 0);
  }

  public LicenseAttribute(List subscriptions) {
    this("Subscriptions", subscriptions, 0);
  }
}
