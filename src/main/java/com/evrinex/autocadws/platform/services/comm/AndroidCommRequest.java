/*
 * Runs one HTTP request whose URL, method, body, timeout and headers are all read from native
 * code, and reports the outcome back through native callbacks. launchSync does the whole exchange
 * on the calling thread, and launchAsync runs the same method on a new thread. On a 2xx status,
 * readResponseStream streams the body to native in chunks before the status callback fires. Any
 * other status, or any exception, produces one error callback instead. Error text for non-2xx
 * responses goes through cleanRequestString, so password and ticket values are masked.
 */
package com.evrinex.autocadws.platform.services.comm;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.util.NativeReferencer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

public class AndroidCommRequest extends NativeReferencer
{
    //
    // CONSTANTS
    //
    private final String HEADER_KEY_CONTENT_LENGTH = "Content-Length";
    private final String HEADER_KEY_CONTENT_TYPE   = "Content-Type";
    private final String HEADER_VALUE_CONTENT_TYPE = "application/x-www-form-urlencoded";

    /**
     * These codes go to the native error callback when the failure comes from an exception rather
     * than from an HTTP status.
     */
    private final int ERROR_CODE_DEFAULT        = -1;
    private final int ERROR_CODE_SOCKET_TIMEOUT = -2;

    //
    // CONSTRUCTOR
    //
    public AndroidCommRequest(int caller)
    {
        super(caller);
    }

    //
    // JNI WRAPPERS
    //
    private void handleAndroidResponse(int statusCode)
    {
        jniHandleAndroidResponse(statusCode);
    }
    
    private void handleAndroidError(String errorDescription, int errorCode)
    {
        jniHandleAndroidError(errorDescription, errorCode);
    }
    
    private String getURL()
    {
        return jniGetURL();
    }
    
    private String getMethod()
    {
        return jniGetMethod();
    }
    
    private byte[] getBody()
    {
        return jniGetBody();
    }
    
    private int getTimeoutInterval()
    {
        return jniGetTimeoutInterval();
    }
    
    private String[] getHeaderKeys()
    {
        return jniGetHeaderKeys();
    }
    
    private String[] getHeaderValues()
    {
        return jniGetHeaderValues();
    }
    
    //
    // START REQ SYNC
    //
    public void launchSync()
    { 
        // All request data is fetched before the try block, so an exception from a native getter
        // propagates out of launchSync instead of reaching the error callback.
        HttpURLConnection urlConnection = null;
        String url = getURL();
        String method = getMethod();
        byte[] body = getBody();
        int timeoutInterval = getTimeoutInterval();
        try 
        {
            /*
             *  If the request carries an empty ticket, wait a moment, fill in the current ticket
             *  and tell the server that the ticket was empty when requested.
            */
            if (url.contains("ticket=&")) {
                // The pause blocks whichever thread runs launchSync, and an interruption lands in
                // the generic catch as ERROR_CODE_DEFAULT.
                Thread.sleep(1000);
                
                String tempTicket = NAndroidAppManager.getInstance().getTicket();
                url = url.replaceFirst("ticket=&", "ticket=" + tempTicket + "&");
                // Example: "...?ticket=&id=5" becomes "...?ticket=T&id=5&ticketWasEmpty=1", where
                // T is the manager's current ticket.
                url += "&ticketWasEmpty=1";
            }

            URL urlObj = new URL(url);
            urlConnection = (HttpURLConnection) urlObj.openConnection(); 
            urlConnection.setRequestMethod(method);
            urlConnection.setDoInput(true);
            
            // set header
            String[] headerKeys = getHeaderKeys();
            String[] headerValues = getHeaderValues();
            // Keys and values are parallel arrays paired by index, so values must be at least as
            // long as keys; a shorter values array or a null array fails here and is reported with
            // ERROR_CODE_DEFAULT.
            for(int i=0; i<headerKeys.length; ++i)
                urlConnection.addRequestProperty(headerKeys[i], headerValues[i]);
            
            // A value of zero or less leaves the connection's default timeouts untouched.
            if (timeoutInterval > 0) {
                // Assuming that the timeout interval is provided in milliseconds
                urlConnection.setConnectTimeout(timeoutInterval);
                urlConnection.setReadTimeout(timeoutInterval);
            }
            
            // set body if it exists
            if(null != body)
            {
                urlConnection.setDoOutput(true); // so that we are allowed to get and set the output
                
                // fixate the content length to be able to handle uploads
                urlConnection.setFixedLengthStreamingMode (body.length) ;
                // Streaming mode and request properties must be set before getOutputStream opens
                // the connection; an empty array still goes out with Content-Length 0.
                urlConnection.setRequestProperty(HEADER_KEY_CONTENT_LENGTH, String.valueOf(body.length));
                
                // set the content-type header only if it was not defined by the user         
                if (null == urlConnection.getRequestProperty(HEADER_KEY_CONTENT_TYPE))
                    urlConnection.setRequestProperty(HEADER_KEY_CONTENT_TYPE, HEADER_VALUE_CONTENT_TYPE);
                
                urlConnection.getOutputStream().write(body);
            }
            
            int responseCode = urlConnection.getResponseCode();
            // Integer division keeps only the hundreds digit, so 200 to 299 count as success:
            // 204/100 is 2, while 304/100 is 3 and a -1 from getResponseCode gives 0, and both of
            // those go to the error callback with that code.
            if (responseCode/100 == 2) {
                // Body chunks arrive at native before handleAndroidResponse, so the payload is
                // complete when the status callback fires; a read failure skips that callback and
                // is reported through the catch blocks.
                readResponseStream(urlConnection.getInputStream(), url);
                handleAndroidResponse(responseCode);
            }
            else {
                handleAndroidError("Request failed " + cleanRequestString(url), responseCode);
            }
        } 
        catch (SocketTimeoutException e) {
            handleAndroidError(e.getMessage(), ERROR_CODE_SOCKET_TIMEOUT);
        }
        catch (UnknownHostException e) {
            // This case is when the host name was wrong or there is no internet
            handleAndroidError(e.getMessage(), ERROR_CODE_SOCKET_TIMEOUT);
        }
        catch (Exception e) {
            handleAndroidError(e.getMessage(), ERROR_CODE_DEFAULT);
        }
        finally 
        {
            if (urlConnection != null) 
                urlConnection.disconnect();
        }
        
        return;
    }
    
