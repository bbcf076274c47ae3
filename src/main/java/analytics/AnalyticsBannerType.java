package analytics;

import app.pricing.BannerType;

/**
 * The banner a screen was opened from, as the plans page and its analytics report it. DEFAULT is
 * the file screen's own banner, the trial countdown.
 */
public enum AnalyticsBannerType {
    DEFAULT(BannerType.TRIAL_COUNTDOWN);

    public final BannerType bannerType;

    AnalyticsBannerType(BannerType bannerType) {
        this.bannerType = bannerType;
    }
}
