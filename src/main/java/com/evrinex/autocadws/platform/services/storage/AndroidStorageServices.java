/*
 * Gives native code access to device storage. It picks the app's working directory (external
 * storage when mounted, else a private internal directory), checks paths, and moves file contents
 * between disk and native code in 8 KB chunks. No whole byte array ever crosses over: writeFile
 * asks native code to fill a reused buffer through jniWriteFileData, and readFile pushes each
 * chunk it reads through jniReadFileData. statePtr is passed through unchanged so the native side
 * can find its own transfer state. Free space is also reported by native code.
 */
package com.evrinex.autocadws.platform.services.storage;

import android.content.Context;
import android.os.Environment;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AndroidStorageServices {

    /**
     * Appended to the external storage root to form the app's folder; TEMP_FOLDER is appended
     * after that for the cache directory.
     */
    private final static String EXTERNAL_STORAGE_APP_PATH = "/com.evrinex.autocadws";
    private final static String TEMP_FOLDER = "/temp";

    public static double freeSpace() {
        return jniFreeSpace();
    }

    public static boolean isExternalStorageEnabled() {
        String state = Environment.getExternalStorageState();

        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Returns the external-storage app folder when media is mounted; otherwise returns the private
     * internal directory from getDir, or null when there is no application context either.
     */
    public static String getApplicationDirPath() {
        String path = null;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + EXTERNAL_STORAGE_APP_PATH;
        } else {
            // if external is not present try to use the internal functionality
            if (null != NAndroidAppManager.getInstance() &&
                    null != NAndroidAppManager.getInstance().getApplicationContext()) {
                File dir = NAndroidAppManager.getInstance().getApplicationContext().getDir("", Context.MODE_PRIVATE);
                path = dir.getAbsolutePath();
            }
        }

        return path;
    }

    /**
     * Builds the temp subfolder path under the application directory and creates it, with any
     * missing parents, on first use; the path is returned whether or not creation succeeded.
     */
    public static String getApplicationCacheDirPath() {
        String path = getApplicationDirPath() + TEMP_FOLDER;

        File tempDir = new File(path);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        return path;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * True only for an existing regular file; a directory gives false here and true in
     * directoryExists.
     */
    public static boolean fileExists(String path) {
        boolean result = false;

        File f = new File(path);

        result = f.isFile();
        return result;
    }

    public static boolean directoryExists(String path) {
        boolean result = false;

        File f = new File(path);
        result = f.isDirectory();
        return result;
    }

    /**
     * Writes lenght bytes supplied by native code to path, creating missing parent directories
     * first and replacing any existing file; returns true only after every chunk is written and
     * both streams close.
     */
    public static boolean writeFile(String path, int lenght, int statePtr) {
        boolean result = false;

        FileOutputStream fos = null;
        File file = new File(path);
        File parent_file = file.getParentFile();
        if (!parent_file.exists()) {
            parent_file.mkdirs();
        }
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return result;
        }
        int bufifer_size = 8 * 1024;
        BufferedOutputStream bos = new BufferedOutputStream(fos, bufifer_size);
        int currentWriten = 0;
        int written = 0;
        byte[] buffer = new byte[8 * 1024];
        // Chunks are 8 KB except the last: lenght 20000 gives 8192, 8192 and 3616. A lenght of
        // zero or less skips the loop and leaves an empty file.
        while (currentWriten < lenght) {
            if (currentWriten + bufifer_size > lenght) {
                written = lenght - currentWriten;
            } else {
                written = bufifer_size;
            }
            // Native code must fill the first written bytes of buffer on this call, before they
            // are written; the same buffer is reused for every chunk.
            jniWriteFileData(statePtr, buffer, written);
            try {
                bos.write(buffer, 0, written);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return result;
            }
            currentWriten += written;
        }

        try {
            bos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }

        result = true;
        return result;
    }

    /**
     * Returns false if filename is missing, is not a regular file, or cannot be opened; otherwise
     * each chunk read is handed to native code in file order.
     */
    public static boolean readFile(String filename, int statePtr) {
        boolean result = false;
        InputStream inputStream = null;
        File f = new File(filename);
        if (!f.exists() || !f.isFile()) {
            return result;
        }
        try {
            int bufferLenght = 8 * 1024; // setting same size as buffered input
                                         // stream buffer
            try {
                inputStream = new BufferedInputStream(new FileInputStream(f), bufferLenght);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                return result;
            }
            int len = 0; // bytes read
            byte[] buf = new byte[bufferLenght];
            try {
                // The final chunk can be shorter than 8 KB, so len rather than the buffer size
                // tells native code how many bytes are valid.
                while ((len = inputStream.read(buf, 0, bufferLenght)) != -1) {
                    jniReadFileData(statePtr, buf, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        result = true;
        return result;
    }

    private native static double jniFreeSpace();

    private native static double jniWriteFileData(int statePtr, byte[] buf, int len);

    private native static double jniReadFileData(int statePtr, byte[] buf, int len);
}
