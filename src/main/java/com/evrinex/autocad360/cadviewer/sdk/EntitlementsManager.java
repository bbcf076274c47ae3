/*
 * Fetches an entitlements XML document from the URL held by CadCore and caches it at a path
 * supplied by native code. It then reads the cached copy back, decodes it natively and parses it,
 * registering each feature's minimum level and each limit's value with the native core. The parse
 * always works from the cached file, so a failed download falls back to whatever was stored
 * before. The public methods are generic stream and file helpers: readFile opens a stream, and
 * writeFile creates the target and hands off to writeStream, which copies the data and closes both
 * ends.
 */
package com.evrinex.autocad360.cadviewer.sdk;

import android.text.TextUtils;
import android.util.Xml;

import com.evrinex.sdk.Printer.Printer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EntitlementsManager {

    public static final String TAG = EntitlementsManager.class.getSimpleName();
    private static final int IOUTIL_BUFFER_SIZE = 8192;

    /**
     * When isLocalTest is true, the download is skipped and only the cached file is parsed.
     * Returns true only when that file decodes and its root element is entitlements.
     */
    private static boolean loadEntitlements(boolean isLocalTest) {
        boolean isSuccess = false;
        XmlPullParser xpp = Xml.newPullParser();

        try{
            if (!isLocalTest){
                // A null stream here is only logged. Execution still reaches the read below and
                // parses any copy cached earlier.
                InputStream stream = downloadXML(CadCore.entitlementsUrl());
                if (stream!=null){
                    writeEntitlementsFile(stream);
                    stream.close();
                }
                else{
                    Printer.e(TAG + ": Cannot load entitlements file");
                }

            }

            InputStream stream = readEntitlementsFile();
            if (stream != null){

                xpp.setInput(stream, null);
                xpp.nextTag();

                // The first tag must be the entitlements root. Otherwise nothing is registered and
                // the method returns false.
                if (xpp.getName().equals("entitlements")) {

                    while ((xpp.next()) != XmlPullParser.END_DOCUMENT) {
                        // Tags are matched by name at any depth, and all other elements and events
                        // are skipped.
                        if (xpp.getEventType() == XmlPullParser.START_TAG) {

                            if (xpp.getName().equals("feature")) {
                                // Attributes are read from the empty namespace. For <feature
                                // key="4" minLevel="2"/> this registers code 4 with minimum level
                                // 2. A missing or non-numeric attribute throws
                                // NumberFormatException, which the catch blocks below do not
                                // handle.
                                int code = Integer.parseInt(xpp.getAttributeValue("", "key"));
                                int minLevel = Integer.parseInt(xpp.getAttributeValue("", "minLevel"));
                                jniRegisterEntitlement(code, minLevel);
                            } else if (xpp.getName().equals("limit")) {
                                int code = Integer.parseInt(xpp.getAttributeValue("", "key"));
                                int level = Integer.parseInt(xpp.getAttributeValue("", "level"));
                                // For <limit key="7" level="1" value="2.5"/> this registers code 7
                                // at level 1 with the value 2.5f.
                                float value = Float.parseFloat(xpp.getAttributeValue("", "value"));
                                jniRegisterLimitation(code, level, value);
                            }
                        }
                    }

                    isSuccess = true;
                }
                else{
                    Printer.e(TAG + ": Invalid configurations xml");
                }

                stream.close();
            }
            else{
                Printer.e(TAG + ": Cannot load entitlements file");
            }
        }
        catch (XmlPullParserException e){
            e.printStackTrace();
        }
        catch (IOException e){
            e.printStackTrace();
        }

        return isSuccess;
    }

    private static InputStream downloadXML(String urlString){

        InputStream input = null;
        try {

            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 10 seconds. Any IOException, including a timeout, makes the method
            // return null.
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(10000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Starts the query
            conn.connect();

            // The caller owns the returned stream and closes it after writing it to the cache.
            input = conn.getInputStream();

            conn.getResponseCode();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return input;

    }
    private static boolean writeEntitlementsFile(InputStream stream){
        return writeFile(stream, getEntitlementsAbsoluteDataPath());
    }

    private static InputStream readEntitlementsFile(){
        InputStream stream = readFile(getEntitlementsAbsoluteDataPath());
        if (stream == null){
            return null;
        }

        InputStream newStream = null;
        Scanner s = new Scanner(stream);
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // file as one token. An empty file gives an empty string.
        s.useDelimiter("\\A");

        String configString = s.hasNext() ? s.next() : "";
        // Closing the Scanner also closes the file stream it wraps.
        s.close();
        // The cached text passes through native decoding before parsing. An empty result yields
        // null, which loadEntitlements treats like a missing file.
        configString = jniDecodeString(configString);

        if (!TextUtils.isEmpty(configString)){
            try{
                // The decoded text is re-encoded as UTF-8 bytes. setInput later receives a null
                // encoding, which leaves detection to the parser.
                newStream = new ByteArrayInputStream(configString.getBytes("UTF-8"));
            }
            catch(UnsupportedEncodingException e){
                //Don't do anything. Is not needed.
            }
        }
        return newStream;
    }

    private static String getEntitlementsAbsoluteDataPath() {
        return jniGetEntitlementsAbsoluteDataPath();
    }
    /**
     * Writes the contents of an input stream to an output stream and closes both.
     *
     *
     * @param sinkStream The InputStream to read from.
     * @param sourceStream The OutputStream to write to.
     * @return Always returns false.
     */
    public static boolean writeStream(InputStream sinkStream, OutputStream sourceStream){
        // If either stream is null, nothing is copied or closed, so a non-null partner stays open.
        if (sinkStream == null || sourceStream == null){
            return false;
        }

        BufferedInputStream instr = new BufferedInputStream(sinkStream, IOUTIL_BUFFER_SIZE);
        BufferedOutputStream outstr = new BufferedOutputStream(sourceStream, IOUTIL_BUFFER_SIZE);
        byte[] buffer = new byte[IOUTIL_BUFFER_SIZE];
        int len;
        try {
            // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the input.
            while ( -1 != (len = instr.read(buffer)) ) {
                outstr.write(buffer, 0, len);
            }
            outstr.flush();
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        finally {
            try {
                // The buffered wrappers are closed first, then the raw streams. A failure while
                // closing is only printed.
                instr.close();
                outstr.close();
                if (sinkStream != null){
                    sinkStream.close();
                }

                if (sourceStream != null){
                    sourceStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Writes an InputStream to a specified file
     *
     *
     * @param sinkStream The InputStream to read from.
     * @param toFilePath The full path of the file to write to.
     * @return Returns false if the file cannot be created, else the result
     * of {@link #writeStream(InputStream, OutputStream)}.
     */
    public static boolean writeFile(InputStream sinkStream, String toFilePath){
        File outputFile = new File(toFilePath);
        OutputStream outStream = null;
        try {
            if (!outputFile.exists()) {
                // Missing parent directories are created first. For a path with no parent,
                // getParent returns null, the File constructor throws, and the catch returns
                // false.
                File f = new File(outputFile.getParent());
                if (!f.exists()) {
                    if (!f.mkdirs()){
                        return false;
                    }
                }

                if (!outputFile.createNewFile()){
                    return false;
                }
            }

            // An existing file is opened for writing from the start, so its old contents are
            // replaced.
            outStream = new FileOutputStream(outputFile);
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return writeStream(sinkStream, outStream);
    }

    /**
     * Reads a file from storage and returns an InputStream pointing to the
     * location specified.
     *
     *
     * @param filePath The full path of the file to read from.
     * @return Returns an InputStream pointed at the file. Returns NULL if the
     * file was not found.
     */
    public static InputStream readFile(String filePath){
        InputStream inStream = null;
        try {
            File inputFile = new File(filePath);
            // A missing file returns null rather than throwing. The caller owns any stream
            // returned and must close it.
            if (inputFile.exists()) {
                inStream = new FileInputStream(inputFile);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return inStream;
    }

    private static native void jniRegisterEntitlement(int code, int minLevel);
    private static native void jniRegisterLimitation(int code, int level, float value);
    private static native String jniGetEntitlementsAbsoluteDataPath();
    private static native String jniDecodeString(String configString);
}
