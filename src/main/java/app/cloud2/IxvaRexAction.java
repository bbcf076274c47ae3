package app.cloud2;

import com.evrinex.autocadws.ui.filemanager.plot.DalreLixDialogData;

/**
 * Action carrying the feature intro dialog data, stored as passed in.
 */
public final class IxvaRexAction extends UiAction {
    public final DalreLixDialogData introData;

    public IxvaRexAction(DalreLixDialogData dalreLixDialogData) {
        this.introData = dalreLixDialogData;
    }
}
