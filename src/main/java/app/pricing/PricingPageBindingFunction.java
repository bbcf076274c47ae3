/*
 * Binds an inflated pricing page view tree to a PricingPageLayoutBinding, exposed as a
 * one-argument Kotlin function through the shared bindingFunction instance. invoke looks up each
 * child by resource ID through pe.d_2.w, casts it to its widget type and null-checks it in a fixed
 * order, recording the ID being checked in a local before each step. The first null result skips
 * the remaining checks, and the method throws with the recorded ID's resource name. When every
 * checked lookup succeeds, the views go to the binding's constructor and the new binding is
 * returned.
 */
package app.pricing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.PricingPageLayoutBinding;
import com.evrinex.autocadws.ui.subscription.PricingFeaturesListView;
import com.evrinex.autocadws.ui.subscription.PricingPlanView;
import com.evrinex.autocadws.ui.view.ContentLoader;
import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PricingPageBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared reference with arity 1, owner PricingPageLayoutBinding, name bind and the JVM
     * signature of bind(View); FunctionReferenceImpl keeps these as metadata, while calling the
     * function runs invoke below.
     */
    public static final PricingPageBindingFunction bindingFunction = new PricingPageBindingFunction(1, PricingPageLayoutBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PricingPageLayoutBinding;", 0);

    /**
     * Arguments pass straight to FunctionReferenceImpl: arity, owning class, function name, JVM
     * signature and flags.
     */
    public PricingPageBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be the inflated root: a non-View throws ClassCastException here, and a
        // null one fails the Kotlin null check before any lookup.
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i is set to each checked ID before its lookup, so when a check fails, control falls to
        // the end of the method with the failing ID still in i.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) pe.d_2.w(p0, R.id.app_bar);
        if (appBarLayout != null) {
            i = R.id.autocadLogo;
            ImageView imageView = (ImageView) pe.d_2.w(p0, R.id.autocadLogo);
            if (imageView != null) {
                i = R.id.contactUs;
                TextView textView = (TextView) pe.d_2.w(p0, R.id.contactUs);
                if (textView != null) {
                    i = R.id.darwinMonthlyPlan;
                    PricingPlanView pricingPlanView = (PricingPlanView) pe.d_2.w(p0, R.id.darwinMonthlyPlan);
                    if (pricingPlanView != null) {
                        i = R.id.darwinYearlyPlan;
                        PricingPlanView pricingPlanView2 = (PricingPlanView) pe.d_2.w(p0, R.id.darwinYearlyPlan);
                        if (pricingPlanView2 != null) {
                            i = R.id.divider;
                            View viewW = pe.d_2.w(p0, R.id.divider);
                            if (viewW != null) {
                                i = R.id.featuresList;
                                PricingFeaturesListView pricingFeaturesListView = (PricingFeaturesListView) pe.d_2.w(p0, R.id.featuresList);
                                if (pricingFeaturesListView != null) {
                                    i = R.id.freeDescription;
                                    TextView textView2 = (TextView) pe.d_2.w(p0, R.id.freeDescription);
                                    if (textView2 != null) {
                                        i = R.id.freePlan;
                                        PricingPlanView pricingPlanView3 = (PricingPlanView) pe.d_2.w(p0, R.id.freePlan);
                                        if (pricingPlanView3 != null) {
                                            i = R.id.loader;
                                            ContentLoader contentLoader = (ContentLoader) pe.d_2.w(p0, R.id.loader);
                                            if (contentLoader != null) {
                                                i = R.id.mainLayout;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) pe.d_2.w(p0, R.id.mainLayout);
                                                if (constraintLayout != null) {
                                                    i = R.id.pageDescription;
                                                    TextView textView3 = (TextView) pe.d_2.w(p0, R.id.pageDescription);
                                                    if (textView3 != null) {
                                                        i = R.id.pageTitle;
                                                        TextView textView4 = (TextView) pe.d_2.w(p0, R.id.pageTitle);
                                                        if (textView4 != null) {
                                                            // The plans and scrollView lookups are neither
                                                            // recorded in i nor null-checked, so a layout
                                                            // without them still binds.
                                                            LinearLayout linearLayout = (LinearLayout) pe.d_2.w(p0, R.id.plans);
                                                            // The root itself is cast here; a root that is not a
                                                            // CoordinatorLayout throws ClassCastException rather
                                                            // than the missing-view error.
                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) p0;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) pe.d_2.w(p0, R.id.scrollView);
                                                            i = R.id.subscribeNowLabel;
                                                            TextView textView5 = (TextView) pe.d_2.w(p0, R.id.subscribeNowLabel);
                                                            if (textView5 != null) {
                                                                i = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) pe.d_2.w(p0, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    i = R.id.trialPlan;
                                                                    PricingPlanView pricingPlanView4 = (PricingPlanView) pe.d_2.w(p0, R.id.trialPlan);
                                                                    if (pricingPlanView4 != null) {
                                                                        // This line is reached only when every checked
                                                                        // lookup returned non-null; the root
                                                                        // CoordinatorLayout fills both the first and the
                                                                        // twelfth constructor argument.
                                                                        return new PricingPageLayoutBinding(coordinatorLayout, textView, pricingPlanView, pricingPlanView2, pricingFeaturesListView, textView2, pricingPlanView3, contentLoader, constraintLayout, textView3, textView4, coordinatorLayout, textView5, toolbar, pricingPlanView4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if contactUs is absent, the app_bar and autocadLogo checks pass and i is left
        // at R.id.contactUs, so the message ends with that ID's full resource name as
        // getResourceName returns it.
        String resourceName = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
