// Stand-in for the old support library's NestedScrollView under its given name (the library is no
// longer served): AndroidX's NestedScrollView, whose scroll listener b_2 is told (a) that the view
// scrolled.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(final b_2 listener) {
        super.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener)
                (view, x, y, oldX, oldY) -> listener.a(NestedScrollView.this));
    }

    /** Told that the view scrolled. */
    public interface b_2 {
        void a(NestedScrollView scrollView);
    }
}
