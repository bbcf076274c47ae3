/*
 * Finger magnifier overlay for a drawing: a glass frame image, an inner drawing image, a loading
 * animation and an x/y coordinate readout, each placed by top-left margins inside this
 * RelativeLayout. The constructor inflates the layout and, from the COORDINATES_MAGNIFIER
 * entitlement, shows or hides the readout and picks the glass drawable. showLoadingAnimation hides
 * all but the loader, placed above the touch point; showMagnifier shows the rest and hides the
 * loader. centerOnPosition moves the glass, drawing image and readout relative to a finger,
 * setDrawingImageBitmap fills the inner image with a scaled, rounded bitmap, and setCoordinates
 * turns a screen point into world values for the readout. The context must be a DrawingActivity,
 * since it is cast to one.
 */
package com.evrinex.autocadws.platform.app.drawing.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.entitlements.Features;
import com.evrinex.autocadws.platform.app.manager.NUnitsManager;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;

public class MagnifierView extends RelativeLayout {

    /**
     * Distances in dp, multiplied by the pixels-per-dp factor where used: the glass sits 50 dp
     * above the finger, the drawing image is inset 6 dp and is 106 dp square, and the readout is
     * offset 15 dp right and 110 dp down from the glass corner.
     */
    private static final int FINGER_MAGNIFIER_Y_OFFSET = 50;
    private static final int DRAWING_IMAGE_OFFSET = 6;
    private static final int DRAWING_IMAGE_SIZE = 106;
    private static final int COORDINATES_X_OFFSET = 15;
    private static final int COORDINATES_Y_OFFSET = 110;

    private DrawingActivity drawingActivity;
    private ImageView glassImage;
    private ImageView drawingImage;
    private ImageView loadingAnimation;
    private LinearLayout coordinatesLayout;
    private TextView xValue;
    private TextView xLabel;
    private TextView yValue;
    private TextView yLabel;

    /**
     * Read once at construction and not refreshed.
     */
    private boolean useProMagnifier;

    public MagnifierView(Context context) {
        super(context);
        this.useProMagnifier = AndroidEntitlementsManager.getInstance().isEntitledTo(Features.COORDINATES_MAGNIFIER);

        this.drawingActivity = (DrawingActivity)context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.magnifier_view, this);

        coordinatesLayout = (LinearLayout) this.findViewById(R.id.magnifierIdLayout);
        xValue = (TextView) this.findViewById(R.id.magnifierXValue);
        xLabel = (TextView) this.findViewById(R.id.magnifierXLbl);
        yValue = (TextView) this.findViewById(R.id.magnifierYValue);
        yLabel = (TextView) this.findViewById(R.id.magnifierYLbl);

        loadingAnimation = (ImageView) this.findViewById(R.id.magnifierLoadingAnimationImage);
        loadingAnimation.setVisibility(View.INVISIBLE);

        glassImage = (ImageView) this.findViewById(R.id.magnifierBackgroundImage);
        drawingImage = (ImageView) this.findViewById(R.id.magnifierDrawingImage);

