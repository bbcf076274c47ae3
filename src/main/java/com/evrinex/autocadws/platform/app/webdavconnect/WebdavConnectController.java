/*
 * Connects the WebDAV picker UI to the rest of the app. The constructor builds one view with this
 * object as its listener, and show opens the service picker. A confirmed login comes back through
 * onMapWebdavServiceRequest and is passed on to the app manager.
 */
package com.evrinex.autocadws.platform.app.webdavconnect;

import com.evrinex.autocadws.platform.app.drawings.DrawingsActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.thirdPartyAuth.DropboxAuthService;

public class WebdavConnectController implements WebdavConnectListener 
{	
	private DrawingsActivity _context=null;
	private WebdavConnectView _webdavView=null;
	private DropboxAuthService _dropboxAuthService=null;
	
	public WebdavConnectController(DrawingsActivity context, DropboxAuthService dropboxAuthService)
	{
		_context=context;
		_dropboxAuthService=dropboxAuthService;
		_webdavView=new WebdavConnectView(_context, this, _dropboxAuthService);
	}
	
	public void show()
	{
		_webdavView.show();
	}
	
	@Override
	public void onMapWebdavServiceRequest(
			                                           String address, 
			                                           String userName, 
			                                           String password, 
			                                           String folderName
			                                         )
	{
		// Passes the four values unchanged to the app manager singleton. Nothing is checked here,
		// because the view already rejects blank fields before calling back.
		NAndroidAppManager.getInstance().sendMapWebDavFolderRequest(address,userName,password,folderName);
	}
}
