/*
 * Readout panel for the measurement tools: a hint and two ToolbarValueViews. setup chooses the
 * labels and hint text from the tool type, setData fills in the two value strings from
 * ADMeasureToolEventData, and the caller supplies the finish button's action through
 * setConfirmClickListener.
 */
package com.evrinex.autocadws.components.ToolBar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanvavex.core.Editing.Tools.ADMeasureToolEventData;
import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.evrinex.autocadws.R;

public class ToolbarMeasureView extends LinearLayout {
    public static String TAG = ToolbarMeasureView.class.getSimpleName();

    public ToolbarHint hint;
    public ToolbarValueView firstValueView;
    public ToolbarValueView secondValueView;
    public ImageButton finishButton;

    public ToolbarMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        inflate(context, R.layout.old_design_measure_toolbar_view, this);
        hint = (ToolbarHint) findViewById(R.id.measurerHint);
        firstValueView = (ToolbarValueView) findViewById(R.id.firstItem);
        secondValueView = (ToolbarValueView) findViewById(R.id.secondItem);
        finishButton = (ImageButton) findViewById(R.id.finishButton);

        // Starts both values at "0" so the fields are not blank before the first measurement event
        // arrives.
        setData(new ADMeasureToolEventData("0", "0"));
    }

    /**
     * The caller's listener replaces any earlier one, because a view keeps only one click
     * listener.
     */
    public void setConfirmClickListener(OnClickListener listener) {
        finishButton.setOnClickListener(listener);
    }

    public void setData(ADMeasureToolEventData data) {

        // Values are shown exactly as delivered, with no formatting here. The second value is
        // written even when setup has hidden its view.
        firstValueView.setValue(data.getFirstValue());
        secondValueView.setValue(data.getSecondValue());
    }

    /**
     * Dispatches on the enum's ordinal, not on its constants. Reordering or inserting ADToolTypes
     * constants would change which branch a type reaches. Types outside the four handled ordinals
     * only log an error and keep the previous labels and hint.
     */
    public void setup(ADToolConstants.ADToolTypes type) {

        switch (type.ordinal()) {
            case 13:
                secondValueView.setVisibility(VISIBLE);
                firstValueView.setTitle(getResources().getString(R.string.Measurement_Radius));
                secondValueView.setTitle(getResources().getString(R.string.Measurement_Circumference));
                hint.setTitle(getResources().getString(R.string.RadiusToolTip));
                hint.setHint(getResources().getString(R.string.RadiusHint));
                break;

            case 11:
                secondValueView.setVisibility(VISIBLE);
                firstValueView.setTitle(getResources().getString(R.string.Measurement_Area));
                secondValueView.setTitle(getResources().getString(R.string.Measurement_Perimeter));
                hint.setTitle(getResources().getString(R.string.AreaToolTip));
                hint.setHint(getResources().getString(R.string.AreaHint));
                break;

            case 10:
                secondValueView.setVisibility(VISIBLE);
                firstValueView.setTitle(getResources().getString(R.string.Measurement_Distance));
                secondValueView.setTitle(getResources().getString(R.string.Measurement_Angle));
                hint.setTitle(getResources().getString(R.string.DistanceToolTip));
                hint.setHint(getResources().getString(R.string.DistanceHint));
                break;

            case 12:
                // This branch uses a single readout: the second view is hidden and only the first
                // gets a title.
                secondValueView.setVisibility(GONE);
                firstValueView.setTitle(getResources().getString(R.string.Measurement_Angle));
                hint.setTitle(getResources().getString(R.string.AngleToolTip));
                hint.setHint(getResources().getString(R.string.AngleHint));
                break;

            default:

                Log.e(TAG, "Tool type not supported: " + type);
                break;
        }
    }
}
