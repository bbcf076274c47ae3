/*
 * Reacts to knobs on the tool preview view: a touched knob starts a drag in the 2D gesture
 * handler, and a placed editor or accurate-editing knob makes the canvas scroll until the knob
 * view lies inside the screen. offsetX and offsetY measure how far a view's screen bounds cross
 * the screen edges or a given bottom limit, and these amounts are what scrollToPosition receives.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import android.graphics.Rect;
import android.view.View;

import com.evrinex.autocad360.cadviewer.platform.services.graphics.AndroidGraphicsServices;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.ADToolPreviewView;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.ADToolKnobTextEditor;
import com.evrinex.helpers.b.ViewHelpers;
import com.evrinex.helpers.b.ScreenHelpers;

class ADCanvasFragment$KnobEventHandler implements ADToolPreviewView.KnobEventListener {
    private static final int BORDER_PADDING = 10;
    final ADCanvasFragment fragment;

    ADCanvasFragment$KnobEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    public void knobTouched(float x, float y, ADToolConstants.ADToolKnobTypes knobType) {
        this.fragment._canvasGestureHandler.knobDragStarted(x, y);
    }

    public void onEditTextKnobPlacedOnCnavas(final ADToolKnobTextEditor knobTextEditor, boolean showKeyboard) {
        if (showKeyboard) {
            // Scrolls so the editor's bottom sits above a third of the ScreenHelpers.displayHeight value. The editText
            // call runs only after the fling ends; without the keyboard flag, ViewHelpers.hideKeyboard is called
            // immediately instead.
            this.fragment.scrollToPosition(offsetX(knobTextEditor), offsetY(knobTextEditor, ScreenHelpers.displayHeight(fragment.getActivity()) / 3), new ADCanvas2DGestureHandler.FlingEventListener() {
                public void flingEnded() {
                    ViewHelpers.showKeyboard(knobTextEditor.editText());
                }
            });
        } else {
            ViewHelpers.hideKeyboard(knobTextEditor.editText());
        }
    }

    public void onAccurateEditingKnobPlaceOnCanvas(View boundaryView, View knobView) {
        Rect boundaryRect = ViewHelpers.screenBounds(boundaryView);
        // The bottom limit is 10 pixels above the top of the boundary view.
        this.fragment.scrollToPosition(offsetX(knobView), offsetY(knobView, boundaryRect.top - 10));
    }

    public int offsetX(View view) {
        int offset = 0;
        Rect rect = ViewHelpers.screenBounds(view);
        // Example: left at -30 gives -40; on a 1080-pixel screen, right at 1100 gives -(1080 -
        // 1100 - 10) = 30; a view fully on screen gives 0.
        if (rect.left < 0) {
            offset = rect.left - 10;
        } else if (rect.right > AndroidGraphicsServices.getScreenWidthPixels()) {
            offset = -(AndroidGraphicsServices.getScreenWidthPixels() - rect.right - 10);
        }
        return offset;
    }

    public int offsetY(View view, int limit) {
        int offset = 0;
        Rect rect = ViewHelpers.screenBounds(view);
        // Example: with limit 600 and bottom 750 the offset is 150; a bottom at or above the limit
        // gives 0.
        if (rect.bottom > limit) {
            offset = rect.bottom - limit;
        }
        return offset;
    }
}
