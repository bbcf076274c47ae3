/*
 * Phone version of the subscription plans screen: it builds the Basic, Pro and Pro Plus plan
 * cards, stores their buttons and text views in fields inherited from SubscriptionBaseActivity,
 * and shows the cards as three pages of a ViewPager inside a ScrollView. The
 * checkoutFlowImprovement flags decide which extra views are looked up, and the page listener
 * checks the same flags before calling the Pro or Pro Plus selection handlers. Two listeners send
 * analytics, one when the plan cards are scrolled to the bottom and one when the shown page
 * changes. The showPlans override reveals the card halves and turns on pager animation, so
 * onCreate must already have created the pager and adapter.
 */
package com.evrinex.autocadws.components.Subscription;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.SubscriptionTracker;
import com.evrinex.autocadws.components.features.FeatureFlags;
import com.evrinex.autocadws.view.customViews.LandingPage.WrapContentHeightViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class PhoneLandingPage extends SubscriptionBaseActivity {
    public final static String TAG = PhoneLandingPage.class.getSimpleName();

    private WrapContentHeightViewPager pager;
    private LandingPagerAdapter pagerAdapter;
    /**
     * Page index from the last onPageScrolled callback; it starts at -1 so the first callback
     * always counts as a new page.
     */
    private int lastPosition = -1;

    /**
     * Latch for the bottom-of-plans event: it fires once per arrival at the bottom and resets when
     * the user scrolls back up.
     */
    private boolean bottomReached = false;
    private ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity-level findViewById calls below expect the content view to be in place once
        // this returns.
        super.onCreate(savedInstanceState);

        // The cards are built here once; the adapter hands these same three instances to the pager
        // as its pages.
        BasicPlanLayout basicLayout = new BasicPlanLayout(this);
        ProPlanLayout proLayout = new ProPlanLayout(this);
        ProPlusPlanLayout proPlusLayout = new ProPlusPlanLayout(this);


        //show bottom menus
        basicLayout.findViewById(R.id.basicBottomMenu).setVisibility(View.VISIBLE);
        proLayout.findViewById(R.id.proBottomMenu).setVisibility(View.VISIBLE);
        proPlusLayout.findViewById(R.id.proPlusBottomMenu).setVisibility(View.VISIBLE);

        //grab reference to buttons
        basicButton = basicLayout.findViewById(R.id.basicButton);
        basicSubButton = basicLayout.findViewById(R.id.basicSubButton);
        proMonthlyButton = proLayout.findViewById(R.id.proMonthlyButton);
        proMonthlySubButton = proLayout.findViewById(R.id.proMonthlySubButton);
        proYearlyButton = proLayout.findViewById(R.id.proYearlyButton);
        proYearlySubButton = proLayout.findViewById(R.id.proYearlySubButton);
        proPlusButton = proPlusLayout.findViewById(R.id.proPlusButton);
        proPlusSubButton = proPlusLayout.findViewById(R.id.proPlusSubButton);

        //grab references to pricing texts
        proPlusPrice = (TextView) proPlusLayout.findViewById(R.id.proPlusPrice);
        proPlusSubPrice = (TextView) proPlusLayout.findViewById(R.id.proPlusSubPrice);
        proMonthlyPrice = (TextView) proLayout.findViewById(R.id.proMonthlyPrice);
        proMonthlySubPrice = (TextView) proLayout.findViewById(R.id.proMonthlySubPrice);
        proYearlyPrice = (TextView) proLayout.findViewById(R.id.proYearlyPrice);
        proYearlySubPrice = (TextView) proLayout.findViewById(R.id.proYearlySubPrice);

        //grab references to storage texts
        basicStorage = (TextView) basicLayout.findViewById(R.id.basicStorage);
        basicFileSize = (TextView) basicLayout.findViewById(R.id.basicFileSize);
        proStorage = (TextView) proLayout.findViewById(R.id.proStorage);
        proFileSize = (TextView) proLayout.findViewById(R.id.proFileSize);
        proPlusStorage = (TextView) proPlusLayout.findViewById(R.id.proPlusStorage);
        proPlusFileSize = (TextView) proPlusLayout.findViewById(R.id.proPlusFileSize);

        // The discount, split-price, option-button and check-image views are looked up only while
        // checkoutFlowImprovement is on, so code that uses these fields must check the same flag.
        if (FeatureFlags.getInstance().isEnabled("checkoutFlowImprovement")) {
            //grab references to the new discount pricing texts for pro subscription
            discountPriceText = (TextView) proLayout.findViewById(R.id.discountPriceText);
            discountSavingText = (TextView) proLayout.findViewById(R.id.discountSavingText);
            proMonthCents = (TextView) proLayout.findViewById(R.id.proMonthCents);
            subProMonthCents = (TextView) proLayout.findViewById(R.id.subProMonthCents);
            proYearCents = (TextView) proLayout.findViewById(R.id.proYearCents);
            subProYearCents = (TextView) proLayout.findViewById(R.id.subProYearCents);
            proMonthCurrencySign = (TextView) proLayout.findViewById(R.id.proMonthCurrencySign);
            subProMonthCurrencySign = (TextView) proLayout.findViewById(R.id.subProMonthCurrencySign);
            proYearCurrencySign = (TextView) proLayout.findViewById(R.id.proYearCurrencySign);
            subProYearCurrencySign = (TextView) proLayout.findViewById(R.id.subProYearCurrencySign);
            proMonthDollars = (TextView) proLayout.findViewById(R.id.proMonthDollars);
            subProMonthDollars = (TextView) proLayout.findViewById(R.id.subProMonthDollars);
            proYearDollars = (TextView) proLayout.findViewById(R.id.proYearDollars);
            subProYearDollars = (TextView) proLayout.findViewById(R.id.subProYearDollars);

            proPlusYearDollars = (TextView) proPlusLayout.findViewById(R.id.proPlusYearDollars);
            subProPlusYearDollars = (TextView) proPlusLayout.findViewById(R.id.subProPlusYearDollars);
            proPlusYearCents = (TextView) proPlusLayout.findViewById(R.id.proPlusYearCents);
            subProPlusYearCents = (TextView) proPlusLayout.findViewById(R.id.subProPlusYearCents);
            proPlusYearCurrencySign = (TextView) proPlusLayout.findViewById(R.id.proPlusYearCurrencySign);
            subProPlusYearCurrencySign = (TextView) proPlusLayout.findViewById(R.id.subProPlusYearCurrencySign);

            //grab references to Pro buttons
            proMonthOptionButton = proLayout.findViewById(R.id.proMonthOptionButton);
            proYearOptionButton = proLayout.findViewById(R.id.proYearOptionButton);
            subProMonthOptionButton = proLayout.findViewById(R.id.subProMonthOptionButton);
            subProYearOptionButton = proLayout.findViewById(R.id.subProYearOptionButton);
            proUpgradeButton = proLayout.findViewById(R.id.proUpgradeButton);
            proUpgradeSubButton = proLayout.findViewById(R.id.proUpgradeSubButton);

            //grab references to Pro check images
            proMonthCheckImage = (ImageView) proLayout.findViewById(R.id.proMonthCheckImage);
            proYearCheckImage = (ImageView) proLayout.findViewById(R.id.proYearCheckImage);
            proMonthCheckSubImage = (ImageView) proLayout.findViewById(R.id.proMonthCheckSubImage);
            proYearCheckSubImage = (ImageView) proLayout.findViewById(R.id.proYearCheckSubImage);

            // Pro Plus option views are looked up only when OptionA is off, the same condition
            // under which onPageScrolled calls onProPlusPageSelected.
            if (!FeatureFlags.getInstance().isEnabled("checkoutFlowImprovementOptionA")) {
                //grab references to ProPlus buttons
                proPlusYearOptionButton = proPlusLayout.findViewById(R.id.proPlusYearOptionButton);
                proPlusYearOptionSubButton = proPlusLayout.findViewById(R.id.proPlusYearOptionSubButton);
                proPlusYearCheckImage = (ImageView) proPlusLayout.findViewById(R.id.proPlusYearCheckImage);
                subProPlusYearCheckImage = (ImageView) proPlusLayout.findViewById(R.id.subProPlusYearCheckImage);

            }
        }

        scrollView = (ScrollView) findViewById(R.id.scrollContainer);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // diff is how far the pager's bottom edge lies below the visible bottom of the
                // scroll view; for example a pager bottom of 1800, a height of 1200 and scrollY
                // 650 give -50, which counts as reached.
                int diff = findViewById(R.id.lp_pager).getBottom() -
                        (scrollView.getHeight() + scrollView.getScrollY());

                // A diff of exactly 0 also counts; bottomReached stops repeated tracking while the
                // view stays at the bottom.
                if (diff <= 0 && !bottomReached) {
                    bottomReached = true;
                    SubscriptionTracker.trackPlansScrolledToBottom();
                } else if (diff > 0) {
                    bottomReached = false;
                }
            }
        });

        // The adapter keeps references to the three prebuilt cards, and showPlans and the page
        // listener reach the cards through its fields.
        pagerAdapter = new LandingPagerAdapter(getApplicationContext(), basicLayout, proLayout, proPlusLayout);
        pager = (WrapContentHeightViewPager) findViewById(R.id.lp_pager);
        pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.landing_negative_margin));
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // onPageScrolled fires many times during a swipe with i as the leftmost visible
                // page, so comparing with lastPosition tracks a page once per change instead of
                // once per frame; a swipe from Pro to Pro Plus reports 1 repeatedly and then 2.
                if (i != lastPosition) {
                    SubscriptionTracker.trackPlanPageViewed(i);
                }
                lastPosition = i;

                if (FeatureFlags.getInstance().isEnabled("checkoutFlowImprovement") && !FeatureFlags.getInstance().isEnabled("checkoutFlowImprovementOptionA")) {

                    // Per instantiateItem, position 2 is Pro Plus and 1 is Pro, while Basic at 0
                    // runs no handler; these handlers run on every scroll callback, not only when
                    // the page changes.
                    if (lastPosition == 2) {
                        onProPlusPageSelected();
                    } else if (lastPosition == 1) {
                        onProPageSelected();
                    }
                }
                // Raises the Pro card above its siblings in the pager on each scroll callback.
                pagerAdapter.proLayout.bringToFront();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        final CirclePageIndicator circleIndicator = (CirclePageIndicator) findViewById(R.id.lp_indicator);
        circleIndicator.setViewPager(pager);
        // Starts on the middle page, the Pro card.
        pager.setCurrentItem(1);
    }

    @Override
    protected void showPlans() {

        // Relies on onCreate having built the pager and adapter; the local copy only shortens the
        // field accesses below.
        SubscriptionTracker.trackPlansShown();

        // animate cards on screen
        pager.setShouldAnimate(true);
        final LandingPagerAdapter pagerAdapter = this.pagerAdapter;
        BasicPlanLayout basicLayout = pagerAdapter.basicLayout;
        basicLayout.cardTop.setVisibility(View.VISIBLE);
        basicLayout.cardBottom.setVisibility(View.VISIBLE);
        ProPlanLayout proLayout = pagerAdapter.proLayout;
        proLayout.cardTop.setVisibility(View.VISIBLE);
        proLayout.cardBottom.setVisibility(View.VISIBLE);
        ProPlusPlanLayout proPlusLayout = pagerAdapter.proPlusLayout;
        proPlusLayout.cardTop.setVisibility(View.VISIBLE);
        proPlusLayout.cardBottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_landing_page;
    }

    public final static class LandingPagerAdapter extends PagerAdapter {
        /**
         * One page for each card; the pager asks only for positions 0 to 2 because getCount is 3.
         */
        private final int pageCount = 3;
        private Context context;
        BasicPlanLayout basicLayout;
        ProPlanLayout proLayout;
        ProPlusPlanLayout proPlusLayout;

        public LandingPagerAdapter(Context context, BasicPlanLayout basic, ProPlanLayout pro, ProPlusPlanLayout proplus) {
            this.context = context;
            this.basicLayout = basic;
            this.proLayout = pro;
            this.proPlusLayout = proplus;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are the card views themselves, so an identity check matches a view to its page
            // object.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout v = null;
            switch (position) {
                case 0:
                    v = basicLayout;
                    break;
                case 1:
                    v = proLayout;
                    break;
                case 2:
                    v = proPlusLayout;
                    break;
                default:
                    break;
            }

            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
