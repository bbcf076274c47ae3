// Stand-in for the web dialog host's queued dialog action under a given name: kind 1 closes the
// dialog's browser window on the main thread, for each listener the action is dispatched to.
package dialogs;

import android.os.Handler;
import android.os.Looper;

import imp.android.BrowserWindowHandle;
import imp.android.WebViewInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogAction extends Lambda implements Function1 {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final long id;
    public final int kind;

    public DialogAction(long id, int kind) {
        super(1);
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listener) {
        if (kind == 1) {
            mainHandler.post(() -> WebViewInterface.INSTANCE.destroyBrowserWindow(new BrowserWindowHandle(id)));
        }
        return Unit.INSTANCE;
    }
}
