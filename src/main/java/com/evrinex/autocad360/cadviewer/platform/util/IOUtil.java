/*
 * Copies bytes between streams in 8192-byte chunks and wraps that copy for files. writeFile
 * creates missing parent directories and the target file, opens a FileOutputStream and hands it to
 * writeStream. writeStream copies, flushes and closes both streams. readFile only opens a stream
 * and leaves closing it to the caller.
 */
package com.evrinex.autocad360.cadviewer.platform.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {

    private static final int IOUTIL_BUFFER_SIZE = 8192;

    /**
     * Returns true only if the whole copy and the flush succeed; when both streams are non-null
     * they are closed before returning, whether or not the copy worked.
     */
    public static boolean writeStream(final InputStream inputStream, final OutputStream outputStream) {
        if (null != inputStream && null != outputStream) {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, IOUTIL_BUFFER_SIZE);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, IOUTIL_BUFFER_SIZE);

            byte[] buffer = new byte[IOUTIL_BUFFER_SIZE];
            int length;

            try {
                // read returns -1 at end of stream; any other count, even a short one, is written
                // out exactly.
                while (-1 != (length = bufferedInputStream.read(buffer))) {
                    bufferedOutputStream.write(buffer, 0, length);
                }

                bufferedOutputStream.flush();

                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    bufferedInputStream.close();
                    bufferedOutputStream.close();

                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return false;
        }

        // Reached only when the copy threw an IOException.
        return false;
    }

    public static boolean writeFile(final InputStream inputStream, String outputPath) {
        boolean result = false;
        // An existing file is opened without append mode, so its previous contents are truncated.
        File outputFile = new File(outputPath);
        FileOutputStream fileOutputStream;
        try {
            if(!outputFile.exists()) {
                // For a bare name with no parent, getParent returns null, new File(null) throws
                // NullPointerException, and the catch below returns false.
                File dir = new File(outputFile.getParent());

                if(!dir.exists()){
                    if(!dir.mkdirs()) {
                        return result;
                    }
                }
                // createNewFile returns false if the file appeared after the exists check; the
                // write is then abandoned.
                if(!outputFile.createNewFile()){
                    return result;
                }
            }

            fileOutputStream = new FileOutputStream(outputFile);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }

        result = writeStream(inputStream, fileOutputStream);
        return result;
    }
    public static InputStream readFile(String inputPath) {
        FileInputStream result = null;

        try{
            File inputFile = new File(inputPath);
            // Returns null for a missing path instead of throwing.
            if(inputFile.exists()) {
                result = new FileInputStream(inputFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
