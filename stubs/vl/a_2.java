// Google auth's service task under a short name: a runs the task against the bound service's
// binder and returns its result.
package vl;

import android.os.IBinder;

public interface a_2 {
    Object a(IBinder binder) throws Exception;
}
