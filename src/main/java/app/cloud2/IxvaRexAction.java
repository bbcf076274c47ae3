/*
 * UI action carrying one DalreLixDialogData object from the file manager plot package, stored
 * unchanged.
 */
package app.cloud2;

import com.evrinex.autocadws.ui.filemanager.plot.DalreLixDialogData;

public final class IxvaRexAction extends UiAction {
    public final DalreLixDialogData data;

    public IxvaRexAction(DalreLixDialogData dalreLixDialogData) {
        this.data = dalreLixDialogData;
    }
}
