package com.evrinex.autocad360.cadviewer.sdk;

import android.text.TextUtils;
import android.util.Xml;

import com.evrinex.sdk.Printer.Printer;
import com.evrinex.sdk.e;
import com.newrelic.agent.android.instrumentation.HttpInstrumentation;
import com.squareup.okhttp.internal.Util;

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

/**
 * Passes core configuration and entitlements from Java to the native engine. Entitlements are
 * downloaded, stored on the device, decoded through native code and then parsed.
 */
public class ADConfigurationsLoader {

    public static final String TAG = ADConfigurationsLoader.class.getSimpleName();

    public static final String KEY_ENABLE_FILE_LOGGING_HANDLER = "enableFileLogHandler";

    /**
     * The same 8192 bytes size the buffered stream wrappers and the copy array in writeStream.
     */
    private static final int IOUTIL_BUFFER_SIZE = 8192;


    /**
     * Loads the core configurations
     */
    private static boolean loadConfiguration() {

        // set all the available configurations
        e configuration = CadCore.getConfiguration().a("core");

        // Every entry is pushed to native as a string. String.valueOf turns a null value into the
        // text "null" rather than failing.
        for (String key : configuration.a.keySet()) {
            String value = String.valueOf(configuration.a.get(key));
            jniSetConfiguration(key, value);
        }

        return true;
    }

