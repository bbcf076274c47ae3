/*
 * Immutable description of one plan on the pricing page. It ties a plan type and its display price
 * to the billing ProductDetails, an offer token and a ClickDispatcher action, with value equality
 * across all five fields.
 */
package app.pricing2;

import app.clicks.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProductDetails;

public final class PricingPagePlan {
    public final PricingPlanType planType;
    public final PricingPagePrice price;
    public final ProductDetails productDetails;
    public final String offerToken;
    public final ClickDispatcher action;

    public PricingPagePlan(PricingPlanType planType, PricingPagePrice price, ProductDetails productDetails, String  offerToken, ClickDispatcher action ) {

        this.planType = planType;
        this.price = price;
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.action = action;


    }

    @Override
    public final boolean equals(Object other) {
        if(this == other)return true;
        if(other instanceof PricingPagePlan){
            PricingPagePlan plan = (PricingPagePlan)other;
            // productDetails and offerToken may be null and compare null-safely; price and action
            // must be non-null, or this throws NullPointerException.
            return planType == plan.planType && price.equals(plan.price) && Intrinsics.areEqual(productDetails, plan.productDetails) && Intrinsics.areEqual(offerToken, plan.offerToken) && action.equals(plan.action) ;

        }


        return false;
    }

    @Override
    public final int hashCode() {

        // Each field's hash is added and the running total multiplied by 31, with a null counting
        // as 0. Example: planType hash 1, price 2, both nullables null and action 3 give (33 * 31
        // * 31) * 31 + 3 = 983106.
        int result = planType.hashCode();
        result=result*31;
        result+=price.hashCode();
        result=result*31;

        int resultSub = productDetails == null? 0:productDetails.hashCode();
        result+=resultSub;
        result=result*31;

        resultSub = offerToken != null ?offerToken.hashCode(): 0;
        result+=resultSub;
        result=result*31;

        result +=action.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PricingPagePlan(planType=" + planType + ", price=" + price + ", productDetails=" + productDetails + ", offerToken=" + offerToken + ", action=" + action + ")";
    }
}
