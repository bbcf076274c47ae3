/*
 * Caches the display's density and pixel size for native callers, and downscales photos in the
 * background. initializeScreen must run before the three getters, which otherwise return 0.
 * compressImage hands the path to an AsyncTask whose background step reads the EXIF orientation,
 * decodes a subsampled bitmap, rotates it and writes a JPEG into the application cache directory.
 * The listener then receives the new path on the UI thread, or is never called if that step
 * produced null.
 */
package com.evrinex.autocad360.cadviewer.sdk.Services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *         Class intended to provide the screen info to the native side
 */
public class AndroidGraphicsServices {
	private static String TAG = AndroidGraphicsServices.class.getSimpleName();

	/**
	 * Written only by initializeScreen, so these stay 0 until it has run.
	 */
	private static float mDensity;
	private static int mWidth;
	private static int mHeight;

	private static final int COMPRESSED_IMAGE_QUALITY = 75;
	private static final int MAX_COMPRESSED_IMAGE_SIZE = 1280;

	public static void initializeScreen() {
		DisplayMetrics metrics = CadCore.context().getResources()
				.getDisplayMetrics();
		mDensity = metrics.density;
		mWidth = metrics.widthPixels;
		mHeight = metrics.heightPixels;
	}

	public static double density() {
		return mDensity;
	}

	public static int getScreenWidthPixels() {
		return mWidth;
	}

	public static int getScreenHeightPixels() {
		return mHeight;
	}

	public interface CompressImageEventListener {
		public abstract void onCompressFinished(String filePath);
	}

	public static void compressImage(String pictPath,
			CompressImageEventListener lis) {

		// Each call starts a new task; as with any AsyncTask, execute() must be called from the UI
		// thread.
		new CompressImageTask(pictPath, lis).execute();
	}

	private static class CompressImageTask extends AsyncTask<Object, Void, String> {

		private CompressImageEventListener _listener;
		private String _originalPath;

		public CompressImageTask(String pictPath,
				CompressImageEventListener l) {
			_originalPath = pictPath;
			_listener = l;
		}

		@Override
		protected String doInBackground(Object... params) {
			return compressImage(_originalPath);
		}

		@Override
		protected void onPostExecute(String result) {
			// A null result means the image could not be read, decoded or saved, and in that case
			// the listener gets no callback at all.
			if (result != null) {
				_listener.onCompressFinished(result);
			}
		}
	}

	// Downscales and rotates the image according to its EXIF orientation,
	// then saves it as a JPEG in the cache directory
	private static String compressImage(String filePath) {
		
		
		String fileName = null;
		try {
			ExifInterface exif = new ExifInterface(filePath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass fills only outWidth and outHeight without allocating pixels; a width
			// of 0 means the file could not be decoded as an image.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			if (options.outWidth == 0) return fileName;

			double in_size = ( options.outWidth > options.outHeight ) ? 
					options.outWidth : options.outHeight;
			BitmapFactory.Options options2 = new BitmapFactory.Options();
			// The sample size is twice the number of 1280-pixel steps in the longest side, so it
			// is at least 2 for any image. For a 4000x3000 photo, ceil(4000/1280) is 4, and
			// doubling gives 8, so it decodes at about 500x375.
			options2.inSampleSize = (int) ( Math.ceil( in_size / MAX_COMPRESSED_IMAGE_SIZE  ) * 2);
			FileOutputStream out;
			try {
				Bitmap output = BitmapFactory.decodeFile(filePath, options2);
				if (output == null) return fileName;
				
				Matrix m = new Matrix();				
				// Only the three pure rotation tags change the matrix; normal and mirrored
				// orientations leave it as the identity.
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_180:	
					m.postRotate(180);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					m.postRotate(270);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					m.postRotate(90);
					break;
				default:
					break;
				}				
				// Redraws the bitmap through the matrix with filtering, so width and height swap
				// for 90 and 270 degrees.
				output = Bitmap.createBitmap(output, 0, 0, 
						output.getWidth(), output.getHeight(), m, true);	
				
				String baseName = ADStorageServices
						.getApplicationCacheDirPath()
						+ File.separator
						+ generateImageName();
				fileName = baseName + ".jpg";
				// Names are stamped only to the second, so a clash in the same second gets a
				// suffix: IMG_x.jpg, then IMG_x_1.jpg, IMG_x_2.jpg, until an unused name is found.
				for (int i = 1; new File(fileName).exists(); i++) {
					fileName = baseName + "_" + i + ".jpg";
				}
				out = new FileOutputStream(fileName);
				output.compress(Bitmap.CompressFormat.JPEG,
						COMPRESSED_IMAGE_QUALITY, out);
				output.recycle();

				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (OutOfMemoryError e) {
				// An out-of-memory error during decode, rotation or writing is logged instead of
				// ending the background thread.
				e.printStackTrace();
			}
		} catch (IOException e) {
			// A failure to read the EXIF data or to open the output file makes the result null.
			e.printStackTrace();
			fileName = null;
		}
		return fileName;
	}

	public static String generateImageName(){
		return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	}
}
