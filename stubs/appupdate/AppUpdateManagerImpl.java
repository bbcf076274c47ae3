// Stand-in for Play Core's AppUpdateManager implementation under a given name: its context and
// service client.
package appupdate;

import android.content.Context;

public final class AppUpdateManagerImpl {
    public final Context context;
    public final UpdateManagerInternal updateManager;

    public AppUpdateManagerImpl(Context context) {
        this.context = context;
        this.updateManager = new UpdateManagerInternal(context);
    }
}
