// AndroidX Core's MotionEventCompat under the short name that the SDK viewer's gesture handler uses:
// a(event) is the event's masked action.
package android.support.v4.view;

import android.view.MotionEvent;

public final class o {
    private o() {
    }

    public static int a(MotionEvent event) {
        return event.getActionMasked();
    }
}
