/*
 * Opens each subscription landing page through its manifest entry and drives it by clicks,
 * checking that collapsed panels expand and that choosing a plan finishes the activity with a
 * result. The phone page returns RESULT_OK with the chosen SKU in
 * SubscriptionBaseActivity.EXTRA_SKU, the tablet page returns the SKU too, and the older phone
 * page's basic button finishes with RESULT_CANCELED.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Subscription.PhoneLandingPage;
import com.evrinex.autocadws.components.Subscription.SubscriptionBaseActivity;
import com.evrinex.autocadws.components.Subscription.TabletLandingPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.HostRunner;

/** The older versions' subscription landing pages, each opened from its manifest entry. */
@RunWith(HostRunner.class)
public class LandingPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The cast is unchecked because the class comes from the resolved manifest name through
     * Class.forName; the assertion fails with the page's name if no entry resolves, and setup()
     * creates, starts, resumes and shows the activity.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Class<T> page) throws ClassNotFoundException {
        ResolveInfo info = app.getPackageManager().resolveActivity(new Intent(app, page), 0);
        assertNotNull("the manifest declares " + page, info);
        return Robolectric.buildActivity((Class<T>) Class.forName(info.activityInfo.name), new Intent(app, page)).setup().get();
    }

    @Test
    public void phonePageShowsThePlansAndHandsTheChosenOneBack() throws Exception {
        PhoneLandingPage page = start(PhoneLandingPage.class);
        // The pager opens on its second page, index 1.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.lp_pager)).getCurrentItem());
        View proButton = page.findViewById(R.id.proYearlyButton);
        // The pro yearly button's parent panel starts hidden, and clicking the collapsed state
        // shows it.
        assertEquals(View.GONE, ((View) proButton.getParent()).getVisibility());

        page.findViewById(R.id.collapsedState).performClick();
        assertEquals(View.VISIBLE, ((View) proButton.getParent()).getVisibility());
        // Clicking the plan finishes the page with RESULT_OK and the SKU "pro1year".
        proButton.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("pro1year", shadowOf(page).getResultIntent().getStringExtra(SubscriptionBaseActivity.EXTRA_SKU));
    }

    @Test
    public void olderPhonePageRevealsItsPanelsAndStaysBasic() throws Exception {
        // Fully qualified because this older page has the same simple name as the imported
        // PhoneLandingPage.
        Activity page = start(com.evrinex.autocadws.view.customViews.LandingPage.PhoneLandingPage.class);
        View basicButton = page.findViewById(R.id.basicButton);
        page.findViewById(R.id.collapsedState).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.proBottomMenu).getVisibility());
        assertEquals(View.VISIBLE, ((View) basicButton.getParent()).getVisibility());
        // The basic button finishes without choosing a plan, so the result code is
        // RESULT_CANCELED.
        basicButton.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    @Test
    public void tabletPageExpandsItsColumnsAndHandsTheChosenPlanBack() throws Exception {
        TabletLandingPage page = start(TabletLandingPage.class);
        // On the tablet, clicking the collapsed state hides it and shows the pro column; the
        // monthly button then hands back "pro1month".
        page.findViewById(R.id.collapsedState).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.collapsedState).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.proContent).getVisibility());
        page.findViewById(R.id.proMonthlySubButton).performClick();
        assertTrue(page.isFinishing());
        assertEquals("pro1month", shadowOf(page).getResultIntent().getStringExtra(SubscriptionBaseActivity.EXTRA_SKU));
    }
}
