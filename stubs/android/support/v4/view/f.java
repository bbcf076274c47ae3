// AndroidX Core's GestureDetectorCompat under the short name that the SDK viewer's gesture handler
// uses; its detector is the field a (a(): whether long presses are on, a(event): feed a touch event).
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

public class f {
    public final Detector a;

    public f(Context context, GestureDetector.OnGestureListener listener) {
        a = new Detector(new GestureDetectorCompat(context, listener));
    }

    public static final class Detector {
        private final GestureDetectorCompat detector;

        Detector(GestureDetectorCompat detector) {
            this.detector = detector;
        }

        public boolean a() {
            return detector.isLongpressEnabled();
        }

        public boolean a(MotionEvent event) {
            return detector.onTouchEvent(event);
        }
    }
}
