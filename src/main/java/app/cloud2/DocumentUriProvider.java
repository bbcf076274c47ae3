/*
 * Dialog action pairing a banner type with an optional document URI. The one-argument constructor
 * leaves the URI null, and neither value is null-checked.
 */
package app.cloud2;

import app.pricing.BannerType;

public final class DocumentUriProvider extends DialogAction {
    public final BannerType bannerType;
    public final String documentUri;

    public DocumentUriProvider(final BannerType bannerType) {
        this.bannerType = bannerType;
        this.documentUri = null;
    }

    public DocumentUriProvider(final BannerType bannerType, final String documentUri) {
        this.bannerType = bannerType;
        this.documentUri = documentUri;
    }
}
