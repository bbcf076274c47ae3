package app.input;

import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evrinex.autocadws.R;

import app.databinding.HintLabelBinding;
import app.drawing.DrawingViewModel;

/**
 * The editor's canvas hints, shown in the hints container over the canvas: the two tap labels of
 * the heads-up display, the marker at a touched point and the error marker that shakes where an
 * input was refused. The views are inflated once; their measured sizes are what the engine is told
 * (labelExtents) and what the error marker is centred by (errorHintSize).
 */
public final class CanvasHintOverlay {
    public final FrameLayout container;
    public final HintLabelBinding primaryBinding;
    public final HintLabelBinding secondaryBinding;
    public final View canvasHint;
    public final View errorHint;
    public final Size labelExtents;
    public final Size errorHintSize;
    public DrawingViewModel viewModel;

    public CanvasHintOverlay(FrameLayout container) {
        this.container = container;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        this.primaryBinding = HintLabelBinding.inflate(inflater, container, false);
        this.secondaryBinding = HintLabelBinding.inflate(inflater, container, false);
        this.canvasHint = inflater.inflate(R.layout.canvas_hint, container, false);
        this.errorHint = inflater.inflate(R.layout.canvas_error_hint, container, false);
        this.labelExtents = measure(primaryBinding.label);
        this.errorHintSize = measure(errorHint);
    }

    private static Size measure(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return new Size(view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
