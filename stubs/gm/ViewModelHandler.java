// Stand-in for Mixpanel's message queue under the short name MixpanelAgent uses: messages are written to the log, nothing is sent.
package gm;

import android.os.Message;
import android.util.Log;

public final class ViewModelHandler {
    public final Worker a = new Worker();

    public static final class Worker {
        public void b(Message message) {
            Log.d("MixpanelAPI.Messages", "message " + message.what + " " + message.obj);
            message.recycle();
        }
    }
}
