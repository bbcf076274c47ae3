/*
 * Reads screen metrics, converts between ARGB pixel arrays and encoded images, and caches decoded
 * image files, all through static state. Screen size and dpi start as defaults of 320x480 at 160
 * dpi. initializeScreen replaces them the first time the application context is reachable, and
 * every screen getter calls it first. Decoded images go into a path-keyed map of soft references,
 * so loadImageToContainer fills the cache and getImage serves from it or decodes the file again.
 */
package com.evrinex.autocadws.platform.services.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.Point3D;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AndroidGraphicsServices {

	/**
	 * Reference density, so relative density is dpi / 160, e.g. a 240 dpi screen gives 1.5.
	 */
	public final static double BASE_SCREEN_DPI = 160.0;

	/**
	 * Set only after metrics were actually read, so a failed attempt is retried on the next getter
	 * call.
	 */
	private static boolean screenInitialized = false;

	// Maximum number of pixels read from a decoded bitmap per chunk.
	private static int CHUNK_MAX_SIZE = 10 * 1024;

	private static int widthPixels = 320;
	private static int heightPixels = 480;
	private static double xdpi = AndroidGraphicsServices.BASE_SCREEN_DPI;
	private static double ydpi = AndroidGraphicsServices.BASE_SCREEN_DPI;
	/**
	 * Keyed by file path, which getImage also uses to decode the file again once the garbage
	 * collector has cleared a soft reference.
	 */
	private static HashMap<String, SoftReference<Bitmap>> _imageContainer = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * data must hold width*height ARGB_8888 pixels in row order. The bitmap is recycled right
	 * after compressing because the PNG bytes already sit in the stream.
	 */
	static public byte[] encodeImage(int width, int height, int[] data) {
		Bitmap bmp = Bitmap.createBitmap(data, width, height,
				Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream imageDataStream = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, imageDataStream);
		bmp.recycle();

		byte res[] = imageDataStream.toByteArray();

		try {
			imageDataStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return res;
	}

	static public NAndroidImageDecodeResult decodeImage(byte[] imageData) {
		return decodeImage(imageData, false);
	}

	/**
	 * Pixels are handed to the result in bands of rows so only one small int buffer is held
	 * besides the bitmap.
	 */
	static public NAndroidImageDecodeResult decodeImage(byte[] imageData,
			boolean resize) {
		Bitmap bmp;
		Options myOptions = null;
		// With resize set, inputs above 50000 bytes are subsampled by the square root of their
		// size ratio, e.g. 450000 bytes gives factor 9 and inSampleSize 3. Anything under 200000
		// bytes still yields 1, meaning no reduction.
		if (resize && (imageData.length > 50000)) {
			myOptions = new Options();
			int tempResizeFactor = imageData.length / 50000;
			myOptions.inSampleSize = (int) Math.sqrt(tempResizeFactor);
			bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length,myOptions);
		} else
			bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// Rows per band keep a band at most 10240 pixels, e.g. width 1000 gives 10 rows. A width
		// above 10240 gives 0, forced to 1 row, and a short image clamps to its height.
		int chunkHeight = CHUNK_MAX_SIZE / width;
		if (chunkHeight == 0)
			chunkHeight = 1;
		if (chunkHeight > height)
			chunkHeight = height;

		int chunkBufferSize = chunkHeight * width;

		NAndroidImageDecodeResult result = new NAndroidImageDecodeResult();
		result.init(width, height);

		int chunkBuffer[] = new int[chunkBufferSize];

		for (int currentRowIndex = 0; currentRowIndex < height; currentRowIndex = currentRowIndex
				+ chunkHeight) {
			// Shortens only the final band, e.g. height 25 with 10-row bands reads rows 0, 10 and
			// 20, the last band having 5 rows. The buffer is reused, so only the first
			// chunkHeight*width entries are current.
			if (chunkHeight > (height - currentRowIndex)) {
				chunkHeight = height - currentRowIndex;
			}

			bmp.getPixels(chunkBuffer, 0, width, 0, currentRowIndex, width,chunkHeight);

			result.appendResult(currentRowIndex, chunkHeight, chunkBuffer);
		}

		// cleanup
		bmp.recycle();

		return result;
	}

	/**
	 * Returns false without caching when the app manager, its context or the window manager is
	 * unavailable, leaving the defaults in place.
	 */
	public static boolean initializeScreen() {
		if (screenInitialized)
			return true;

		if (NAndroidAppManager.getInstance() == null
				|| NAndroidAppManager.getInstance().getApplicationContext() == null)
			return screenInitialized;

		Object wsv = NAndroidAppManager.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager wm = (WindowManager) wsv;

		if (wm != null) {
			DisplayMetrics info = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(info);

			widthPixels = info.widthPixels;
			heightPixels = info.heightPixels;
			xdpi = info.xdpi;
			ydpi = info.ydpi;

			// A zero dpi would make the relative densities zero, so it falls back to 160.
			if (xdpi == 0.0)
				xdpi = AndroidGraphicsServices.BASE_SCREEN_DPI;

			if (ydpi == 0.0)
				ydpi = AndroidGraphicsServices.BASE_SCREEN_DPI;

			screenInitialized = true;
		}

		return screenInitialized;
	}

	public static int getScreenWidthPixels() {
		initializeScreen();
		return widthPixels;
	}

	public static int getScreenHeightPixels() {
		initializeScreen();
		return heightPixels;
	}

	public static double getScreenXDpi() {
		initializeScreen();
		return xdpi;
	}

	public static double getScreenYDpi() {
		initializeScreen();
		return ydpi;
	}

	/**
	 * Ratio of the horizontal dpi to 160, e.g. 320 xdpi gives 2.0. It falls back to 1.0 if the
	 * screen was never initialized.
	 */
	public static double getScreenRelativeWidthDensity() {
		initializeScreen();
		return xdpi / AndroidGraphicsServices.BASE_SCREEN_DPI;
	}

	public static double getScreenRelativeHeightDensity() {
		initializeScreen();
		return ydpi / AndroidGraphicsServices.BASE_SCREEN_DPI;
	}

	/**
	 * Returns width and height as x and y with z = 0, or all zeros when the file cannot be
	 * decoded, in which case nothing is cached.
	 */
	public static Point3D loadImageToContainer(String key) {
		Bitmap bitmap = BitmapFactory.decodeFile(key);
		if (bitmap == null)
			return new Point3D(0.0, 0.0, 0.0);
		
		_imageContainer.put(key, new SoftReference<Bitmap>(bitmap));
		
		Point3D dimensions = new Point3D(bitmap.getWidth(), bitmap.getHeight(),
				0.0);
		
		return dimensions;
	}

	public static void deleteImageFromContainer(String key) {
		if (_imageContainer.containsKey(key))
			_imageContainer.remove(key);
	}

	/**
	 * Returns null for keys never loaded. If the soft reference was cleared, the file is decoded
	 * again and cached anew, and a failed decode leaves a reference to null in the map.
	 */
	public static Bitmap getImage(String key) {
		
		SoftReference<Bitmap> reference = _imageContainer.get(key);
		
		Bitmap bmp = null;

		if (reference != null) {
			bmp = reference.get();
			if (bmp == null) {
				bmp = BitmapFactory.decodeFile(key);
				_imageContainer.put(key, new SoftReference<Bitmap>(bmp));
			}
		}

		return bmp;
	}

	/**
	 * Pixels per dp from the current activity's metrics rather than the cached screen values, e.g.
	 * density 2.0 gives 2.0. It needs a current activity to exist.
	 */
	public static float dpToPixelsFactor()
	{
		return TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				(float) 1,
				(NAndroidAppManager.getInstance().getCurrentActivity().getResources()
						.getDisplayMetrics()));
	}
}
