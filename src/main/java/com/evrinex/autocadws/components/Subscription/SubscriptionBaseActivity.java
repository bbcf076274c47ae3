package com.evrinex.autocadws.components.Subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrinex.autocadws.R;

/**
 * The landing pages' base (the phone page's fields, the tablet page's under their names ending in
 * PurchaseButton and Text): shows the page's layout, reveals the plans when the "see plans" button
 * (collapsedStateView) is tapped, and hands the plan chosen on a purchase button back to the screen
 * that opened the page, which runs the store's purchase (EXTRA_SKU in the result; Basic closes the
 * page with no plan). The pages look their buttons and texts up into these fields in onCreate.
 */
public abstract class SubscriptionBaseActivity extends AppCompatActivity {
    public static final String EXTRA_SKU = "sku";

    protected View collapsedStateView;
    protected View expandedStateView;

    // Phone pages' buttons and texts.
    protected View basicButton, basicSubButton, proMonthlyButton, proMonthlySubButton, proYearlyButton,
            proYearlySubButton, proPlusButton, proPlusSubButton;
    protected TextView proPlusPrice, proPlusSubPrice, proMonthlyPrice, proMonthlySubPrice, proYearlyPrice,
            proYearlySubPrice, basicStorage, basicFileSize, proStorage, proFileSize, proPlusStorage, proPlusFileSize;
    protected TextView proMonthCents, subProMonthCents, proYearCents, subProYearCents, proMonthCurrencySign,
            subProMonthCurrencySign, proYearCurrencySign, subProYearCurrencySign, proMonthDollars,
            subProMonthDollars, proYearDollars, subProYearDollars, proPlusYearDollars, subProPlusYearDollars,
            proPlusYearCents, subProPlusYearCents, proPlusYearCurrencySign, subProPlusYearCurrencySign;

    // The tablet page's buttons and texts.
    protected View basicPurchaseButton, basicSubPurchaseButton, proMonthlyPurchaseButton,
            proMonthlySubPurchaseButton, proYearlyPurchaseButton, proYearlySubPurchaseButton, proPlusPurchaseButton,
            proPlusSubPurchaseButton;
    protected TextView proPlusPriceText, proPlusSubPriceText, proMonthlyPriceText, proMonthlySubPriceText,
            proYearlyPriceText, proYearlySubPriceText, basicStorageText, basicFileSizeText, proStorageText,
            proFileSizeText, proPlusStorageText, proPlusFileSizeText;
    protected TextView proMonthCentsText, subProMonthCentsText, proYearCentsText, subProYearCentsText,
            proPlusYearDollarsText, subProPlusYearDollarsText, proPlusYearCentsText, subProPlusYearCentsText,
            proPlusYearCurrencySignText, subProPlusYearCurrencySignText, proMonthCurrencySignText,
            subProMonthCurrencySignText, proYearCurrencySignText, subProYearCurrencySignText, proMonthDollarsText,
            subProMonthDollarsText, proYearDollarsText, subProYearDollarsText;

    // The checkout layouts' option buttons and check marks (flag checkoutFlowImprovement).
    protected TextView discountPriceText, discountSavingText;
    protected View proMonthOptionButton, proYearOptionButton, subProMonthOptionButton, subProYearOptionButton,
            proUpgradeButton, proUpgradeSubButton, proPlusYearOptionButton, proPlusYearOptionSubButton;
    protected ImageView proMonthCheckImage, proYearCheckImage, proMonthCheckSubImage, proYearCheckSubImage,
            proPlusYearCheckImage, subProPlusYearCheckImage;

    /** The Pro option the checkout layouts' upgrade button buys. */
    private String selectedProSku = "pro1year";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        collapsedStateView = findViewById(R.id.collapsedState);
        expandedStateView = findViewById(R.id.expandedState);
        if (collapsedStateView != null) {
            collapsedStateView.setOnClickListener(v -> {
                collapsedStateView.setVisibility(View.GONE);
                if (expandedStateView != null) {
                    expandedStateView.setVisibility(View.VISIBLE);
                }
                showPlans();
            });
        }
    }

    /** Wires the buttons that the page's onCreate looked up. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPurchase(null, basicButton, basicSubButton, basicPurchaseButton, basicSubPurchaseButton);
        onPurchase("pro1month", proMonthlyButton, proMonthlySubButton, proMonthlyPurchaseButton, proMonthlySubPurchaseButton);
        onPurchase("pro1year", proYearlyButton, proYearlySubButton, proYearlyPurchaseButton, proYearlySubPurchaseButton);
        onPurchase("proplus1year", proPlusButton, proPlusSubButton, proPlusPurchaseButton, proPlusSubPurchaseButton,
                proPlusYearOptionButton, proPlusYearOptionSubButton);
        onClick(v -> selectProOption("pro1month"), proMonthOptionButton, subProMonthOptionButton);
        onClick(v -> selectProOption("pro1year"), proYearOptionButton, subProYearOptionButton);
        onClick(v -> purchase(selectedProSku), proUpgradeButton, proUpgradeSubButton);
    }

    private void onPurchase(String sku, View... buttons) {
        onClick(v -> purchase(sku), buttons);
    }

    private static void onClick(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /** Closes the page with the chosen plan's sku for its opener to buy; null (Basic) chooses none. */
    protected void purchase(String sku) {
        if (sku == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SKU, sku));
        }
        finish();
    }

    private void selectProOption(String sku) {
        selectedProSku = sku;
        boolean monthly = "pro1month".equals(sku);
        check(proMonthCheckImage, monthly);
        check(proMonthCheckSubImage, monthly);
        check(proYearCheckImage, !monthly);
        check(proYearCheckSubImage, !monthly);
    }

    private static void check(ImageView image, boolean checked) {
        if (image != null) {
            image.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The Pro card came into view: its selected option shows its check mark. */
    protected void onProPageSelected() {
        selectProOption(selectedProSku);
    }

    /** The Pro Plus card came into view: its only option, yearly, shows its check mark. */
    protected void onProPlusPageSelected() {
        check(proPlusYearCheckImage, true);
        check(subProPlusYearCheckImage, true);
    }

    /** The plans are revealed after "see plans"; the tablet page grows its columns. */
    protected void showPlans() {
        expandLayouts();
    }

    protected void expandLayouts() {
    }

    /** The page's layout; the phone page names it here, the tablet page in getLayoutResource. */
    protected int getLayoutId() {
        return getLayoutResource();
    }

    protected int getLayoutResource() {
        throw new IllegalStateException(getClass().getSimpleName() + " names no layout");
    }
}
