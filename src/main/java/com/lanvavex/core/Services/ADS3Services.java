/*
 * Uploads a local file to Amazon S3 with a single PUT. The caller supplies the date and a
 * precomputed signature, which go into the AWS authorization header. The connection is wrapped by
 * Firebase Performance for network monitoring. Any 2xx response counts as success; an IO error
 * leaves httpCode at 0, so the method returns false.
 */
package com.lanvavex.core.Services;

import com.lanvavex.core.Utils.IOUtil;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ADS3Services
{
	public static boolean uploadFileToS3(String filename, String bucket, String fileName, String authKey, String date, String sig, int fileType)
	{
		int httpCode = 0;

		String imageType = "image/jpeg";

		byte[] file = IOUtil.readFile(filename);

		String urlString = String.format("https://s3.amazonaws.com/%1$s/%2$s", bucket, fileName);

		HttpURLConnection httpCon = null;
		try
		{
			httpCon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urlString).openConnection());
			httpCon.setRequestMethod("PUT");

			httpCon.setRequestProperty("Date", date);
			httpCon.setRequestProperty("x-amz-acl", "authenticated-read");
			// The signature must have been computed over these exact Date, x-amz-acl and
			// Content-Type values, because S3 recomputes it from the request headers.
			httpCon.setRequestProperty("Authorization", String.format("AWS %1$s:%2$s", authKey, sig));
			httpCon.setRequestProperty("Content-Type", imageType);

			httpCon.setDoInput(true);
			httpCon.setDoOutput(true);

			OutputStream out = httpCon.getOutputStream();
			out.write(file);
			out.close();
			httpCon.connect();
			httpCode = httpCon.getResponseCode();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (httpCon != null)
				httpCon.disconnect();
		}

		return httpCode >= 200 && httpCode < 300;
	}
}
