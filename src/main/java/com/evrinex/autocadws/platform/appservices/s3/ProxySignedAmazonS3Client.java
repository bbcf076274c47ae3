/*
 * An S3 client whose requests are signed by WSSigner from a precomputed signature rather than from
 * credentials, so the base class is given empty credentials. setSignature must be called before
 * each request so that createSigner picks up the current signature and time.
 */
package com.evrinex.autocadws.platform.appservices.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Request;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.Signer;
import com.amazonaws.services.s3.AmazonS3Client;

public class ProxySignedAmazonS3Client extends AmazonS3Client {

    private String _signature = "";
    private String _signatureTime = "";
    private String _s3AwsAccessKey = "";

    public ProxySignedAmazonS3Client(String s3AwsAccessKey, ClientConfiguration config) {
        super(new BasicAWSCredentials("", ""), config);

        _s3AwsAccessKey = s3AwsAccessKey;
    }

    public void setSignature(String signature, String signatureTime) {
        _signature = signature;
        _signatureTime = signatureTime;
    }

    @Override
    protected Signer createSigner(Request<?> request, String bucketName, String key) {
		// Builds a fresh signer for each request and hands it the object key, which the signer
		// then sets as the resource path.
		return new WSSigner(_s3AwsAccessKey, _signature, _signatureTime, key);
    }
}
