/*
 * Builds an Android Bitmap on demand from a native image description, choosing the method from a
 * type code that the native peer reports. Raw pixel sources become ARGB_8888 bitmaps directly.
 * File data is decoded at a fixed quarter scale, and encoded data at a scale chosen against a
 * thumbnail size adjusted for screen density. A validity flag gates all of this: after destroy or
 * setIsValid(false), generateBitmap returns null without calling the native side.
 */
package com.evrinex.autocad360.cadviewer.platform.services.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

public class AndroidImage extends NativeReferencer {
    /**
     * generateBitmap compares these codes against jniGetAndroidImageType. None, and any value not
     * listed here, fall through to a null result.
     */
    private final static int NativeAndroidImageType_None		= 0;
    private final static int NativeAndroidImageType_File		= 1;
    private final static int NativeAndroidImageType_Encoded		= 2;
    private final static int NativeAndroidImageType_Bitmap		= 3;
    private final static int NativeAndroidImageType_Context		= 4;

    private boolean _isValid = true;

    public AndroidImage(long nativeObject) {
        super(nativeObject);
    }

    public Bitmap generateBitmap() {
        Bitmap image = null;

        if (_isValid)
        {
            int type = jniGetAndroidImageType();
            switch (type) {
                case NativeAndroidImageType_None:
                    break;
                case NativeAndroidImageType_File:
                    image = generateFileBitmap();
                    break;
                case NativeAndroidImageType_Encoded:
                    image = generateEncodedBitmap();
                    break;
                case NativeAndroidImageType_Bitmap:
                    image = generateBitmapBitmap();
                    break;
                case NativeAndroidImageType_Context:
                    image = generateContextBitmap();
                    break;
            }
        }

        return image;
    }

    private Bitmap generateContextBitmap() {
        int w = jniGetAndroidContextImageWidth();
        int h = jniGetAndroidContextImageHeight();
        int[] pixels = jniGetAndroidContextImagePixels();
        // The pixel array is read as rows of width colors each, so it needs at least w times h
        // entries.
        Bitmap image = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);

        return image;
    }

    private Bitmap generateBitmapBitmap() {
        int w = jniGetAndroidBitmapImageWidth();
        int h = jniGetAndroidBitmapImageHeight();
        int[] pixels = jniGetAndroidBitmapImagePixels();
        Bitmap image = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);

        return image;
    }

    private Bitmap generateEncodedBitmap() {
        byte[] imageBytes = jniGetAndroidEncodedImageData();

        final double THUMB_MAX_WIDTH = 86;
        final double THUMB_MAX_HEIGHT = 70;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTempStorage = new byte[16 * 1024];
        // The first pass decodes only the bounds, which fills outWidth and outHeight without
        // allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;

        double deviceXdpi = AndroidGraphicsServices.getScreenXDpi();
        double deviceYdpi = AndroidGraphicsServices.getScreenYDpi();

        // Each limit is scaled by 160 divided by the screen dpi, so at 320 dpi the targets are
        // 86/2 = 43 and 70/2 = 35.
        double targetWidth = THUMB_MAX_WIDTH / (deviceXdpi / 160);
        double targetHeight = THUMB_MAX_HEIGHT / (deviceYdpi / 160);
        // This picks the largest of 4, 2 or 1 that keeps both sides above their targets, using
        // integer division. For example, a 400 by 300 image at 320 dpi gives 100 > 43 and 75 > 35,
        // so it is decoded at quarter size, about 100 by 75.
        if ((width / 4) > targetWidth && (height / 4) > targetHeight) {
            opts.inSampleSize = 4;
        } else if ((width / 2) > targetWidth && (height / 2) > targetHeight) {
            opts.inSampleSize = 2;
        } else {
            opts.inSampleSize = 1;
        }

        // The second pass decodes the pixels with the chosen sample size, still using the 16 KB
        // scratch buffer set on opts above.
        opts.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length, opts);

        return bitmap;
    }

    private Bitmap generateFileBitmap() {
        byte[] imageBytes = jniGetAndroidFileImageData();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTempStorage = new byte[16 * 1024];
        // File data is always decoded at one quarter of each dimension, with no size check.
        opts.inSampleSize = 4;
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length, opts);
        return bitmap;
    }

    public boolean isValid() {
        return _isValid;
    }

    public void setIsValid(boolean isValid) {
        _isValid = isValid;
    }

    /**
     * This only clears the flag and does not release the native peer, and setIsValid(true) would
     * allow generation again.
     */
    public void destroy() {
        _isValid = false;
    }

    private native int[] jniGetAndroidBitmapImagePixels();

    private native int jniGetAndroidBitmapImageWidth();

    private native int jniGetAndroidBitmapImageHeight();

    private native int[] jniGetAndroidContextImagePixels();

    private native int jniGetAndroidContextImageWidth();

    private native int jniGetAndroidContextImageHeight();

    private native byte[] jniGetAndroidEncodedImageData();

    private native byte[] jniGetAndroidFileImageData();

    private native int jniGetAndroidImageType();
}
