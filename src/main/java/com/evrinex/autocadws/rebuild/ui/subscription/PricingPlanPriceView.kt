/*
 * Renders a PricingPlan's price as separate integer, decimal, currency symbol, period and
 * struck-through price fields. setPlan returns early with cleared fields when the price is
 * unavailable. It shows "--" when both whole units and cents are zero or less. Otherwise it fills
 * each field from priceInfo and the plan tier. Fields that a branch does not touch keep the text
 * an earlier call left in them.
 */
package com.evrinex.autocadws.rebuild.ui.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.shared.core.features.billing.plans.PricingPlan
import com.evrinex.autocadws.R
import kotlinx.android.synthetic.main.pricing_plan_price_view.view.*
import java.text.DecimalFormat
import java.util.Currency

class PricingPlanPriceView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.pricing_plan_price_view, this)
    }

    @SuppressLint("SetTextI18n")
    fun setPlan(plan: PricingPlan) {
        val priceInfo = plan.priceInfo

        if (!priceInfo.isAvailable) {
            integerPart.text = null
            decimalPart.text = null
            currency.text = null
            discount.text = null
            return
        }

        // amountMicros holds millionths of the currency unit, so 12_990_000 becomes 12; the
        // integer division drops the fraction rather than rounding it.
        val monthly = (priceInfo.amountMicros / 1_000_000).toInt()
        val monthlyCents = priceInfo.cents()
        // Zero or less in both parts counts as no real price, so a placeholder is shown instead of
        // an amount.
        if (monthly <= 0 && monthlyCents <= 0) {
            integerPart.text = "--"
            decimalPart.text = null
            currency.text = null
            discount.text = null
            period.text = null
            return
        }

        integerPart.text = (priceInfo.amountMicros / 1_000_000).toInt().toString()
        // Currency.getInstance throws IllegalArgumentException if priceInfo.currency is not an ISO
        // 4217 code.
        currency.text = Currency.getInstance(priceInfo.currency).symbol

        // With zero cents, decimalPart is not written and keeps its earlier text; a value of 5 is
        // padded to "05".
        if (priceInfo.cents() > 0) {
            decimalPart.text = priceInfo.cents().toString().padStart(2, '0')
        }


        // The #.# pattern keeps at most one fractional digit and drops a zero fraction, so 12.0
        // prints as "12" and 12.34 as "12.3".
        val format = DecimalFormat("#.#")
        val priceText = Currency.getInstance(priceInfo.currency).symbol + format.format(priceInfo.price) + " " + context.getString(R.string.landingPageProYearlyPlanSaving, format.format(priceInfo.savings))

        if (priceInfo.isDiscounted && priceText.isNotBlank()) {

            // The strike runs from the start to one character before the first '(', so that
            // character and everything after it stay unstruck.
            val strikeThrough = SpannableString(priceText)
            strikeThrough.setSpan(
                StrikethroughSpan(),
                0,
                priceText.indexOf('(') - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            discount.text = strikeThrough
        } else {
            discount.text = null
        }

        // A resource id of zero or less means no period label, and period then keeps its earlier
        // text.
        if (plan.tier.periodResId() > 0) {
            period.text = "/ ${context.resources.getString(plan.tier.periodResId())}"
        }
    }
}
