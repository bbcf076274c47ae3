/*
 * Decides where the application keeps its files and cache, and moves file contents between disk
 * and native memory. init first tries to move a legacy folder into the app-specific files
 * directory. It then picks both directory paths based on that result and reports the outcome as an
 * analytics super property. The getters return those paths and return null before init has run.
 * writeFile and readFile stream data in 8 KB chunks through native calls that fill or consume the
 * buffer for a given handle.
 */
package com.evrinex.autocad360.cadviewer.sdk.Services;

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
import java.util.HashMap;

public class ADStorageServices {

	/**
	 * Set only by init. ADResourceServices builds all its paths on this value.
	 */
	private static String mFilesDir;
	private static String mCacheDir;
	
	/**
	 * Used for debugging purposes
	 */
	public static final String TAG = ADStorageServices.class.getSimpleName();
	
	/**
	 * Initializes the static instance of the file paths 
	 * 
	 * @param context - the application context
	 */
	public static void init(Context context ) 
	{
	    boolean migrationSuccess = migrateFiles(context);
	    boolean isExternalStorageMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	    
	    if (migrationSuccess) 
	    {
	        // After a successful migration, the app-specific external directories are preferred.
	        // Internal storage is used when external storage is not mounted or the directory is
	        // unavailable.
	        mFilesDir = (isExternalStorageMounted && context.getExternalFilesDir(null) != null) ? context.getExternalFilesDir(null).getPath() : context.getFilesDir().getPath();
	        mCacheDir = (isExternalStorageMounted && context.getExternalCacheDir() != null) ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
	    }
	    else
	    {
	    	// Without migration, the legacy folder named after the package on the external storage
	    	// root stays in use. The cache always falls back to the directory from getDir with an
	    	// empty name.
	    	mFilesDir = isExternalStorageMounted ? Environment.getExternalStorageDirectory().getPath()  + File.separator + context.getPackageName(): context.getDir("", 0).getPath();
	        mCacheDir = context.getDir("", 0).getPath();

	    }
	    
	    //Sending analytics to notify if migration succeed
	    HashMap<String, Object> superProperties = new HashMap<String, Object>();
	    // Delivered only if a listener has been set in AnalyticsService; otherwise the flag is
	    // dropped.
	    superProperties.put("~Migration Status", migrationSuccess);
	    AnalyticsService.registerSuperProperties(superProperties);

	}
	
	public static String getApplicationDirPath()
	{
		return mFilesDir;
	}
	
	public static String getApplicationCacheDirPath()
	{
		return mCacheDir;
	}
	
	private static boolean migrateFiles(Context context) 
	{
		File destinationDir = null;
	    boolean isExternalStorageMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	    if (isExternalStorageMounted) 
	    {
	        File externalStorage = context.getExternalFilesDir(null);
	        destinationDir = externalStorage != null ? externalStorage.getAbsoluteFile() : null;
	    }
	    
	    if (destinationDir == null) 
	    {
	        destinationDir = context.getFilesDir().getAbsoluteFile();
	    }

	    // The legacy source is a folder named after the package at the external storage root. When
	    // it is absent there is nothing to move, and migration counts as done.
	    File srcDirectory = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
	    boolean isDstExists;
	    if (srcDirectory.exists()) 
	    { 
	        // The destination is cleared first so the rename can place the legacy folder at its
	        // path, and the result of the rename decides success.
	        deleteRecursive(destinationDir);
	        isDstExists = srcDirectory.renameTo(destinationDir);
	    } 
	    else
	    {
	        isDstExists = true;
	    }
	    return isDstExists;
	}
	
	private static void deleteRecursive(File file)
	{
	    if (file.isDirectory()) 
	    {
	    	// Each child is also passed through this method, so nested folders are emptied before
	    	// the folder holding them is deleted.
	    	for (File child : file.listFiles()) 
	    	{
	            child.delete();
	            deleteRecursive(child);
	        }
	    }
	
	    file.delete();
	}
	
	public static boolean fileExists(String filePath) 
	{
		File file = new File(filePath);
		// True only for an existing regular file; a directory at the path gives false.
		return file.isFile();
	}
	
	public static boolean directoryExists(String directoryPath) 
	{
		File directory = new File(directoryPath);
		return directory.isDirectory();
	}
	
	public static boolean writeFile(String filePath, int length, long handle)
	{
		File fileData = new File(filePath);
		File dir = fileData.getParentFile();
		boolean readFileStatus = true;
		
		if (!dir.exists()) 
		{
			// Missing parent folders are created so that a fresh nested path can be written.
			dir.mkdirs();
		}
		
		FileOutputStream fos = null;
		try 
		{
			fos = new FileOutputStream(fileData);
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			return false;
		}
		
		BufferedOutputStream bfos = new BufferedOutputStream(fos, 8 * 1024);
		byte[] buffer = new byte[8 * 1024];
		int totalLength = 0;
		int writeLength = 8 * 1024;
		try
		{
		    while(totalLength < length)
		    {
		    	// The last chunk is trimmed to the bytes that remain; for a length of 20000 the
		    	// chunks are 8192, 8192 and 3616.
		    	if((totalLength + writeLength) > length)
		    	{
		    		writeLength = length - totalLength;
		    	}
		    	// Native code fills the buffer with the next writeLength bytes from the handle
		    	// before they are written to disk.
		    	jniWriteFileData(handle, buffer, writeLength);
		    	bfos.write(buffer, 0, writeLength);
		    	totalLength += writeLength;
		    }
		   
		    bfos.close();
		    fos.close();
		}
		catch (IOException e)
		{
			// Any write error makes the method return false, and a partly written file is left in
			// place.
			readFileStatus = false;
			e.printStackTrace();
			try
			{
				fos.close();
			}
			catch (IOException closeError)
			{
				closeError.printStackTrace();
			}
		}
		
		return readFileStatus;
		
	}
	
	public static boolean readFile(String filePath, long handle)
	{
		boolean fileExists = false;
				
		File fileData = new File(filePath);
		
		if (fileData.exists() && fileData.isFile()) 
		{	
			InputStream iStream = null;
			try
			{
				iStream = new BufferedInputStream(new FileInputStream(fileData), 8 * 1024);
				byte[] buffer = new byte[8 * 1024];
				int readBytes = 0;
				try
				{
				     while((readBytes = iStream.read(buffer, 0, buffer.length)) != -1)
				     {
				    	 // Each chunk of up to 8192 bytes is handed to native code with its real
				    	 // size, so only the first readBytes entries of the buffer are meaningful.
				    	 jniReadFileData(handle, buffer, readBytes);
				     }
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			}
			finally 
			{
				if (iStream != null) {
					try {
						iStream.close();
					} catch (Exception e) {
			            e.printStackTrace();
					}
				}
			}
			// Set whenever the path is an existing file, even if reading stopped on an error
			// partway.
			fileExists = true;
			
		}
		
		return fileExists;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// JNI
	//////////////////////////////////////////////////////////////////////////////
	
	private static native double jniReadFileData(long buffer, byte[] data, int size);
	private static native double jniWriteFileData(long buffer, byte[] data, int size);
}
