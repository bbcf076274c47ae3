/*
 * Uploads a local file to an S3 bucket through one shared client, which signs each request with a
 * signature and time supplied by the caller instead of computing one itself. Each upload first
 * makes sure the client exists. Then, holding a lock on it, the upload installs that call's
 * signature and puts the object, and it reports success as a boolean.
 */
package com.evrinex.autocadws.platform.appservices.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.flurry.AndroidFlurryServices;

import java.io.File;

public class AndroidS3Services {

	/**
	 * Created lazily on the first upload and reused by every later upload.
	 */
	private static ProxySignedAmazonS3Client _s3 = null;
	
	/**
	 * Only the first call configures the client, so later calls with a different access key or
	 * retry count reuse the existing instance unchanged.
	 */
	private static synchronized void ensureS3Instance(String s3AwsAccessKey, int importMaxRetries) {
		if(_s3 == null) {
			ClientConfiguration config = new ClientConfiguration();
	        config.setProtocol(Protocol.HTTPS);
	        config.setMaxErrorRetry(importMaxRetries);     
			
			_s3 = new ProxySignedAmazonS3Client(s3AwsAccessKey, config);
		}
	}
	
	public static boolean uploadFileToS3(String localFilePath, String bucketName, String saveTo, String s3AwsAccessKey, String time, String signature, int importMaxRetries)
	{
		boolean uploaded = false;
		
		ensureS3Instance(s3AwsAccessKey, importMaxRetries);
		
		// The lock covers both setSignature and putObject because the client keeps the signature
		// in fields that its signer reads during the put. Without it, two interleaved uploads
		// could sign one request with the other upload's values.
		synchronized (_s3) {
			
			try {
			
				_s3.setSignature(signature, time);
				
				File localFile = new File(localFilePath);
				PutObjectRequest poRequest = new PutObjectRequest(bucketName, saveTo, localFile);
				
				try {
					// Any exception from the put leaves uploaded false, so the caller sees only a
					// false return.
					_s3.putObject(poRequest);
					uploaded = true;
				} catch (Exception e) {

				}
			
			}
			catch (OutOfMemoryError e) {
				// An OutOfMemoryError anywhere in the try block, including during the put, is
				// logged as an event and shown to the user, and the method then returns false.
				AndroidFlurryServices.onLowMemoryMessageEvent();
				NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("lowSystemResources"));
			}
		}
		
		return uploaded;
	}
}
