package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evrinex.autocadws.R;

import analytics.AnalyticsBannerType;
import app.pricing.PricingPageFactory;

/**
 * Opens the file manager's top-level screens from one of its fragments, over the file manager's
 * content and on its back stack. Screen 2 is the plans page; any other screen opens nothing.
 */
public final class FragmentNavigator {
    public static final int PLANS = 2;

    private FragmentNavigator() {
    }

    /**
     * source tells the plans page where it was opened from; allowStateLoss commits even after the
     * host's state was saved.
     */
    public static void navigate(Fragment host, int screen, AnalyticsBannerType source, boolean allowStateLoss) {
        if (screen != PLANS) {
            return;
        }
        FragmentTransaction transaction = host.requireParentFragment().getChildFragmentManager().beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.add(R.id.fileManagerContent, PricingPageFactory.newInstance(source.bannerType, null), "PricingPageFragment");
        transaction.addToBackStack("PricingPageFragment");
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
