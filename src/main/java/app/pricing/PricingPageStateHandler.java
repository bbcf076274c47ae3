/*
 * Handles the pricing page's observed values in one Kotlin one-argument function, with type
 * choosing the handler. The handlers cover product details turned into plan options, purchase
 * results, rendering of the plan map, navigation and dialog actions, snackbar messages, the
 * loading indicator and purchase-status steps. Every handler reaches state through the fragment,
 * mainly its PricingViewModel, whose planOptions, loading and navigationEvents hold the shared
 * values. The product-details handler fills planOptions and the plan-map handler renders its
 * current value. The status handler posts ErrorEvent and FlagState values, the types the
 * navigation handler acts on, to navigationEvents.
 */
package app.pricing;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.clicks.ClickDispatcher;
import app.cloud.ui.CloudSourcesViewModel;
import app.cloud.ui.SessionSuspendLambda;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.EmptyStateV;
import app.cloud2.ErrorEvent;
import app.cloud2.FlagState;
import app.cloud2.LaunchBillingFlow;
import app.cloud2.MessageEvent;
import app.drawing.DrawingViewModel;
import app.main.LogoutDialogFragment;
import app.pricing2.PricingPlanType;
import app.pricing2.PricingPagePlan;
import app.pricing2.PricingPagePrice;
import androidx.activity.OnBackPressedCallback;
import app.analytics.values.PurchaseStatus;
import app.util.ResultUtils;
import app.utils.CommonUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.subscription.SubscriptionBillingException;
import com.evrinex.autocadws.ui.view.ContentLoader;
import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import subscription.PricingSuccessMessageFragment;
import subscription.ReverificationDialogFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PricingPageStateHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; any value outside 0 to 5 takes the default status branch of invoke.
     */
    public final int type;
    public final PricingPageFragment fragment;

    public PricingPageStateHandler(PricingPageFragment this$0, int i) {
        super(1);
        this.type = i;
        this.fragment = this$0;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.lifecycle.h0_2 h0Var;
        String string;
        long j;
        String str;
        ao.a0_2 unit = ao.a0_2.a;
        String string2 = "";
        PricingPageFragment pricingPageFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Case 0: a null or empty map, or one without the monthly product key, falls back
                // to loadPlans and leaves planOptions untouched.
                HashMap productDetailsMap = (HashMap) obj;
                PricingPageFactory companion = PricingPageFragment.Companion;
                PricingViewModel pricingViewModel = pricingPageFragment.getPricingViewModel();
                if (productDetailsMap != null && !productDetailsMap.isEmpty()) {
                    Object obj2 = productDetailsMap.get("autocad_web_1month");
                    if (obj2 == null) {
                        pricingViewModel.loadPlans();
                    } else {
                        // Both offers are looked up on the same product, by the billing periods
                        // P1M and P1Y in ISO 8601 duration form; either may be missing.
                        ProductDetails gVar = (ProductDetails) obj2;
                        ProductDetails.SubscriptionOfferDetails monthlyOffer = ResultUtils.findOfferByPeriod(gVar, "P1M");
                        ProductDetails.SubscriptionOfferDetails fVarS = ResultUtils.findOfferByPeriod(gVar, "P1Y");
                        ProductDetails.PricingPhase eVarT = monthlyOffer != null ? ResultUtils.firstPricingPhase(monthlyOffer) : null;
                        ProductDetails.PricingPhase eVarT2 = fVarS != null ? ResultUtils.firstPricingPhase(fVarS) : null;
                        // Prices are in micros, millionths of the currency unit; a missing offer
                        // or phase counts as 0.
                        long j2 = eVarT == null ? 0L : eVarT.getPriceAmountMicros();
                        long j3 = eVarT2 == null ? 0L : eVarT2.getPriceAmountMicros();
                        double discount;
                        double monthlyCost;
                        // Example: monthly 9,990,000 and yearly 99,990,000 micros give 9.99 times
                        // 12 = 119.88 against 99.99, so discount = (119.88 - 99.99) * 100 /
                        // 119.88, about 16.59, shown as 17 after rounding. If either price is 0,
                        // discount and monthlyCost stay 0, which also keeps the division away from
                        // a zero cost.
                        if (j2 > 0 && j3 > 0) {
                            // Yearly saving in percent compared with twelve monthly payments
                            double monthlyPrice = j2 / 1000000.0d;
                            monthlyCost = monthlyPrice * 12;
                            double yearlyCost = j3 / 1000000.0d;
                            j = j3;
                            str = "";
                            discount = ((monthlyCost - yearlyCost) * 100) / monthlyCost;
                        } else {
                            j = j3;
                            str = "";
                            discount = 0.0d;
                            monthlyCost = 0.0d;
                        }
                        // Plans are added in the order monthly, yearly, then free or trial, and
                        // the map built below keeps that order.
                        ArrayList arrayList = new ArrayList();
                        PricingPlanType planType2 = PricingPlanType.DARWIN_MONTHLY;
                        // A paid plan appears only when its offer exists; its currency falls back
                        // to the empty string when the phase or its code is missing.
                        if (monthlyOffer != null) {
                            if (eVarT == null || (string = eVarT.getPriceCurrencyCode()) == null) {
                                string = str;
                            }
                            arrayList.add(new PricingPagePlan(planType2, new PricingPagePrice(j2, string, true, false, 0L, 0L), gVar, monthlyOffer.getOfferToken(), new ClickDispatcher(pricingViewModel, 5, planType2)));
                        }
                        PricingPlanType planType3 = PricingPlanType.DARWIN_YEARLY;
                        if (fVarS != null) {
                            if (eVarT2 == null || (string2 = eVarT2.getPriceCurrencyCode()) == null) {
                                string2 = str;
                            }
                            // The yearly price carries the discount rounded to whole percent and
                            // the twelve-month cost cast to long, which truncates 119.88 to 119.
                            // That cost is in whole currency units, while j stays in micros.
                            arrayList.add(new PricingPagePlan(planType3, new PricingPagePrice(j, string2, true, false, Math.round(discount), (long) monthlyCost), gVar, fVarS.getOfferToken(), new ClickDispatcher(pricingViewModel, 5, planType3)));
                        }
                        // At most one extra option is added: FREE for UnlockParcelable
                        // eligibility, TRIAL for TrialParcelable, and none otherwise.
                        if (pricingViewModel.trialEligibility instanceof UnlockParcelable) {
                            // The free option takes its currency from the plan that bo.m_2.D0
                            // returns for the list, and uses an empty currency when that result is
                            // null.
                            PricingPagePlan pricingPagePlan2 = (PricingPagePlan) bo.m_2.D0(arrayList);
                            String priceCurrency = pricingPagePlan2 != null ? pricingPagePlan2.price.priceCurrency : null;
                            arrayList.add(pricingViewModel.createPlanOption(PricingPlanType.FREE, new PricingPagePrice(0L, priceCurrency == null ? "" : priceCurrency, true, true, 0L, 0L)));
                        } else {
                            if (pricingViewModel.trialEligibility instanceof TrialParcelable) {
                                arrayList.add(pricingViewModel.createPlanOption(PricingPlanType.TRIAL, new PricingPagePrice(-1L, "", false, false, 0L, 0L)));
                            }
                        }
                        h0Var = pricingViewModel.planOptions;
                        // Options are published as a map keyed by plan type, in the list's order.
                        LinkedHashMap arrayList2 = new LinkedHashMap();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            // Keys are plan types, so a second plan of the same type would replace
                            // the first while keeping the first plan's position.
                            PricingPagePlan pricingPagePlan3 = (PricingPagePlan) it.next();
                            arrayList2.put(pricingPagePlan3.planType, pricingPagePlan3);
                        }
                        h0Var.m(arrayList2);
                    }
                } else {
                    pricingViewModel.loadPlans();
                }
                return unit;
            case 1:
                // Case 1: the result is tested against each result type in turn; a type not listed
                // here has no effect.
                PurchaseResult result = (PurchaseResult) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                PricingPageFactory companion2 = PricingPageFragment.Companion;
                PricingViewModel pricingViewModel2 = pricingPageFragment.getPricingViewModel();
                CoroutinesDispatcherProvider coroutinesDispatcherProvider = pricingViewModel2.coroutineDispatcher;
                if (result instanceof PurchasedResult) {
                    List<Purchase> purchases = ((PurchasedResult) result).purchases;
                    SubscriptionViewModel subscriptionViewModel = pricingViewModel2.subscriptionManager;
                    AccountStore accountStore = subscriptionViewModel.getAccountManager();
                    // Purchased results are acted on only for an unauthorized or trial account;
                    // for any other account this branch does nothing.
                    if (accountStore.isNotAuthorized() || accountStore.isTrial()) {
                        // Exactly one purchase is expected; a null list, an empty one or one with
                        // several purchases goes to onUnexpectedPurchaseCount instead.
                        if (purchases != null && purchases.size() == 1) {
                            // The STARTED status goes to the subscription result event first. The
                            // token is then stored before the work is launched on the main
                            // dispatcher, so it is already set when that work starts.
                            subscriptionViewModel.getResultEvent().j(new ValueFlagEvent(FetchParentCoroutine.STARTED));
                            Purchase purchase = (Purchase) bo.m_2.C0(purchases);
                            pricingViewModel2.accountManager.setPurchaseToken(purchase.getPurchaseToken());
                            bp.f0_2.w(ViewModelKt.getViewModelScope(pricingViewModel2), coroutinesDispatcherProvider.main, 0, new androidx.lifecycle.l_2(pricingViewModel2, purchase, null, 12), 2);
                        } else {
                            pricingViewModel2.onUnexpectedPurchaseCount();
                        }
                    }
                } else if (result instanceof FailedResult) {
                    pricingViewModel2.onPurchaseFailed(((FailedResult) result).message);
                } else if (result instanceof AlreadyOwnedResult) {
                    PurchaseCheckLambda purchaseCheck = new PurchaseCheckLambda(pricingViewModel2, 0);
                    // The purchase check runs on the computation dispatcher; the lambda adapts the
                    // two-argument coroutine body to PurchaseCheckLambda.run, with null as the
                    // first argument.
                    bp.f0_2.w(ViewModelKt.getViewModelScope(pricingViewModel2), coroutinesDispatcherProvider.computation, 0, (scope, continuation) -> purchaseCheck.run(null, (kotlin.coroutines.Continuation) continuation), 2);
                } else if (result instanceof CanceledResult) {
                    AnalyticsReporter analyticsReporter = pricingViewModel2.analyticsManager;
                    // A user cancel is reported twice: first as a failure with its reason and the
                    // trial eligibility, then as a CANCEL purchase status.
                    analyticsReporter.reportSubscriptionFail("Canceled by user", pricingViewModel2.trialEligible);
                    analyticsReporter.reportSubscriptionPurchase(PurchaseStatus.CANCEL);
                }
                return unit;
            case 2:
                // Case 2: a null map fails the Kotlin null check and throws.
                Map plans = (Map) obj;
                Intrinsics.checkNotNull(plans);
                // Loading is cleared only for a non-empty map. The page shows planOptions' current
                // value rather than the argument.
                if (!plans.isEmpty()) {
                    PricingPageFactory companion4 = PricingPageFragment.Companion;
                    pricingPageFragment.getPricingViewModel().getLoading().j(Boolean.FALSE);
                }
                PricingPageFactory companion5 = PricingPageFragment.Companion;
                Map map = (Map) pricingPageFragment.getPricingViewModel().planOptions.e();
                pricingPageFragment.setupPricingConfig(map);
                return unit;
            case 3:
                // Besides the dialog actions, the page's navigation carries the billing flow to launch.
                Object dialogAction = obj;
                Intrinsics.checkNotNullParameter(dialogAction, "it");
                if (dialogAction instanceof EmptyStateV) {
                    // This dialog goes to the parent fragment's child manager, unlike the
                    // reverification dialog, which uses this page's own manager.
                    // The trial offer's close asks whether to sign out instead.
                    LogoutDialogFragment trialDismissDialogFragment = new LogoutDialogFragment();
                    trialDismissDialogFragment.setArguments(new Bundle());
                    trialDismissDialogFragment.show(pricingPageFragment.requireParentFragment().getChildFragmentManager(), "TrialDismissDialog");
                } else if (dialogAction instanceof ErrorEvent) {
                                        ErrorEvent errorEvent = (ErrorEvent) dialogAction;
                    String errorType = errorEvent.errorType;
                    String planTypeArg = errorEvent.planType;
                    // A null errorType or planType throws here, before the dialog is built.
                    Intrinsics.checkNotNullParameter(errorType, "errorType");
                    Intrinsics.checkNotNullParameter(planTypeArg, "planType");
                    ReverificationDialogFragment reverificationDialogFragment = new ReverificationDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ERROR_TYPE_ARG", errorType);
                    bundle.putString("PLAN_TYPE_ARG", planTypeArg);
                    reverificationDialogFragment.setArguments(bundle);
                    reverificationDialogFragment.show(pricingPageFragment.getChildFragmentManager(), "ReVerificationDialog");
                } else if (dialogAction instanceof MessageEvent) {
                    FragmentManager childFragmentManager = pricingPageFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                                        String message = ((MessageEvent) dialogAction).message;
                    PricingSuccessMessageFragment pricingSuccessMessageFragment = new PricingSuccessMessageFragment();
                    Bundle bundle2 = new Bundle();
                    // The event's message becomes the animation text, while the title and
                    // description are left empty.
                    bundle2.putString("ARG_ANIMATION_TEXT", message);
                    bundle2.putString("ARG_TITLE", "");
                    bundle2.putString("ARG_DESCRIPTION", "");
                    pricingSuccessMessageFragment.setArguments(bundle2);
                    transaction.k();
                    transaction.g(R.id.root, pricingSuccessMessageFragment, "PricingPageMessageDialog", 1);
                    transaction.e(false);
                } else if (dialogAction instanceof LaunchBillingFlow) {
                    PricingPageFactory companion6 = PricingPageFragment.Companion;
                    PricingViewModel pricingViewModel3 = pricingPageFragment.getPricingViewModel();
                    FragmentActivity activity = pricingPageFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // The action's params are cast to BillingFlowParams; any other type throws
                    // ClassCastException.
                    BillingFlowParams productDetails = (BillingFlowParams) ((LaunchBillingFlow) dialogAction).params;
                    PurchaseManager purchaseManager = pricingViewModel3.plans;
                    purchaseManager.getClass();
                    BillingClient aVar = purchaseManager.billingClient;
                    // An unready billing client is not retried. The error goes to av.c_2.a.c, a
                    // FAILURE purchase status is reported, and no flow starts.
                    if (!aVar.isReady()) {
                        av.c_2.a.c(new SubscriptionBillingException("launchBillingFlow: BillingClient is not ready", 0));
                        pricingViewModel3.analyticsManager.reportSubscriptionPurchase(PurchaseStatus.FAILURE);
                    } else {
                        // With a ready client, the flow starts from the hosting activity; the
                        // response code and debug message are only passed on as text, and the
                        // result is not otherwise acted on here.
                        BillingResult resultBillingClient = aVar.launchBillingFlow(activity, productDetails);
                        Intrinsics.checkNotNullExpressionValue(resultBillingClient, "launchBillingFlow(...)");
                        int i = resultBillingClient.getResponseCode();
                        String debugMessage = resultBillingClient.getDebugMessage();
                        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
                        av.c_2.a.a("launchBillingFlow: BillingResponse " + i + " " + debugMessage);
                    }
                } else if (dialogAction instanceof FlagState) {
                    // The back callback is disabled first, so it no longer receives back presses
                    // while the stack is popped.
                    OnBackPressedCallback installListener = pricingPageFragment.backPressCallback;
                    if (installListener != null) {
                        installListener.setEnabled(false);
                    }
                    // The pop and the canvas lookup both use the parent fragment's child manager.
                    FragmentManager childFragmentManager2 = pricingPageFragment.requireParentFragment().getChildFragmentManager();
                    // popBackStackImmediate runs synchronously, so the CanvasActivity lookup below
                    // sees the stack as it is after this pop.
                    childFragmentManager2.popBackStackImmediate();
                    androidx.fragment.app.Fragment canvasFragment = childFragmentManager2.findFragmentByTag("CanvasActivity");
                    // A true flag with a canvas present notifies the drawing view model and pops
                    // one more entry; without a canvas, it launches SessionSuspendLambda on the
                    // account view model's scope. A false flag pops again only for a BIG_FILES
                    // pending action with a canvas present.
                    if (((FlagState) dialogAction).flag) {
                        if (canvasFragment != null) {
                            ((DrawingViewModel) pricingPageFragment.getAgeSignalsViewModel()).onSubscriptionUpdated();
                            childFragmentManager2.popBackStackImmediate();
                        } else {
                            CloudSourcesViewModel cloudSourcesViewModel = pricingPageFragment.getAccountViewModel();
                            bp.f0_2.w(ViewModelKt.getViewModelScope(cloudSourcesViewModel), null, 0, new SessionSuspendLambda(cloudSourcesViewModel, null, 4), 3);
                        }
                    } else if (pricingPageFragment.getPricingViewModel().getPendingAction() == BannerType.BIG_FILES && canvasFragment != null) {
                        childFragmentManager2.popBackStackImmediate();
                    }
                }
                return unit;
            case 4:
                // Case 4: any Number is narrowed with intValue before it is shown in a snackbar on
                // the page root.
                int iIntValue = ((Number) obj).intValue();
                PricingPageFactory companion7 = PricingPageFragment.Companion;
                CoordinatorLayout root = pricingPageFragment.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "root");
                CommonUtils.showSnackbarSimple(root, iIntValue, null, null, 30);
                return unit;
            case 5:
                // Case 5: a null flag fails the null check and throws.
                Boolean isLoading = (Boolean) obj;
                Intrinsics.checkNotNull(isLoading);
                if (isLoading.booleanValue()) {
                    PricingPageFactory companion8 = PricingPageFragment.Companion;
                    ContentLoader loader = pricingPageFragment.getBinding().loader;
                    // The show time is stored before the loader becomes visible (0 is
                    // View.VISIBLE); hiding goes through hideLoader rather than setting visibility
                    // directly.
                    loader.shownTimeMillis = System.currentTimeMillis();
                    loader.setVisibility(0);
                } else {
                    PricingPageFactory companion9 = PricingPageFragment.Companion;
                    pricingPageFragment.getBinding().loader.hideLoader();
                }
                return unit;
            default:
                // Default case: a purchase-flow status; a null value throws.
                FetchParentCoroutine it2 = (FetchParentCoroutine) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                PricingPageFactory companion10 = PricingPageFragment.Companion;
                PricingViewModel pricingViewModel4 = pricingPageFragment.getPricingViewModel();
                AccountStore accountStore2 = pricingViewModel4.accountManager;
                androidx.lifecycle.h0_2 h0Var2 = pricingViewModel4.navigationEvents;
                // Loading is on only for STARTED and is turned off for every other status.
                pricingViewModel4.getLoading().m(it2 == FetchParentCoroutine.STARTED);
                // The branches depend on ordinal position, so reordering the enum's constants
                // changes which status does what. Ordinal 1 shows the welcome message. Ordinal 2
                // sets trialEligible and posts a reverification ErrorEvent. Ordinal 3 posts a
                // false FlagState unless eligibility is TrialParcelable. Any other ordinal only
                // updates loading.
                int iOrdinal = it2.ordinal();
                if (iOrdinal == 1) {
                    pricingViewModel4.showWelcomeMessage(true);
                } else if (iOrdinal != 2) {
                    if (iOrdinal == 3 && !(pricingViewModel4.trialEligibility instanceof TrialParcelable)) {
                        FlagState flagState = new FlagState(false);
                        h0Var2.m(new ValueFlagEvent(flagState));
                    }
                } else {
                    pricingViewModel4.trialEligible = true;
                                        // The error type and plan come from the failed-purchase
                                        // values kept on the account store.
                                        String reverificationErrorType = accountStore2.getPurchaseFailedError();
                    String planType3 = accountStore2.getPurchaseFailedPlan();
                    ErrorEvent errorEvent2 = new ErrorEvent(reverificationErrorType, planType3);
                    h0Var2.m(new ValueFlagEvent(errorEvent2));
                }
                return unit;
        }
    }
}
