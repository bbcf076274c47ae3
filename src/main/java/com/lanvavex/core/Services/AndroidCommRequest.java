/*
 * Runs one HTTP request whose URL, method, headers, timeout and body are read from a native object
 * through JNI, and reports the outcome back to it. launchSync opens an instrumented
 * HttpURLConnection, writes any body, then either streams a 2xx response into native code chunk by
 * chunk before signalling success, or reports an error with a message and code. launchAsync runs
 * the same path on a new thread. Native code receives read bytes first, then exactly one success
 * or error call for each launch.
 */
package com.lanvavex.core.Services;

import com.lanvavex.core.NativeReferencer;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

public class AndroidCommRequest extends NativeReferencer {
    public final String HEADER_KEY_CONTENT_LENGTH = "Content-Length";
    public final String HEADER_KEY_CONTENT_TYPE = "Content-Type";
    public final String HEADER_VALUE_CONTENT_TYPE = "application/x-www-form-urlencoded";
    public static final int RESPONSE_BUFFER_SIZE = 4096;
    /**
     * Negative codes separate local failures from HTTP status codes, which are passed through as
     * positive values.
     */
    public final int ERROR_CODE_DEFAULT = -1;
    public final int ERROR_CODE_SOCKET_TIMEOUT = -2;

    public AndroidCommRequest(long pointer) {
        super(pointer);
    }

    @Override
    public void destroy() {
        // Nothing to do
    }

    /**
     * These wrappers only forward to the native getters; each launch reads every request field
     * once.
     */
    private byte[] getBody() {
        return jniGetBody();
    }
    private String[] getHeaderKeys() {
        return jniGetHeaderKeys();
    }
    private String[] getHeaderValues() {
        return jniGetHeaderValues();
    }
    private String getMethod() {
        return jniGetMethod();
    }
    private int getTimeoutInterval() {
        return jniGetTimeoutInterval();
    }
    private String getURL() {
        return jniGetURL();
    }

    private void handleAndroidError(String message, int code) {
        jniHandleAndroidError(message, code);
    }
    private void handleAndroidResponse(int statusCode) {
        jniHandleAndroidResponse(statusCode);
    }

    /**
     * Falls back to the exception's simple class name when the message is null or empty, so native
     * code never gets an empty error text.
     */
    private String getExceptionMessage(Exception e) {
        String str = e.getMessage();
        if (e.getMessage() != null && !e.getMessage().isEmpty()) {
            return str;
        }
        else {
            return e.getClass().getSimpleName();
        }
    }
    /**
     * Reads until end of stream, handing native code each chunk with its real length; the buffer
     * is reused, so only the first numberOfReadBytes entries are valid per call.
     */
    private void readResponseStream(InputStream stream, String route) throws IOException {
        BufferedInputStream bufferedStream = new BufferedInputStream(stream, 8192);

        byte buffer[] = new byte[RESPONSE_BUFFER_SIZE];
        for (int numberOfReadBytes = 0; -1 != (numberOfReadBytes = bufferedStream.read(buffer));) {
            jniHandleAndroidReadBytes(buffer, numberOfReadBytes);
        }

        stream.close();
        bufferedStream.close();
    }

    /**
     * Returns at once; results still reach native code through the same callbacks, from the new
     * thread.
     */
    public void launchAsync() {
        Thread server_thread = new Thread()
        {
            @Override
            public void run() {
                launchSync();
            } // end of run
        }; // end of new Thread()
        server_thread.start();
    }

