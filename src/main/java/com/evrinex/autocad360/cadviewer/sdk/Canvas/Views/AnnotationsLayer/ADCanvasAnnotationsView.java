/*
 * Hosts annotation views in a FrameLayout and keeps a list of them in step with its children, so
 * pan and zoom calls can be forwarded to each one. Adds in world coordinates go through the
 * coordinate translator and are dropped with a log line when no translator is set. Adds by screen
 * point skip the translator. Removal and clear update both the child views and the list.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.evrinex.sdk.Printer.Printer;

import java.util.ArrayList;

public class ADCanvasAnnotationsView extends FrameLayout
{
    public static final String TAG = ADCanvasAnnotationsView.class.getSimpleName();

    private ArrayList<ADBaseAnnotationView> _annotations;
    private ADCoordinatesTranslationProvider _coordinatesTranslator;

    public ADCanvasAnnotationsView(Context context)
    {
        super(context);
        this.setContentDescription("ANNOTATION VIEW");

        _annotations = new ArrayList<ADBaseAnnotationView>();
    }

    /**
     * Coordinate translation provider. Must be set before adding an annotation
     * @param provider
     */
    public void setCoordinatesTranslator(ADCoordinatesTranslationProvider provider)
    {
        _coordinatesTranslator = provider;
    }

    public void addAnnotation(ADBaseAnnotationView annotation, PointF location, ADBaseAnnotationView.AnnotationViewLocationType locationType)
    {
        if (_coordinatesTranslator != null)
        {
            annotation.setAnnotationLocation(_coordinatesTranslator.screenPointByWorldPoint(location.x, location.y), locationType);
            _annotations.add(annotation);
            addView(annotation);
        }
        else
        {
            Printer.d(TAG + ": Annotations view has not been registered");
        }
    }

    /**
     * No translator is needed here, and the point must already be in screen coordinates.
     */
    public void addAnnotationScreenPoint(ADBaseAnnotationView annotation, PointF location, ADBaseAnnotationView.AnnotationViewLocationType locationType)
    {
        annotation.setAnnotationLocation(location, locationType);
        _annotations.add(annotation);
        addView(annotation);
    }

    public void addAreaAnnotation(ADBaseAnnotationView annotation, Rect area, ADBaseAnnotationView.AnnotationViewLocationType locationType)
    {
        if (_coordinatesTranslator != null)
        {
            // The world rectangle's left-top corner becomes the anchor. Sizing the view from the
            // screen-converted rectangle first means the placement inside addAnnotation already
            // uses that size for its anchor offsets.
            PointF location = new PointF(area.left, area.top);
            annotation.setViewSize(_coordinatesTranslator.screenAreaByWorldArea(area));
            addAnnotation(annotation, location, locationType);
        }
        else
        {
            Printer.d(TAG + ": Annotations view has not been registered");
        }
    }

    public void transform(float offsetX, float offsetY)
    {
        // Every tracked annotation gets the same offset, which keeps them aligned with the drawing
        // and with each other.
        for (ADBaseAnnotationView annotationView : _annotations)
        {
            annotationView.transform(offsetX, offsetY);
        }
    }

    public void scale(float scale, float originX, float originY)
    {
        for (ADBaseAnnotationView annotationView : _annotations)
        {
            annotationView.scale(scale, originX, originY);
        }
    }

    public void clear()
    {
        removeAllViews();
        _annotations.clear();
    }

    public void removeAnnotation(ADBaseAnnotationView annotation)
    {
        // Only an annotation that is in the list is removed, and ArrayList.remove drops its first
        // occurrence.
        if ((annotation != null) && (_annotations.contains(annotation)))
        {
            removeView(annotation);
            _annotations.remove(annotation);
        }
        else
            Printer.e(TAG + ": View not found.");
    }
}
