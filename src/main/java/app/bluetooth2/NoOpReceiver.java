/*
 * Broadcast receiver whose onReceive does nothing with any intent it is given.
 */
package app.bluetooth2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NoOpReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
