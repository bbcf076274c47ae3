/*
 * Unpacks the bundled zip resource into the application directory and locates individual resource
 * files within it. copyResourcesToStorage walks the archive entry by entry and creates a directory
 * or writes a file only where the target path does not exist yet, so files already extracted are
 * kept. getFile maps a catalog and resource id to a path under the resources folder, and both the
 * existence check and the byte reader use that path. All paths rest on
 * ADStorageServices.getApplicationDirPath, so ADStorageServices.init must have run first.
 */
package com.evrinex.autocad360.cadviewer.sdk.Services;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.CadCore;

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

public class ADResourceServices {

	private static final String RESOURCES_FOLDER = "resources";

	/**
	 * Used for debugging purposes
	 */
	public static final String TAG = ADResourceServices.class.getSimpleName();

	public static boolean copyResourcesToStorage() {
		boolean returnedValue = false;
		InputStream inputStream = CadCore.context().getResources().openRawResource(R.raw.resources);
		ZipInputStream zi = new ZipInputStream(new BufferedInputStream(inputStream));
		ZipEntry zipEntry;
		byte[] buffer = new byte[1024];
		FileOutputStream fileOutput;

		try {
			// Entry names are resolved relative to the application directory, so nested names
			// recreate the archive's folder tree there.
			while ((zipEntry = zi.getNextEntry()) != null) {
				File file = new File(
						ADStorageServices.getApplicationDirPath() +
								File.separator + zipEntry.getName());
				if(!file.exists()) {
					if (zipEntry.isDirectory()) {
						file.mkdirs();
					} else {					
						fileOutput = new FileOutputStream(file);
						try {
						int count;
						// Reads only the current entry, because read returns -1 at the end of that
						// entry before getNextEntry moves on.
						while ((count = zi.read(buffer)) != -1) {
							fileOutput.write(buffer, 0, count);
						}
						} finally {
							fileOutput.close();
						}
						zi.closeEntry();
					}
				}
			}
			zi.close();
		} catch (IOException e) {
			e.printStackTrace();
			// Any read or write error ends extraction with false, and the files written so far
			// stay on disk.
			return returnedValue;
		} finally {
			try {
				zi.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		returnedValue = true;
		return returnedValue;
	}

	private static boolean resourceExists(String catalog, String resourceId) {
		File file = getFile(catalog, resourceId);
		return file.exists();
	}

	@SuppressWarnings("unused")
	private static byte[] getFileFromResource(String catalog, String resourceId) {
		File file = getFile(catalog, resourceId);
		FileInputStream fs = null;
		try {
			fs = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length = 0;
		try {
			// Copies the file in 1024-byte chunks; for example, a 2500-byte file arrives as 1024,
			// 1024 and 452 bytes.
			while ((length = fs.read(buffer)) != -1) {
				byteArrayOS.write(buffer, 0, length);
			}
			fs.close();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				fs.close();
			} catch (IOException closeException) {}
		}
		byte[] file_data = byteArrayOS.toByteArray();
		return file_data;
	}

	private static File getFile(String catalog, String resourceId) {
		// For example, catalog fonts and id a.shx give the path appDir/resources/fonts/a.shx.
		File file = new File(ADStorageServices.getApplicationDirPath() +
				File.separator + RESOURCES_FOLDER + File.separator + 
				catalog + File.separator + resourceId);
		return file;
	}
}
