package com.evrinex.autocadws.platform.services.comm;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The <code>AndroidCommServices</code> class is used to perform operations like looking for re-direction.
 */
public class AndroidCommServices {
    /**
     * Counts only the hops after the first response. If the fifth hop still redirects, that
     * redirect response is returned as is.
     */
    private static final int MAX_REDIRECT_ATTEMPTS = 5;

    /**
     * returns a final url connection after connecting. Even if there are multiple re-directions it will be done.
     * @param urlString
     * @param connectionTimeout
     * @param readTimeout
     * @return the final connection, or null on failure
     */
    static public HttpURLConnection followRedirect(String urlString, int connectionTimeout, int readTimeout) {
        HttpURLConnection urlConnection = null;
        try {
            URL serviceUrl = new URL(urlString);

            urlConnection = (HttpURLConnection) serviceUrl.openConnection();
            urlConnection.setConnectTimeout(connectionTimeout);
            urlConnection.setReadTimeout(readTimeout);

            // Follow redirects manually, up to MAX_REDIRECT_ATTEMPTS times
            int responseCode = urlConnection.getResponseCode();
            int count = 0;
            // HttpURLConnection already follows same-protocol redirects by default, so this loop
            // mostly sees the ones it does not follow, such as http to https.
            while (count < MAX_REDIRECT_ATTEMPTS && isRedirect(responseCode)) {

                String location = urlConnection.getHeaderField("Location");

                // Location is parsed as an absolute URL. A relative value throws here and the
                // method returns null.
                URL nextUrl = new URL(location);
                urlConnection.disconnect();
                urlConnection = (HttpURLConnection) nextUrl.openConnection();
                urlConnection.setConnectTimeout(connectionTimeout);
                urlConnection.setReadTimeout(readTimeout);

                responseCode = urlConnection.getResponseCode();
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            urlConnection = null;
        }
        return urlConnection;
    }

    /**
     * returns a boolean specifying whether the url is re-directed or not.
     * @param responseCode
     * @return
     */
    public static boolean isRedirect(int responseCode) {
        // 301 is not treated as a redirect, so it is returned unfollowed.
        return responseCode == 307 || responseCode == 302 || responseCode == 303;
    }
}
