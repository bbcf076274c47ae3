// androidx.preference's PreferenceGroupAdapter under a short name: the real adapter, with h its
// handler and i its sync runnable (private there, read from the real adapter once it is built).
package z4;

import android.os.Handler;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import java.lang.reflect.Field;

public class t_2 extends PreferenceGroupAdapter {
    /** mHandler */
    public final Handler h;
    /** mSyncRunnable */
    public final Runnable i;

    public t_2(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
        this.h = (Handler) field("mHandler");
        this.i = (Runnable) field("mSyncRunnable");
    }

    private Object field(String name) {
        try {
            Field field = PreferenceGroupAdapter.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("PreferenceGroupAdapter has no field " + name, e);
        }
    }
}
