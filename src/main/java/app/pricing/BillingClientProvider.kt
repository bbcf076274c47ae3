package app.pricing

/** The billing client's owner, under the name the subscription view model takes it by. */
typealias BillingClientProvider = PurchaseManager
