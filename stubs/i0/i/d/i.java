// Stand-in for AndroidX Core's NotificationCompat.Builder under the short name the older download
// service uses: w the notification's icon, time, delete intent and flags, f the title, p the colour,
// b the actions; d sets the text, a adds an action, e sets or clears a flag, f sets the progress, b()
// builds, and c limits a text's length. Hands on to the real builder.
package i0.i.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class i {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final NotificationCompat.Builder builder;
    private int touchedFlags;

    public final Notification w = new Notification();
    public CharSequence f;
    public int p = NotificationCompat.COLOR_DEFAULT;
    public final ArrayList<NotificationCompat.Action> b = new ArrayList<>();

    public i(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    /** setContentText */
    public i d(CharSequence text) {
        builder.setContentText(c(text));
        return this;
    }

    /** addAction */
    public i a(int icon, CharSequence title, PendingIntent intent) {
        b.add(new NotificationCompat.Action(icon, title, intent));
        return this;
    }

    /** setFlag */
    public void e(int flag, boolean value) {
        touchedFlags |= flag;
        w.flags = value ? w.flags | flag : w.flags & ~flag;
    }

    /** setProgress */
    public i f(int max, int progress, boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
        return this;
    }

    /** build */
    public Notification b() {
        builder.setSmallIcon(w.icon).setWhen(w.when).setDeleteIntent(w.deleteIntent).setContentTitle(f).setColor(p);
        builder.clearActions();
        for (NotificationCompat.Action action : b) {
            builder.addAction(action);
        }
        Notification notification = builder.build();
        notification.flags = (notification.flags & ~touchedFlags) | w.flags;
        return notification;
    }

    /** limitCharSequenceLength */
    public static CharSequence c(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
