/*
 * Value object with final fields for an entitlement verification result. It holds whether access
 * is authorized, the start, expiry and recheck dates, the grant type, four account flags, and the
 * subscription and feature lists. equals, hashCode and toString cover all eleven fields, so two
 * results built from the same data compare equal and hash alike.
 */
package app.pricing;

import app.text.StringHelpers;

import com.evrinex.autocad.services.entitlements.model.Subscription;
import com.evrinex.autocad.services.entitlements.model.SubscriptionType;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationResult {

    public final boolean isAuthorized;
    public final Date startDate;
    public final Date expiryDate;
    public final Date recheckDate;
    public final SubscriptionType grantType;
    public final boolean isTrial;
    public final boolean isEduAccount;
    public final boolean isLegacySubscriber;
    public final boolean isMobileSubscriber;
    public final List<Subscription> subscriptions;
    public final List<String> features;

    public VerificationResult(boolean isAuthorized, Date startDate, Date expiryDate, Date recheckDate, SubscriptionType grantType, boolean isTrial, boolean isEduAccount, boolean isLegacySubscriber, boolean isMobileSubscriber, List<Subscription> subscriptions, List<String> features) {
        // The six object fields are rejected when null, which lets hashCode call their hashCode
        // directly; the five booleans need no check.
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(recheckDate, "recheckDate");
        Intrinsics.checkNotNullParameter(grantType, "grantType");
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        Intrinsics.checkNotNullParameter(features, "features");
        this.isAuthorized = isAuthorized;
        this.startDate = startDate;
        this.expiryDate = expiryDate;
        this.recheckDate = recheckDate;
        this.grantType = grantType;
        this.isTrial = isTrial;
        this.isEduAccount = isEduAccount;
        this.isLegacySubscriber = isLegacySubscriber;
        this.isMobileSubscriber = isMobileSubscriber;
        this.subscriptions = subscriptions;
        this.features = features;
    }

    /**
     * Fields are compared in declaration order, returning false at the first difference. Dates
     * compare by millisecond time and lists element by element in order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerificationResult)) {
            return false;
        }
        VerificationResult verificationResult = (VerificationResult) other;
        if (this.isAuthorized != verificationResult.isAuthorized) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, verificationResult.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDate, verificationResult.expiryDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recheckDate, verificationResult.recheckDate)) {
            return false;
        }
        if (this.grantType != verificationResult.grantType) {
            return false;
        }
        if (this.isTrial != verificationResult.isTrial) {
            return false;
        }
        if (this.isEduAccount != verificationResult.isEduAccount) {
            return false;
        }
        if (this.isLegacySubscriber != verificationResult.isLegacySubscriber) {
            return false;
        }
        if (this.isMobileSubscriber != verificationResult.isMobileSubscriber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptions, verificationResult.subscriptions)) {
            return false;
        }
        return Intrinsics.areEqual(this.features, verificationResult.features);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in field order, with booleans counted as 1 or 0 and overflow
        // wrapping silently. For example, isAuthorized true starts result at 31, and the next step
        // gives (startDate.hashCode() + 31) * 31.
        int result = (this.isAuthorized ? 1 : 0) * 31;
        result = (this.startDate.hashCode() + result) * 31;
        result = (this.expiryDate.hashCode() + result) * 31;
        result = (this.recheckDate.hashCode() + result) * 31;
        result = (this.grantType.hashCode() + result) * 31;
        // From here each boolean is added after the running total rather than before, which gives
        // the same value because addition commutes.
        result = (result + (this.isTrial ? 1 : 0)) * 31;
        result = (result + (this.isEduAccount ? 1 : 0)) * 31;
        result = (result + (this.isLegacySubscriber ? 1 : 0)) * 31;
        result = (result + (this.isMobileSubscriber ? 1 : 0)) * 31;
        // subscriptions is folded in through StringHelpers.hashCombine with the running result and
        // 31, and the features hash is added last with no further multiply.
        return this.features.hashCode() + StringHelpers.hashCombine(this.subscriptions, result, 31);
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order, relying on each field's own toString.
        return "VerificationResult(isAuthorized=" + this.isAuthorized + ", startDate=" + this.startDate + ", expiryDate=" + this.expiryDate + ", recheckDate=" + this.recheckDate + ", grantType=" + this.grantType + ", isTrial=" + this.isTrial + ", isEduAccount=" + this.isEduAccount + ", isLegacySubscriber=" + this.isLegacySubscriber + ", isMobileSubscriber=" + this.isMobileSubscriber + ", subscriptions=" + this.subscriptions + ", features=" + this.features + ')';
    }
}
