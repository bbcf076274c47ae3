/*
 * Runs one HTTP request whose URL, method, body, timeout and headers are all read from a native
 * peer object, and reports the outcome back to that peer through native callbacks. launchSync does
 * the work on the calling thread, and launchAsync runs it on a new thread. For a 2xx response, the
 * body is streamed to the native side in chunks before the success callback fires. Any other
 * status, or a thrown exception, ends in the error callback with either that status or a negative
 * code. URLs go through cleanRequestString before they are logged or put into error text, so
 * password and ticket values are masked.
 */
package com.evrinex.autocad360.cadviewer.platform.services.comm;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;
import com.evrinex.sdk.Printer.Printer;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;

public class AndroidCommRequest extends NativeReferencer {
    private final String HEADER_KEY_CONTENT_LENGTH = "Content-Length";
    private final String HEADER_KEY_CONTENT_TYPE = "Content-Type";
    private final String HEADER_VALUE_CONTENT_TYPE = "application/x-www-form-urlencoded";

    /**
     * Negative codes go to the error callback so they cannot be mistaken for an HTTP status: -2 is
     * used for timeouts and unknown hosts, and -1 for any other exception.
     */
    private final int ERROR_CODE_DEFAULT = -1;
    private final int ERROR_CODE_SOCKET_TIMEOUT = -2;

    private static final int RESPONSE_BUFFER_SIZE = 4096;

    public AndroidCommRequest(long nativeObject) {
        super(nativeObject);
    }

    private void handleAndroidResponse(int code) {
        jniHandleAndroidResponse(code);
    }

    private void handleAndroidError(String error, int code) {
        jniHandleAndroidError(error, code);
    }

    private String getURL() {
        return jniGetURL();
    }

    private String getMethod() {
        return jniGetMethod();
    }

    private byte[] getBody() {
        return jniGetBody();
    }

    private int getTimeoutInterval() {
        return jniGetTimeoutInterval();
    }

    private String[] getHeaderKeys() {
        return jniGetHeaderKeys();
    }

    private String[] getHeaderValues() {
        return jniGetHeaderValues();
    }

    public void launchSync() {
        // This wall-clock start time is used only for the elapsed-time log line at the end.
        long now = new Date().getTime();

        Printer.d("------ AndroidCommRequest start - Method=" + getMethod() + " | url:" + loggableUrl(getURL()));

        String url = getURL();
        String method = getMethod();
        byte[] body = getBody();
        int timeout = getTimeoutInterval();

        // setup connection...
        HttpURLConnection urlConnection = null;
        try {
            URL urlObj = new URL(url);
            urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(urlObj.openConnection());
            urlConnection.setRequestMethod(method);
            urlConnection.setDoInput(true);

            // add properties
            String[] headerKeys = getHeaderKeys();
            String[] headerValues = getHeaderValues();
            // Keys and values are paired by index, and the loop runs over the keys array.
            for (int i = 0; i < headerKeys.length; i++) {
                urlConnection.addRequestProperty(headerKeys[i], headerValues[i]);
            }

            // timeout configuration
            if (timeout > 0) {
                // The same native value sets both the connect limit and the read limit, in
                // milliseconds. Zero or a negative value leaves the connection's defaults in
                // place.
                urlConnection.setConnectTimeout(timeout);
                urlConnection.setReadTimeout(timeout);
            }

            if (body != null) {
                urlConnection.setDoOutput(true);
                // Fixed-length streaming has to be set before getOutputStream is called, and it
                // lets the body be sent without the connection buffering it. An empty array still
                // counts as a body and sends Content-Length 0.
                urlConnection.setFixedLengthStreamingMode(body.length);
                // set content-length, and a default content-type if none was given
                urlConnection.setRequestProperty(HEADER_KEY_CONTENT_LENGTH, String.valueOf(body.length));
                // This runs after the header loop, so a Content-Type supplied by the native
                // headers takes precedence over the form-encoded default.
                if (urlConnection.getRequestProperty(HEADER_KEY_CONTENT_TYPE) == null) {
                    urlConnection.setRequestProperty(HEADER_KEY_CONTENT_TYPE, HEADER_VALUE_CONTENT_TYPE);
                }
                // The getResponseCode call that follows is what completes the send, and it blocks
                // until the status line arrives.
                urlConnection.getOutputStream().write(body);
            }

            // make the call and wait for response
            int responseCode = urlConnection.getResponseCode();

            // Handle response
            if (2 == (responseCode / 100)) {
                // Integer division keeps only the hundreds digit, so 200 and 299 both give 2,
                // while 304 gives 3 and -1 gives 0. The whole body is passed through
                // jniHandleAndroidReadBytes before the success callback, so the native side
                // receives the data first and the completion after it.
                readResponseStream(urlConnection.getInputStream(), url);
                handleAndroidResponse(responseCode);
            } else {
                // A non-2xx response skips reading the body and reports the HTTP status itself as
                // the error code, with the URL masked in the message.
                handleAndroidError("Request failed " + cleanRequestString(url), responseCode);
            }

        } catch (SocketTimeoutException e) {
            // The raw exception message is passed here and may be null, whereas the general branch
            // below substitutes the class name.
            handleAndroidError(e.getMessage(), ERROR_CODE_SOCKET_TIMEOUT);
        } catch (UnknownHostException e) {
            // non-connection to internet
            handleAndroidError(e.getMessage(), ERROR_CODE_SOCKET_TIMEOUT);
        } catch (Exception e) {
            // This catches everything else, such as a malformed URL, an unsupported method name,
            // or an IOException thrown partway through reading after some bytes have already been
            // delivered.
            handleAndroidError(getExceptionMessage(e), ERROR_CODE_DEFAULT);
        } finally {
            if (urlConnection != null) {
                // Disconnect runs on every path, failures included, and releases the connection
                // before the closing log line.
                urlConnection.disconnect();
            }
        }

        long elapsed = new Date().getTime() - now;
        Printer.d("------ AndroidCommRequest - end (" + loggableUrl(getURL()) + " | " + elapsed + "ms)");
    }

