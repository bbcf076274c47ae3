package cloud;

import app.cloud2.DialogAction;

/**
 * Screen event that opens the plans page from the file screen's banner.
 */
public final class BannerEvent extends DialogAction {
}
