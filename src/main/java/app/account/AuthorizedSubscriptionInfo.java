/*
 * Holds a SubscriptionInfo together with a flag that says whether it was cached from a previous
 * session. Both fields are final, and equality is by value, so two instances with equal info and
 * the same flag compare equal.
 */
package app.account;

import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class AuthorizedSubscriptionInfo {

    public final SubscriptionInfo info;
    public final boolean isCachedFromPreviousSession;

    public AuthorizedSubscriptionInfo(SubscriptionInfo subscriptionInfo, boolean cachedFromPreviousSession) {
        this.info = subscriptionInfo;
        this.isCachedFromPreviousSession = cachedFromPreviousSession;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorizedSubscriptionInfo)) {
            return false;
        }
        AuthorizedSubscriptionInfo authorizedSubscriptionInfo = (AuthorizedSubscriptionInfo) obj;
        // Info is compared with Intrinsics.areEqual, so two null infos count as equal.
        return Intrinsics.areEqual(this.info, authorizedSubscriptionInfo.info) && this.isCachedFromPreviousSession == authorizedSubscriptionInfo.isCachedFromPreviousSession;
    }

    public final int hashCode() {
        SubscriptionInfo subscriptionInfo = this.info;
        // Null info hashes as 0, and the flag adds 1 when true. For example, null info with the
        // flag set gives 0 * 31 + 1 = 1, so equal pairs share a hash.
        return ((subscriptionInfo == null ? 0 : subscriptionInfo.hashCode()) * 31) + (this.isCachedFromPreviousSession ? 1 : 0);
    }

    public final String toString() {
        SubscriptionInfo subscriptionInfo = this.info;
        boolean cached = this.isCachedFromPreviousSession;
        StringBuilder sb = new StringBuilder();
        sb.append("AuthorizedSubscriptionInfo(info=");
        sb.append(subscriptionInfo);
        sb.append(", isCachedFromPreviousSession=");
        return StringUtils.appendBooleanAndChar(sb, cached, ')');
    }
}
