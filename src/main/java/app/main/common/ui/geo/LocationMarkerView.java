package app.main.common.ui.geo;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The marker that the GPS tool places on the canvas at the user's position. While the position is
 * not steady yet its pending indicator turns; once it is, the tool hides the indicator and sets the
 * marker's background to the selected point or the current location.
 */
public class LocationMarkerView extends FrameLayout {

    public ProgressBar pendingIndicator;

    public LocationMarkerView(Context context) {
        super(context);

        pendingIndicator = new ProgressBar(context);
        pendingIndicator.setIndeterminate(true);
        addView(pendingIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
