package app.editor;

import app.cloud2.DialogAction;
import app.pricing.BannerType;

/**
 * Screen action: opens the pricing page for the given banner and entry point.
 */
public final class PricingScreen extends DialogAction {
    public final String entryPoint;
    public final BannerType bannerType;

    public PricingScreen(String entryPoint, BannerType bannerType) {
        this.entryPoint = entryPoint;
        this.bannerType = bannerType;
    }
}