    public void launchSync() {
        java.util.Date n1 = new java.util.Date();

        String urlStr = getURL();
        String method = getMethod();
        byte[] requestData = getBody();

        int timeout = getTimeoutInterval();

        HttpURLConnection urlConnection = null;

        try {
            // The connection is wrapped for Firebase Performance monitoring before any setup.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urlStr).openConnection());
            urlConnection.setRequestMethod(method);
            urlConnection.setDoInput(true);

            String[] headerKeys = getHeaderKeys();
            String[] headerValues = getHeaderValues();

            // Keys and values are paired by index, so the values array must be at least as long as
            // the keys array.
            for(int i = 0; i < headerKeys.length; i++) {
                urlConnection.addRequestProperty(headerKeys[i], headerValues[i]);
            }

            // Zero or a negative timeout keeps the connection's default timeouts.
            if(timeout > 0) {
                urlConnection.setConnectTimeout(timeout);
                urlConnection.setReadTimeout(timeout);
            }

            // A null body sends no output; a body of any length, even zero, enables output with a
            // fixed Content-Length.
            if(requestData != null) {
                urlConnection.setDoOutput(true);
                urlConnection.setFixedLengthStreamingMode(requestData.length);
                urlConnection.setRequestProperty(HEADER_KEY_CONTENT_LENGTH, String.valueOf(requestData.length));

                // The form-encoded type is only a default and does not override a Content-Type
                // supplied among the native headers.
                if(urlConnection.getRequestProperty(HEADER_KEY_CONTENT_TYPE) == null) {
                    urlConnection.setRequestProperty(HEADER_KEY_CONTENT_TYPE, HEADER_VALUE_CONTENT_TYPE);
                }

                urlConnection.getOutputStream().write(requestData);
            }

            int responseCode = urlConnection.getResponseCode();
            // Integer division keeps only 200 to 299, e.g. 204 / 100 is 2, while 304 / 100 is 3
            // and goes to the error branch.
            if (responseCode / 100 == 2) {
                InputStream responseStream = urlConnection.getInputStream();

                readResponseStream(responseStream, urlStr);

                handleAndroidResponse(responseCode);
            }
            else {
                // The URL in the message goes through cleanRequestString first so password and
                // ticket values are masked.
                handleAndroidError("Request failed " + cleanRequestString(urlStr), responseCode);
            }
        }
        catch (SocketTimeoutException ste) {
            handleAndroidError(ste.getMessage(), ERROR_CODE_SOCKET_TIMEOUT);
        }
        catch (UnknownHostException uhe) {
            // An unknown host is reported with the same code as a socket timeout.
            handleAndroidError(uhe.getMessage(), ERROR_CODE_SOCKET_TIMEOUT);
        }
        catch (Exception e) {
            handleAndroidError(getExceptionMessage(e), ERROR_CODE_DEFAULT);
        }
        finally {
            // Runs on success and on every error path, releasing the connection after the
            // callbacks.
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    public String cleanRequestString(String url) {
        url = removeParamFromUrl( url, "password");
        url = removeParamFromUrl( url, "ticket");

        return url;
    }

    /**
     * Replaces the value after the first occurrence of param, up to the next '&' or the end.
     * Example: "a?u=1&ticket=xyz&b=2" becomes "a?u=1&ticket=REMOVED&b=2". The match is a plain
     * substring search, so it can also hit param inside another name or value.
     */
    public String removeParamFromUrl(String url, String param) {
        int startIdx = url.indexOf(param);
        if(startIdx != -1) {
            startIdx = url.indexOf("=", startIdx);
            if(startIdx != -1) {
                startIdx++;

                int endIdx = url.indexOf("&", startIdx);
                if(endIdx == -1) {
                    endIdx = url.length();
                }

                String replaceStr = "REMOVED";

                url = url.substring(0, startIdx) + replaceStr + url.substring(endIdx, url.length());
            }
        }

        return url;
    }

    private native byte[] jniGetBody();
    private native String[] jniGetHeaderKeys();
    private native String[] jniGetHeaderValues();
    private native String jniGetMethod();
    private native int jniGetTimeoutInterval();
    private native String jniGetURL();

    private native void jniHandleAndroidResponse(int statusCode);
    private native void jniHandleAndroidError(String message, int code);
    private native void jniHandleAndroidReadBytes(byte[] data, int numberOfReadBytes);
}
