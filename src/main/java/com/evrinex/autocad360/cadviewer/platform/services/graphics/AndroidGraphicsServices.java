/*
 * Converts between Android bitmaps and the raw data the CAD core uses. encodeImage packs ARGB
 * pixels into PNG bytes, and decodeImage turns encoded bytes into pixel rows that are appended in
 * chunks to an NAndroidImageDecodeResult. The class also keeps static screen metrics and a
 * path-keyed cache of softly held bitmaps. Its JPEG compressor shrinks and rotates an image on a
 * background task and reports the new path in the cache directory to a listener.
 */
package com.evrinex.autocad360.cadviewer.platform.services.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Services.ADStorageServices;
import com.evrinex.autocad360.cadviewer.sdk.Utils.ADImageDimensions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AndroidGraphicsServices
{
	private static String TAG = AndroidGraphicsServices.class.getSimpleName();

	/**
	 * Upper bound on the number of pixels fetched per chunk in decodeImage; the rows per chunk are
	 * derived from it and the bitmap width.
	 */
	private static int CHUNK_MAX_SIZE = 10 * 1024;

	/**
	 * Expects pixels as packed ARGB ints in row-major order, width*height long; the bitmap is
	 * recycled once encoded, so only the returned byte array survives.
	 */
	public static byte[] encodeImage(int width, int height, int[] pixels)
	{
		Bitmap bmp = Bitmap.createBitmap(pixels, width, height, Config.ARGB_8888);
		ByteArrayOutputStream oStream = new ByteArrayOutputStream();
		bmp.compress(CompressFormat.PNG, 100, oStream);
		bmp.recycle();
		byte[] result = oStream.toByteArray();
		try
		{
			oStream.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public static NAndroidImageDecodeResult decodeImage(byte[] data)
	{
		return decodeImage(data, false);
	}
	
	/**
	 * With scale set and more than 50000 bytes, the decoder subsamples by the integer square root
	 * of the integer size ratio: 200000 bytes gives 200000/50000 = 4, whose root is 2, so half
	 * width and height; 80000 bytes gives ratio 1 and a full-size decode.
	 */
	public static NAndroidImageDecodeResult decodeImage(byte[] data, boolean scale)
	{
		Bitmap bmp = null;
		if (scale && data.length > 50000)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = (int) Math.sqrt(data.length / 50000);

			bmp = BitmapFactory.decodeByteArray(data, 0, data.length, opts);

		} else
			bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

		// Null means the bytes could not be decoded as an image, and no result object is built.
		if (bmp == null) return null;

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// Rows per chunk, chosen so a chunk holds at most about CHUNK_MAX_SIZE pixels: width 1000
		// gives 10 rows; widths over 10240 give 0, which is raised to one row; the count never
		// exceeds the image height.
		int incremental = CHUNK_MAX_SIZE / width;
		if (incremental == 0) incremental = 1;
		if (incremental > height) incremental = height;

		int servedRows = incremental * width;
		int[] pixels = new int[servedRows];

		NAndroidImageDecodeResult result = new NAndroidImageDecodeResult();
		result.init(width, height);
		int currY = 0;
		while (currY < height)
		{
			// With 25 rows and 10 rows per chunk, the passes copy rows 0-9, 10-19, then 20-24; the
			// same pixels buffer is refilled on every pass.
			if(incremental > (height - currY)) incremental =  height - currY;	//last iteration can be less than preset
			bmp.getPixels(pixels, 0, width, 0, currY, width, incremental);
			result.appendResult(currY, incremental, pixels);
			currY += incremental;
		}
		bmp.recycle();
		return result;
	}
	
	// ================================================
	// Screen
	// ================================================
	public static final double BASE_SCREEN_DPI = 160;
	/**
	 * Defaults returned until initializeScreen overwrites them from the context's DisplayMetrics.
	 */
	private static int WIDTH_PIXELS = 320;
	private static int HEIGHT_PIXELS = 480;
	private static double XDPI = BASE_SCREEN_DPI;
	private static double YDPI = BASE_SCREEN_DPI;

	/**
	 * Needs CadCore.context() to be available; until this runs, the getters report 320x480 at 160
	 * dpi.
	 */
	public static void initializeScreen()
	{
		Context context = CadCore.context();
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		WIDTH_PIXELS = displayMetrics.widthPixels;
		HEIGHT_PIXELS = displayMetrics.heightPixels;
		XDPI = displayMetrics.xdpi;
		YDPI = displayMetrics.ydpi;
	}

	public static int getScreenWidthPixels()
	{
		return WIDTH_PIXELS;
	}

	public static int getScreenHeightPixels()
	{
		return HEIGHT_PIXELS;
	}

	public static double getScreenXDpi()
	{
		return XDPI;
	}

	public static double getScreenYDpi()
	{
		return YDPI;
	}

	/**
	 * Ratio to the 160 dpi baseline, so an xdpi of 320 yields 2.0.
	 */
	public static double getScreenRelativeWidthDensity()
	{
		return XDPI / BASE_SCREEN_DPI;
	}

	public static double getScreenRelativeHeightDensity()
	{
		return YDPI / BASE_SCREEN_DPI;
	}

	// ================================================
	// Image
	// ================================================
	private static HashMap<String, SoftReference<Bitmap>> _imageContainer = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Decodes the whole file and caches it under its path; a file that fails to decode yields 0x0
	 * dimensions and adds no cache entry.
	 */
	public static ADImageDimensions loadImageToContainer(String filePath)
	{
		Bitmap bmp = BitmapFactory.decodeFile(filePath);
		if (bmp == null)
			return new ADImageDimensions(0, 0);
		_imageContainer.put(filePath, new SoftReference<Bitmap>(bmp));
		return new ADImageDimensions(bmp.getWidth(), bmp.getHeight());
	}

	public static void deleteImageFromContainer(String filePath)
	{
		if (_imageContainer.containsKey(filePath))
		{
			_imageContainer.remove(filePath);
		}
	}
	
	/**
	 * Returns the cached bitmap while its soft reference still holds it; if the entry is missing
	 * or was cleared by the garbage collector, the file is decoded again and the entry replaced.
	 */
	public static Bitmap getImage(String originalPath)
	{
		SoftReference<Bitmap> softBitmap = _imageContainer.get(originalPath);
		Bitmap bmp = null;
		if(softBitmap != null && softBitmap.get() != null)
		{
			bmp = softBitmap.get();
		}
		else
		{
			bmp = BitmapFactory.decodeFile(originalPath);
			_imageContainer.put(originalPath, new SoftReference<Bitmap>(bmp));
		}
		return bmp;
	}

	// ================================================
	// Image Compress
	// ================================================
	private static final int COMPRESSED_IMAGE_QUALITY = 75;
	private static final int MAX_COMPRESSED_IMAGE_SIZE = 1280;
	
	/**
	 * Runs on an AsyncTask; the listener is called on the main thread only when a path was
	 * produced, and never on failure.
	 */
	public static void compressImage(String originalPath, AndroidGraphicsServices$CompressImageEventListener listener)
	{
		new AndroidGraphicsServices$CompressImageTask(originalPath, listener).execute();
	}
	
	/**
	 * Runs synchronously and returns null when the file cannot be read or decoded, or when memory
	 * runs out.
	 */
	static String compressImage(String originalPath)
	{
		String imagePathCompressed = null;
		try
		{
			ExifInterface exif;
			exif = new ExifInterface(originalPath);
			// The orientation is read from EXIF so the output can be turned upright, since the
			// pixels are decoded as stored.
			int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			// calculate scale
			BitmapFactory.Options decodeBmpOptions = new BitmapFactory.Options();
			// A bounds-only pass fills outWidth and outHeight without allocating pixels, so the
			// sample size can be chosen first.
			decodeBmpOptions.inJustDecodeBounds = true;
			
			BitmapFactory.decodeFile(originalPath, decodeBmpOptions);

			// stop if the file could not be decoded as an image
			if (decodeBmpOptions.outWidth == 0)
			{
				return null;
			}

			// Takes the longer side.
			double originalBitmapSize = decodeBmpOptions.outWidth;
			if (decodeBmpOptions.outWidth <= decodeBmpOptions.outHeight)
			{
				originalBitmapSize = decodeBmpOptions.outHeight;
			}

			BitmapFactory.Options scaledBmpOptions = new BitmapFactory.Options();
			// The sample size is twice the rounded-up ratio of the longer side to 1280: a
			// 4000x3000 photo gives ceil(3.125) = 4 and sample 8, about 500x375; a 1000-pixel
			// image gives ratio 1 and sample 2.
			int ratio = (int) Math.ceil(originalBitmapSize / (double) MAX_COMPRESSED_IMAGE_SIZE);
			scaledBmpOptions.inSampleSize = ratio * 2;
			
			try
			{
				Bitmap scaledBitmap = BitmapFactory.decodeFile(originalPath, scaledBmpOptions);
				if (scaledBitmap == null)
				{
					return null;
				}
				Bitmap outputBitmap = null;
				
				// adjust orientation
				Matrix matrix = new Matrix();
				// Only the three pure rotations are applied; mirrored or transposed EXIF values
				// leave the matrix as identity.
				switch (rotation)
				{
				case ExifInterface.ORIENTATION_NORMAL:
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					matrix.postRotate(90);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					matrix.postRotate(180);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					matrix.postRotate(270);
					break;
				default:
					break;
				}
				// Filtering is on, so rotated pixels are interpolated.
				outputBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
				
				String baseName = ADStorageServices.getApplicationCacheDirPath() + File.separator + generateImageName();
				imagePathCompressed = baseName + ".jpg";
				// Names are stamped to the second, so a second image in the same second becomes
				// IMG_..._1.jpg, then _2, until a name is free.
				for (int i = 1; new File(imagePathCompressed).exists(); i++)
				{
					imagePathCompressed = baseName + "_" + i + ".jpg";
				}
				
				FileOutputStream oStream = new FileOutputStream(imagePathCompressed);
				try
				{
					outputBitmap.compress(CompressFormat.JPEG, COMPRESSED_IMAGE_QUALITY, oStream);
					outputBitmap.recycle();

					try
					{
						oStream.close();
					} catch (IOException e)
					{
						e.printStackTrace();
					}
				} catch (java.lang.OutOfMemoryError e)
				{
					e.printStackTrace();
					try
					{
						oStream.close();
					} catch (IOException e2)
					{
						e2.printStackTrace();
					}
					// Running out of memory while encoding is reported as null after the stream is
					// closed.
					imagePathCompressed = null;
				}
			} catch (java.lang.OutOfMemoryError e)
			{
				e.printStackTrace();

				imagePathCompressed = null;
			}

		} catch (IOException e)
		{
			e.printStackTrace();
			imagePathCompressed = null;
		}

		return imagePathCompressed;

	}
	
	public static String generateImageName()
	{
		// Uses the local time down to the second, as IMG_ then date, underscore, time.
		return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	}

}
