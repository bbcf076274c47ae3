/*
 * Turns a raw SubscriptionResult from the status or trial-activation endpoint into the
 * SubscriptionInfo model. The conversion changes three things: epoch-second timestamps become
 * Dates, the status string becomes a SubscriptionType, and null license fields become empty
 * strings. The other fields are copied straight across.
 */
package com.evrinex.autocad.services.entitlements.internal;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.evrinex.autocad.services.entitlements.internal.data.SubscriptionResult;
import com.evrinex.autocad.services.entitlements.model.Subscription;
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo;
import com.evrinex.autocad.services.entitlements.model.SubscriptionType;

import java.util.Date;
import java.util.List;

public final class ExtensionsKt {
	@Keep
	public static final SubscriptionInfo toInfo(SubscriptionResult subscriptionResult) {
		Intrinsics.checkNotNullParameter(subscriptionResult, "<this>");
		boolean isAuthorized = subscriptionResult.isAuthorized();
		// The result gives seconds, but Date expects milliseconds. For example, a startSec of 90
		// becomes 90000 ms after the epoch.
		Date date = new Date(subscriptionResult.getStartSec() * 1000);
		Date date2 = new Date(subscriptionResult.getExpirySec() * 1000);
		Date date3 = new Date(subscriptionResult.getRecheckSec() * 1000);
		String status = subscriptionResult.getStatus();
		// Unknown status values fall back to FREE.
		SubscriptionType type = null;
		// The search compares each constant's display value with the status using exact,
		// case-sensitive string equality. "AutoCAD LT" selects AUTOCAD_LT, while "autocad lt"
		// matches nothing and falls through to FREE.
		for (SubscriptionType candidate : SubscriptionType.values()) {
			if (Intrinsics.areEqual(candidate.getValue(), status)) {
				type = candidate;
				break;
			}
		}
		if (type == null) {
			type = SubscriptionType.FREE;
		}
		List<Subscription> subscriptions = subscriptionResult.getSubscriptions();
		List<String> features = subscriptionResult.getFeatures();
		return new SubscriptionInfo(
			isAuthorized,
			date,
			date2,
			date3,
			type,
			subscriptionResult.isTrial(),
			subscriptionResult.isEduAccount(),
			subscriptionResult.isLegacySubscriber(),
			subscriptionResult.isMobileStoreSubscriber(),
			subscriptions,
			features,
			subscriptionResult.getLicenseId() == null ? "" : subscriptionResult.getLicenseId(),
			subscriptionResult.getLicenseSource() == null ? "" : subscriptionResult.getLicenseSource()
		);
	}
}
