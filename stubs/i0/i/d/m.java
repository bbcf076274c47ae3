// Stand-in for AndroidX Core's NotificationManagerCompat under the short name the older download
// service uses: a is notify, b the system's NotificationManager.
package i0.i.d;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class m {
    public final NotificationManager b;

    public m(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** notify */
    public void a(int id, Notification notification) {
        b.notify(null, id, notification);
    }
}
