/*
 * Uploads a local file to Amazon S3 with a single HTTP PUT whose Date and Authorization values are
 * prepared by the caller. It reports whether the server answered with a 2xx status.
 */
package com.evrinex.autocad360.cadviewer.sdk.Services;

import com.lanvavex.core.Utils.IOUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ADS3Services {
		
	public static boolean uploadFileToS3(String sourceFilePath, String s3Bucket, String s3Object, String accessId, String time, String signature, int length) {
		byte[] contentAsBytes = IOUtil.readFile(sourceFilePath);
		int responseCode = 0;
		
		// The bucket becomes the first path segment on the S3 endpoint host and the object key
		// follows it.
		String url = String.format("https://s3.amazonaws.com/%1$s/%2$s",s3Bucket,s3Object);
	
		HttpURLConnection connection = null;
		try{
			 URL connectURL = new URL(url);
			 connection = (HttpURLConnection) connectURL.openConnection();
			 connection.setRequestMethod("PUT");
			 connection.setRequestProperty("Date", time);
			 connection.setRequestProperty("x-amz-acl","authenticated-read");
			 // The header takes the form AWS accessId:signature, and the signature must have been
			 // computed over the same Date value sent above.
			 connection.setRequestProperty("Authorization",String.format("AWS %1$s:%2$s", accessId, signature));
			 connection.setRequestProperty("Content-Type", "image/jpeg");
			 connection.setDoInput(true);
			 connection.setDoOutput(true);
			 
		     OutputStream out = connection.getOutputStream();
		     out.write(contentAsBytes);
		     out.close();
		     connection.connect(); 
		     // If an IOException occurs before this point, responseCode stays 0 and the method
		     // returns false.
		     responseCode = connection.getResponseCode();
        }catch (IOException e) {
        	e.printStackTrace();
        }finally {
        	if (connection != null)
        		connection.disconnect();
        }
		
		// if the connection to S3 was successful
		if(responseCode >= 200 && responseCode < 300) {
			return true;
		} else {
			return false;
		}
	}
}
