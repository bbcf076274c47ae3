/*
 * Renders one plan's price from an amount in micros: the whole part, a two-digit hundredths part,
 * the currency, an optional discount line and a "/ period" label. The constructor requires five
 * text views under the inflated root and binds them. setPlan then does one of three things: it
 * hides the root layout, shows "--" when the amount is under one hundredth of a unit, or fills the
 * fields.
 */
package com.evrinex.autocadws.ui.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import pe.d_2;

import app.pricing2.PricingPagePlan;
import app.pricing2.PricingPlanType;
import app.pricing2.PricingPagePrice;

import qe.o_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MultiVariantBinding;

import kotlin.text.StringsKt;

public final class PricingPlanPriceView extends ConstraintLayout {

    public final MultiVariantBinding binding;

    public PricingPlanPriceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.pricing_plan_price_view, this, false);
        addView(inflate);
        int i = R.id.currency;
        TextView textView = (TextView) d_2.w(inflate, R.id.currency);
        if (textView != null) {
            i = R.id.decimalPart;
            TextView textView2 = (TextView) d_2.w(inflate, R.id.decimalPart);
            if (textView2 != null) {
                i = R.id.discount;
                TextView textView3 = (TextView) d_2.w(inflate, R.id.discount);
                if (textView3 != null) {
                    i = R.id.integerPart;
                    TextView textView4 = (TextView) d_2.w(inflate, R.id.integerPart);
                    if (textView4 != null) {
                        i = R.id.period;
                        TextView textView5 = (TextView) d_2.w(inflate, R.id.period);
                        if (textView5 != null) {
                            // The layout root must be a ConstraintLayout for this cast, and any
                            // missing id among the five throws the NullPointerException below.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            MultiVariantBinding multiVariantBinding = new MultiVariantBinding(constraintLayout, textView, textView2, textView3, textView4, textView5);
                            this.binding = multiVariantBinding;
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint({"SetTextI18n"})
    public final void setPlan(PricingPagePlan plan) {
        Intrinsics.checkNotNullParameter(plan, "plan");
        PricingPlanType planType = plan.planType;
        PricingPagePrice price = plan.price;
        long priceMicros = price.priceMicros;
        boolean shouldHavePrice = price.shouldHavePrice;
        MultiVariantBinding priceViews = this.binding;
        // A plan that should have no price hides the root layout and leaves every text field as it
        // was.
        if (!shouldHavePrice) {
            priceViews.rootLayout.setVisibility(8);
            return;
        }
        // Prices are in micros: 1000000 per whole unit, 10000 per hundredth.
        long micros = 1000000;
        // Both parts are truncated toward zero, so any amount below 10000 micros, zero or
        // negative, has no whole part and no hundredths. For example, 9999 gives 0 and 0, and
        // unless forceToShowPrice is set, iconView shows "--" while the other four fields are
        // cleared.
        if ((((int) (priceMicros / micros)) <= 0) && (((int) ((priceMicros % micros) / ((long) 10000))) <= 0) && !price.forceToShowPrice) {
            ((TextView) priceViews.iconView).setText("--");
            ((TextView) priceViews.extraView).setText(null);
            ((TextView) priceViews.subtitleView).setText(null);
            ((TextView) priceViews.actionsView).setText(null);
            ((TextView) priceViews.titleView).setText(null);
            return;
        }
        TextView integerPart = (TextView) priceViews.iconView;
        TextView discount = (TextView) priceViews.actionsView;
        // For 12345678 micros this shows 12.
        integerPart.setText(String.valueOf((int) (priceMicros / micros)));
        TextView integerPart2 = (TextView) priceViews.iconView;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The colour attribute is text_default for a positive whole part and text_disabled
        // otherwise, and it is passed with this view's context to o_2.z.
        integerPart2.setTextColor(o_2.z((int) (priceMicros / micros) > 0 ? R.attr.text_default : R.attr.text_disabled, context));
        ((TextView) priceViews.subtitleView).setText(price.priceCurrency);
        // 12345678 gives 345678 / 10000 = 34, and 5050000 gives 5, which is padded to "05"; zero
        // hundredths leave extraView untouched.
        if (((int) ((priceMicros % micros) / ((long) 10000))) > 0) {
            ((TextView) priceViews.extraView).setText(StringsKt.padStart(String.valueOf((int) ((priceMicros % micros) / ((long) 10000))), 2, '0'));
        }
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // price.discount is turned into a string and formatted into the saving resource before the
        // check below.
        String string = context2.getString(R.string.pricing_page_darwin_yearly_plan_saving, String.valueOf(price.discount));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The discount text is set, and made visible, only when hasDiscount is true and isBlank
        // returns false for the formatted string.
        if (!price.hasDiscount || StringsKt.isBlank(string)) {
            discount.setText(null);
        } else {
            discount.setText(string);
            discount.setVisibility(0);
        }
        // Only a non-negative label id produces period text, shown as "/ " followed by the label;
        // otherwise titleView is not changed.
        if (planType.getLabelResId() >= 0) {
            ((TextView) priceViews.titleView).setText("/ " + getContext().getResources().getString(planType.getLabelResId()));
        }
    }
}
