package com.evrinex.autocad360.cadviewer.sdk.Services;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;

/**
 *         AndroidCommRequest wraps an HTTP request, and describes the parameters
 *         that are needed to create the request, as well as the response
 *         handling code.
 */
public class AndroidCommRequest extends NativeReferencer {
	//--------------------------------------------------------------------------
	// Java Variables
	//--------------------------------------------------------------------------

	private final String HEADER_KEY_CONTENT_LENGTH = "Content-Length";
	/**
	 * Applied only when the native headers give no Content-Type and a body is sent.
	 */
	private final String HEADER_KEY_CONTENT_TYPE = "Content-Type";
	private final String HEADER_VALUE_CONTENT_TYPE = "application/x-www-form-urlencoded";
	private static final int RESPONSE_BUFFER_SIZE = 4096;

	/**
	 * Status codes below zero mark local failures, so they never clash with HTTP codes.
	 */
	private final int ERROR_CODE_DEFAULT = -1;
	/**
	 * Also reported for UnknownHostException, so native code sees both as -2.
	 */
	private final int ERROR_CODE_SOCKET_TIMEOUT = -2;
	
	
	//--------------------------------------------------------------------------
	// Java Methods
	//--------------------------------------------------------------------------

	/**
	 * Constructor of this java version of AndroidCommRequest
	 * @param nativeHandle	The pointer cast to long of AndroidCommRequest
	 * 						on the native side, to get this 'java' instance
	 * 						linked with the original 'native' object
	 */
	public AndroidCommRequest(long nativeHandle)
	{
		super(nativeHandle);
	}

	/**
	 * Call this native method passing the response code read from the socket
	 * @param statusCode	Response status code from socket
	 */
	private void handleAndroidResponse(int statusCode) {
		jniHandleAndroidResponse(statusCode);
	}

