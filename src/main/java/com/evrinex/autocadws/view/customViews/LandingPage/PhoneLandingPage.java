/*
 * Builds the phone layout of the landing page: three plan views (basic, pro and pro plus) are
 * created, their controls are looked up into fields inherited from BaseLandingPage, and the views
 * are handed to a pager adapter that shows them as three swipeable pages under a circle indicator.
 * onCreate wires everything and opens on the middle page. showBottomMenus later switches the pager
 * to animated height changes and reveals both panels of each plan. The adapter keeps the same
 * three view instances for its whole life, so the pager never inflates pages; it only attaches and
 * detaches these three.
 */
package com.evrinex.autocadws.view.customViews.LandingPage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.autocadws.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A class that creates a landing page activity layout (for phones only)
 */
public class PhoneLandingPage extends BaseLandingPage {

    public static final String TAG = PhoneLandingPage.class.getSimpleName();
    /**
     * Holds the three plan views; showBottomMenus reads them back through it instead of keeping
     * its own references.
     */
    private LandingPagerAdapter adapter;
    /**
     * Kept as the subclass type because showBottomMenus needs setShouldAnimate, which plain
     * ViewPager lacks.
     */
    private WrapContentHeightViewPager viewPager;

    @Override
    protected final int getLayoutResId() {
        return R.layout.phone_landing_page;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each plan view is created once here and reused by the adapter as its page, so the view
        // references looked up below stay valid however the user pages.
        final BasicPlanView basicPlan = new BasicPlanView(this);
        final ProPlanView proPlan = new ProPlanView(this);
        final ProPlusPlanView proPlusPlan = new ProPlusPlanView(this);

        // The bottom menus are made visible here, before any page is shown.
        final View basicBottomMenu = basicPlan.findViewById(R.id.basicBottomMenu);
        basicBottomMenu.setVisibility(View.VISIBLE);
        final View proBottomMenu = proPlan.findViewById(R.id.proBottomMenu);
        proBottomMenu.setVisibility(View.VISIBLE);
        final View proPlusBottomMenu = proPlusPlan.findViewById(R.id.proPlusBottomMenu);
        proPlusBottomMenu.setVisibility(View.VISIBLE);

        // These fields are inherited rather than declared here. Each lookup searches only inside
        // its own plan view, so an id needs to be unique only within one plan.
        this.basicButton = basicPlan.findViewById(R.id.basicButton);
        basicSubButton = basicPlan.findViewById(R.id.basicSubButton);
        proMonthlyButton = proPlan.findViewById(R.id.proMonthlyButton);
        proMonthlySubButton = proPlan.findViewById(R.id.proMonthlySubButton);
        proYearlyButton = proPlan.findViewById(R.id.proYearlyButton);
        proYearlySubButton = proPlan.findViewById(R.id.proYearlySubButton);
        proPlusButton = proPlusPlan.findViewById(R.id.proPlusButton);
        proPlusSubButton = proPlusPlan.findViewById(R.id.proPlusSubButton);

        proPlusPrice = (TextView) proPlusPlan.findViewById(R.id.proPlusPrice);
        proPlusSubPrice = (TextView) proPlusPlan.findViewById(R.id.proPlusSubPrice);

        proMonthlyPrice = (TextView) proPlan.findViewById(R.id.proMonthlyPrice);
        proMonthlySubPrice = (TextView) proPlan.findViewById(R.id.proMonthlySubPrice);

        proYearlyPrice = (TextView) proPlan.findViewById(R.id.proYearlyPrice);
        proYearlySubPrice = (TextView) proPlan.findViewById(R.id.proYearlySubPrice);

        basicStorage = (TextView) basicPlan.findViewById(R.id.basicStorage);
        basicFileSize = (TextView) basicPlan.findViewById(R.id.basicFileSize);

        proStorage = (TextView) proPlan.findViewById(R.id.proStorage);
        proFileSize = (TextView) proPlan.findViewById(R.id.proFileSize);

        proPlusStorage = (TextView) proPlusPlan.findViewById(R.id.proPlusStorage);
        proPlusFileSize = (TextView) proPlusPlan.findViewById(R.id.proPlusFileSize);

        // The argument order fixes the page order: basic is page 0, pro is page 1 and pro plus is
        // page 2.
        this.adapter = new LandingPagerAdapter(
                getApplicationContext(),
                basicPlan,
                proPlan,
                proPlusPlan
        );

        this.viewPager = (WrapContentHeightViewPager) findViewById(R.id.lp_pager);
        // Pages are spaced by this dimension; a negative value makes neighbouring pages overlap at
        // their edges.
        final int pageMargin = getResources().getDimensionPixelSize(R.dimen.landing_negative_margin);
        this.viewPager.setPageMargin(pageMargin);
        this.viewPager.setAdapter(adapter);
        final ViewPager pager = this.viewPager;
        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // Runs on every scroll step. Raising the pro page keeps the middle plan drawn
                // above the side pages wherever they overlap.
                adapter.proPlan.bringToFront();
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);

