package app.pricing

/**
 * The pricing page's mode is its subscription parcelable: a trial offer with its ID, trial
 * eligibility, or the regular plans (the only mode that offers the free plan).
 */
typealias PricingMode = SubscriptionParcelable

typealias TrialPricingMode = TrialParcelable

typealias TrialEligiblePricingMode = AcknowledgedParcelable

typealias RegularPricingMode = UnlockParcelable
