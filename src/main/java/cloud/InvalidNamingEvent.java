package cloud;

import app.cloud2.DialogAction;

/**
 * Screen event that explains the Forge naming convention a name broke.
 */
public final class InvalidNamingEvent extends DialogAction {
}
