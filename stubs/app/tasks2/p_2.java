// Stand-in for AndroidX Activity's ComponentActivity under a short name, extending the real one:
// _access$addObserverForBackInvoker has the platform's back gesture (API 33+) reach the dispatcher
// once the activity is created, as newer ComponentActivity versions do.
package app.tasks2;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class p_2 extends ComponentActivity {
    public static void _access$addObserverForBackInvoker(p_2 activity, d0_2 dispatcher) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, dispatcher::onBackPressed);
            }
        });
    }
}
