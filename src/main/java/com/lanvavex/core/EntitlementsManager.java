/*
 * Loads feature entitlements and limits into the native engine from an XML document.
 * loadEntitlements either reads the stored file or first downloads the XML from the URL held by
 * CadCore and writes it to the engine-provided path, then reads that file back, so both paths
 * parse the stored copy after it goes through jniDecodeString. The parser walks each start tag
 * under an entitlements root and registers feature tags with a key and minimum level, and limit
 * tags with a key, level and numeric value. The file and stream helpers report I/O failure by
 * returning null or false instead of throwing.
 */
package com.lanvavex.core;

import android.text.TextUtils;
import android.util.Xml;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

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
import java.net.URLConnection;
import java.util.Scanner;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EntitlementsManager {

    public static final String TAG = "EntitlementsManager";
    /**
     * Used for the buffered streams and the copy buffer, so each read moves at most 8192 bytes.
     */
    public static final int IOUTIL_BUFFER_SIZE = 8192;

    public static boolean loadEntitlements(boolean fromLocalFile) {

        // Set only when the root is entitlements and the whole document has been walked; a missing
        // or empty decoded file leaves it false.
        boolean loaded = false;
        XmlPullParser parser = Xml.newPullParser();

        try {
            InputStream in = null;

            if (fromLocalFile) {
                in = readEntitlementsFile();
            } else {

                //----------------------------------------------
                // Download xml entitlements and stores it in internal storage, then it reads it from there
                //----------------------------------------------
                InputStream result = downloadXML(CadCore.entitlementsUrl());
                // If the download fails, nothing is written and the file stored earlier, if any,
                // is parsed instead.
                if (result != null) {
                    writeEntitlementsFile(result);

                    result.close();
                }

                in = readEntitlementsFile();
            }

            if (in != null) {

                parser.setInput(in, null);

                // nextTag moves to the first start tag, so the root name decides whether anything
                // gets registered; any other root leaves loaded false.
                parser.nextTag();
                if (parser.getName().equals("entitlements")) {
                    while (parser.next() != XmlPullParser.END_DOCUMENT) {

                        // Text, end tags and other events are skipped, and tags are matched by
                        // name at any depth.
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            continue;
                        }

                        //----------------------------------------------
                        // Registering feature entitlement with key and min level
                        //----------------------------------------------
                        if (parser.getName().equals("feature")) {
                            // Register entitlement
                            jniRegisterEntitlement(
                                    Integer.parseInt(parser.getAttributeValue("", "key")),
                                    Integer.parseInt(parser.getAttributeValue("", "minLevel"))
                            );
                            //----------------------------------------------
                            // Registering limited entitlement with key, level and value
                            //----------------------------------------------
                        } else if (parser.getName().equals("limit")) {
                            // Attributes are parsed as numbers: key="3" level="2" value="1.5"
                            // registers limitation 3 at level 2 with 1.5; non-numeric text throws
                            // NumberFormatException, which the catch below does not include.
                            jniRegisterLimitation(
                                    Integer.parseInt(parser.getAttributeValue("", "key")),
                                    Integer.parseInt(parser.getAttributeValue("", "level")),
                                    Float.parseFloat(parser.getAttributeValue("", "value"))
                            );
                        }
                    }
                    loaded = true;
                }
                in.close();
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse and I/O errors are printed and swallowed, and the method returns whatever
            // loaded held when the error happened.
            e.printStackTrace();
        }
        //----------------------------------------------
        // Entitlements are downloaded from the service or read from the encoded file in the device data directory, decoded, then registered onto the Engine.
        //----------------------------------------------
        return loaded;
    }

    /**
     * Downloads xml entitlements file and returns it as input stream.
     */
    public static InputStream downloadXML(String url) {

        InputStream in = null;

        try {

            // Connect and read time out after 10,000 ms each, so a stalled server ends in an
            // IOException and a null result.
            URL connUrl = new URL(url);
            URLConnection conn = connUrl.openConnection();

            // The connection is wrapped by Firebase Performance instrumentation before use; the
            // cast requires an HTTP or HTTPS URL.
            HttpURLConnection httpConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(conn);
            httpConn.setReadTimeout(10000 /* milliseconds */);
            httpConn.setConnectTimeout(10000 /* milliseconds */);
            httpConn.setRequestMethod("GET");
            httpConn.setDoInput(true);

            // Start the query.
            httpConn.connect();
            in = httpConn.getInputStream();
            httpConn.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null on any I/O failure, including an error status, for which getInputStream throws.
        return in;
    }

    /**
     * Returns native entitlements absolute data path.
     */
    public static String getEntitlementsAbsoluteDataPath() {
        return jniGetEntitlementsAbsoluteDataPath();
    }

    /**
     * Reads entitlements enc file from storage and decodes it.
     */
    public static InputStream readEntitlementsFile() {

        // The path comes from the engine and is shared with writeEntitlementsFile, so the
        // downloaded and local paths use one file.
        String path = getEntitlementsAbsoluteDataPath();
        InputStream encryptedXmlStream = readFile(path);
        if (encryptedXmlStream == null) {
            return null;
        }

        Scanner s = new Scanner(encryptedXmlStream);
        // The \A delimiter matches only at the start of input, so next returns the whole stream as
        // one token; an empty file gives "" instead of an exception.
        s.useDelimiter("\\A");
        String encryptedXml = s.hasNext() ? s.next() : "";
        String xmlText = jniDecodeString(encryptedXml);
        // Closing the scanner also closes the file stream it wraps.
        s.close();

        // An empty decode result counts as no entitlements and returns null, just as a missing
        // file does.
        if (!TextUtils.isEmpty(xmlText)) {
            try {
                // The text is turned into UTF-8 bytes so the parser reads it from memory; UTF-8 is
                // always supported, and the catch exists only because getBytes declares the
                // exception.
                return new ByteArrayInputStream(xmlText.getBytes("UTF-8"));
            } catch(UnsupportedEncodingException ex) {
                return null;
            }
        }
        return null;
    }

    public static InputStream readFile(String filePath) {

        try {
            File file = new File(filePath);

            // A missing file returns null rather than throwing, so callers handle an absent file
            // and an unreadable one the same way.
            if (!file.exists()) {
                return null;
            }

            return new FileInputStream(file);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes entitlements file to storage.
     */
    public static boolean writeEntitlementsFile(InputStream in) {

        String path = getEntitlementsAbsoluteDataPath();
        boolean bwritten = writeFile(in, path);

        return bwritten;
    }

    public static boolean writeFile(InputStream in, String filePath) {

        File file = new File(filePath);
        OutputStream out;

        try {

            // An existing file is reused, and the FileOutputStream below truncates it, so the new
            // content replaces the old.
            if (!file.exists()) {

                File parentDirectory = new File(file.getParent());

                if (!parentDirectory.exists()) {
                    // Creates directories for the output stream if it doesn't already exist
                    if (!parentDirectory.mkdirs()) {
                        // Returning here leaves the input stream open for the caller to close.
                        return false;
                    }
                }

                if (!file.createNewFile()) {
                    return false;
                }
            }

            out = new FileOutputStream(file);

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        // writeStream closes both streams, whether or not the copy succeeds.
        return writeStream(in, out);
    }

    /**
     * Writes file from input stream to output stream.
     */
    public static boolean writeStream(InputStream in, OutputStream out) {

        boolean bSuccess = false;

        // A null input, as after a failed download, returns false before any copying.
        if (in == null || out == null)
            return bSuccess;

        BufferedInputStream bufInput = new BufferedInputStream(in, IOUTIL_BUFFER_SIZE);
        BufferedOutputStream bufOutput = new BufferedOutputStream(out, IOUTIL_BUFFER_SIZE);
        byte[] buffer = new byte[IOUTIL_BUFFER_SIZE];

        try {
            int size = 0;

            // read returns -1 at the end of the stream, and each pass writes only size bytes, so a
            // final read of 100 bytes writes 100, not the whole buffer.
            while (-1 != (size = bufInput.read(buffer))) {
                bufOutput.write(buffer, 0, size);
            }

            // Flushing pushes the buffered tail to the file before the streams are closed.
            bufOutput.flush();
        } catch (IOException e) {
            e.printStackTrace();

            return bSuccess;
        } finally {
            try {
                bufInput.close();
                bufOutput.close();
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only when the copy loop and flush did not throw; errors while closing do not
        // change the result.
        bSuccess = true;

        return bSuccess;
    }

    /**
     * Receives the key and minimum level parsed from each feature tag.
     */
    public static native void jniRegisterEntitlement(int key, int level);

    public static native void jniRegisterLimitation(int key, int level, float limitValue);

    public static native String jniGetEntitlementsAbsoluteDataPath();

    /**
     * Takes the whole stored file text and returns the XML the parser reads; an empty result makes
     * readEntitlementsFile return null.
     */
    public static native String jniDecodeString(String str);
}
