/*
 * Draws a measurement label for tool data: the displayed text, centered on the data's point, laid
 * along the data's rotation angle and lifted a fixed distance off that line. The point passes
 * through the view's own pan and zoom matrix, which setHintData resets, so the data's coordinates
 * are taken as current screen coordinates. setHintData must precede the first draw, since onDraw
 * reads the data without a check.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Hints;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADCanvasToolData;

public class ADMeasureView extends View
{
    private static final float TEXT_SIZE_SP = 20;
    private static final float TEXT_OFFSET_SP = 8;

    private final float _textSize;
    private final float _textOffset;

    private ADCanvasToolData _data;

    private Paint _paint;
    private float _dx;
    private float _dy;
    private float _scaleX;
    private Path _path;

    private Matrix _hintMatrix;
    private float[] _matrixValues;

    public ADMeasureView(Context context)
    {
        super(context);

        Typeface font = Typeface.create("Helvetica", Typeface.BOLD);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Both sizes are given in sp and converted to pixels, so they follow the display density
        // and the user's font scale.
        _textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, metrics);
        _textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_OFFSET_SP, metrics);

        _paint = new Paint();
        _paint.setColor(getResources().getColor(R.color.measure_view));
        _paint.setTextSize(_textSize);
        _paint.setTypeface(font);
        _paint.setAntiAlias(true);
        _paint.setTextAlign(Paint.Align.CENTER);
		_paint.setShadowLayer(1, 0, 1, 0xd8000000);

        _path = new Path();

        _hintMatrix = new Matrix();
        _matrixValues = new float[9];

        setTransformation();
    }

    public void setHintData(ADCanvasToolData data)
    {
        _data = data;

        _hintMatrix.reset();
        setTransformation();
        invalidate();
    }

    public ADCanvasToolData getHintData()
    {
        return _data;
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        String text = _data.getDisplayedValue();
        float textWidth = _paint.measureText(text);

        float x = (float)(_scaleX * _data.getX() + _dx);
        float y = (float)(_scaleX * _data.getY() + _dy);

        // This is the rotation angle in radians. The half-width vector along it spans a path
        // exactly as long as the measured text.
        float length = (float)_data.getRotationAngle();

        float dx = (float)(Math.cos(length) * textWidth / 2);
        float dy = (float)(Math.sin(length) * textWidth / 2);

        // A leftward vector would draw the text upside down, so it is flipped. For example, an
        // angle of pi gives dx = -w/2, which is flipped to +w/2, so the text runs left to right.
        if (dx < 0.0f)
        {
            dx = -dx;
            dy = -dy;
        }

        _path.reset();
        _path.moveTo(x - dx, y - dy);
        _path.lineTo(x + dx, y + dy);

        // The negative vertical offset places the text above the line rather than across it.
        canvas.drawTextOnPath(text, _path, 0, -_textOffset, _paint);
    }

    public void scale(float scaleX, float originX, float originY)
    {
        // Post-multiplied, so zooms and pans compose in call order; only element 0 is read back as
        // the scale for both axes.
        _hintMatrix.postScale(scaleX, scaleX, originX, originY);
        setTransformation();
    }

    public void transform(float offsetX, float offsetY)
    {
        _hintMatrix.postTranslate(offsetX, offsetY);
        setTransformation();
    }

    private void setTransformation()
    {
        // Get the matrix transformation values
        _hintMatrix.getValues(_matrixValues);

        _scaleX = _matrixValues[0];
        _dx = _matrixValues[2];
        _dy = _matrixValues[5];

        invalidate();
    }
}
