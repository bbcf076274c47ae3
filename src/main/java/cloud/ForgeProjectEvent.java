package cloud;

import app.cloud2.DialogAction;

/**
 * Dialog action with no data: the item asked for is a Forge project, which a picker does not open
 * as a folder.
 */
public final class ForgeProjectEvent extends DialogAction {
    public ForgeProjectEvent() {
        super();
    }
}