    // hides password and ticket values before the url is logged
    private String loggableUrl(String url) {
        return url == null ? null : cleanRequestString(url);
    }

    /**
     * When the exception has no message or an empty one, this falls back to the class name, for
     * example "NullPointerException".
     */
    private String getExceptionMessage(Exception e) {
        String errorMessage = e.getMessage();
        if (e.getMessage() == null || e.getMessage().isEmpty()) {
            errorMessage = e.getClass().getSimpleName();
        }

        return errorMessage;
    }

    /**
     * Each read fills up to 4096 bytes of a reused buffer, and count tells the native side how
     * much of it is valid, because the last chunk is usually shorter. The loop stops when read
     * returns -1 at end of stream.
     */
    private void readResponseStream(InputStream inputStream, String url) throws IOException {
        BufferedInputStream bin = new BufferedInputStream(inputStream, 8 * 1024);

        byte[] buff = new byte[RESPONSE_BUFFER_SIZE];
        int count;
        while (-1 != (count = bin.read(buff)))
            jniHandleAndroidReadBytes(buff, count);

        inputStream.close();
        bin.close();
    }

    /**
     * Each call starts a new thread and returns immediately, so every native callback for this
     * request arrives on that thread rather than on the caller's.
     */
    public void launchAsync() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                launchSync();
            }
        };
        thread.start();
    }

    /**
     * Only the first occurrence of paramToRemove is masked, and it is matched as a plain substring
     * anywhere in the URL. For example, "a?user=x&password=abc&y=1" becomes
     * "a?user=x&password=REMOVED&y=1". If no "&" follows, the value is replaced up to the end of
     * the string.
     */
    String removeParamFromUrl(String url, String paramToRemove) {
        String checkedUrl = url;
        int passwordIndex = url.indexOf(paramToRemove);
        if (-1 != passwordIndex) {
            // The first "=" after the match is used, so any text between the name and that sign is
            // kept unchanged.
            int equalsIndex = url.indexOf("=", passwordIndex);
            if (-1 != equalsIndex) {
                int paramValueStartIndex = equalsIndex + 1;
                int paramValueEndIndex = url.indexOf("&", paramValueStartIndex);
                if (-1 == paramValueEndIndex)
                    paramValueEndIndex = url.length();

                checkedUrl = url.substring(0, paramValueStartIndex) + "REMOVED" + url.substring(paramValueEndIndex, url.length());
            }
        }
        return checkedUrl;
    }

    String cleanRequestString(String url) {
        String checkedUrl = removeParamFromUrl(url, "password");
        // This pass runs on the output of the password pass, so both values end up masked in one
        // string.
        checkedUrl = removeParamFromUrl(checkedUrl, "ticket");

        return checkedUrl;
    }

    /**
     * These accessors are implemented natively and read from the peer object; the jniHandle
     * methods below send response bytes, errors and the final status back to it.
     */
    private native byte[] jniGetBody();

    private native String[] jniGetHeaderKeys();

    private native String[] jniGetHeaderValues();

    private native String jniGetMethod();

    private native int jniGetTimeoutInterval();

    private native String jniGetURL();

    private native void jniHandleAndroidReadBytes(byte[] bytes, int count);

    private native void jniHandleAndroidError(String error, int code);

    private native void jniHandleAndroidResponse(int statusCode);
}
