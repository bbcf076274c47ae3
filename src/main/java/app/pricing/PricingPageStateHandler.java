package app.pricing;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l0;
import androidx.lifecycle.d1_2;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.billing.ResultUtils;
import app.clicks.ClickDispatcher;
import app.cloud.ui.CloudSourcesViewModel;
import app.cloud.ui.SessionSuspendLambda;
import app.cloud2.BillingLaunchEvent;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.DialogAction;
import app.cloud2.EmptyStateV;
import app.cloud2.ErrorEvent;
import app.cloud2.FlagState;
import app.cloud2.MessageEvent;
import app.drawing.DrawingViewModel;
import app.prefs.PreferenceDelegate;
import app.pricing2.PlanType;
import app.pricing2.PricingPagePlan;
import app.pricing2.PricingPagePrice;
import app.tasks2.InstallListener;
import app.tracking.PurchaseStatus;
import app.utils.CommonUtils;

import com.android.billingclient.api.Purchase;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.subscription.SubscriptionBillingException;
import com.evrinex.autocadws.ui.view.ContentLoader;
import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import subscription.PricingSuccessMessageFragment;
import subscription.PricingSuccessMessageFragmentCompanion;
import subscription.ReverificationDialogFragment;
import subscription.ReverificationDialogFragmentCompanion;
import subscription.TrialDismissDialogFragment;

/**
 * One-argument callback chosen by type: 0 builds plans from product details, 1 handles purchase
 * results, 2 shows plans, 3 runs dialog actions, 4 shows a snackbar, 5 toggles the loader, any
 * other value handles fetch status.
 */
