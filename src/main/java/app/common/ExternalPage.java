package app.common;

import com.evrinex.autocadws.R;

/**
 * Web pages the app opens outside itself; each names the string resource holding its address.
 */
public enum ExternalPage {
    CANVAS(R.string.help_center_link);

    public final int urlRes;

    ExternalPage(int urlRes) {
        this.urlRes = urlRes;
    }
}
