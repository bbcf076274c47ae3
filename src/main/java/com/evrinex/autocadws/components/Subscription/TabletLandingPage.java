/*
 * Builds a tablet subscription landing page with three plan columns (basic, pro, pro plus) that
 * grow taller when expanded, plus a sticky header that slides away as the page scrolls. onCreate
 * binds the price, storage and checkout views held in fields inherited from
 * SubscriptionBaseActivity. It picks which of them to look up using the same feature flags that
 * getLayoutResource uses to choose the layout. expandLayouts reveals each column's content and
 * animates the column heights, and sets the expanded flag that onSaveInstanceState saves; on
 * recreation, that flag replays the expansion instantly after the first layout pass. A scroll
 * listener compares the basic button's screen position with the app bar height to hide or show the
 * header, and uses headerHidden and animating so that only one slide runs at a time.
 */
package com.evrinex.autocadws.components.Subscription;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import androidx.core.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evrinex.autocadws.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.autocadws.components.features.FeatureFlags;

public class TabletLandingPage extends SubscriptionBaseActivity {

    /**
     * Column containers whose heights expandLayouts animates; basic and pro plus are given the
     * same animated height on every frame.
     */
    private RelativeLayout proLayout;
    private RelativeLayout basicLayout;
    private RelativeLayout proPlusLayout;

    /**
     * Detail sections that expandLayouts makes visible before the columns start growing.
     */
    private LinearLayout basicContent;
    private LinearLayout proContent;
    private LinearLayout proPlusContent;

    private View basicAnchor;
    private View proAnchor;
    private View proPlusAnchor;

    /**
     * Set to true by expandLayouts and never cleared in this class; saved under EXPANDED_ARGS so a
     * recreated page can expand again.
     */
    private boolean expanded;
    /**
     * True only after the hide slide has finished; the show branch sets it back to false as soon
     * as its slide starts.
     */
    private boolean headerHidden;
    /**
     * Guards the header slides so that a new slide never starts while another is still running.
     */
    private boolean animating;

    /**
     * Length in milliseconds of the column expansion; the restore path sets it to 0 so the saved
     * state appears at once, and nothing sets it back.
     */
    private int animationDuration = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        basicLayout = (RelativeLayout) findViewById(R.id.basic);
        proLayout = (RelativeLayout) findViewById(R.id.pro);
        proPlusLayout = (RelativeLayout) findViewById(R.id.pro_plus);

        // Price Layout
        basicPurchaseButton = findViewById(R.id.basicButton); // basic button
        basicSubPurchaseButton = findViewById(R.id.basicSubButton); // subbasic button
        proMonthlyPurchaseButton = findViewById(R.id.proMonthlyButton); // pro monthly button
        proMonthlySubPurchaseButton = findViewById(R.id.proMonthlySubButton); // subpro monthly button
        proYearlyPurchaseButton = findViewById(R.id.proYearlyButton); // pro yearly button
        proYearlySubPurchaseButton = findViewById(R.id.proYearlySubButton); // subpro yearly button
        proPlusPurchaseButton = findViewById(R.id.proPlusButton); // pro plus button
        proPlusSubPurchaseButton = findViewById(R.id.proPlusSubButton); // subpro plus button
        proPlusPriceText = (TextView)findViewById(R.id.proPlusPrice); // proplus price
        proPlusSubPriceText = (TextView)findViewById(R.id.proPlusSubPrice); // subproplus price
        proMonthlyPriceText = (TextView)findViewById(R.id.proMonthlyPrice); // pro monthly price
        proMonthlySubPriceText = (TextView)findViewById(R.id.proMonthlySubPrice); // subpro monthly price
        proYearlyPriceText = (TextView)findViewById(R.id.proYearlyPrice); // pro yearly price
        proYearlySubPriceText = (TextView)findViewById(R.id.proYearlySubPrice); // subpro yearly price

        // Storage
        basicStorageText = (TextView)findViewById(R.id.basicStorage);
        basicFileSizeText = (TextView)findViewById(R.id.basicFileSize);
        proStorageText = (TextView)findViewById(R.id.proStorage);
        proFileSizeText = (TextView)findViewById(R.id.proFileSize);
        proPlusStorageText = (TextView)findViewById(R.id.proPlusStorage);
        proPlusFileSizeText = (TextView)findViewById(R.id.proPlusFileSize);

