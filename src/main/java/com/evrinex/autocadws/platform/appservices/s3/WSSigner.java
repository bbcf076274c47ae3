/*
 * A signer that ignores any credentials the SDK passes and instead writes a fixed set of headers
 * carrying a signature computed elsewhere. All three sign overloads lead to the same
 * header-writing method.
 */
package com.evrinex.autocadws.platform.appservices.s3;

import com.amazonaws.Request;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.SignatureVersion;
import com.amazonaws.auth.Signer;
import com.amazonaws.auth.SigningAlgorithm;

public class WSSigner implements Signer {
	private String _signature = "";
    private String _signatureTime = "";
    private String _s3AwsAccessKey = "";
    private String _key = "";
	
	public WSSigner(String s3AwsAccessKey, String signature, String signatureTime, String key) {
		_s3AwsAccessKey = s3AwsAccessKey;
		_signature = signature;
		_signatureTime = signatureTime;
		_key = key;
	}

	public void sign(Request request) {
		request.setResourcePath(_key);
		// Clearing the headers first means the request leaves with only the four headers below,
		// whatever the client had set before signing.
		request.getHeaders().clear();
		
		request.addHeader("Content-Type", "image/jpeg");
		// The Date header carries the same time that was passed in with the signature.
		request.addHeader("Date", _signatureTime);
		request.addHeader("x-amz-acl", "authenticated-read");
	    // For access key AK and signature sig, this header reads "AWS AK:sig".
	    request.addHeader("Authorization", "AWS " + _s3AwsAccessKey + ":" + _signature);
	}

	@Override
	public void sign(Request request, AWSCredentials credentials) {
		sign(request);
	}

	public void sign(Request request, SignatureVersion version, SigningAlgorithm algorithm) {
		sign(request);
	}
}
