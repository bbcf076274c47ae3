/*
 * Callback through which the WebDAV login view hands back the server address, credentials and
 * target folder name once the user confirms them.
 */
package com.evrinex.autocadws.platform.app.webdavconnect;

public interface WebdavConnectListener 
{
	
	public void onMapWebdavServiceRequest(
			                                           String address, 
			                                           String userName, 
			                                           String password, 
			                                           String folderName
			                                           );
	
}
