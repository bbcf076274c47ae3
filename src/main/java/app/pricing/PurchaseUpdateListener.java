/*
 * Turns Play Billing purchase updates into events for SubscriptionViewModel. onPurchasesUpdated
 * logs the response code and debug message, then maps the code to a PurchaseResult. That result is
 * wrapped in a ValueFlagEvent and posted to the view model's pendingEvent. A success goes through
 * processPurchases, which posts PurchasedResult and logs how many purchases are acknowledged. When
 * viewModel is null the events are dropped, but the logging still happens.
 */
package app.pricing;

import com.android.billingclient.api.Purchase;
import com.evrinex.autocadws.ui.subscription.SubscriptionBillingException;
import com.google.android.gms.internal.play_billing.j3_2;

import app.analytics.ValueFlagEvent;
import app.billing.BillingStatus;
import logging.Logger;
import app.logging.Logs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase update listener for purchase flow.
 */
public final class PurchaseUpdateListener {

    /**
     * Nothing here assigns it; while it is null, every outcome is only logged.
     */
    public SubscriptionViewModel viewModel;

    /**
     * Logs the billing response and forwards the outcome to the view model.
     */
    public final void onPurchasesUpdated(BillingStatus billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        int responseCode = billingResult.responseCode;
        String debugMessage = billingResult.debugMessage;
        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");

        Logger logger = Logs.logger;
        logger.debug("onPurchasesUpdated: " + responseCode + " " + debugMessage);

        // The codes follow the Play Billing response codes, as the log texts confirm: 0 is OK, 1
        // is user canceled, 5 is developer error and 7 is item already owned.
        switch (responseCode) {
            case 0:
                // A success with a null list is logged as an error but still forwarded, so the
                // view model receives PurchasedResult(null).
                if (purchases == null) {
                    logger.error(new SubscriptionBillingException(
                            "onPurchasesUpdated: response is ok, but received null purchase list", 0));
                    processPurchases(null);
                } else {
                    logger.info("onPurchasesUpdated: response is ok, count " + purchases.size());
                    processPurchases(purchases);
                }
                break;
            case 1:
                logger.info("onPurchasesUpdated: User canceled the purchase");
                SubscriptionViewModel vm = viewModel;
                if (vm != null) {
                    vm.pendingEvent.postValue(new ValueFlagEvent(new CanceledResult()));
                }
                break;
            case 5:
                logger.error(new SubscriptionBillingException(
                        "onPurchasesUpdated: Developer error: The product ID must match and the APK you are using must be signed with release keys.",
                        0));
                SubscriptionViewModel vm5 = viewModel;
                if (vm5 != null) {
                    vm5.pendingEvent.postValue(new ValueFlagEvent(new FailedResult("DEVELOPER_ERROR")));
                }
                break;
            case 7:
                logger.error(new SubscriptionBillingException(
                        "onPurchasesUpdated: The user already owns this item, now processing it", 0));
                SubscriptionViewModel vm7 = viewModel;
                if (vm7 != null) {
                    vm7.pendingEvent.postValue(new ValueFlagEvent(new AlreadyOwnedResult()));
                }
                break;
            // Any other code becomes a FailedResult whose message joins the code and the debug
            // text. For example, code 6 with debug message x gives the message "6 - x".
            default:
                logger.error(new SubscriptionBillingException(
                        "onPurchasesUpdated: Error occurred in the purchase flow: "
                                + responseCode + " - " + debugMessage + "."));
                SubscriptionViewModel vmOther = viewModel;
                if (vmOther != null) {
                    vmOther.pendingEvent.postValue(new ValueFlagEvent(
                            new FailedResult(responseCode + " - " + debugMessage)));
                }
                break;
        }
    }

    /**
     * Posts the purchases, null included, before counting them, so the view model is notified even
     * for a null list. The counts that follow only feed a debug log.
     */
    public final void processPurchases(List<Purchase> purchases) {
        Logs.logger.debug("processPurchases: " +
                (purchases != null ? purchases.size() : null) + " purchase(s)");

        SubscriptionViewModel vm = viewModel;
        if (vm != null) {
            vm.pendingEvent.postValue(new ValueFlagEvent(new PurchasedResult(purchases)));
        }

        if (purchases != null) {
            int acknowledged = 0;
            int unacknowledged = 0;
            // Each purchase is counted once, so the two counts sum to the list size. For three
            // purchases with one acknowledged, the log gets 1 and 2.
            for (Purchase purchase : purchases) {
                if (purchase.isAcknowledged()) {
                    acknowledged++;
                } else {
                    unacknowledged++;
                }
            }
            Logs.logger.debug(j3_2.m("logAcknowledgementStatus: acknowledged=", acknowledged, unacknowledged,
                    " unacknowledged="));
        }
    }
}