        // The checkout views are looked up only when the same flag that getLayoutResource checks
        // is on; when it is off, this method leaves these inherited fields unassigned.
        if(FeatureFlags.getInstance().isEnabled("checkoutFlowImprovement"))
        {
            discountPriceText = (TextView)findViewById(R.id.discountPriceText);
            discountSavingText = (TextView)findViewById(R.id.discountSavingText);

            // Pro-month
            proMonthCentsText = (TextView)findViewById(R.id.proMonthCents);
            subProMonthCentsText = (TextView)findViewById(R.id.subProMonthCents);

            // Pro-year
            proYearCentsText = (TextView)findViewById(R.id.proYearCents);
            subProYearCentsText = (TextView)findViewById(R.id.subProYearCents);

            // Pro-plus
            proPlusYearDollarsText = (TextView)findViewById(R.id.proPlusYearDollars);
            subProPlusYearDollarsText = (TextView)findViewById(R.id.subProPlusYearDollars);
            proPlusYearCentsText = (TextView)findViewById(R.id.proPlusYearCents);
            subProPlusYearCentsText = (TextView)findViewById(R.id.subProPlusYearCents);
            proPlusYearCurrencySignText = (TextView)findViewById(R.id.proPlusYearCurrencySign);
            subProPlusYearCurrencySignText = (TextView)findViewById(R.id.subProPlusYearCurrencySign);

            // Currency
            proMonthCurrencySignText = (TextView)findViewById(R.id.proMonthCurrencySign);
            subProMonthCurrencySignText = (TextView)findViewById(R.id.subProMonthCurrencySign);
            proYearCurrencySignText = (TextView)findViewById(R.id.proYearCurrencySign);
            subProYearCurrencySignText = (TextView)findViewById(R.id.subProYearCurrencySign);

            proMonthDollarsText = (TextView)findViewById(R.id.proMonthDollars);
            subProMonthDollarsText = (TextView)findViewById(R.id.subProMonthDollars);
            proYearDollarsText = (TextView)findViewById(R.id.proYearDollars);
            subProYearDollarsText = (TextView)findViewById(R.id.subProYearDollars);

            proMonthOptionButton = findViewById(R.id.proMonthOptionButton);
            proYearOptionButton = findViewById(R.id.proYearOptionButton);
            subProMonthOptionButton = findViewById(R.id.subProMonthOptionButton);
            subProYearOptionButton = findViewById(R.id.subProYearOptionButton);
            proUpgradeButton = findViewById(R.id.proUpgradeButton);
            proUpgradeSubButton = findViewById(R.id.proUpgradeSubButton);

            proMonthCheckImage = (ImageView)findViewById(R.id.proMonthCheckImage);
            proYearCheckImage = (ImageView)findViewById(R.id.proYearCheckImage);
            proMonthCheckSubImage = (ImageView)findViewById(R.id.proMonthCheckSubImage);
            proYearCheckSubImage = (ImageView)findViewById(R.id.proYearCheckSubImage);

            // The pro plus yearly option controls are looked up only for the option B layout,
            // which is chosen when the checkout flag is on and option A is off.
            if(!FeatureFlags.getInstance().isEnabled("checkoutFlowImprovementOptionA"))
            {
                proPlusYearOptionButton = findViewById(R.id.proPlusYearOptionButton);
                proPlusYearOptionSubButton = findViewById(R.id.proPlusYearOptionSubButton);
                proPlusYearCheckImage = (ImageView)findViewById(R.id.proPlusYearCheckImage);
                subProPlusYearCheckImage = (ImageView)findViewById(R.id.subProPlusYearCheckImage);
            }

        }

        final AppBarLayout appBar = (AppBarLayout) findViewById(R.id.app_bar);

        final ImageView basicIcon = (ImageView) findViewById(R.id.basic_icon);
        final ImageView proIcon = (ImageView) findViewById(R.id.pro_icon);
        final ImageView proPlusIcon = (ImageView) findViewById(R.id.pro_plus_icon);

        basicContent = (LinearLayout) findViewById(R.id.basicContent);
        proContent = (LinearLayout) findViewById(R.id.proContent);
        proPlusContent = (LinearLayout) findViewById(R.id.proPlusContent);

        basicAnchor = findViewById(R.id.basicAnchor);
        proAnchor = findViewById(R.id.proAnchor);
        proPlusAnchor = findViewById(R.id.proPlusAnchor);

