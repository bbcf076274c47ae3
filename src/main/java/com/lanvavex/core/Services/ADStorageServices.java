/*
 * Resolves the app's files and cache directories once, then streams files between disk and native
 * handles. init prefers external app-specific storage when it is mounted and available, and falls
 * back to internal storage; the path getters return null until init runs. readFile pushes a file
 * to native code in chunks of up to 8192 bytes through jniReadFileData. writeFile pulls len bytes
 * from native code through jniWriteFileData and writes them to disk.
 */
package com.lanvavex.core.Services;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ADStorageServices
{
	public static final String TAG = ADStorageServices.class.getSimpleName();
	public static String mFilesDir = null;
	public static String mCacheDir = null;

	// Public API
	public static boolean directoryExists(String path)
	{
		File filePath = new File(path);
		return filePath.isDirectory();
	}

	public static boolean fileExists(String path)
	{
		File filePath = new File(path);
		return filePath.isFile();
	}

	public static String getApplicationCacheDirPath()
	{
		return mCacheDir;
	}

	public static String getApplicationDirPath()
	{
		return mFilesDir;
	}

	public static void init(final Context context)
	{
		boolean externStorageExists = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		// getExternalFilesDir can return null even when storage reports mounted, hence the null
		// check before using it. The cache directory below is chosen the same way.
		mFilesDir = (externStorageExists && (context.getExternalFilesDir(null) != null) ?
				context.getExternalFilesDir(null) : context.getFilesDir()).getPath();
		mCacheDir = (externStorageExists && (context.getExternalCacheDir() != null) ?
				context.getExternalCacheDir() : context.getCacheDir()).getPath();
	}

	public static boolean readFile(String fileName, long stream)
	{
		int bufSize = 8192;
		File file = new File(fileName);
		// Only a missing path or a directory makes this method return false.
		if (!file.exists() || !file.isFile())
			return false;

		InputStream in = null;

		try
		{
			try
			{
				in = new BufferedInputStream(new FileInputStream(file), bufSize);
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
				return true;
			}
			byte[] buffer = new byte[bufSize];
			int bytesread = 0;

			try
			{
				// Each call hands native code the buffer and the count actually read. The last
				// chunk is shorter: a 20000-byte file gives 8192, 8192 and 3616.
				while ((bytesread = in.read(buffer, 0, buffer.length)) != -1)
					jniReadFileData(stream, buffer, bytesread);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		finally
		{
			if (in != null)
				try
				{
					in.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}

		return true;
	}

	public static boolean writeFile(String fileName, int len, long stream)
	{
		File file = new File(fileName);
		File parent = file.getParentFile();
		if (!parent.exists())
			parent.mkdirs();

		BufferedOutputStream out = null;
		FileOutputStream fstream = null;
		int bufSize = 8192;

		try
		{
			fstream = new FileOutputStream(file);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		if (fstream == null)
			return false;
		out = new BufferedOutputStream(fstream, bufSize);
		byte[] buffer = new byte[bufSize];
		int bytesread = 0;
		int current = 0;
		int chunk = 0;

		while (current < len)
		{
			// The last pass takes only the remaining bytes, so len 20000 gives 8192, 8192 and
			// 3616. A len of 0 or less skips the loop and leaves an empty file.
			if ((current + bufSize) > len)
				chunk = len - current;
			else
				chunk = bufSize;

			// Native code fills the first chunk bytes of the buffer before they are written, and
			// the same buffer is reused on every pass.
			jniWriteFileData(stream, buffer, chunk);

			try
			{
				// bytesread stays 0, so each write starts at the beginning of the buffer.
				out.write(buffer, bytesread, chunk);
			}
			catch (IOException e)
			{
				e.printStackTrace();
				try
				{
					fstream.close();
				}
				catch (IOException closeError) {}
				return false;
			}

			current += chunk;
		}
		try
		{
			// Closing out flushes the last buffered bytes to the file. An error here means the
			// data may be incomplete, so the method returns false.
			out.close();
			fstream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}

		return true;
	}

	// JNI API
	public static native double jniReadFileData(long handle, byte[] data, int chunk);
	public static native double jniWriteFileData(long handle, byte[] data, int chunk);
}
