package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Magnifier;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer.ADBaseAnnotationView;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolPreviewProvider;

public class ADMagnifierView extends ADBaseAnnotationView
{
    public final static String TAG = ADMagnifierView.class.getSimpleName();

    private ADToolPreviewProvider _previewProvider;

    /**
     * Static, so every instance shares one size and the last constructed view sets it. It is the
     * source region cut from the surface; 1.5x scaling restores the drawable size. For example, a
     * 150 px drawable gives 100 px here.
     */
    private static int _preScaledWidth;     // Magnifier image width before scaling
    private static int _preScaledHeigth;    // Magnifier image height before scaling
    private static final float SCALE_FACTOR = 1.5f;  // Magnifier image scaling factor
    private static final float MOVE_TOLERANCE = 1f;     // ignore moves smaller than this tolerance

    private ImageView _magnifierImage;  // Image view holding magnifier bitmap
    private Bitmap _croppedAndScaledMagnifierBitmap;        // Current magnifier bitmap, cropped and scaled
    private Bitmap _surfaceWithToolPreviewBitmap;           // Copy of canvas image with tool preview as provided by ADToolPreviewProvider.renderMagnifier

    private float _lastX = 0;   // Last display X coordinate of the magnifier
    private float _lastY = 0;   // Last display Y coordinate of the magnifier

    public ADMagnifierView(Context context, int width, int height)
    {
        super(context);

        // Load the original magnifier image size from drawable resources
        Resources res = getResources();
        Drawable d = res.getDrawable(R.drawable.editor_magnifier);
        _preScaledWidth = (int) (d.getIntrinsicWidth() / SCALE_FACTOR);
        _preScaledHeigth = (int) (d.getIntrinsicHeight() / SCALE_FACTOR);

        _surfaceWithToolPreviewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Initially hidden
        setVisibility(GONE);
    }

    /**
     * Needs setupAnnotatoinView and setToolPreviewProvider first. Calls within 1 px of the last
     * shown point are skipped, even if the surface changed. The first call at (0,0) is skipped
     * because the last position starts at 0,0.
     */
    public void showMagnifier(float x, float y, Bitmap surface)
    {
        if (hasMovedEnough(x, y))
        {
            _lastX = x;
            _lastY = y;

            // Render the viewer bitmap with the tool preview, to be used by the magnifier
            _previewProvider.renderMagnifier(_surfaceWithToolPreviewBitmap, surface);

            // Create a cropped and scaled version of _surfaceWithToolPreviewBitmap, cropped at the touch point and scaled by SCALE_FACTOR
            int startX = Math.max(0, (int) (x - _preScaledWidth / 2));
            int startY = Math.max(0, (int) (y - _preScaledHeigth / 2));
            int copySizeX = Math.min(_preScaledWidth, _surfaceWithToolPreviewBitmap.getWidth() - startX);
            int copySizeY = Math.min(_preScaledHeigth, _surfaceWithToolPreviewBitmap.getHeight() - startY);

            // A touch at or past the right or bottom edge gives a size of zero or less, which
            // createBitmap rejects, so the magnifier is left unchanged.
            if (copySizeX > 0 && copySizeY > 0)
            {
                Matrix matrix = new Matrix();
                matrix.postScale(SCALE_FACTOR, SCALE_FACTOR, startX, startY);
                _croppedAndScaledMagnifierBitmap = Bitmap.createBitmap(_surfaceWithToolPreviewBitmap, startX, startY, copySizeX, copySizeY, matrix, false);

                _magnifierImage.setImageBitmap(_croppedAndScaledMagnifierBitmap);

                // Position magnifier on the touch point
                // set X to mid width
                setX(_lastX - _croppedAndScaledMagnifierBitmap.getWidth() / 2);
                // back to original Y position, plus full height to bring to top of finger, plus half height up.
                setY(_lastY - _croppedAndScaledMagnifierBitmap.getHeight() - _croppedAndScaledMagnifierBitmap.getHeight() / 2);

                setVisibility(VISIBLE);
            }
        }
    }

    public void hideMagnifier()
    {
        setVisibility(GONE);
    }

    @Override
    public void setupAnnotatoinView()
    {
        inflate(getContext(), R.layout.magnifier, this);
        _magnifierImage = (ImageView) findViewById(R.id.magnifierImage);
    }

    @Override
    public void updateViewPosition()
    {
        // do nothing
    }

    /**
     * Movement of 1 px or more on either axis is enough.
     */
    private boolean hasMovedEnough(float x, float y)
    {
        float dx = Math.abs(_lastX - x);
        float dy = Math.abs(_lastY - y);
        return (dx >= MOVE_TOLERANCE || dy >= MOVE_TOLERANCE);
    }

    public void setToolPreviewProvider(ADToolPreviewProvider previewProvider)
    {
        _previewProvider = previewProvider;
    }

    public void setDrawColor(int background)
    {
        _magnifierImage.setBackgroundColor(background);
    }

    /**
     * After this, showMagnifier cannot be used, because the render target is null.
     */
    public void recycleBitmaps()
    {
        if (_surfaceWithToolPreviewBitmap != null)
        {
            _surfaceWithToolPreviewBitmap.recycle();
            _surfaceWithToolPreviewBitmap = null;
        }

        if (_croppedAndScaledMagnifierBitmap != null)
        {
            _croppedAndScaledMagnifierBitmap.recycle();
            _croppedAndScaledMagnifierBitmap = null;
        }
    }
}