        // Pro mode shows the readout and its labels and uses the glass drawable with coordinates;
        // otherwise they stay invisible and the plain glass is used.
        if(useProMagnifier) {
            coordinatesLayout.setVisibility(View.VISIBLE);
            xValue.setVisibility(View.VISIBLE);
            yValue.setVisibility(View.VISIBLE);
            xLabel.setVisibility(View.VISIBLE);
            yLabel.setVisibility(View.VISIBLE);
            glassImage.setImageDrawable(drawingActivity.getResources().getDrawable(R.drawable.magnifier_coords));
        }
        else {
            coordinatesLayout.setVisibility(View.INVISIBLE);
            xValue.setVisibility(View.INVISIBLE);
            yValue.setVisibility(View.INVISIBLE);
            xLabel.setVisibility(View.INVISIBLE);
            yLabel.setVisibility(View.INVISIBLE);
            glassImage.setImageDrawable(drawingActivity.getResources().getDrawable(R.drawable.magnifier_no_coords));
        }
    }

    @SuppressLint("NewApi")
    private int getScreenWidth(){
        Display display = drawingActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        int width;
      
        // Display.getSize exists from HONEYCOMB_MR2; older releases use getWidth, which is why the
        // NewApi lint check is suppressed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();
        }
        
        return width;
    }

    public void showLoadingAnimation(int touchX, int touchY) {
        int screenWidth = this.getScreenWidth();
        Drawable loadImage = drawingActivity.getResources().getDrawable(R.drawable.mag_load_01);

        // Show the view
        setVisibility(View.VISIBLE);

        // Hide glass image, coordinates, and drawing image
        glassImage.setVisibility(View.INVISIBLE);
        drawingImage.setVisibility(View.INVISIBLE);
        coordinatesLayout.setVisibility(View.INVISIBLE);

        // Position animation above the touch point.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingAnimation.getLayoutParams();

        // The first loading frame must be a BitmapDrawable; its width is also the vertical offset,
        // so the top lands one width above the touch. E.g. touch (300, 400) and width 80 give
        // margins 260 and 320.
        int loadImageWidth = ((BitmapDrawable)loadImage).getBitmap().getWidth();
        layoutParams.leftMargin = touchX - (loadImageWidth / 2);
        layoutParams.topMargin = touchY - loadImageWidth;
        // Anchoring to the parent's top-left makes the margins offsets within this layout; the
        // one-argument addRule sets the rule to TRUE.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        loadingAnimation.setLayoutParams(layoutParams);

        // Verify if animation is in screen.
        if (touchX + (loadImageWidth / 2) > screenWidth) {
            // Taken when the loader would cross the right screen edge: only the static first frame
            // shows, with no background; otherwise the image is cleared and the animation set as
            // background. E.g. screen 720, touch x 700, width 80: 740 > 720 takes this branch.
            loadingAnimation.setScaleType(ImageView.ScaleType.MATRIX);
            loadingAnimation.setImageMatrix(new Matrix());
            loadingAnimation.setImageDrawable(drawingActivity.getResources().getDrawable(R.drawable.mag_load_01));
            loadingAnimation.setBackgroundResource(0);
        }
        else {
            loadingAnimation.setScaleType(ImageView.ScaleType.MATRIX);
            loadingAnimation.setImageMatrix(new Matrix());
            loadingAnimation.setImageDrawable(null);
            loadingAnimation.setBackgroundResource(R.anim.magnifier_loading_animation);
        }

        // Show loading view and animation.
        loadingAnimation.setVisibility(View.VISIBLE);       
    }

    public void hideLoadingAnimation() {
        // Hide loading animation 
        loadingAnimation.setVisibility(View.INVISIBLE);
    }

    /**
     * These three setters act on the glass frame image, not on the drawing image.
     */
    public void setImageDrawable(Drawable drawable) {
        glassImage.setImageDrawable(drawable);
    }

    public void setImageMatrix(Matrix mat) {
        glassImage.setImageMatrix(mat);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        glassImage.setScaleType(scaleType);
    }

    public void setCoordinates(double x, double y) {
        // Convert coordinates
        Point3D coordinates = drawingActivity.screenToWorld(new Point3D(x, y, 0.0));

        // A formatted string keeps its characters only if it ends in a double quote; otherwise
        // everything but digits, '.' and '-' is removed, so "12.50 mm" would become "12.50".
        String xCoord = NUnitsManager.convertDecimalToFormat(coordinates.getX());
        String yCoord = NUnitsManager.convertDecimalToFormat(coordinates.getY());

        if (!xCoord.endsWith("\"")) {
            xCoord = xCoord.replaceAll("[^\\d.-]", "");
        }
        if (!yCoord.endsWith("\"")) {
            yCoord = yCoord.replaceAll("[^\\d.-]", "");
        }

        // Update UI coords
        xValue.setText(xCoord);
        yValue.setText(yCoord);
    }

    public void centerOnPosition(int finger_X, int finger_Y) {
        float pixelDP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, drawingActivity.getResources().getDisplayMetrics());

        // The glass drawable must be a BitmapDrawable. Base x centers the glass on the finger and
        // base y puts its bottom 50 dp above it; e.g. finger (400, 600), a 240x300 glass and 2 px
        // per dp give 280 and 200.
        BitmapDrawable dr = (BitmapDrawable)glassImage.getDrawable();
        int baseXPosition = finger_X - dr.getBitmap().getWidth()/2;
        int baseYPosition = (int) (finger_Y - dr.getBitmap().getHeight() - (pixelDP * FINGER_MAGNIFIER_Y_OFFSET));
   
        // Reposition points
        int drawingViewOffset = (int) (DRAWING_IMAGE_OFFSET * pixelDP);

        // Position drawing image view in new center
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drawingImage.getLayoutParams();
        // With 2 px per dp the drawing image sits 12 px in from the glass corner, at 292, 212 in
        // that example.
        layoutParams.leftMargin = baseXPosition + drawingViewOffset;
        layoutParams.topMargin = baseYPosition + drawingViewOffset;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        drawingImage.setLayoutParams(layoutParams);

        // Position image view in new center
        layoutParams = (RelativeLayout.LayoutParams) glassImage.getLayoutParams();
        layoutParams.leftMargin = baseXPosition;
        layoutParams.topMargin = baseYPosition;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        glassImage.setLayoutParams(layoutParams);

        // Display the entire Glass Image
        Matrix mat = new Matrix();
        // An identity matrix with MATRIX scale type draws the glass bitmap unscaled from its
        // top-left.
        glassImage.setScaleType(ImageView.ScaleType.MATRIX);
        glassImage.setImageMatrix(mat);

        // Position coordinates view in new center
        layoutParams = (RelativeLayout.LayoutParams) coordinatesLayout.getLayoutParams();
        // Readout offsets are scaled too: 30 and 220 px at 2 px per dp, giving 310, 420 in that
        // example.
        layoutParams.leftMargin = (int) (baseXPosition + COORDINATES_X_OFFSET * pixelDP);
        layoutParams.topMargin = (int) (baseYPosition + COORDINATES_Y_OFFSET * pixelDP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        coordinatesLayout.setLayoutParams(layoutParams);
    }

    public void setDrawingImageBitmap(Bitmap magnifierBitmap, int touchX, int touchY) {
        // Resize bitmap to magnifier size
        float pixelDP = AndroidGraphicsServices.dpToPixelsFactor();
        // 106 dp in pixels, truncated; at a factor of 2 the square is 212 px, scaled without
        // filtering.
        int imageSizeInPixels = (int) (pixelDP * DRAWING_IMAGE_SIZE);

        Bitmap bitmap = Bitmap.createScaledBitmap(magnifierBitmap, imageSizeInPixels, imageSizeInPixels, false);
        // Corner radius is 8 pixels, not dp, so it does not grow with screen density.
        bitmap = getRoundedCornerBitmap(bitmap, 8);
        drawingImage.setImageBitmap(bitmap);
        // CENTER draws the bitmap at its own size without further scaling.
        drawingImage.setScaleType(ImageView.ScaleType.CENTER);
    }

    private static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        // Output starts fully transparent; an opaque rounded rectangle is drawn as a mask, then
        // SRC_IN keeps the source only where the mask has alpha, so the corners stay transparent.
        // Only the mask's alpha matters, not its grey color.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public void showMagnifier() {
        setVisibility(View.VISIBLE);
        // The coordinates container is shown in both modes; in non-pro mode its text views stay
        // invisible from the constructor.
        glassImage.setVisibility(View.VISIBLE);
        drawingImage.setVisibility(View.VISIBLE);
        coordinatesLayout.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.INVISIBLE);
    }
}