    //
    // READ RESPONSE STREAM
    //
    private void readResponseStream(InputStream in, String url) throws IOException
    {
        // Each read fills at most RESPONSE_BUFFER_SIZE bytes, and the same array goes to native
        // each time, with bytesRead marking how many leading bytes are valid; a 10000-byte body
        // takes at least three calls, such as 4096, 4096 and 1808.
        BufferedInputStream bin = new BufferedInputStream(in, 8192);
        byte[] responseDataBuffer = new byte[RESPONSE_BUFFER_SIZE];
        
        int bytesRead = 0;
        while(-1 != (bytesRead = bin.read(responseDataBuffer))) {
            jniHandleAndroidReadBytes(responseDataBuffer, bytesRead);
        }
        
        in.close();
        bin.close();
    }
    
    //
    // START REQ ASYNC
    //
    public void launchAsync()
    {
        // Every call starts a new thread and keeps no handle to it, so callers cannot join it, and
        // the native callbacks run on that thread.
        Thread launchThread = new Thread()
        {
            public void run()
            {
                launchSync();
            }
        };
        launchThread.start();
    }
    
    /**
     * Masks the value of the first occurrence of param, which is the text after the next '=' up to
     * the following '&' or the end. For example, "a?user=x&password=pw&y=1" gives
     * "a?user=x&password=REMOVED&y=1". The search is a plain substring match, so "oldpassword=z"
     * also matches, and a URL without the name, or without a later '=', comes back unchanged.
     */
    String removeParamFromUrl(String url, String param) {
        String retVal = url;
        
        int paramPos = url.indexOf(param);
        if (paramPos != -1) {
            int valueStart = url.indexOf("=", paramPos);
            if (valueStart != -1) {
                int valueEnd = url.indexOf("&", valueStart + 1);
                if (valueEnd == -1) {
                    valueEnd = url.length();
                }
                
                retVal = url.substring(0, valueStart + 1);
                retVal += "REMOVED";
                retVal += url.substring(valueEnd, url.length());
            }
        }
        
        return retVal;
    }
    
    /**
     * Masks password first, then ticket, each only at its first occurrence.
     */
    String cleanRequestString(String url) {
        String cleanUrl = url;
        cleanUrl = removeParamFromUrl(cleanUrl, "password");
        cleanUrl = removeParamFromUrl(cleanUrl, "ticket");
        
        return cleanUrl;
    }
    
    //
    // EXTERNAL FUNCTION LISTING
    //
    private native void jniHandleAndroidResponse(int status);
    private native void jniHandleAndroidError(String errorDescription, int error);
    private native void jniHandleAndroidReadBytes(byte[] bytes, int bytesRead);
    
    private native String jniGetURL();
    private native String jniGetMethod();
    private native byte[] jniGetBody();
    private native int jniGetTimeoutInterval();
    private native String[] jniGetHeaderKeys();
    private native String[] jniGetHeaderValues();
    
    //
    // CONSTANTS RELATED TO READING RESPONSE  
    //
    private static final int RESPONSE_BUFFER_SIZE = 4096;
}