        final CirclePageIndicator indicator = (CirclePageIndicator)
                findViewById(R.id.lp_indicator);
        // Bound after setAdapter, because the indicator reads the page count from the pager's
        // adapter.
        indicator.setViewPager(viewPager);

        // Opens on index 1, the pro plan, so the user starts on the middle page with one neighbour
        // on each side.
        this.viewPager.setCurrentItem(1);
    }

    @Override
    protected final void showBottomMenus() {
        // Turned on before the panels become visible, so the height growth they cause is animated
        // by the pager rather than applied at once.
        this.viewPager.setShouldAnimate(true);
        final LandingPagerAdapter adapter = this.adapter;
        final BasicPlanView basicPlan = adapter.basicPlan;
        basicPlan.primaryPanel.setVisibility(View.VISIBLE);
        basicPlan.secondaryPanel.setVisibility(View.VISIBLE);
        final ProPlanView proPlan = adapter.proPlan;
        proPlan.primaryPanel.setVisibility(View.VISIBLE);
        proPlan.secondaryPanel.setVisibility(View.VISIBLE);
        final ProPlusPlanView proPlusPlan = adapter.proPlusPlan;
        proPlusPlan.primaryPanel.setVisibility(View.VISIBLE);
        proPlusPlan.secondaryPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Serves three fixed views instead of inflating new pages. A view can have only one parent, so
     * instantiateItem adds the stored view and destroyItem removes it before it can be added
     * again.
     */
    public static final class LandingPagerAdapter extends PagerAdapter {

        /**
         * Must match the cases in instantiateItem, since the pager asks only for positions 0 to
         * pageCount - 1.
         */
        private final int pageCount = 3;
        BasicPlanView basicPlan;
        ProPlanView proPlan;
        ProPlusPlanView proPlusPlan;
        private Context context;

        public LandingPagerAdapter(Context context, final BasicPlanView basicPlan,
                                   final ProPlanView proPlan, final ProPlusPlanView proPlusPlan) {
            this.context = context;
            this.basicPlan = basicPlan;
            this.proPlan = proPlan;
            this.proPlusPlan = proPlusPlan;
        }

        @Override
        public final int getCount() {
            return pageCount;
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            // Each page object is the view itself, so an identity check is enough.
            return view == o;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // A position outside 0 to 2 would leave layout null before addView. The pager never
            // requests one while getCount returns 3.
            RelativeLayout layout = null;
            switch (position) {
                case 0:
                    layout = basicPlan;
                    break;
                case 1:
                    layout = proPlan;
                    break;
                case 2:
                    layout = proPlusPlan;
                    break;
                default:
                    break;
            }
            container.addView(layout);
            return layout;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            final View itemView = (View) object;
            // Removal lets the same instance be added again when its page comes back into range.
            container.removeView(itemView);
        }

    }
}
