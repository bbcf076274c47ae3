/*
 * An overlay that shows the canvas coordinates while a tool is dragged. On a DrawingLoadedEvent
 * from the Otto bus it stores the canvas and registers itself as the tool-gesture listener, but
 * only when the canvas is not rendering in 3D. Drag callbacks then update the text and show the
 * view, and the end of a drag hides it again; pan and zoom are ignored.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavex.core.OpenGLCanvas.ADCanvasCoordinatesData;
import com.lanvavex.core.OpenGLCanvas.CadCanvas;
import com.lanvavex.core.OpenGLCanvas.CoreGestureHandler;
import com.evrinex.autocadws.R;

import com.app.core.events.messages.DrawingLoadedEvent;
import com.squareup.otto.Subscribe;

public class CoordinatesView extends LinearLayout implements CoreGestureHandler.ToolGestureEventListener {

    /**
     * Null until onDrawingLoaded runs; onDrag dereferences it, which works because drag callbacks
     * only arrive after registration there.
     */
    public CadCanvas canvas;
    public TextView coordinatesText;
    /**
     * Pixel offset read from the magnifierLeft dimension; on each drag it is passed, together with
     * this view's bottom edge, as the canvas top-left point.
     */
    public final int leftMargin;

    public CoordinatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.coordinates_view, this);

        coordinatesText = (TextView)findViewById(R.id.coordinates_text);
        leftMargin = getResources().getDimensionPixelSize(R.dimen.magnifierLeft);
    }

    @Override
    public void onDrag(ADCanvasCoordinatesData adCanvasCoordinatesData) {
        if(adCanvasCoordinatesData != null) {
            canvas.canvasController().updateCanvasTopLeftPoint(leftMargin, getBottom());
            // Formats x and y through the editor_coordinates_format string resource.
            coordinatesText.setText(getResources().getString(R.string.editor_coordinates_format, adCanvasCoordinatesData.x(), adCanvasCoordinatesData.y()));
            setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the layout space, so getBottom still reports this view's position on
            // the next drag.
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDragFinished() {
        setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onDrawingLoaded(DrawingLoadedEvent e) {
        // Holds the canvas even in 3D, where no listener is registered and so no drag updates
        // arrive.
        canvas = e.canvas;

        if (!canvas.viewModeManager().isRenderingIn3D()) {
            canvas.gestureHandler().setToolGesturesEventListener(this);
        }
    }

    @Override
    public void onPan() { }

    @Override
    public void onZoom() { }
}
