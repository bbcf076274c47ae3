/*
 * Wraps a native image handle and turns it into an Android Bitmap on demand. generateBitmap asks
 * the native side which kind of image it holds and dispatches to a builder. That builder pulls raw
 * pixels, an encoded byte array or file bytes through JNI. A Java-side validity flag gates every
 * conversion, and destroy clears it.
 */
package com.evrinex.autocadws.platform.services.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evrinex.autocadws.platform.util.NativeReferencer;

public class AndroidImage extends NativeReferencer {

	/**
	 * Type codes as returned by jniGetAndroidImageType. None, or any unlisted code, makes
	 * generateBitmap return null.
	 */
	private final static int NativeAndroidImageType_None = 0;
	private final static int NativeAndroidImageType_File = 1;
	private final static int NativeAndroidImageType_Encoded = 2;
	private final static int NativeAndroidImageType_Bitmap = 3;
	private final static int NativeAndroidImageType_Context = 4;

	/**
	 * Starts true. Once cleared, generateBitmap returns null without calling into native code.
	 */
	private boolean _isValid = true;

	public AndroidImage(int nativePointer) {
		super(nativePointer);
	}

	public Bitmap generateBitmap()
	{
		Bitmap bitmap = null;

		if (_isValid) {

			int nativeImageType = jniGetAndroidImageType();

			switch (nativeImageType) {
			case NativeAndroidImageType_File:
				bitmap = generateFileBitmap();
				break;
			case NativeAndroidImageType_Encoded:
				bitmap = generateEncodedBitmap();
				break;
			case NativeAndroidImageType_Bitmap:
				bitmap = generateBitmapBitmap();
				break;
			case NativeAndroidImageType_Context:
				bitmap = generateContextBitmap();
				break;
			}
		}

		return bitmap;
	}

	/**
	 * The native side must supply width*height ARGB_8888 pixels for createBitmap to accept them.
	 */
	private Bitmap generateContextBitmap() {
		int width = jniGetAndroidContextImageWidth();
		int height = jniGetAndroidContextImageHeight();
		int[] pixels = jniGetAndroidContextImagePixels();
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	private Bitmap generateBitmapBitmap() {
		int width = jniGetAndroidBitmapImageWidth();
		int height = jniGetAndroidBitmapImageHeight();
		int[] pixels = jniGetAndroidBitmapImagePixels();
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Decodes in two passes: first only the bounds, then the pixels with a sample size chosen from
	 * those bounds.
	 */
	private Bitmap generateEncodedBitmap() {
		byte[] imageData = jniGetAndroidEncodedImageData();

		BitmapFactory.Options options = new BitmapFactory.Options();
		// 16 KB scratch space reused by both decode passes.
		options.inTempStorage = new byte[16 * 1024];
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;

		int thumbnailWidth = 86;
		int thumbnailHeight = 70;

		// Target size is 86x70 divided by the relative density, e.g. at 320 dpi it is 43x35.
		double actualWidth = thumbnailWidth / (AndroidGraphicsServices.getScreenXDpi() / AndroidGraphicsServices.BASE_SCREEN_DPI);
		double actualHeight = thumbnailHeight / (AndroidGraphicsServices.getScreenYDpi() / AndroidGraphicsServices.BASE_SCREEN_DPI);

		// Picks the largest factor that still leaves both dimensions above the target, using
		// integer division. For example, a 400x300 image at 320 dpi gives 100 > 43 and 75 > 35, so
		// factor 4.
		if (((imageWidth/4) > actualWidth) && ((imageHeight/4) > actualHeight))
			options.inSampleSize = 4;
		else if (((imageWidth/2) > actualWidth) && ((imageHeight/2) > actualHeight))
			options.inSampleSize = 2;
		else
			options.inSampleSize = 1;

		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeByteArray(imageData, 0, imageData.length,
				options);
	}

	private Bitmap generateFileBitmap() {
		byte[] imageData = jniGetAndroidFileImageData();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inTempStorage = new byte[16 * 1024];
		// File images are always decoded at a quarter of each dimension, regardless of screen
		// density.
		options.inSampleSize = 4;
		return BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
	}

	public boolean isValid()
	{
		return _isValid;
	}

	public void setIsValid( boolean isValid )
	{
		_isValid = isValid;
	}

	/**
	 * Only marks the wrapper invalid; it does not touch the native handle held by the base class.
	 */
	public void destroy()
	{
		_isValid = false;
	}

	private native int jniGetAndroidImageType();

	private native byte[] jniGetAndroidFileImageData();

	private native byte[] jniGetAndroidEncodedImageData();

	private native int[] jniGetAndroidBitmapImagePixels();

	private native int jniGetAndroidBitmapImageWidth();

	private native int jniGetAndroidBitmapImageHeight();

	private native int[] jniGetAndroidContextImagePixels();

	private native int jniGetAndroidContextImageWidth();

	private native int jniGetAndroidContextImageHeight();
}
