/*
 * Runs a Dropbox sign-in from an Android activity and passes the resulting account id and token
 * pair to native code. The constructor builds the session. startAuthentication launches the flow
 * and raises the in-progress flag. Once authenticationSuccessful reports true,
 * handleSuccessfulAuth finishes the session, clears the flag and calls the native mapping method.
 * Callers can poll the flag through isAuthenticationInProgress.
 */
package com.evrinex.autocadws.platform.services.thirdPartyAuth;

import android.app.Activity;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session;

public class DropboxAuthService
{
	private DropboxAPI<AndroidAuthSession> _dbApi;
	private boolean _authenticationInProgress;

	public DropboxAuthService ()
	{
		String appKey = "DROPBOX_APP_KEY";
		String appSecret = "DROPBOX_APP_SECRET";

		AppKeyPair appKeys = new AppKeyPair(appKey, appSecret);
		AndroidAuthSession session = new AndroidAuthSession(appKeys, Session.AccessType.DROPBOX);

		_dbApi = new DropboxAPI<AndroidAuthSession>(session);
		_authenticationInProgress = false;
	}

	public void startAuthentication(Activity parentActivity)
	{
		// With no API or session this does nothing, and the in-progress flag stays false.
		if (_dbApi != null && _dbApi.getSession() != null)
		{
			_dbApi.getSession().startAuthentication(parentActivity);
			_authenticationInProgress = true;
		}
	}

	public boolean authenticationSuccessful()
	{
		if (_dbApi != null && _dbApi.getSession() != null)
		{
			return _dbApi.getSession().authenticationSuccessful();
		}
		return false;
	}

	/**
	 * finishAuthentication must run first so the token pair read below is filled in. The native
	 * call is skipped when the key or secret is null or empty, or when the user id is not
	 * positive, as with the -1 returned after a failed account lookup.
	 */
	public void handleSuccessfulAuth()
	{
		_dbApi.getSession().finishAuthentication();
		_authenticationInProgress = false;
		String keyForMap = getAccessKey();
		String secretForMap = getAccessSecret();
		long userId = getDropboxUserId();
		if (keyForMap != null && !keyForMap.equals("") &&
			secretForMap != null && !secretForMap.equals("") &&
			userId > 0)
		{
			jniMapDropboxFolder(Long.toString(userId), keyForMap, secretForMap);
		}
	}

	public String getAccessKey()
	{
		return _dbApi.getSession().getAccessTokenPair().key;
	}

	public String getAccessSecret()
	{
		return _dbApi.getSession().getAccessTokenPair().secret;
	}

	public boolean isAuthenticationInProgress()
	{
		return _authenticationInProgress;
	}
	
	/**
	 * Returns the account uid, or -1 when accountInfo throws DropboxException; the caller's userId
	 * > 0 check treats that -1 as a failure.
	 */
	public long getDropboxUserId()
	{
		long userId = -1;
		try
		{
			userId = _dbApi.accountInfo().uid; 
		}
		catch (DropboxException e)
		{
			/* leave userId as -1 */
		}
		return userId;
	}

	private native void jniMapDropboxFolder(String userId, String key, String secret);
}