    /**
     * Loads the entitlements configurations
     */
    private static boolean loadEntitlements(boolean isCheckedOut) {

        // Stays false unless the root element is "entitlements" and the whole document is walked.
        // Any parser or I/O exception also leaves it false.
        boolean res = false;

        XmlPullParser parser = Xml.newPullParser();
        try {
            InputStream inputStream;

            // When checked out, the network is skipped and only the file already on the device is
            // used.
            if (!isCheckedOut) {
                // download only when not checked out
                inputStream = downloadXML(jniGetEntitlementsFile());

                // A failed download only logs. A previously stored file, if present, is still
                // parsed below.
                if (inputStream != null) {
                    // write the data from the network on the device
                    writeEntitlementsFile(inputStream);
                    // writeFile returns without closing the stream when the target file cannot be
                    // created or opened, so it is closed here too.
                    inputStream.close();
                } else {
                    Printer.e(TAG + ": Cannot load entitlements file");
                }
            }

            // use the latest data
            inputStream = readEntitlementsFile();

            if (inputStream != null) {
                parser.setInput(inputStream, null);

                // Moves to the root start tag, skipping the prolog and whitespace. nextTag throws
                // if other content comes first.
                parser.nextTag();

                if (parser.getName().equals("entitlements")) {

                    // Walks every event to the end, so feature and limit tags are recognised at
                    // any depth. Other tags are ignored.
                    while (parser.next() != XmlPullParser.END_DOCUMENT) {

                        int type = parser.getEventType();
                        if (type == XmlPullParser.START_TAG) {

                            if (parser.getName().equals("feature")) {

                                // Both attributes are required. A missing or non-integer value
                                // throws NumberFormatException out of this method.
                                int key = Integer.parseInt(parser.getAttributeValue("", "key"));
                                int minLevel = Integer.parseInt(parser.getAttributeValue("", "minLevel"));
                                jniRegisterEntitlement(key, minLevel);

                            } else if (parser.getName().equals("limit")) {

                                int key = Integer.parseInt(parser.getAttributeValue("", "key"));
                                int level = Integer.parseInt(parser.getAttributeValue("", "level"));
                                // The limit is fractional, e.g. value="2.5" registers 2.5f for the
                                // given key and level.
                                float limit = Float.parseFloat(parser.getAttributeValue("", "value"));
                                jniRegisterLimitation(key, level, limit);

                            }
                        }
                    }

                    res = true;
                } else {
                    Printer.e(TAG + ": Invalid configurations xml");
                }

                inputStream.close();
            } else {
                Printer.e(TAG + ": Cannot load entitlements file");
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Retrieves the XML containing the configurations from the network
     * @param path
     * @return
     */
    private static InputStream downloadXML(String path) {

        InputStream inputStream = null;
        try {
            URL url = new URL(path);
            // Opened through HttpInstrumentation so the request is monitored by the New Relic
            // agent.
            HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
            // Both timeouts are 10 s. A slow server ends in an IOException, caught below, and a
            // null result.
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(10000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Starts the query
            conn.connect();
            inputStream = conn.getInputStream();

            // getInputStream already throws for error status codes, so a failed request reaches
            // the catch and returns null.
            conn.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return inputStream;
    }

    /**
     * Writes the entitlements file to file system.
     * @param in
     * @return
     */
    private static boolean writeEntitlementsFile(InputStream in) {

        String entitlementsAbsoluteDataPath = getEntitlementsAbsoluteDataPath();

        return writeFile(in, entitlementsAbsoluteDataPath);
    }

    /**
     * Reads the entitlements file stored on the device and returns its decoded content as a stream
     * @return
     */
    private static InputStream readEntitlementsFile() {

        // read the stored data
        String entFileName = getEntitlementsAbsoluteDataPath();
        InputStream stream = null;
        InputStream in = null;
        in = readFile(entFileName);

        if (in != null) {

            Scanner s = null;
            try {
                s = new Scanner(in);
                // "\A" matches only at the start of input, so the whole file is read as one token.
                // An empty file gives "".
                s.useDelimiter("\\A");
                String data = s.hasNext() ? s.next() : "";
                // Closing the Scanner also closes the underlying file stream.
                s.close();

                // decode the data
                data = jniDecodeString(data);

                // create the stream
                if (!TextUtils.isEmpty(data)) {
                    // The parser is given no encoding and detects it from these bytes.
                    stream = new ByteArrayInputStream(data.getBytes(Util.UTF_8.name()));
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Null when the file does not exist or the decoded text is empty. The caller owns and
        // closes the returned stream.
        return stream;
    }

    /**
     * Gets the entitlements path
     * @return
     */
    private static String getEntitlementsAbsoluteDataPath() {
        return jniGetEntitlementsAbsoluteDataPath();
    }


    /**
     * Writes the InputStream into an OutputStream. Both streams are closed
     * before returning.
     *
     * @param in the input stream to read from
     * @param out the output stream to write to
     */
    public static boolean writeStream(InputStream in, OutputStream out) {
        boolean ret = false;

        // With either stream null, nothing is read, written or closed.
        if (in != null && out != null) {
            BufferedInputStream bufferedInput = new BufferedInputStream(in, IOUTIL_BUFFER_SIZE);
            BufferedOutputStream bufferedOutput = new BufferedOutputStream(out, IOUTIL_BUFFER_SIZE);

            byte[] buffer = new byte[IOUTIL_BUFFER_SIZE];

            try {
                int l;
                while (-1 != (l = bufferedInput.read(buffer))) {
                    bufferedOutput.write(buffer, 0, l);
                }

                // Pushes the last partial buffer to out before the streams are closed.
                bufferedOutput.flush();
                ret = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing the buffered wrappers also closes the wrapped in and out streams.
                    bufferedInput.close();
                    bufferedOutput.close();

                    if (in != null)
                        in.close();
                    if (out != null)
                        out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }


    /**
     * Writes an InputStream to a file at the specified path.
     *
     * @param in the input stream to read from
     * @param path the path of the file to write to
     */
    public static boolean writeFile(InputStream in, String path) {

        boolean ret = false;

        File file = new File(path);
        FileOutputStream out;

        try {
            // Missing parent directories are created before the file. If either step fails, false
            // is returned and no stream is opened.
            if (!file.exists()) {
                // A path without a parent makes getParent return null. The resulting exception is
                // caught below and gives false.
                File parent = new File(file.getParent());
                if ((!parent.exists() && !parent.mkdirs())
                        || !file.createNewFile()) {
                    return false;
                }
            }
            // An existing file is truncated, so a new download fully replaces the stored
            // entitlements.
            out = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // writeStream closes both in and out, so nothing stays open after this call.
        ret = writeStream(in, out);

        return ret;
    }

    /**
     * Reads a file at the specified path back.
     *
     * @param path the path of the file to read from
     */
    public static InputStream readFile(String path) {

        FileInputStream in = null;

        try {
            File file = new File(path);

            // Returns null when the file is absent or cannot be opened. The caller must close a
            // returned stream.
            if (file.exists()) {
                in = new FileInputStream(file);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return in;
    }

    //region Native methods

    /**
     * Sets the configuration loaded by the sdk
     * @param name
     * @param value
     */
    private static native void jniSetConfiguration(String name, String value);

    /**
     * Retrieves the location of the xml file containing the entitlements
     * @return
     */
    private static native String jniGetEntitlementsFile();

    /**
     * Registers a basic entitlement
     * @param key
     * @param minLevel
     */
    private static native void jniRegisterEntitlement(int key, int minLevel);

    /**
     * Registers a specific limitation entitlement
     * @param key
     * @param level
     * @param limit
     */
    private static native void jniRegisterLimitation(int key, int level, float limit);

    /**
     * Decodes the entitlement information
     * @param encodedString
     * @return
     */
    private static native String jniDecodeString(String encodedString);

    /**
     * Gets the absolute path of the entitlements file
     * @return
     */
    private static native String jniGetEntitlementsAbsoluteDataPath();
    //endregion
}
