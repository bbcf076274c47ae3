/*
 * Logs a DataStore CorruptionException as a warning under the tag "SessionsSettings", naming the
 * current process, and then returns a new i4.b_2 built with true. The shared instance serves as a
 * one-argument function. The process name comes from whichever lookup the running API level
 * offers, and a null name becomes an empty string.
 */
package sessions2;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import process.ProcessNameResolver;

public final class CorruptionLogger extends Lambda<Object>
        implements Function1<Object, Object> {
    /**
     * Single shared instance; the 1 passed up is the function's arity.
     */
    public static final CorruptionLogger instance = new CorruptionLogger(1);

    public CorruptionLogger(int n) {
        super(n);
    }

    @Override
    public final Object invoke(Object o) {
        final CorruptionException ex = (CorruptionException) o;
        String str = "SessionsSettings";
        StringBuilder message = new StringBuilder();
        message.append("CorruptionException in settings DataStore in ");
        String processName;
        // API 33 and up use Process.myProcessName; 28 to 32 try Application.getProcessName before
        // ProcessNameResolver; older levels go straight to the resolver. With an empty name the
        // message ends with "in .".
        if (Build.VERSION.SDK_INT >= 33) {
            processName = android.os.Process.myProcessName();
        } else if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            if (processName == null) {
                processName = ProcessNameResolver.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            }
        } else {
            processName = ProcessNameResolver.getProcessName();
            if (processName == null) {
                processName = "";
            }
        }
        message.append(processName);
        message.append('.');
        Log.w(str, message.toString(), (Throwable) ex);
        return new i4.b_2(true);
    }
}
