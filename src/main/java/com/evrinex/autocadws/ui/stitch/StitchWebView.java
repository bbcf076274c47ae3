/*
 * Web view that watches vertical swipes. A touch that ends more than 150 pixels above or below
 * where it started asks the trace palette to close. The event is then passed on to normal WebView
 * handling.
 */
package com.evrinex.autocadws.ui.stitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import app.analytics.ValueFlagEvent;

import app.core3.MultiTypeHolder;

public final class StitchWebView extends WebView{
    public static final StitchPlaceholder Companion = new StitchPlaceholder();

    @Nullable
    public MultiTypeHolder stitchHost;

    /**
     * Y coordinate recorded at the last ACTION_DOWN. It is compared against on ACTION_UP.
     */
    public float touchStartY;

    public StitchWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. Other actions leave the stored start
        // point as it is.
        if (action != 0) {
            if (action == 1) {
                final float f = 150;
                // For example, a touch down at y=100 and up at y=300 moves 200 pixels, which is
                // over 150, so the palette is asked to close.
                if (Math.abs(event.getY() - touchStartY) > f) {
                    final MultiTypeHolder stitchHost = this.stitchHost;
                    if (stitchHost != null) {
                        // The host value is cast to TraceSettingStitch, whose view model receives
                        // the close event.
                        final StitchMarker viewModel = ((TraceSettingStitch) stitchHost.value).viewModel;
                        if (viewModel != null) {
                            ((TraceViewModel) viewModel).closePaletteEvent.setValue(new ValueFlagEvent(Boolean.TRUE));
                        }
                    }
                }
            }
        } else {
            this.touchStartY = event.getY();
        }

        // The event always goes on to the superclass, even when the palette is closed.
        return super.onTouchEvent(event);
    }

}