        final NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scrollContainer);
        final Button basicButton = (Button) findViewById(R.id.basicButton);
        final PercentRelativeLayout scrollingHeader = (PercentRelativeLayout) findViewById(R.id.scrollingHeader);

        // Restores the expanded state only when a saved bundle says the page was expanded; a fresh
        // start or a collapsed save leaves the columns as inflated.
        if (savedInstanceState != null && savedInstanceState.getBoolean("EXPANDED_ARGS")) {
            basicLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The expansion needs measured heights, so it waits for the first layout pass;
                    // removing the listener first makes it run once rather than on every later
                    // layout.
                    basicLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // With a duration of 0, the columns jump straight to their expanded heights
                    // instead of replaying the one-second growth.
                    animationDuration = 0;
                    expandLayouts();
                    // Switches the collapsed and expanded views directly, since this restore path
                    // is the only place here that sets them.
                    collapsedStateView.setVisibility(View.GONE);
                    expandedStateView.setVisibility(View.VISIBLE);
                }
            });
        }

        scrollView.setOnScrollChangeListener(new NestedScrollView.b_2() {
            @Override
            public void a(NestedScrollView scrollView) {

                // Filled with the basic button's on-screen x and y; only the y value is compared
                // with the app bar height.
                int[] location = {0, 0};
                basicButton.getLocationOnScreen(location);

                // hide sticky header
                if (location[1] <= appBar.getHeight() && !headerHidden) {

                    // The hide branch runs once the button's top reaches the app bar's bottom edge
                    // (screen y at or below the bar height); while any slide runs, scroll events
                    // return here and do nothing.
                    if (animating) {
                        return;
                    }

                    animating = true;

                    // Slides the header down by its own height over 500 ms; headerHidden becomes
                    // true only at the end, so the show branch below cannot fire mid-slide.
                    scrollingHeader.animate().translationYBy(scrollingHeader.getHeight())
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {

                                    super.onAnimationEnd(animation);
                                    headerHidden = true;
                                    animating = false;
                                }
                            })
                            .start();
                }

                // show sticky header
                if (location[1] >= appBar.getHeight() && headerHidden && !animating) {

                    // Cleared before the upward slide so the hide branch can run again once this
                    // slide ends; at y exactly equal to the bar height, only one branch runs,
                    // because each needs the opposite headerHidden value.
                    headerHidden = false;
                    animating = true;

                    scrollingHeader.animate().translationYBy(-scrollingHeader.getHeight())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {

                                    super.onAnimationEnd(animation);
                                    animating = false;
                                }
                            }).setDuration(500).start();
                }
            }
        });

        // Gives each plan icon an elevation of 20 pixels so that it draws, with a shadow, above
        // siblings that have no elevation.
        ViewCompat.setElevation(basicIcon, 20);
        ViewCompat.setElevation(proIcon, 20);
        ViewCompat.setElevation(proPlusIcon, 20);

        // Each bringToFront moves a view to the end of its parent's child order, so when views
        // share a parent, later calls draw on top; the app bar comes last.
        basicIcon.bringToFront();
        proIcon.bringToFront();
        proPlusIcon.bringToFront();
        scrollingHeader.bringToFront();
        appBar.bringToFront();
    }

    @Override
    protected final int getLayoutResource() {

        // Three layouts are possible: flag off gives the original page, flag on with option A
        // gives variant a, and flag on without option A gives variant b.
        if(FeatureFlags.getInstance().isEnabled("checkoutFlowImprovement"))
        {
            if(FeatureFlags.getInstance().isEnabled("checkoutFlowImprovementOptionA"))
            {
                return R.layout.tablet_landing_page_checkout_new_a;
            }
            else
            {
                return R.layout.tablet_landing_page_checkout_new_b;
            }
        }
        return R.layout.tablet_landing_page;
    }

    @Override
    protected final void expandLayouts() {

        // Set before the animation starts, so a save during the animation still records the page
        // as expanded.
        expanded = true;

        basicContent.setVisibility(View.VISIBLE);
        proContent.setVisibility(View.VISIBLE);
        proPlusContent.setVisibility(View.VISIBLE);

        basicAnchor.setVisibility(View.VISIBLE);
        proAnchor.setVisibility(View.VISIBLE);
        proPlusAnchor.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();

        // Pro grows by the larger landing_content_size dimension; basic and pro plus grow by
        // landing_small_content_size further down.
        int proSizeExpanded = getResources().getDimensionPixelSize(R.dimen.landing_content_size);

        // Animates from the current measured height to that height plus the extra size; for
        // example, 500 px plus 200 px runs from 500 to 700.
        ValueAnimator proAnimator = ValueAnimator.ofInt( proLayout.getMeasuredHeightAndState(),
                proLayout.getMeasuredHeightAndState() + proSizeExpanded);
        proAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                // Each frame writes the new height into the layout params and sets them again,
                // which makes the column lay out at that height.
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = proLayout.getLayoutParams();
                layoutParams.height = value;
                proLayout.setLayoutParams(layoutParams);
            }
        });

        int smallSizeExpanded = getResources().getDimensionPixelSize(R.dimen.landing_small_content_size);

        // The range comes from basic's measured height only; for example, 400 px plus 120 px runs
        // from 400 to 520.
        ValueAnimator basicAnimator = ValueAnimator.ofInt( basicLayout.getMeasuredHeightAndState(),
                basicLayout.getMeasuredHeightAndState() + smallSizeExpanded);
        basicAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = basicLayout.getLayoutParams();
                layoutParams.height = value;
                basicLayout.setLayoutParams(layoutParams);

                // Pro plus follows basic's value exactly, so its own starting height plays no part
                // and both columns end at the same height.
                ViewGroup.LayoutParams proPlusLayoutParams = proPlusLayout.getLayoutParams();
                proPlusLayoutParams.height = value;
                proPlusLayout.setLayoutParams(proPlusLayoutParams);
            }
        });

        // Both animators share one duration: 1000 ms normally, or 0 on restore.
        animatorSet.playTogether(proAnimator, basicAnimator);
        animatorSet.setDuration(animationDuration).start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Read back in onCreate to decide whether to expand the columns again after recreation.
        outState.putBoolean("EXPANDED_ARGS", expanded);
    }

}
