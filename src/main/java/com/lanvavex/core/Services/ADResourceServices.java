/*
 * Unpacks a zip bundled as the raw resource R.raw.resources into the application directory from
 * ADStorageServices, then locates and reads files under its resources folder.
 * ADStorageServices.init must have run first so that the directory path is set.
 * copyResourcesToStorage skips every path that already exists, so it can run repeatedly without
 * overwriting earlier copies.
 */
package com.lanvavex.core.Services;

import android.content.res.Resources;

import com.lanvavex.core.CadCore;
import com.lanvavex.core.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ADResourceServices
{
	public static final String RESOURCES_FOLDER = "resources";
	public static final String TAG = ADResourceServices.class.getSimpleName();

	public static boolean copyResourcesToStorage()
	{
		Resources resources = CadCore.context().getResources();
		InputStream resStream = resources.openRawResource(R.raw.resources);
		ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(resStream));

		try
		{
			ZipEntry ze;
			int count;
			byte[] buffer = new byte[1024];
			while ((ze = zipStream.getNextEntry()) != null)
			{
				// Entry names are appended to the application directory. getFile only finds an
				// entry whose name starts with the resources folder; for example,
				// resources/icons/a.png matches getFile("icons", "a.png").
				File destFile = new File(ADStorageServices.getApplicationDirPath() + File.separator + ze.getName());
				// Existing files and directories are left as they are, so changed zip content
				// never replaces an older copy on disk.
				if (destFile.exists()) continue;

				if (ze.isDirectory())
				{
					destFile.mkdirs();
					continue;
				}

				// The parent directory must already exist. That holds when the zip lists each
				// directory entry before the files inside it.
				FileOutputStream fout = new FileOutputStream(destFile);
				try
				{
				while ((count = zipStream.read(buffer)) != -1)
				{
					fout.write(buffer, 0, count);
				}
				}
				finally
				{
					fout.close();
				}
				zipStream.closeEntry();
			}
			zipStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// An IO error stops extraction part way through. Files already written stay on disk
			// and are skipped on the next run.
			return false;
		}
		finally
		{
			try
			{
				zipStream.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return true;
	}

	public static File getFile(String folder, String assetName)
	{
		// For example, folder icons and name a.png give <app dir>/resources/icons/a.png.
		return new File(ADStorageServices.getApplicationDirPath() + File.separator +
				RESOURCES_FOLDER + File.separator + folder + File.separator + assetName);
	}

	public static byte[] getFileFromResource(String folder, String fileName)
	{
		File resourcePath = getFile(folder, fileName);
		InputStream inputStream = null;
		try
		{
			inputStream = new FileInputStream(resourcePath);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		// A missing or unopenable file yields an empty array rather than null, so callers cannot
		// tell it apart from an empty file.
		if (inputStream == null)
			return byteBuffer.toByteArray();

		byte[] buffer=new byte[1024];
		int len;
		try
		{
			while ((len = inputStream.read(buffer)) != -1)
				byteBuffer.write(buffer,0,len);
			
			inputStream.close();
		}
		catch (IOException e)
		{
			// On a read error, the bytes collected so far are still returned.
			e.printStackTrace();
			try
			{
				inputStream.close();
			}
			catch (IOException closeException) {}
		}

		return byteBuffer.toByteArray();
	}

	public static boolean resourceExists(String folder, String assetName)
	{
		return getFile(folder, assetName).exists();
	}
	
}
