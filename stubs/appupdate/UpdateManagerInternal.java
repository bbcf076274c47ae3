// Stand-in for Play Core's internal app-update service client under a given name: the handler its
// requests run on and the real AppUpdateManager that answers them.
package appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import playcore.PlayCoreLogger;
import updateservice.HandlerHolder;

public final class UpdateManagerInternal {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");

    public final HandlerHolder handlerHolder = new HandlerHolder();
    public final AppUpdateManager manager;

    public UpdateManagerInternal(Context context) {
        this.manager = AppUpdateManagerFactory.create(context);
    }
}