	/**
	 * Call this method with the error message and status code
	 * @param errorMsg	String that describes the error happened ( can be
	 * 					an empty string @c "" or null
	 * @param statusCode The http error status code or a custom error value
	 */
	private void handleAndroidError(String errorMsg, int statusCode) {
		jniHandleAndroidError(errorMsg, statusCode);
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

	//--------------------------------------------------------------------------
	// Native Methods, communication with underlying native object
	//--------------------------------------------------------------------------

	/**
	 * To be implemented on the underlying native object
	 * 
	 * @return URL to be used in the connection
	 */
	private native String jniGetURL();

	/**
	 * To be implemented on the underlying native object
	 * 
	 * @return the HTTP method string to be used in this request
	 */
	private native String jniGetMethod();

	/**
	 * To be implemented on the underlying native object
	 * 
	 * @return byte array containing the body to be sent in this communication
	 */
	private native byte[] jniGetBody();

	/**
	 * To be implemented on the underlying native object
	 * 
	 * @return The timeout interval
	 */
	private native int jniGetTimeoutInterval();

	/**
	 * To be implemented on the underlying native object
	 * 
	 * @return an Array of Strings containing the HTTP header keys
	 */
	private native String[] jniGetHeaderKeys();

	/**
	 * To be implemented on the underlying native object
	 * 
	 * @return an array of String values associated with the
	 * 			"jniGetHeaderKeys" array
	 */
	private native String[] jniGetHeaderValues();

	/**
	 * To be implemented on the underlying native object
	 * 
	 * @note If the response is larger than the 4kb buffer, this
	 * 			method is called several times consecutively until all
	 * 			the data is read.
	 * @param buffer	byte array with a max size of 4kb
	 * @param size		int to indicate the portion of the buffer to read
	 */
	private native void jniHandleAndroidReadBytes(byte[] buffer, int size);

	private native void jniHandleAndroidResponse(int statusCode);

	private native void jniHandleAndroidError(String errorMsg, int statusCode);

	//--------------------------------------------------------------------------
	// Request creation and execution
	//--------------------------------------------------------------------------

	/**
	 * Create an HttpConnection object with all the configuration needed to
	 * get the requested item from a web server
	 */
	public void launchSync() {
		// The start time is never read.
		@SuppressWarnings("unused")
		long startTime = new Date().getTime();
		String url = getURL();
		String method = getMethod();
		final byte[] bodyArray = getBody();
		final int timeoutInterval = getTimeoutInterval();
		HttpURLConnection urlConnection = null;
		try {
			// create the communication objects and set basic data
			urlConnection = (HttpURLConnection) new URL(url).openConnection();
			urlConnection.setRequestMethod(method);
			urlConnection.setDoInput(true);

			// add headers
			String[] hKeys = getHeaderKeys();
			String[] hValues = getHeaderValues();
			// Keys and values are paired by index, so the values array must be at least as long as
			// the keys array.
			for (int i = 0; i < hKeys.length; ++i){
				urlConnection.addRequestProperty(hKeys[i], hValues[i]);
			}

			// set timeout if it is available
			if (timeoutInterval > 0){
				urlConnection.setConnectTimeout(timeoutInterval);
				urlConnection.setReadTimeout(timeoutInterval);
			}

			// add body for POST or PUT
			if (bodyArray != null){
				// A null body sends no body at all. Streaming mode has to be set before the
				// connection opens, because getOutputStream opens it.
				urlConnection.setDoOutput(true);
				urlConnection.setFixedLengthStreamingMode(bodyArray.length);

				// add content length
				urlConnection.setRequestProperty(HEADER_KEY_CONTENT_LENGTH,
						String.valueOf(bodyArray.length));

				// add content type
				if ( urlConnection.getRequestProperty(HEADER_KEY_CONTENT_TYPE) == null) {
					// Only fills in the default. A Content-Type passed through the native headers
					// takes precedence.
					urlConnection.setRequestProperty(HEADER_KEY_CONTENT_TYPE,
							HEADER_VALUE_CONTENT_TYPE);
				}

				// The body is written before getResponseCode, which sends the request and waits
				// for the reply.
				urlConnection.getOutputStream().write(bodyArray);
			}

			// wait for the response
			int responseCode = urlConnection.getResponseCode();		
			// finish data exchange and handle error or success
			if (2 == (responseCode / 100)) {
				// parse response and managed it natively
				readResponseStream(urlConnection.getInputStream(), url);
				// Native code receives every body chunk before the success status.
				handleAndroidResponse(responseCode);
				
			} else {
				// The URL is passed through cleanRequestString so that password and ticket values
				// are not in the message.
				handleAndroidError("Request failed " + cleanRequestString(url),
								   responseCode				);
			}
		} catch (SocketTimeoutException e) {
			handleAndroidError(e.getMessage(),ERROR_CODE_SOCKET_TIMEOUT);
		} catch (UnknownHostException e) {
			handleAndroidError(e.getMessage(),ERROR_CODE_SOCKET_TIMEOUT);
		} catch (Exception e) {
			handleAndroidError(getExceptionMessage(e),ERROR_CODE_DEFAULT);
		} finally {
			// Runs on success and after every handled error.
			if (null != urlConnection) {
				urlConnection.disconnect();
			}
		}
	}
	
	private String getExceptionMessage(Exception e){
		String result = e.getMessage();
		// Some exceptions carry no message, so the class name is sent instead, for example
		// "NullPointerException".
		if ( e.getMessage() == null || e.getMessage().isEmpty() ) {
			result = e.getClass().getSimpleName();
		}
		return result;
	}

	/**
	 * Reads the response to a connection by consecutive byte array chuncks and calls the native 
	 * handle method to process the response.
	 * 
	 * @param inputStream  the received input stream.
	 */
	private void readResponseStream(InputStream inputStream, String url) throws IOException {
	    BufferedInputStream bufferedInput = new BufferedInputStream(inputStream, 8192);
	    byte[] tmp = new byte[RESPONSE_BUFFER_SIZE];
	    int waitingForOut = -1;

	    // The same 4096-byte array is reused on every read. Native code must use only the first
	    // waitingForOut bytes and finish with them before the next read overwrites them.
	    while (-1 != (waitingForOut = bufferedInput.read(tmp))) {
	    	jniHandleAndroidReadBytes(tmp, waitingForOut);
	    }

	    inputStream.close();
	    bufferedInput.close();
	}

	/**
	 * Use this method to launch this object execution in another thread when
	 * it is called from the native side
	 */
	public void launchAsync() {
		// Each call starts a new thread, so native callbacks arrive on that thread and not on the
		// caller's thread.
		Thread thread = new Thread() {
			@Override
			public void run() {
				launchSync();
			}
		};
		thread.start();
	}

	/**
	 * Remove a parameter value from an Url String.
	 * 
	 * @param url
	 *            the original url
	 * @param paramName
	 *            the parameter name (($paramName)=(<value>)&)
	 * @return a new url string with the original parameter replaced with
	 *         "REMOVED"
	 */
	String removeParamFromUrl(String url, final String paramName) {
		// Only the first occurrence of paramName is handled, and the name is not required to end
		// at the '='. For example, "a=1&password=xyz&b=2" becomes "a=1&password=REMOVED&b=2". A
		// match with no '=' after it leaves the URL unchanged.
		String result = url;
		int paramIndex = result.indexOf(paramName);
		if (paramIndex != -1) {
			int paramValueIndex = result.indexOf("=", paramIndex);
			if (paramValueIndex != -1) {
				int paramValueEndIndex = result.indexOf("&",
						paramValueIndex + 1);
				// The value runs to the end of the URL when it is the last parameter, so
				// "x&ticket=abc" becomes "x&ticket=REMOVED".
				if (paramValueEndIndex == -1) {
					paramValueEndIndex = result.length();
				}
				result = result.substring(0, paramValueIndex + 1) + "REMOVED"
						+ result.substring(paramValueEndIndex, result.length());
			}
		}
		return result;
	}

	/**
	 * Generate a String that can be used safely for logging purpose.
	 * 
	 * @param originalUrl
	 *            the original url
	 * @return the cleaned url
	 */
	String cleanRequestString(String originalUrl) {
		String result = removeParamFromUrl(originalUrl, "password");
		return removeParamFromUrl(result, "ticket");
	}
	
	@Override
	public void destroy() {		
	}
}