public final class PricingPageStateHandler extends qo.l_2 implements po.d_2 {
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
        PricingPagePlan pricingPagePlan = null;
        String string2 = "";
        PricingPageFragment pricingPageFragment = this.fragment;
        switch (this.type) {
            case 0:
                HashMap productDetailsMap = (HashMap) obj;
                PricingPageFactory companion = PricingPageFragment.Companion;
                PricingViewModel pricingViewModel = pricingPageFragment.getPricingViewModel();
                // A null or empty map, or one without the autocad_web_1month product, triggers a
                // reload instead of building options.
                if (productDetailsMap != null && !productDetailsMap.isEmpty()) {
                    Object obj2 = productDetailsMap.get("autocad_web_1month");
                    if (obj2 == null) {
                        pricingViewModel.loadPlans();
                    } else {
                        t7.g_2 gVar = (t7.g_2) obj2;
                        // Both offers come from the same product and are told apart by billing
                        // period, P1M for monthly and P1Y for yearly. A missing offer or pricing
                        // phase counts as price 0.
                        t7.f_2 monthlyOffer = ResultUtils.findOfferByPeriod(gVar, "P1M");
                        t7.f_2 fVarS = ResultUtils.findOfferByPeriod(gVar, "P1Y");
                        t7.e_2 eVarT = monthlyOffer != null ? ResultUtils.firstPricingPhase(monthlyOffer) : null;
                        t7.e_2 eVarT2 = fVarS != null ? ResultUtils.firstPricingPhase(fVarS) : null;
                        long j2 = eVarT == null ? 0L : eVarT.b;
                        long j3 = eVarT2 == null ? 0L : eVarT2.b;
                        double discount;
                        double monthlyCost;
                        // Prices are in micros, so 1,000,000 equals one currency unit. The
                        // discount is only computed when both are positive, which keeps
                        // monthlyCost from being zero in the divisor. For example, monthly
                        // 9,990,000 gives 9.99 and 119.88 per year; yearly 89,990,000 gives 89.99;
                        // the discount is 29.89 × 100 / 119.88 ≈ 24.93.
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
                        ArrayList arrayList = new ArrayList();
                        PlanType planType2 = PlanType.DARWIN_MONTHLY;
                        if (monthlyOffer != null) {
                            // The phase's c value becomes the price currency and falls back to an
                            // empty string when the phase or the value is missing.
                            if (eVarT == null || (string = eVarT.c) == null) {
                                string = str;
                            }
                            // A paid plan is added only when its offer exists, so the list can
                            // hold neither, one or both paid plans.
                            arrayList.add(new PricingPagePlan(planType2, new PricingPagePrice(j2, string, true, false, 48), gVar, monthlyOffer.a, new ClickDispatcher(pricingViewModel, 5, planType2)));
                        }
                        PlanType planType3 = PlanType.DARWIN_YEARLY;
                        if (fVarS != null) {
                            if (eVarT2 == null || (string2 = eVarT2.c) == null) {
                                string2 = str;
                            }
                            // The yearly price carries the discount passed through so.a_2.K and
                            // the twelve-month cost cast to long, which truncates 119.88 to 119.
                            // That cost is in whole currency units, while j stays in micros.
                            arrayList.add(new PricingPagePlan(planType3, new PricingPagePrice(j, string2, true, false, so.a_2.K(discount), (long) monthlyCost), gVar, fVarS.a, new ClickDispatcher(pricingViewModel, 5, planType3)));
                        }
                        // The FREE plan borrows its currency from the list entry picked below and
                        // falls back to an empty string when the list yields none. FREE and TRIAL
                        // are never both added.
                        if (pricingViewModel.trialEligibility instanceof UnlockParcelable) {
                            PricingPagePlan pricingPagePlan2 = (PricingPagePlan) bo.m_2.D0(arrayList);
                            String priceCurrency = pricingPagePlan2 != null ? pricingPagePlan2.price.priceCurrency : null;
                            arrayList.add(PricingViewModel.createPlanOption(pricingViewModel, PlanType.FREE, new PricingPagePrice(0L, priceCurrency == null ? "" : priceCurrency, true, true, 48)));
                        } else {
                            if (pricingViewModel.trialEligibility instanceof TrialParcelable) {
                                arrayList.add(PricingViewModel.createPlanOption(pricingViewModel, PlanType.TRIAL, new PricingPagePrice(0L, null, false, false, 59)));
                            }
                        }
                        h0Var = pricingViewModel.planOptions;
                        // Options are published as a map keyed by plan type, which case 2 reads
                        // back one type at a time.
                        ArrayList arrayList2 = new ArrayList(bo.o_2.q0(arrayList, 10));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            PricingPagePlan pricingPagePlan3 = (PricingPagePlan) it.next();
                            arrayList2.add(new ao.j(pricingPagePlan3.planType, pricingPagePlan3));
                        }
                        h0Var.m(bo.c0_2.M(bo.c0_2.K(arrayList2)));
                    }
                } else {
                    pricingViewModel.loadPlans();
                }
                return unit;
            case 1:
                PurchaseResult result = (PurchaseResult) obj;
                qo.k_2.f(result, "it");
                PricingPageFactory companion2 = PricingPageFragment.Companion;
                PricingViewModel pricingViewModel2 = pricingPageFragment.getPricingViewModel();
                CoroutinesDispatcherProvider coroutinesDispatcherProvider = pricingViewModel2.coroutineDispatcher;
                // A successful purchase is acted on only for accounts that are not authorized or
                // are trial2; for other accounts it is ignored here.
                if (result instanceof PurchasedResult) {
                    List<Purchase> purchases = ((PurchasedResult) result).purchases;
                    SubscriptionViewModel subscriptionViewModel = pricingViewModel2.subscriptionManager;
                    AccountStore accountStore = subscriptionViewModel.accountManager;
                    if (accountStore.isNotAuthorized() || accountStore.isTrial()) {
                        // Exactly one purchase is required. Null, zero or several purchases go to
                        // onUnexpectedPurchaseCount. STARTED is emitted and the token stored
                        // before the coroutine on the main dispatcher is launched.
                        if (purchases != null && purchases.size() == 1) {
                            subscriptionViewModel.resultEvent.j(new ValueFlagEvent(FetchParentCoroutine.STARTED));
                            Purchase purchase = (Purchase) bo.m_2.C0(purchases);
                            pricingViewModel2.accountManager.setPurchaseToken(purchase.b());
                            bp.f0_2.w(d1_2.i(pricingViewModel2), coroutinesDispatcherProvider.main, 0, new androidx.lifecycle.l_2(pricingViewModel2, purchase, null, 12), 2);
                        } else {
                            pricingViewModel2.onUnexpectedPurchaseCount();
                        }
                    }
                } else if (result instanceof FailedResult) {
                    pricingViewModel2.onPurchaseFailed(((FailedResult) result).message);
                } else if (result instanceof AlreadyOwnedResult) {
                    // The ownership check runs on the computation dispatcher rather than main.
                    bp.f0_2.w(d1_2.i(pricingViewModel2), coroutinesDispatcherProvider.computation, 0, new PurchaseCheckLambda(pricingViewModel2, null, 0), 2);
                } else if (result instanceof CanceledResult) {
                    // Cancellation is logged as a failure with a reason and then as CANCEL status;
                    // nothing else changes on screen.
                    AnalyticsReporter analyticsReporter = pricingViewModel2.analyticsManager;
                    analyticsReporter.logPurchaseFailure("Canceled by user", pricingViewModel2.trialEligible);
                    analyticsReporter.logPurchaseStatus(PurchaseStatus.CANCEL);
                }
                return unit;
            case 2:
                Map plans = (Map) obj;
                qo.k_2.c(plans);
                // Loading is cleared only for a non-empty map. The views are filled from
                // planOptions' current value rather than from the argument. Each plan view is only
                // ever shown here and never hidden, so a plan that later disappears stays visible.
                if (!plans.isEmpty()) {
                    PricingPageFactory companion4 = PricingPageFragment.Companion;
                    pricingPageFragment.getPricingViewModel().loading.j(Boolean.FALSE);
                }
                PricingPageFactory companion5 = PricingPageFragment.Companion;
                Map map = (Map) pricingPageFragment.getPricingViewModel().planOptions.e();
                PricingPagePlan pricingPagePlan4 = map != null ? (PricingPagePlan) map.get(PlanType.FREE) : null;
                if (pricingPagePlan4 != null) {
                    pricingPageFragment.getBinding().freePlan.setPlan(pricingPagePlan4);
                    pricingPageFragment.getBinding().freePlan.setVisibility(0);
                }
                Map map2 = (Map) pricingPageFragment.getPricingViewModel().planOptions.e();
                PricingPagePlan pricingPagePlan5 = map2 != null ? (PricingPagePlan) map2.get(PlanType.TRIAL) : null;
                if (pricingPagePlan5 != null) {
                    pricingPageFragment.getBinding().trialPlan.setPlan(pricingPagePlan5);
                    pricingPageFragment.getBinding().trialPlan.setVisibility(0);
                }
                Map map3 = (Map) pricingPageFragment.getPricingViewModel().planOptions.e();
                PricingPagePlan pricingPagePlan6 = map3 != null ? (PricingPagePlan) map3.get(PlanType.DARWIN_MONTHLY) : null;
                if (pricingPagePlan6 != null) {
                    pricingPageFragment.getBinding().darwinMonthlyPlan.setPlan(pricingPagePlan6);
                    pricingPageFragment.getBinding().darwinMonthlyPlan.setVisibility(0);
                }
                Map map4 = (Map) pricingPageFragment.getPricingViewModel().planOptions.e();
                if (map4 != null) {
                    pricingPagePlan = (PricingPagePlan) map4.get(PlanType.DARWIN_YEARLY);
                }
                if (pricingPagePlan != null) {
                    pricingPageFragment.getBinding().darwinYearlyPlan.setPlan(pricingPagePlan);
                    pricingPageFragment.getBinding().darwinYearlyPlan.setVisibility(0);
                }
                return unit;
            case 3:
                DialogAction dialogAction = (DialogAction) obj;
                qo.k_2.f(dialogAction, "it");
                if (dialogAction instanceof EmptyStateV) {
                    // This dialog goes to the parent fragment's child manager, unlike the
                    // reverification dialog, which uses this page's own manager.
                    TrialDismissDialogFragment.Companion.getClass();
                    TrialDismissDialogFragment trialDismissDialogFragment = new TrialDismissDialogFragment();
                    trialDismissDialogFragment.setArguments(new Bundle());
                    trialDismissDialogFragment.show(pricingPageFragment.requireParentFragment().getChildFragmentManager(), "TrialDismissDialog");
                } else if (dialogAction instanceof ErrorEvent) {
                    ReverificationDialogFragmentCompanion reverificationDialogFragmentCompanion = ReverificationDialogFragment.Companion;
                    ErrorEvent errorEvent = (ErrorEvent) dialogAction;
                    String errorType = errorEvent.errorType;
                    String planTypeArg = errorEvent.planType;
                    reverificationDialogFragmentCompanion.getClass();
                    qo.k_2.f(errorType, "errorType");
                    qo.k_2.f(planTypeArg, "planType");
                    ReverificationDialogFragment reverificationDialogFragment = new ReverificationDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ERROR_TYPE_ARG", errorType);
                    bundle.putString("PLAN_TYPE_ARG", planTypeArg);
                    reverificationDialogFragment.setArguments(bundle);
                    reverificationDialogFragment.show(pricingPageFragment.getChildFragmentManager(), "ReVerificationDialog");
                } else if (dialogAction instanceof MessageEvent) {
                    FragmentManager childFragmentManager = pricingPageFragment.getChildFragmentManager();
                    qo.k_2.e(childFragmentManager, "getChildFragmentManager(...)");
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                    PricingSuccessMessageFragmentCompanion pricingSuccessMessageFragmentCompanion = PricingSuccessMessageFragment.Companion;
                    String message = ((MessageEvent) dialogAction).animationText;
                    pricingSuccessMessageFragmentCompanion.getClass();
                    PricingSuccessMessageFragment pricingSuccessMessageFragment = new PricingSuccessMessageFragment();
                    Bundle bundle2 = new Bundle();
                    // Only the animation text comes from the event; title and description are
                    // always empty.
                    bundle2.putString("ARG_ANIMATION_TEXT", message);
                    bundle2.putString("ARG_TITLE", "");
                    bundle2.putString("ARG_DESCRIPTION", "");
                    pricingSuccessMessageFragment.setArguments(bundle2);
                    transaction.k();
                    transaction.g(R.id.root, pricingSuccessMessageFragment, "PricingPageMessageDialog", 1);
                    transaction.e(false);
                } else if (dialogAction instanceof BillingLaunchEvent) {
                    PricingPageFactory companion6 = PricingPageFragment.Companion;
                    PricingViewModel pricingViewModel3 = pricingPageFragment.getPricingViewModel();
                    l0 activity = pricingPageFragment.requireActivity();
                    qo.k_2.e(activity, "requireActivity(...)");
                    BillingFlowParams productDetails = ((BillingLaunchEvent) dialogAction).params;
                    PurchaseManager purchaseManager = pricingViewModel3.plans;
                    purchaseManager.getClass();
                    t7.a_2 aVar = purchaseManager.billingClient;
                    // When this check fails, the billing flow is not launched; an exception is
                    // reported and FAILURE is logged instead. On launch, the response code and
                    // debug message are only logged and not otherwise acted on.
                    if (!aVar.w()) {
                        av.c_2.a.c(new SubscriptionBillingException("launchBillingFlow: BillingClient is not ready", 0));
                        purchaseManager.analyticsManager.logPurchaseStatus(PurchaseStatus.FAILURE);
                    } else {
                        t7.c_2 resultBillingClient = aVar.c(activity, productDetails);
                        qo.k_2.e(resultBillingClient, "launchBillingFlow(...)");
                        int i = resultBillingClient.a;
                        String debugMessage = resultBillingClient.c;
                        qo.k_2.e(debugMessage, "getDebugMessage(...)");
                        av.c_2.a.a("launchBillingFlow: BillingResponse " + i + " " + debugMessage);
                    }
                } else if (dialogAction instanceof FlagState) {
                    // The back callback is disabled before the parent's child manager is touched.
                    // The canvas fragment is looked up after the first P call, so it reflects the
                    // state after that call.
                    InstallListener installListener = pricingPageFragment.backPressCallback;
                    if (installListener != null) {
                        installListener.b(false);
                    }
                    FragmentManager childFragmentManager2 = pricingPageFragment.requireParentFragment().getChildFragmentManager();
                    childFragmentManager2.popBackStackImmediate();
                    androidx.fragment.app.Fragment canvasFragment = childFragmentManager2.findFragmentByTag("CanvasActivity");
                    // With the flag set, a present canvas is told the subscription changed;
                    // without a canvas, the cloud sources are refreshed in a coroutine. With the
                    // flag unset, an extra P call happens only for a BIG_FILES pending action with
                    // a canvas present.
                    if (((FlagState) dialogAction).flag) {
                        if (canvasFragment != null) {
                            ((DrawingViewModel) pricingPageFragment.ageSignalsViewModel.getValue()).onSubscriptionUpdated();
                            childFragmentManager2.popBackStackImmediate();
                        } else {
                            CloudSourcesViewModel cloudSourcesViewModel = (CloudSourcesViewModel) pricingPageFragment.accountViewModel.getValue();
                            bp.f0_2.w(d1_2.i(cloudSourcesViewModel), null, 0, new SessionSuspendLambda(cloudSourcesViewModel, null, 4), 3);
                        }
                    } else if (pricingPageFragment.getPricingViewModel().pendingAction == BannerType.BIG_FILES && canvasFragment != null) {
                        childFragmentManager2.popBackStackImmediate();
                    }
                }
                return unit;
            case 4:
                int iIntValue = ((Number) obj).intValue();
                PricingPageFactory companion7 = PricingPageFragment.Companion;
                CoordinatorLayout root = pricingPageFragment.getBinding().root;
                qo.k_2.e(root, "root");
                // The argument is a string resource id, not text.
                CommonUtils.showSnackbarSimple(root, iIntValue, null, null, 30);
                return unit;
            case 5:
                Boolean isLoading = (Boolean) obj;
                qo.k_2.c(isLoading);
                if (isLoading.booleanValue()) {
                    PricingPageFactory companion8 = PricingPageFragment.Companion;
                    ContentLoader loader = pricingPageFragment.getBinding().loader;
                    // The show time is recorded before the loader becomes visible (0 is
                    // View.VISIBLE).
                    loader.shownTimeMillis = System.currentTimeMillis();
                    loader.setVisibility(0);
                } else {
                    PricingPageFactory companion9 = PricingPageFragment.Companion;
                    pricingPageFragment.getBinding().loader.hideLoader();
                }
                return unit;
            default:
                FetchParentCoroutine it2 = (FetchParentCoroutine) obj;
                qo.k_2.f(it2, "it");
                PricingPageFactory companion10 = PricingPageFragment.Companion;
                PricingViewModel pricingViewModel4 = pricingPageFragment.getPricingViewModel();
                AccountStore accountStore2 = pricingViewModel4.accountManager;
                androidx.lifecycle.h0_2 h0Var2 = pricingViewModel4.navigationEvents;
                // Loading is true only for STARTED and false for every other status.
                pricingViewModel4.loading.m(it2 == FetchParentCoroutine.STARTED);
                // Branching uses ordinals: 1 shows the welcome message, 2 raises the
                // reverification dialog, and 3 emits FlagState(false) only when the user is not
                // trial-eligible. Reordering the FetchParentCoroutine constants changes which
                // branch runs.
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
                    PreferenceDelegate errorTypeDelegate = accountStore2.reverificationErrorTypeDelegate;
                    xo.e_2[] delegatedProperties = AccountStore.delegatedProperties;
                    // Indices 26 and 25 must match the positions of these delegated properties in
                    // AccountStore.delegatedProperties.
                    String reverificationErrorType = errorTypeDelegate.getValue(accountStore2, delegatedProperties[26]);
                    String planType3 = accountStore2.reverificationPlanTypeDelegate.getValue(accountStore2, delegatedProperties[25]);
                    ErrorEvent errorEvent2 = new ErrorEvent(reverificationErrorType, planType3);
                    h0Var2.m(new ValueFlagEvent(errorEvent2));
                }
                return unit;
        }
    }
}
