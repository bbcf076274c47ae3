/*
 * Shows a subscription plan's price across five text views: integer part, decimal part, currency,
 * period and discount. The constructor inflates the price layout into this view and keeps the
 * child views in a PriceHolder, stored in the PriceBase-typed field. setPlan casts that field back
 * to PriceHolder and fills each view from a SubscriptionPlan. A non-empty discount is shown with
 * part of it struck through, and an empty or null one clears the discount view.
 */
package com.evrinex.autocadws.components.Subscription;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import app.main.client.ui.subscription.SubscriptionPlan;

public class PlanPriceView extends ConstraintLayout {
    public PriceBase priceHolder;

    public PlanPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        priceHolder = new PriceHolder();
        
        // With this view passed as root, the layout is attached here and this view is returned, so
        // the lookups below search the freshly inflated children.
        ViewGroup parent = (ViewGroup) View.inflate(context, R.layout.plan_price_view, this);

        parent = (ConstraintLayout) parent.findViewById(R.id.plan_price_layout);
        ((PriceHolder) priceHolder).integerPart = parent.findViewById(R.id.integerPart);
        ((PriceHolder) priceHolder).decimalPart = parent.findViewById(R.id.decimalPart);
        ((PriceHolder) priceHolder).period = parent.findViewById(R.id.period);
        ((PriceHolder) priceHolder).currency = parent.findViewById(R.id.currency);
        ((PriceHolder) priceHolder).discount = parent.findViewById(R.id.discount);

    }
    
    public void setPlan(SubscriptionPlan plan){
        getContext();
        PriceHolder priceHolder = (PriceHolder) this.priceHolder;
        priceHolder.integerPart.setText(plan.integerPart);
        priceHolder.decimalPart.setText(plan.decimalPart);
        priceHolder.currency.setText(plan.currency);
        priceHolder.period.setText(plan.period);

        String discount = plan.discount;
        if (!TextUtils.isEmpty(discount)) {
            // Strike through the text up to the space before the opening parenthesis
            SpannableString spanTxt = new SpannableString(discount);
            // For "$9.99 ($4.99)" the '(' sits at index 6, so the span runs from 0 to 5 exclusive
            // and strikes "$9.99", leaving the space and the bracketed price plain.
            spanTxt.setSpan(new StrikethroughSpan(), 0, discount.indexOf('(') - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceHolder.discount.setText(spanTxt);
        } else {
            // setPlan can be called again on the same view, so clearing here stops an earlier
            // plan's discount from staying on screen.
            priceHolder.discount.setText(null);

        }
    }

    public abstract class PriceBase { }

    /**
     * Plain holder for the inflated child views; setPlan writes into them and does not create
     * them.
     */
    public class PriceHolder extends PriceBase {
        public TextView integerPart;
        public TextView decimalPart;
        public TextView period;
        public TextView currency;
        public TextView discount;
    }
}
