/*
 * Common abstract base that ties the subscription parcelables to Parcelable, with no members of
 * its own.
 */
package app.pricing;

import android.os.Parcelable;

public abstract class SubscriptionParcelable implements Parcelable {
}
