// AndroidX Core's GestureDetectorCompat under the short name that the older core uses; its detector
// is the field a (a(enabled): long presses on or off, b(event): feed a touch event).
package i0.i.l;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

public class d {
    public final Detector a;

    public d(Context context, GestureDetector.OnGestureListener listener) {
        a = new Detector(new GestureDetectorCompat(context, listener));
    }

    public static final class Detector {
        private final GestureDetectorCompat detector;

        Detector(GestureDetectorCompat detector) {
            this.detector = detector;
        }

        public void a(boolean longPressEnabled) {
            detector.setIsLongpressEnabled(longPressEnabled);
        }

        public boolean b(MotionEvent event) {
            return detector.onTouchEvent(event);
        }
    }
}
