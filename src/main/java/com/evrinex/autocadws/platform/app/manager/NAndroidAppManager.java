/*
 * Bridges the Android UI and the WSCore native library, which the static initializer loads before
 * it creates the single instance that callers reach through getInstance. Most public methods
 * forward to private native methods. Public handler methods such as loginSucceeded or
 * shareEntryReturned pass results to the first registered activity listener of the matching
 * interface. The first setCurrentActivity call stores the application context and runs init, which
 * the connectivity listener and screen checks depend on. Configuration, resources, localization,
 * entitlements and XSL files are downloaded over HTTP and parsed; some are also cached on disk.
 * Navigation and alert messages share two queues under the instance lock: while a message is on
 * screen, startActivity holds back an intent, and messageClosed later starts it.
 */
package com.evrinex.autocadws.platform.app.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.evrinex.autocadws.platform.app.IActivityListener;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawings.DrawingsActivity;
import com.evrinex.autocadws.platform.app.drawings.IDrawingsListener;
import com.evrinex.autocadws.platform.app.gopro.GoProActivity;
import com.evrinex.autocadws.platform.app.login.ICreateAccountListener;
import com.evrinex.autocadws.platform.app.login.ILoginListener;
import com.evrinex.autocadws.platform.app.login.LoginActivity;
import com.evrinex.autocadws.platform.app.login.LoginPortraitActivity;
import com.evrinex.autocadws.platform.app.share.IShareListener;
import com.evrinex.autocadws.platform.app.share.ShareActivity;
import com.evrinex.autocadws.platform.app.social.SocialActivity;
import com.evrinex.autocadws.platform.app.social.SocialPortraitActivity;
import com.evrinex.autocadws.platform.app.web.HelpWebActivity;
import com.evrinex.autocadws.platform.app.web.TermsOfUseActivity;
import com.evrinex.autocadws.platform.app.web.WebActivity;
import com.evrinex.autocadws.platform.app.web.plot.PlotActivity;
import com.evrinex.autocadws.platform.app.webdavconnect.WebdavConnectController;
import com.evrinex.autocadws.platform.entries.CloudAPI.CrxButtonData;
import com.evrinex.autocadws.platform.entries.CloudAPI.CrxIconData;
import com.evrinex.autocadws.platform.entries.ContactEntryData;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryIdData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.comm.AndroidCommServices;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;
import com.evrinex.autocadws.platform.services.gcm.GcmService;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;
import com.evrinex.autocadws.platform.services.subscriptions.AndroidSubscriptionsManager;
import com.evrinex.autocadws.platform.services.thirdPartyAuth.DropboxAuthService;
import com.evrinex.autocadws.platform.services.threading.AndroidThread;
import com.evrinex.autocadws.platform.util.IOUtil;
import com.evrinex.autocadws.platform.util.NativeWrapper;
import com.evrinex.autocadws.platform.util.NetworkConnectivityListener;
import com.flurry.android.FlurryAgent;
import com.google.android.c2dm.C2DMessaging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * There is one process-wide instance, created by initLibrary when the class loads. Callers use
 * getInstance instead of constructing their own.
 */
public class NAndroidAppManager extends NativeWrapper{
	
	/**
	 * Set by initLibrary. Calling initLibrary again replaces this reference with a new instance,
	 * while the native library stays loaded.
	 */
	private static NAndroidAppManager _instance = null;
	
	/**
	 * getFileSystemEntries asks the native side for inclusive index ranges of this width: 0–9,
	 * then 10–19, and so on.
	 */
	private static final int GETFILESYSTEMENTRIES_BATCH_SIZE = 10;
	
    private static final int HTTP_STATUS_OK = 200;

    private static String PREF_NAME = "AutoCADWS_Pref";

    private static String PREF_TIMES_RUN = "TimesRun";

    /**
     * Extra key that startActivity uses to store the finish-previous flag on a held-back intent;
     * messageClosed reads it back when it starts that intent.
     */
    private static String EXT_FINISH_PREV_ACTIVITY = "FinishPrev"; 

    /**
     * Extra key for the request code of a held-back intent; messageClosed reads it with a default
     * of -1.
     */
    private static String EXT_START_FOR_RESULT = "StartForResult"; 

    // Resources configuration file XML constants
    private static final String RESCONFIG_IMPORT_TYPES_ELEMENT = "ImportTypes";
    /**
     * Element and attribute names that parseResourcesConfig matches. ImportTypes holds Type
     * elements with a name, each holding Ext elements with a name. HpHelp holds Url elements with
     * a name and a value.
     */
    private static final String RESCONFIG_TYPE_ELEMENT = "Type";
    private static final String RESCONFIG_EXT_ELEMENT = "Ext";
    private static final String RESCONFIG_NAME_ATTRIBUTE = "name";
    private static final String RESCONFIG_HP_HELP_ELEMENT = "HpHelp";
    private static final String RESCONFIG_URL_ELEMENT = "Url";
    private static final String RESCONFIG_VALUE_ATTRIBUTE = "value";

	/**
	 * Upper bound on attempts in loadConfiguration. With 3, a download that fails twice and then
	 * succeeds still returns true.
	 */
	private static int CONFIG_RETRIES_THRESHOLD = 3;
	/**
	 * Used as both the connect and the read timeout, in milliseconds, for every download here,
	 * including the request made after a redirect. One attempt can therefore wait about 30 s to
	 * connect and another 30 s between reads.
	 */
	private static int CONFIG_LOAD_TIMEOUT = 30000;
	
    /**
     * Default render mode and visual style that the short showEditor overload puts into the
     * DrawingActivity intent.
     */
    private static int VT_RENDER_MODE_BY_DRAWING = -1;
    private static int VT_VISUAL_STYLE_SHADED = 1;

    static {
    	// Runs once, when the class is first initialized, so the native library is loaded before
    	// any native method below can be called.
    	initLibrary();
    }

	public static void initLibrary()
	{
		// The AndroidThread object is created and not kept. Whatever its constructor sets up
		// happens before the native library loads, and this order is kept.
		new AndroidThread(0);
		// Loads libWSCore from the app's native libraries. If it cannot be found, an
		// UnsatisfiedLinkError is thrown and class initialization fails.
		System.loadLibrary("WSCore");
		_instance= new NAndroidAppManager();
		
	}
	

	/**
	 * Starts UNINITIALIZED and becomes INITIALIZED in init. Other code can also change it through
	 * setState.
	 */
	private NAndroidAppManagerState _state = NAndroidAppManagerState.UNINITIALIZED;
	/**
	 * Stays null until the first setCurrentActivity. setupConnectivityListener, logout and the
	 * screen-size checks with a null context all read it, so they only work after that call.
	 */
	private Context _appContext = null;
	private Activity _currentActivity = null;
	/**
	 * Tracked apart from _currentActivity so the drawing screen can still be finished, or told to
	 * finish its tool, while another activity is on top. Only clearCurrentDrawingActivity, called
	 * with the same instance, resets it.
	 */
	private DrawingActivity _currentDrawingActivity = null;
	private NetworkConnectivityListener _connectivityListener;
	/**
	 * Result of the last getFileSystemEntries call. drawingThumbnailLoaded iterates over it, so a
	 * listing has to be fetched before the first thumbnail arrives.
	 */
	private FileSystemEntryData[] _entries;
	
	/**
	 * Notified in registration order by drawingThumbnailLoaded, with the same entry and image each
	 * time.
	 */
	private ArrayList<IDrawingThumbnailDataListener> _drawingThumbnailDataListeners = new ArrayList<IDrawingThumbnailDataListener>();
	/**
	 * Guarded by its own monitor rather than the instance lock. getActivityListener picks the
	 * first entry that implements the requested interface, so registration order decides which one
	 * receives a callback.
	 */
	private ArrayList<IActivityListener> _activitiesListeners = new ArrayList<IActivityListener> ();
	
	/**
	 * The head is the message or push dialog that is on screen now. Entries behind it wait until
	 * messageClosed removes the head and starts the next one.
	 */
	private Queue<Intent> _messagesQueue = new LinkedList<Intent>();
	/**
	 * Holds intents that startActivity receives while a message is showing. It never holds more
	 * than one, because startActivity adds only when it is empty.
	 */
	private Queue<Intent> _intentsQueue = new LinkedList<Intent>();
	/**
	 * Stops a second native login from starting while one is running. loginSucceeded, loginFailed,
	 * autoLoginSucceeded and autoLoginFailed clear it.
	 */
	private boolean _loginStarted = false;
	/**
	 * Same guard for account creation. handleRegisterSuccess and handleRegisterFailed clear it.
	 */
	private boolean _registerStarted = false;
	/**
	 * Computed once in init from the application context's screen layout and not refreshed
	 * afterwards.
	 */
	private boolean _isLargeScreen;
	/**
	 * init sets it to true without calling jniGoActive. After that, goActive and goInactive switch
	 * it and call the native side only when the value changes.
	 */
	private boolean _isActive = false;
	/**
	 * The activity that was current when the first queued message started. messageClosed finishes
	 * it when a held-back intent asked for the previous activity to be finished, and the
	 * open-from-notification methods close its file manager.
	 */
	private Activity _lastActivityBeforeMessage;
	
	/**
	 * Implemented in the native library. Entry identifiers are passed flattened: the callers below
	 * supply the entry type, id, path and secondary id from FileSystemEntryIdData.
	 */
	private native void jniInit();
	private native void jniCleanupFilesystem();
	private native void jniDestroy();
	private native void jniSetConfiguration(String key, String value);
	private native void jniDefineImportTypeExtensions(String type, Object[] extensionsArray);
	private native void jniChangeRechabilityStatus(boolean reachable);
	private native void jniLogin(String email, byte[] password, boolean autoLogin);
	private native boolean jniLogout();
	private native void jniCreateAccount(String email, String firstName, String lastName, String password);
	private native void jniRegisterSuccess(String email, String password);
	private native void jniForgotPassword(String email); 
	private native boolean jniGetDrawingsShown();
	private native void jniSetDrawingsShown(boolean shown);
	private native void jniShowDrawingsFinished();
	private native void jniGoActive();
	private native void jniGoInactive();
	private native String jniGetConfigurationString(String key);
	private native boolean jniGetConfigurationBoolean(String key);
	private native double jniGetConfigurationDouble(String key);
	private native String jniGetAppVersion();
	private native byte[] jniGetSavedPassword();
	private native String jniGetSavedUsername();
	private native void jniRemoveEntryFromLocalStorage(int type, int id1, String id2, int id3);
	private native boolean jniIsOfflineDrawingAvailable(int type, int id1, String id2, int id3);
	private native boolean jniGetIsLocalStorageEnabled();
	private native void jniSetIsLocalStorageEnabled(boolean enabled);
	private native double jniCalculateCurrentUserDrawingsDiskUsage(boolean zeroIfDownloadNotComplete);
	private native double jniGetOfflineDiskUsageLimit();
	private native void jniSetOfflineDiskUsageLimit(double maxCacheSize);
	private native Object[] jniGetFileSystemEntries(int from, int to);
	private native Object[] jniGetCrxButtons();
	private native Object[] jniGetCrxIcons();
	private native void jniRequestDrawingThumbnail(int type1, int id1, String id2, int id3);
	private native void jniCancelDrawingThumbnailRequest(int type1, int id1, String id2, int id3);
	private native int jniOpenDrawing(int entryType1, int entryId1, String entryId2, int entryId3);
	/**
	 * Unlike the other entry methods, forceOffline comes before the secondary id here.
	 * directOpenDrawing passes its arguments in this order.
	 */
	private native boolean jniDirectOpenDrawing(int entryType1, int entryId1, String entryId2, boolean forceOffline, int entryId3);
	private native void jniStoreOfflineVersionOnTimeline(int entryType1, int entryId1, String entryId2, int entryId3);
	private native void jniShareEntry(FileSystemEntryData entryData, String addresses, String text, boolean bCanModify, boolean bCanDownload);

	private native int jniSendSimpleMail(String toAddresses, String messageBody, String title, String fromAddress, boolean isFeedback);
	private native int jniGetApplicationTimesRun();
	private native boolean jniDidApproveTOS();
	private native void jniApproveTOS();
	private native ContactEntryData jniMe();
	private native String jniGetLocalizationAbsoluteDataPath();
	private native String jniGetEntitlementsAbsoluteDataPath();
	private native String jniGetXslAbsoluteDataPath();
	private native String jniGetResourcesAbsolutePath();
	private native void jniInvokeOpenFromLocalFileUrl(String url);
	private native void jniInvokeOpenUsingUrlSchemeFromWSPath(String path);
	private native void jniInvokeOpenUsingUrlSchemeFromUrl(String path);
	private native void jniInvokeOpenUsingUrlSchemeFromNitrousId(String nitrousId, String postId);
	private native void jniInvokeOpenUsingUrlSchemeFromVersionId(int versionId);
	private native boolean jniOfflineMode();
	private native void jniSyncEntry(int entryType, int id1, String id2, int id3);
	private native boolean jniShouldSyncDrawing(int entryType, int id1, String id2, int id3);
	private native void jni3GWarningResponse(boolean syncAnyway);
	private native String jniGetTicket();
	private native void jniSaveUsername(String username);
	private native void jniSavePassword(String passwords);
	private native void jniClearSavedLoginInfo();
	private native String jniDecodeString(String encodedString); 
	private native void jniCloseHowToUpload();
	private native boolean jniDidCloseHowToUpload();
	private native void jniNetworkConnectivityChanged(int connectivity);
	private native String jniGetSuggestedEmail(String invalidEmailAddress);
    private native boolean jniStartCrxCommand(int cmd, String cmdString);
    private native void jniRegisteredOnGCM(String prevToken, String token);
    private native void jniUnregisteredOnGCM(String token);
    private native void jniOpenDrawingFromNotification(int versionId);
    private native void jniOpenDrawingUsingVersionId(int versionId);
    private native int jniGetFileSizeInKBytes(int entryVersionId);
    private native void jniOpenWithDrawingFeedPost(int startingVersion, String startingPost);
    private native String jniGetPostIdToOpen(int versionId);
    private native void jniClearDrawingFeedPostIdToOpen();
    private native String jniCreatePopulateViewResponse();
    private native String jniPerformHPLogin(String userName, String password);
    private native void jniPlotDrawing(Object[] keys, Object[] values);
    private native boolean jniCanShareDrawing(int type1, int id1, String id2, int id3);
    private native boolean jniCanPlotDrawing(int type1, int id1, String id2, int id3);
    private native boolean jniReadNoBuiltinGpsMsgDisplayedFromUserPrefs();
    private native void jniStoreNoBuiltinGpsMsgDisplayedFromUserPrefs(boolean value);
    private native String jniGetEidmUserId();
    private native void jniDisplayOpenDrawingIndicator(boolean visible);
    private native void jniSendMapWebDavFolderRequest(String serverAddress, String userName, String password, String directory);
    private native boolean jniShouldDisplaySmartPenSplash();
    private native void jniStoreSmartPenSplashKeyToUserPrefs();
    private native boolean jniShouldDisplayWelcome20Message();
    private native void jniStoreWelcome20MessageKeyToUserPrefs();
    private native boolean jniShouldDisplayTutorial(String userEidmId);
    private native void jniStoreTutorialKeyToUserPrefs(String userEidmId);
    private native String jniGetFileTooBigMessageContent(int fileSize);
    private native boolean jniIsValidSize(int fileSize);
    private native boolean jniShowNewDrawingButton();
    private native void jniSetModelBgColor(long colorAsInt);
    private native void jniSetPaperBgColor(long colorAsInt);
    private native long jniGetPaperBgColor();
    private native long jniGetModelBgColor();
    private native void jniFileSystemServiceShowDrawings(int folderId);
    private native int jniGetQueuedFolderId();
    private native void jniClearQueuedFolder();
    private native void jniSetQueuedFolderName(String folderName);
    private native String jniGetQueuedFolderName();

	
	public static NAndroidAppManager getInstance()
	{
		// Never null once the class is initialized, because the static block assigns it.
		return _instance;
	}

    public void init()
    {
    	// The native side is initialized first. Then the connectivity listener starts listening on
    	// _appContext, so setCurrentActivity has to assign the context before it calls this.
    	jniInit();
    	setupConnectivityListener();
    	// getScreenSizeCategory(null) falls back to _appContext, so this line also needs the
    	// context to be set.
    	_isLargeScreen = isLargeScreenInit();
    	_state = NAndroidAppManagerState.INITIALIZED;
    	_isActive = true;
    }

    public void cleanupFilesystem()
    {
    	jniCleanupFilesystem();
    }

    /**
     * Calls internalLoadConfiguration until it succeeds or three attempts are made. Fail, fail,
     * succeed means three calls and a true result. If all attempts fail,
     * jniChangeRechabilityStatus(true) is called and false is returned.
     */
    public boolean loadConfiguration()
    {
    	boolean loadOK = false;
    	int retries = 0;
    	while (!loadOK && retries < CONFIG_RETRIES_THRESHOLD) 
    	{
    		loadOK = internalLoadConfiguration();
    		retries++;
    	}
    	if (!loadOK) 
    	{
    		jniChangeRechabilityStatus(true);
    	}
    	return loadOK;
    }
    
    /**
     * Downloads the configuration XML and reads each conf element: the first attribute is the key
     * and the second the value. Three keys are stored in AndroidConfiguration and all others go to
     * jniSetConfiguration. Returns true only when the whole document has been read. XML or I/O
     * errors are printed and give false.
     */
    public boolean internalLoadConfiguration()
    {

    	boolean loadOK = false;
    	
    	try {
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            URL urlObj = new URL(AndroidAppConstants.getConfigFile());
            HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
            urlConnection.setConnectTimeout(CONFIG_LOAD_TIMEOUT);
            urlConnection.setReadTimeout(CONFIG_LOAD_TIMEOUT);
            int code = urlConnection.getResponseCode();
            // For a redirect status, followRedirect requests the original URL again with the same
            // timeouts. A null connection is turned into code 0, so the status check below fails.
            if(AndroidCommServices.isRedirect(code)) {
            	urlConnection = AndroidCommServices.followRedirect(AndroidAppConstants.getConfigFile(), CONFIG_LOAD_TIMEOUT, CONFIG_LOAD_TIMEOUT);
            	code = (urlConnection == null)? 0 : urlConnection.getResponseCode();
            }
            // Any status other than 200, including 0 from a failed redirect, gives false without
            // throwing. loadConfiguration counts this as one failed attempt.
            if(code != 200){
            	if (urlConnection != null) {
            		urlConnection.disconnect();
            	}
            	return false;
            }
            
            InputStream configData = urlConnection.getInputStream();
            try {
            parser.setInput(configData, "UTF8");
            int eventType = parser.getEventType();
            
            while (eventType != XmlPullParser.END_DOCUMENT) {
               if(eventType == XmlPullParser.START_TAG) {
                	// Attributes are read by position, not by name. For a conf element whose
                	// attributes are showFeedback and then 1, AndroidConfiguration.showFeedback
                	// becomes 1.
                	if(parser.getName().equals("conf"))
                	{
                		String attName = parser.getAttributeValue(0);
                		String value = parser.getAttributeValue(1);
                		
    					if(attName.equals("showFeedback"))
                		{
                			AndroidConfiguration.showFeedback = Integer.parseInt(value);
                		}
    					else if(attName.equals("c2DMAccount"))
                		{
                			AndroidConfiguration.c2DMAccount = value;
                		}
    					else if(attName.equals("shouldCheckDeviceSupportGps")){
    						// Compared without regard to case. "TRUE" and "true" give true; any
    						// other text gives false.
    						AndroidConfiguration.shouldCheckDeviceSupportGps=value.equalsIgnoreCase("true") ? true : false;
    					}
                		else
                		{
                			// Keys not handled above are stored in the native configuration, where
                			// getConfigurationString, getConfigurationBoolean and
                			// getConfigurationDouble can read them.
                			jniSetConfiguration(attName, value);
                		}
                	}
                }
                eventType = parser.next();
             }
    		
            } finally {
            	// The finally block closes the stream and disconnects even when parsing throws,
            	// before the outer catch reports the error.
            	configData.close();
            	urlConnection.disconnect();
            }
    		// Reached only after the parser reaches END_DOCUMENT without an exception.
    		loadOK = true;
    	
    	
    	}
    	catch (XmlPullParserException e)
    	{
    		e.printStackTrace();
    	} 
    	catch (IOException e) {
    		e.printStackTrace();
    	}
    	return loadOK;
    }

    /**
     * When local is false, the resource configuration is downloaded and a copy is written to disk.
     * If local is true or the download gives no data, the stored copy is read. Returns false when
     * neither is available or parsing fails.
     */
    public boolean loadResourcesConfig(boolean local) {
    	boolean loadOK = false;
    	
    	try {
    		
			InputStream resConfData = null;
			if (!local){
				URL urlObj = new URL(AndroidAppConstants.getResourceConfigFile());
	            HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
	            urlConnection.setConnectTimeout(CONFIG_LOAD_TIMEOUT);
	            urlConnection.setReadTimeout(CONFIG_LOAD_TIMEOUT);
	            int code = urlConnection.getResponseCode();
				
	            if(AndroidCommServices.isRedirect(code)) {
					urlConnection = AndroidCommServices.followRedirect(AndroidAppConstants.getResourceConfigFile(), CONFIG_LOAD_TIMEOUT, CONFIG_LOAD_TIMEOUT);
	            	code = (urlConnection == null)? 0 : urlConnection.getResponseCode();
				}
				// On a failed download fall back to the stored copy
				if(code == HTTP_STATUS_OK){
					resConfData = urlConnection.getInputStream();
					// The whole body is copied into memory so that one stream can be written to
					// disk and then parsed.
					resConfData = readInputStream(resConfData);
					if (resConfData != null) {
						// A ByteArrayInputStream ignores the mark limit. mark at position 0
						// followed by reset after the write moves the stream back to its start, so
						// the parser reads what was just saved.
						resConfData.mark(resConfData.available());
						writeResourcesConfigFile(resConfData);
						resConfData.reset();
					}
				}
			}
			
			// Covers three cases: the local request, a non-200 download, and a body that could not
			// be buffered.
			if (resConfData == null) {
				resConfData = readResourcesConfigFile();
			}
			
			// There is neither a fresh download nor a stored copy, so nothing is parsed and the
			// result stays false.
			if (resConfData == null) {
				return loadOK;
			}
			
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		XmlPullParser parser = factory.newPullParser();

            parser.setInput(resConfData, "UTF8");
            // loadOK becomes true only after this returns without throwing.
            parseResourcesConfig(parser);
            loadOK = true;
            
            if (resConfData != null) {
            	resConfData.close();
            }
    	} catch (XmlPullParserException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}

		return loadOK;
	}

    /**
     * Walks the pull events once. For ImportTypes, it sends one jniDefineImportTypeExtensions call
     * for each named Type with that Type's Ext names. A Type named X with Ext elements a and b
     * gives ("X", ["a","b"]). For HpHelp, the two known Url names are mapped to configuration
     * keys. All other elements are skipped.
     */
    private void parseResourcesConfig(XmlPullParser parser) throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
           if(eventType == XmlPullParser.START_TAG) {
            	if (parser.getName().equals(RESCONFIG_IMPORT_TYPES_ELEMENT)) {
            		eventType = parser.next();
            		// Stops only at the end tag named ImportTypes. End tags of nested Type or Ext
            		// elements fail the name test and are skipped.
            		while ((eventType != XmlPullParser.END_TAG) || !parser.getName().equals(RESCONFIG_IMPORT_TYPES_ELEMENT)) {
            			if ((eventType == XmlPullParser.START_TAG) && parser.getName().equals(RESCONFIG_TYPE_ELEMENT)) {
            				String type = parser.getAttributeValue(null, RESCONFIG_NAME_ATTRIBUTE);
            				ArrayList<String> extensions = new ArrayList<String>();
            				// A Type with no name attribute is not entered. Its Ext children then
            				// only appear to this loop, which looks for Type start tags, so they
            				// are ignored.
            				if (type != null) {
            					eventType = parser.next();
            					while ((eventType != XmlPullParser.END_TAG) || !parser.getName().equals(RESCONFIG_TYPE_ELEMENT)) {
            						if ((eventType == XmlPullParser.START_TAG) && parser.getName().equals(RESCONFIG_EXT_ELEMENT)) {
            							String ext = parser.getAttributeValue(null, RESCONFIG_NAME_ATTRIBUTE);
            							if (ext != null) {
            								extensions.add(ext);
            							}
            						}
            						eventType = parser.next();
            					}
            					// Called once for each named Type, with an empty array when that
            					// Type has no named Ext children.
            					jniDefineImportTypeExtensions(type, extensions.toArray(new String[0]));
            				}
            			}
            			// After a named Type, eventType is that Type's end tag, and this advance
            			// moves past it. In all other cases it moves to the next event inside
            			// ImportTypes.
            			eventType = parser.next();
            		}
            	} else if (parser.getName().equals(RESCONFIG_HP_HELP_ELEMENT)) {
            		eventType = parser.next();
            		while ((eventType != XmlPullParser.END_TAG) || !parser.getName().equals(RESCONFIG_HP_HELP_ELEMENT)) {
            			if ((eventType == XmlPullParser.START_TAG) && parser.getName().equals(RESCONFIG_URL_ELEMENT)) {
            				String ext = parser.getAttributeValue(null, RESCONFIG_NAME_ATTRIBUTE);
            				if (ext != null) {
            					// The value attribute is passed on as read, even when null. Only
            					// the Url names HpLearnMore and HpForgotPassword are used.
            					String temp = parser.getAttributeValue(null, RESCONFIG_VALUE_ATTRIBUTE);
            					if (ext.equals("HpLearnMore")) {
            						jniSetConfiguration("hpEprintLink", temp);
            					} else if (ext.equals("HpForgotPassword")) {
            						jniSetConfiguration("hpForgotPasswordLink", temp);
            					}
            				}
            			}
            			eventType = parser.next();
            		}
            	}
            }
            // Advances the outer walk. After an ImportTypes or HpHelp block, this moves past that
            // block's end tag.
            eventType = parser.next();
         }
    }

    /**
     * With local false, downloads the localization XML, saves it and parses that data. Unlike
     * loadResourcesConfig, a failed download returns false instead of using the stored copy. With
     * local true, only the stored copy is parsed.
     */
    public boolean loadLocalization(boolean local)
    {

    	boolean loadOK = false;
    	
    	try {
    		InputStream localizationData = null;
    		
    		if (!local)
    		{
    			URL urlObj = new URL(AndroidAppConstants.getLocalizationFile());
            
    			HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
    			urlConnection.setConnectTimeout(CONFIG_LOAD_TIMEOUT);
				urlConnection.setReadTimeout(CONFIG_LOAD_TIMEOUT);
    			int code = urlConnection.getResponseCode();
				if(AndroidCommServices.isRedirect(code)) {
					urlConnection = AndroidCommServices.followRedirect(AndroidAppConstants.getLocalizationFile(), CONFIG_LOAD_TIMEOUT, CONFIG_LOAD_TIMEOUT);
	            	code = (urlConnection == null)? 0 : urlConnection.getResponseCode();
				}
    			if(code != 200){
                	return false;
                }
               
    			localizationData = urlConnection.getInputStream();
    			localizationData = readInputStream(localizationData);
    			if (localizationData == null) {
    				return false;
    			}
    			// Same mark and reset as in loadResourcesConfig: the buffer is written to disk,
    			// then moved back to its start for the parser.
    			localizationData.mark(localizationData.available());
	        	writeLocalizationFile(localizationData);
	        	localizationData.reset();
    		}
    		else
    		{
    			localizationData = readLocalizationFile();
    		}
    		
    		
    		if(localizationData != null)
    		{
    			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    			XmlPullParser parser = factory.newPullParser();

                parser.setInput(localizationData, "UTF8");
                
                int eventType = parser.getEventType();
                // Holds the language of the most recent language element, and every later val
                // element is stored under it. A val element before any language element is stored
                // under "". A language element with first attribute fr, followed by a val element
                // with key k and value v, stores (fr, k, v).
                String currentLang = "";
                
                while (eventType != XmlPullParser.END_DOCUMENT) {
                   if(eventType == XmlPullParser.START_TAG) {
                    	if(parser.getName().equals("language"))
                    	{
                    		// Attributes are read by position: the first is the language, and for
                    		// val elements the first is the key and the second the value.
                    		currentLang = parser.getAttributeValue(0);
                    	}
                    	else if(parser.getName().equals("val"))
                    	{
                    		String key = parser.getAttributeValue(0);
                    		String value = parser.getAttributeValue(1);
                    		
                    		AndroidPlatformServices.instance().localization.setLocalizedValue(currentLang, key, value);
                    	}
                    }
                    eventType = parser.next();
                 }
      		
        		loadOK = true;
        		localizationData.close();
    		}
    	}
    	catch (XmlPullParserException e)
    	{
    		e.printStackTrace();
    	} 
    	catch (IOException e) {
    		e.printStackTrace();
    	}
    	return loadOK;
    }

    /**
     * A remote load first writes the downloaded file to disk. Both paths then parse the stored
     * file through readEntitlementsFile, so the parsed data always comes from disk and is decoded
     * by the native side. In offline mode, a remote load returns false before anything is read.
     */
    public boolean loadEntitlements(boolean local)
    {

    	boolean loadOK = false;
    	
    	try {
    		InputStream entitlementsData = null;
    		if (!local)
    		{

    			// Refers to this same singleton. A remote load in offline mode does not fall back
    			// to the stored file.
    			if (getInstance().offlineMode())
    			{
    				return loadOK;
    			}
    			
    			URL urlObj = new URL(AndroidAppConstants.getEntitlementsFile());
            
    			HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
    			urlConnection.setConnectTimeout(CONFIG_LOAD_TIMEOUT);
				urlConnection.setReadTimeout(CONFIG_LOAD_TIMEOUT);
    			int code = urlConnection.getResponseCode();
				if(AndroidCommServices.isRedirect(code)) {
					urlConnection = AndroidCommServices.followRedirect(AndroidAppConstants.getEntitlementsFile(), CONFIG_LOAD_TIMEOUT, CONFIG_LOAD_TIMEOUT);
	            	code = (urlConnection == null)? 0 : urlConnection.getResponseCode();
				}
    			if(code != 200){
                	return loadOK;
                }
    			
	        	entitlementsData = urlConnection.getInputStream();
	        	entitlementsData = readInputStream(entitlementsData);
	        	if (entitlementsData == null) {
	        		return loadOK;
	        	}
	        	// The downloaded bytes are written as received. Decoding happens only when
	        	// readEntitlementsFile reads them back.
	        	writeEntitlementsFile(entitlementsData);
	        	entitlementsData.close();
    		}
    		
    		entitlementsData = readEntitlementsFile();
    		
    		if(entitlementsData != null)
    		{
    			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    			XmlPullParser parser = factory.newPullParser();

                parser.setInput(entitlementsData, "UTF8");
                int eventType = parser.getEventType();
                
                while (eventType != XmlPullParser.END_DOCUMENT) {
                   if(eventType == XmlPullParser.START_TAG) {
                    	if(parser.getName().equals("feature"))
                    	{
                    		// Attributes are read by name in the empty namespace. A feature
                    		// element with key 5 and minLevel 2 registers entitlement 5 at level
                    		// 2. A limit element also carries a float value.
                    		int key = Integer.parseInt(parser.getAttributeValue("", "key")); 
                    		int minLevel = Integer.parseInt(parser.getAttributeValue("", "minLevel"));
                    		
                    		AndroidEntitlementsManager.getInstance().registerEntitlement(key, minLevel);
                    	}
                    	else if(parser.getName().equals("limit"))
                    	{
                    		int key = Integer.parseInt(parser.getAttributeValue("", "key")); 
                    		int level = Integer.parseInt(parser.getAttributeValue("", "level"));
                    		float value = Float.parseFloat(parser.getAttributeValue("", "value"));
                    		
                    		AndroidEntitlementsManager.getInstance().registerLimitation(key,level,value);
                    	}
                    }
                    eventType = parser.next();
                 }
      		
                loadOK = true;
                entitlementsData.close();
    		}
    	}
    	catch (XmlPullParserException e)
    	{
    		e.printStackTrace();
    	} 
    	catch (IOException e) {
    		e.printStackTrace();
    	}
    	return loadOK;
    }
    
    /**
     * Downloads an XML container and parses it with DOM. For each file element, its second child
     * node is serialized and written as <xsl dir>/<name>.<version>.xsl. Returns true once every
     * file element has been handled; the result does not depend on whether each single write
     * succeeded.
     */
    public boolean loadAttachmentsXsl()
    {
    	boolean loadOk = false;
    	
    	try {
            URL urlObj = new URL(AndroidAppConstants.getXSLContainer());
            HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
            urlConnection.setConnectTimeout(CONFIG_LOAD_TIMEOUT);
			urlConnection.setReadTimeout(CONFIG_LOAD_TIMEOUT);
            int code = urlConnection.getResponseCode();
			if(AndroidCommServices.isRedirect(code)) {
				urlConnection = AndroidCommServices.followRedirect(AndroidAppConstants.getXSLContainer(), CONFIG_LOAD_TIMEOUT, CONFIG_LOAD_TIMEOUT);
            	code = (urlConnection == null)? 0 : urlConnection.getResponseCode();
			}
            if(code != HTTP_STATUS_OK){
            	return loadOk;
            }
            
            InputStream attachmentsXslData = urlConnection.getInputStream();
            attachmentsXslData = readInputStream(attachmentsXslData);
            
            if (attachmentsXslData != null) {
	            DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	            Document doc = docBuilder.parse(attachmentsXslData);
	            // normalize merges adjacent text nodes, so the child indexes used below do not
	            // depend on how the parser split text.
	            doc.getDocumentElement().normalize();
	            NodeList nodeList = doc.getElementsByTagName("file");
	
	            for (int i = 0; i < nodeList.getLength(); i++) {
	                Node fileNode = nodeList.item(i);
	                Element currElement = (Element)fileNode;
	
	                NodeList innerNodes =  currElement.getChildNodes();
	                // getChildNodes includes whitespace text nodes. In an indented file element,
	                // index 0 is the leading whitespace and index 1 the first child element, so at
	                // least two children are required.
	                if(innerNodes != null && innerNodes.getLength() > 1)
	                {
	                    Node innerXsl = currElement.getChildNodes().item(1);
	
	                    InputStream content = nodeToStream(innerXsl);
	                    
	                    String verticalName = currElement.getAttribute("name");
	                    String verticalVersion = currElement.getAttribute("version");
	                    
	                    if(content != null)
		            	{
		            		// A false result from writeXslFile, whether from a failed write or a
		            		// rejected path, only skips this file. The loop continues.
		            		writeXslFile(content, verticalName, verticalVersion);
		            	}
	                }
	            }
            
	            attachmentsXslData.close();
	            loadOk = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (Exception e){
        	e.printStackTrace();
        }
    	
    	return loadOk;
    }
    
    /**
     * Serializes the node without an XML declaration and with indentation, and returns the bytes
     * as a new stream. If the transform fails, the stream holds whatever was written before the
     * failure, possibly nothing, but is never null.
     */
    private InputStream nodeToStream(Node node)
    {
    	
    	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    	
	    try {
	    	Transformer t = TransformerFactory.newInstance().newTransformer();
	    	t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	    	t.setOutputProperty(OutputKeys.INDENT, "yes");

	    	t.transform(new DOMSource(node), 
                new StreamResult(outputStream));
	    } catch (TransformerException te) {
	    	System.out.println("nodeToStream Transformer Exception");
        } 
	    
	    return new ByteArrayInputStream(outputStream.toByteArray());
    }
	
    /**
     * Reads the source to its end in 2048-byte chunks and closes it. Returns the bytes as a
     * ByteArrayInputStream, which supports mark and reset. Returns null if a read fails.
     */
    private InputStream readInputStream(InputStream input)
    {
    	ByteArrayInputStream newInput = null;
    	ByteArrayOutputStream output = new ByteArrayOutputStream();
    	byte[] buf = new byte[2048];

    	int len;
    	try {
			while ((len = input.read(buf)) != -1) {
				output.write(buf, 0, len);
			}
			newInput = new ByteArrayInputStream(output.toByteArray());
			output.close();
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

    	return newInput;
    }

    private boolean writeResourcesConfigFile(InputStream input){
    	String path = getResourcesConfigAbsolutePath();
    	return IOUtil.writeFile(input, path);
    }

    private InputStream readResourcesConfigFile(){
    	return IOUtil.readFile(getResourcesConfigAbsolutePath());
	}
    
    private boolean writeLocalizationFile(InputStream input)
    {
    	String path = getLocalizationAbsoluteDataPath();
        return IOUtil.writeFile(input, path);
    }
    
    private InputStream readLocalizationFile()
    {
    	return IOUtil.readFile(getLocalizationAbsoluteDataPath());
    }
    
    private boolean writeEntitlementsFile(InputStream input)
    {
    	String path = getEntitlementsAbsoluteDataPath();
        return IOUtil.writeFile(input, path);
    }
    
    /**
     * Builds base/name.version.xsl from the attributes of the file element. The write goes ahead
     * only if the canonical target lies under the canonical base. A name of "../x" with version 1
     * resolves outside the base, so false is returned and nothing is written.
     */
    private boolean writeXslFile(InputStream input, String xslName, String xslVersion)
    {
    	String basePath = getXslAbsoluteDataPath();
    	String path = basePath + "/" + xslName + "." + xslVersion + ".xsl";
    	try {
    		// getCanonicalFile resolves "." and ".." and symbolic links, so the check below
    		// compares the paths where the file would really be written.
    		File baseDir = new File(basePath + "/").getCanonicalFile();
    		File target = new File(path).getCanonicalFile();
    		if (!isInsideFolder(baseDir, target)) {
    			return false;
    		}
    	} catch (IOException e) {
    		e.printStackTrace();
    		return false;
    	}
        return IOUtil.writeFile(input, path);
    }
    
    /**
     * Walks up the file's parent chain and returns true as soon as one ancestor equals folder.
     * File.equals compares path strings, so both arguments must already be canonical. A file equal
     * to the folder itself gives false.
     */
    private static boolean isInsideFolder(File folder, File file)
    {
    	for (File parent = file.getParentFile(); parent != null; parent = parent.getParentFile()) {
    		if (parent.equals(folder)) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Reads the stored entitlements as one string and lets the native side decode it. Returns a
     * UTF-8 stream of the decoded text, or null if the file is missing or decoding returns null.
     */
    private InputStream readEntitlementsFile()
    {
    	InputStream encodedEntitlements = IOUtil.readFile(getEntitlementsAbsoluteDataPath());
    	InputStream stream = null;
    	
    	if (encodedEntitlements == null) {
    		stream = null;
    	}
		else {
			try {
				// The \A delimiter matches only at the start of input, so next() returns the
				// entire file as one token. An empty file has no token and gives "".
				Scanner scanner = new Scanner(encodedEntitlements).useDelimiter("\\A");
				String encodedEntsStr = scanner.hasNext() ? scanner.next() : "";
				String decodedEntStr = jniDecodeString(encodedEntsStr);
				stream = (decodedEntStr != null) ? new ByteArrayInputStream(decodedEntStr.getBytes("UTF-8")) : null; 
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				stream = null;
			}
		}
    	return stream;
    }
    
    /**
     * The anonymous Handler uses the calling thread's Looper, so init must run on a thread that
     * has one, such as the main thread. Message code 0 starts a reachability check on a new
     * thread, because isOnline may make a network request.
     */
    private void setupConnectivityListener()
    {
    	_connectivityListener = new NetworkConnectivityListener();
    	_connectivityListener.registerHandler(new Handler()
    	{
    		public void handleMessage(Message message)
    		{
    			switch (message.what)
    			{
    				case 0:
    					new Thread(new Runnable() {
    		    		    @Override
    		    		    public void run() {
    		    		    	performReachabilityCheck();
    		    		    }
    		    		}).start();
    					break;
    			}
    		}
    	}, 0);
    	// Uses _appContext, which setCurrentActivity has assigned before it calls init.
    	_connectivityListener.startListening(_appContext);
    }
	
    public Context getApplicationContext()
    {
    	return _appContext;
    }
    
    public Activity getCurrentActivity()
    {
    	return _currentActivity;
    }
    
    /**
     * The first call stores the application context and runs init. A later call only changes the
     * current activity. A non-drawing activity does not clear _currentDrawingActivity.
     */
    public void setCurrentActivity(Activity activity)
    {
    	if (_appContext == null) {
    		_appContext = activity.getApplicationContext();
    		init();
    	}
    	
    	_currentActivity = activity;
    	if (activity instanceof DrawingActivity) {
    		_currentDrawingActivity = (DrawingActivity)activity;
    	}
    }
    
    public void clearCurrentDrawingActivity(DrawingActivity activity) {
    	// Compares object identity, so an older drawing screen being torn down does not clear a
    	// newer one that already took its place.
    	if (activity == _currentDrawingActivity) {
    		_currentDrawingActivity = null; 
    	}
    }
    
    @Override
    public void destroy()
    {
    	jniDestroy();
     }
    
    /**
     * The reachability check runs on the caller's thread first, and may probe the network through
     * isOnline. While _loginStarted is set, further calls are ignored until a login result handler
     * clears it.
     */
    public void login(String username, byte[] password, boolean saveIt)   
    {
    	performReachabilityCheck();
    	
    	if (!_loginStarted) {
    		_loginStarted = true;
    		jniLogin(username, password, saveIt);
    	}
    }
    
    public boolean logout()
    {
    	// The device is removed from GCM before the native logout, while the context is still
    	// available.
    	GcmService.unregisterFromGCM(_appContext);
    	return jniLogout();
    }
    
    public void createAccount(String email, String firstName, String lastName, String password)   
    {
    	performReachabilityCheck();

    	// Ignores repeated calls until handleRegisterSuccess or handleRegisterFailed clears the
    	// flag.
    	if (!_registerStarted) {
    		_registerStarted = true;
    		jniCreateAccount(email, firstName, lastName, password);
    	}
    }
    
    /**
     * Returns the first registered listener that implements the given interface, or null. The lock
     * is held only while searching, and callers run the callback outside it.
     */
    private IActivityListener getActivityListener(Class<?> listenerType) {
    	IActivityListener targetListener = null;
    	synchronized (_activitiesListeners) {
    		for (IActivityListener listener : _activitiesListeners) {
    			if (listenerType.isInstance(listener)) {
    				targetListener = listener;
    				break;
    			}
    		}
    	}
    	return targetListener;
    }
    
    public void handleRegisterSuccess(String username, String password)
    {
    	// The flag is reset before the listener is notified, so a new createAccount call is
    	// accepted even when no listener is registered.
    	_registerStarted = false;
    	
    	IActivityListener listener = getActivityListener(ICreateAccountListener.class);
    	if (listener != null) {
    		((ICreateAccountListener)listener).createAccountSucceeded();
    	}
    }
    
    public void handleRegisterFailed(String failureMessage)
    {
    	_registerStarted = false;
    	
    	IActivityListener listener = getActivityListener(ICreateAccountListener.class);
    	if (listener != null) {
    		((ICreateAccountListener)listener).createAccountFailed(failureMessage);
    	}
    }
    
    public void handleOpenLocalFileUrl(String url)
    {
    	jniInvokeOpenFromLocalFileUrl(url);
    }
    
    public void handleOpenUsingUrlSchemeFromWSPath(String path)
    {
    	// The native open runs on a new thread, and the caller returns at once. The final copy
    	// lets the anonymous Runnable use the argument.
    	final String pathConst = path;
    	(new Thread(new Runnable() {
			public void run() {
				jniInvokeOpenUsingUrlSchemeFromWSPath(pathConst);
			}
		})).start();
    }
    
    public void handleOpenUsingUrlSchemeFromUrl(String url)
    {
    	// Only spaces are encoded: "a b c" becomes "a%20b%20c". Other characters are passed
    	// through unchanged.
    	String urlConst = url.replaceAll(" ", "%20");
    	(new Thread(new Runnable() {
			public void run() {
				jniInvokeOpenUsingUrlSchemeFromUrl(urlConst);
			}
		})).start();
    }
    
    public void handleOpenUsingUrlSchemeFromNitrousId(String nitrousId, String postId)
    {
    	final String nitroudIdConst = nitrousId;
    	// A null postId is passed to the native side as "".
    	final String postIdConst = postId == null ? "" : postId;
    	(new Thread(new Runnable() {
			public void run() {
				jniInvokeOpenUsingUrlSchemeFromNitrousId(nitroudIdConst, postIdConst);
			}
		})).start();
    }
    
    public void handleOpenUsingUrlSchemeFromVersionId(int versionId)
    {
    	final int versionIdConst = versionId;
    	(new Thread(new Runnable() {
			public void run() {
				jniInvokeOpenUsingUrlSchemeFromVersionId(versionIdConst);
			}
		})).start();
    }
    
    public boolean getIsLocalStorageEnabled()
    {
    	return jniGetIsLocalStorageEnabled();
    }
    
    public void setIsLocalStorageEnabled(boolean value)
    {
    	jniSetIsLocalStorageEnabled(value);
    }
    
    public double calculateCurrentUserDrawingsDiskUsage(boolean zeroIfDownloadNotComplete)
    {
    	return jniCalculateCurrentUserDrawingsDiskUsage(zeroIfDownloadNotComplete);
    }
    
    public double getOfflineDiskUsageLimit()
    {
    	return jniGetOfflineDiskUsageLimit();
    }
    
    public void setOfflineDiskUsageLimit(double bytes)
    {
    	jniSetOfflineDiskUsageLimit(bytes);
    }
    
    public void removeEntryFromLocalStorage(FileSystemEntryIdData entryId)
    {
    	jniRemoveEntryFromLocalStorage(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
    }
    
    public boolean isOfflineDrawingAvailable(FileSystemEntryIdData entryId)
    {
    	return jniIsOfflineDrawingAvailable(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
    }
    
    /**
     * The flag is set right after the background thread starts, so a second goActive before
     * jniGoActive finishes does not start another thread. goInactive, in contrast, calls the
     * native side on the caller's thread.
     */
    public void goActive()
    {
    	if (!_isActive)
    	{
    		Thread t = new Thread(new Runnable() {
    			public void run() {
    				jniGoActive();
    			}
    		});
    		t.start();
    		_isActive = true;
    	}
    }
    
    public void goInactive()
    {
    	if (_isActive) {
    		jniGoInactive();
    		_isActive = false;
    	}
    }
    
    public boolean isActive()
    {
    	return _isActive;
    }
    
    public void forgotPassword(String username) 
    {
    	jniForgotPassword(username);
    }
    
    public String getConfigurationString(String key)
    {
    	return jniGetConfigurationString(key);
    }
    
    public boolean getConfigurationBoolean(String key)
    {
    	return jniGetConfigurationBoolean(key);
    }
    
    public double getConfigurationDouble(String key)
    {
    	return jniGetConfigurationDouble(key);
    }
    
    public void registerSuccess(String email, String username)
    {
    	jniRegisterSuccess(email, username);	
    }
    
    /**
     * If the native side reports the drawings screen as shown, the registered IDrawingsListener is
     * asked to reload the given folder, and nothing happens when none is registered. Otherwise a
     * DrawingsActivity is started for that folder and the current activity is finished.
     */
    public void showDrawings(int entryType, int id1, String id2, int id3)
    {
    	if (jniGetDrawingsShown()) 
    	{
    		FileSystemEntryIdData folderEntryId = new FileSystemEntryIdData(entryType, id1, id2, id3);
    		
    		IActivityListener listener = getActivityListener(IDrawingsListener.class);
    		if (listener != null) {
    			((IDrawingsListener)listener).invokeEntriesChanged(folderEntryId);
        	}    		   		
    	} 
        else 
        {
        	Intent drawingsIntent = new Intent(getCurrentActivity(), DrawingsActivity.class);
        	drawingsIntent.putExtra("loadingEntries", false);
        	drawingsIntent.putExtra("folderType", entryType);
        	drawingsIntent.putExtra("folderId", id1);
        	drawingsIntent.putExtra("folderPath", id2);
        	drawingsIntent.putExtra("folderSecondaryId", id3);
        	drawingsIntent.putExtra("folderName", "");
        	startActivity(drawingsIntent, true);
        }
    }
    
    public void showDrawingsFinished()
    {
    	jniShowDrawingsFinished();
    }
    
    public void startActivity(Intent intent, boolean finishPrevActivity) {
    	// A request code of -1 makes startActivityForResult act like a plain start, with no result
    	// delivered.
    	startActivity(intent, finishPrevActivity, -1);
    }
    
    /**
     * With no message queued, this optionally finishes the current activity and the tracked
     * drawing screen, then starts the intent from the current activity. While a message is
     * showing, the intent is held until messageClosed. If an intent is already held, this one is
     * dropped.
     */
    public void startActivity(Intent intent, boolean finishPrevActivity, int startForResult) 
    {
    	synchronized (this) {
	    	if (_messagesQueue.size() == 0){    	
	    		Activity prevActivity = getCurrentActivity();
	    		if (finishPrevActivity) {
	    			// finish only schedules the closing, so the same activity can still launch the
	    			// intent two lines below.
	    			prevActivity.finish();
		    		// When the previous activity is the drawing screen it was just finished, so a
		    		// second finish is skipped. Otherwise a drawing screen left underneath is
		    		// closed as well.
		    		if (!(prevActivity instanceof DrawingActivity) && _currentDrawingActivity != null) {
		    			_currentDrawingActivity.finish();
		    		}
	    		}
	    		getCurrentActivity().startActivityForResult(intent, startForResult);
	    	}
			else if (_intentsQueue.size() == 0) {
				// A message is showing: keep the intent until it is closed
				intent.putExtra(EXT_FINISH_PREV_ACTIVITY, finishPrevActivity);
				intent.putExtra(EXT_START_FOR_RESULT, startForResult);
    			_intentsQueue.add(intent);
			}
    	}
    }
    
    public void showEditor(DrawingEntryData drawingData, boolean localFileSessionMode, 
    						boolean forceUseOfflineFile, boolean cleanOld, boolean animate,
    						boolean forceSyncClean) {
    	showEditor(drawingData, localFileSessionMode, forceUseOfflineFile, cleanOld, animate, forceSyncClean, VT_RENDER_MODE_BY_DRAWING, VT_VISUAL_STYLE_SHADED);
    }
	
	/**
	 * Packs all options into a DrawingActivity intent. The previous activity is finished only when
	 * it is a drawing or push-notification screen. A drawings screen instead has its file manager
	 * closed. A drawing screen that is still open is told to finish its current tool.
	 */
	public void showEditor(DrawingEntryData drawingData,
			               boolean localFileSessionMode, boolean forceUseOfflineFile, boolean cleanOld,
			               boolean animate, boolean forceSyncClean, int renderingMode, int visualStyle) {
    	Intent drawingIntent = new Intent(getCurrentActivity(), DrawingActivity.class);
    	drawingIntent.putExtra(DrawingActivity.EXT_INITIALIZED, false);
    	drawingIntent.putExtra(DrawingActivity.EXT_DRAWING_DATA, drawingData);
    	drawingIntent.putExtra(DrawingActivity.EXT_LOCAL_SESSION_MODE, localFileSessionMode); 
    	drawingIntent.putExtra(DrawingActivity.EXT_FORCE_OFFLINE, forceUseOfflineFile);
    	drawingIntent.putExtra(DrawingActivity.EXT_CLEAN_OLD, cleanOld);
    	drawingIntent.putExtra(DrawingActivity.EXT_ANIMATE, animate);
    	drawingIntent.putExtra(DrawingActivity.EXT_SYNC_CLEAN, forceSyncClean);
    	drawingIntent.putExtra(DrawingActivity.EXT_REQUESTED_RENDERING_MODE, renderingMode);
    	drawingIntent.putExtra(DrawingActivity.EXT_REQUESTED_VISUAL_STYLE, visualStyle);
        boolean closePrev = false;
        if ((getCurrentActivity() instanceof DrawingActivity) ||
                (getCurrentActivity() instanceof PushNotificationDialogActivity) || 
                (getCurrentActivity() instanceof PushNotificationActivity)){           
            closePrev = true;
        }
        if(getCurrentActivity() instanceof DrawingsActivity) {
            DrawingsActivity drawingsActivity = (DrawingsActivity)getCurrentActivity();
            if (drawingsActivity.getFileManeger()!= null){  
            	drawingsActivity.getFileManeger().close();
            }
        }

        if (_currentDrawingActivity != null) {
        	final DrawingActivity drawingActivity = _currentDrawingActivity;
        	// finishCurrentTool is posted to that activity's UI thread, because this method may be
        	// called from another thread. It can therefore run after the new activity has been
        	// requested.
        	drawingActivity.runOnUiThread(new Runnable() {
        		public void run() {
        			drawingActivity.finishCurrentTool();
        		}
        	});
        }
        // Goes through startActivity, so the editor is held back while a message is showing, and
        // is started for a result with request code 6000.
        this.startActivity(drawingIntent, closePrev, 6000);
    }

    public void showHelp()
    {
    	showHelpPage ("");
    }
    
    public void showLearnMorePage()
    {
    	// Offline, an alert is queued instead of opening the page.
    	if(NAndroidAppManager.getInstance().offlineMode()){
    		NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
    	}
    	else{
    		Intent learnMoreIntent = new Intent(getCurrentActivity(), WebActivity.class);
    		String learnMoreUrl = AndroidConfiguration.getLearnMoreUrl();
    		learnMoreIntent.putExtra(WebActivity.URL_EXTRA, learnMoreUrl);
    		startActivity(learnMoreIntent, false);
    	}
    }

    /**
     * Maps the current language to a help folder by substring, checked in this order: zh, pt, en.
     * For example "pt_PT" becomes pt_br, and an unmatched language is used unchanged. The result
     * replaces LANG in the help path.
     */
    public void showHelpPage(String topic_name)
    {
    	Intent helpIntent = new Intent(getCurrentActivity(), HelpWebActivity.class);
        
        String currLang = AndroidPlatformServices.getCurrentLanguage();
        if (currLang.contains("zh")){
        	currLang = "zh_cn";
        } else if (currLang.contains("pt")) {
        	currLang = "pt_br";
        } else if (currLang.contains("en")) {
        	currLang = "en_us";
        }
        
        String helpPath = AndroidConfiguration.getHelpPath();
        helpPath = helpPath.replace("LANG", currLang);
        String helpUrl = null;
        // A null or empty topic uses the localized default path. Any other topic is appended to
        // the base URL as given, without LANG substitution.
        if (topic_name == null || topic_name.equals(""))
        	helpUrl = AndroidConfiguration.getBaseHelpUrl() + helpPath;
        else
        	helpUrl = AndroidConfiguration.getBaseHelpUrl() + topic_name;
        
        FlurryAgent.onEvent("Help");

    	helpIntent.putExtra(WebActivity.URL_EXTRA, helpUrl);
    	startActivity(helpIntent, false);
    }
    
    /**
     * Started through startActivity with request code 4000, so it waits while a message is
     * showing. showShareActivityForResult below starts it from the current activity directly and
     * skips that queue.
     */
    public void showShareActivity(DrawingEntryData drawingData) {
    	if (shouldShowShareActivity(drawingData)){
    		Intent shareIntent = new Intent(getCurrentActivity(),ShareActivity.class);
    		shareIntent.putExtra("drawingData", drawingData);
    		NAndroidAppManager.getInstance().startActivity(shareIntent,false, 4000);
    	}
    }
    
    public void showShareActivityForResult(DrawingEntryData drawingData) {
    	if (shouldShowShareActivity(drawingData)){
    		Intent shareIntent = new Intent(getCurrentActivity(),ShareActivity.class);
    		shareIntent.putExtra("drawingData", drawingData);
    		getCurrentActivity().startActivityForResult(shareIntent, 4000);
    	}
    }
	/**
	 * Logs the share event on every call, then checks share permission first and offline mode
	 * second. Each refusal queues a localized alert and returns false.
	 */
	public boolean shouldShowShareActivity(DrawingEntryData drawingData) {
		boolean shouldShow = false;
    	Map<String, String> map = new HashMap<String, String>();
		map.put("Type", "Share");
		map.put("Action", "EditorViewShareClicked");
		FlurryAgent.onEvent("Share", map);
    	Boolean canShare = NAndroidAppManager.getInstance().canShareDrawing(drawingData);
		if (!canShare) {
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("youDontHaveSharePermission"));
		} else if(NAndroidAppManager.getInstance().offlineMode()){
    		NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
    	} else {
    		shouldShow = true;
    	}
		return shouldShow;
	}

    private String appVersion()
    {
    	return jniGetAppVersion();
    }
    
    public void showTermsOfService()
    {
		Intent tosIntent = new Intent(getCurrentActivity(), TermsOfUseActivity.class);
        // The terms page is mobiletos.html under the configured base host URL.
        String tosUrl = String.format("%s/mobiletos.html", 
                						  AndroidConfiguration.getBaseHostUrl());

        tosIntent.putExtra(WebActivity.URL_EXTRA, tosUrl);
        startActivity(tosIntent, false);
    }
    
    public void showSocial()
    {
    	Intent socialIntent;
    	// Uses the value cached at init. Large and larger screens get SocialActivity, smaller ones
    	// the portrait variant.
    	if(isLargeScreen())
    		socialIntent = new Intent(getCurrentActivity(), SocialActivity.class);
    	else
    		socialIntent = new Intent(getCurrentActivity(), SocialPortraitActivity.class);
    	startActivity(socialIntent, false);
    }   

	public void showGoProScreen() {
		Intent goProIntent = new Intent(getCurrentActivity(),GoProActivity.class);
		startActivity(goProIntent,false);
	}

    public void showWebdavConnectScreen(DrawingsActivity drawingsActivity, DropboxAuthService _dropboxAuthService){
	    WebdavConnectController webdavConnect = new WebdavConnectController(drawingsActivity,	_dropboxAuthService);
	    webdavConnect.show();
    }
    
    /**
     * Requests inclusive ranges [0,9], [10,19] and so on. The loop ends only when the native call
     * returns null, so a short or empty batch does not end it. The native array must be created as
     * FileSystemEntryData[] for the cast to succeed. The result is kept in _entries for
     * drawingThumbnailLoaded.
     */
    public FileSystemEntryData[] getFileSystemEntries() {
    	ArrayList<FileSystemEntryData> entries = new ArrayList<FileSystemEntryData>();

    	int from = 0;
    	int to = GETFILESYSTEMENTRIES_BATCH_SIZE - 1;
    	
    	FileSystemEntryData[] batch = null;
    	while ((batch = (FileSystemEntryData[])jniGetFileSystemEntries(from, to)) != null) {
	    	for (int i = 0; i < batch.length; ++i) {
	    		entries.add(batch[i]);
	    	}
	    	
	    	from += GETFILESYSTEMENTRIES_BATCH_SIZE;
	    	to += GETFILESYSTEMENTRIES_BATCH_SIZE;
    	}
    	FileSystemEntryData entryArr[] = new FileSystemEntryData[entries.size()]; 
    	_entries = entries.toArray(entryArr);
    	return _entries;
    }
   
    
    public ArrayList<CrxButtonData> getCrxButtons(){
    	ArrayList<CrxButtonData> buttons = new ArrayList<CrxButtonData>();
    	List<Object> jButtons = Arrays.asList(jniGetCrxButtons());
    	
    	for (Object jbutton : jButtons) {
    		buttons.add((CrxButtonData)jbutton);
    	}
    	return buttons;
    }
    
    /**
     * Maps each icon id to its bytes. If two icons share an id, the later one replaces the
     * earlier.
     */
    public HashMap<String, byte[]> getCrxIcons(){
    	HashMap<String, byte[]> icons = new HashMap<String, byte[]>();
    	List<Object> jIcons = Arrays.asList(jniGetCrxIcons());
    	
    	for (Object jicon : jIcons) {
    		CrxIconData iconData = (CrxIconData)jicon;
    		icons.put(iconData.getIconId(), iconData.getIcon());
    	}
    	return icons;
    }
    
    public void requestDrawingThumbnail(DrawingEntryData drawingEntryData) {
    	FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
    	jniRequestDrawingThumbnail(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
    }
    
    public void cancelDrawingThumbnailRequest(DrawingEntryData drawingEntryData) {
    	FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
    	jniCancelDrawingThumbnailRequest(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
    }
    
    public int openDrawing(DrawingEntryData drawingEntryData) {
    	FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
    	return jniOpenDrawing(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
    }
    
    public boolean directOpenDrawing(DrawingEntryData drawingEntryData, boolean forceOffline) {
    	FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
    	return jniDirectOpenDrawing(entryId.getEntryType(), entryId.getId(), entryId.getPath(), forceOffline, entryId.getSecondaryId());
    }
    
    public void storeOfflineVersionOnTimeline(DrawingEntryData drawingEntryData) {
    	FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
    	jniStoreOfflineVersionOnTimeline(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
    }
    
    
    /**
     * Removes the message just closed and starts the next queued one, if any. Then it starts the
     * held-back intent with its stored finish flag and request code. That finish applies to the
     * activity recorded when the first message appeared, not the one current now.
     * _lastActivityBeforeMessage is cleared at the end in every case.
     */
    public void messageClosed() {
    	synchronized (this) {
    		if (_messagesQueue.size() > 0) {
    			_messagesQueue.remove();

    			if (_messagesQueue.size() > 0) {
    				Intent messageIntent = _messagesQueue.peek();
    				// peek, not poll: the message that is now showing stays at the head until it
    				// is closed in turn.
    				getCurrentActivity().startActivity(messageIntent);
    			}
    		}	
    		if (_intentsQueue.size() > 0) {
    			Intent intent = _intentsQueue.poll();
    			
    			boolean closePrev = intent.getBooleanExtra(EXT_FINISH_PREV_ACTIVITY, false);
    			int requestCode = intent.getIntExtra(EXT_START_FOR_RESULT, -1);
    			getCurrentActivity().startActivityForResult(intent, requestCode);
    			if (closePrev && _lastActivityBeforeMessage != null) {
    				_lastActivityBeforeMessage.finish();
    			}
    		}	
    		
    		_lastActivityBeforeMessage = null;
    	}
    }
    
    public void shareEntry(FileSystemEntryData entryData, String addresses, 
    		String text, boolean bCanModify, boolean bCanDownload) {

    	jniShareEntry(entryData, addresses, text, bCanModify, bCanDownload);
    }

    
    /**
     * The arguments reach the native side in order, so the fourth is received as the sender
     * address and the fifth as the feedback flag.
     */
    public int sendSimpleMail(String toAddresses, String messageBody, String title, String objectId,boolean isPicture) {
    	return jniSendSimpleMail(toAddresses, messageBody, title, objectId,isPicture);
    }
    
    public void displayUpdateVersionMessage() {
    	Intent updateVersionIntent = new Intent(getCurrentActivity(),UpdateDialogActivity.class);
    	startActivity(updateVersionIntent, false);
    }
    
    public void display3GWarning(int entriesCount) {
    	IActivityListener listener = getActivityListener(IDrawingsListener.class);
    	if (listener != null) {
    		((IDrawingsListener)listener).display3GWarning(entriesCount);    
    	}
    }
    
    public void display3GWarningResponse(boolean syncAnyway) {
    	jni3GWarningResponse(syncAnyway);
    }
    
    public void displayNoConnectionMessage() {
    	showMessage(AndroidPlatformServices.localize("noConnectionMsg"));
    }
    
    /**
     * Empties the message queue and closes an alert that is on screen. A held-back intent stays in
     * _intentsQueue.
     */
    public void clearMessages() {
    	synchronized (this) {
    		_messagesQueue.clear();
    		if (getCurrentActivity() instanceof AlertDialogActivity) {
    			getCurrentActivity().finish();
    		}
    	}
    }
    
    /**
     * Drops a message equal to the head of the queue. When the queue was empty, the message starts
     * at once and the current activity is recorded. Otherwise it waits for messageClosed.
     * showMessage("A") twice shows A once; a later "B" is shown after A closes.
     */
    public void showMessage(String message)
    {
    	synchronized (this) {
    		if (!isDuplicateMessage(message)) {
		    	Activity currentActivity = getCurrentActivity();
		  
		    	Intent alertIntent = new Intent(currentActivity, AlertDialogActivity.class);
		    	alertIntent.putExtra(AlertDialogActivity.EXT_MESSAGE_TEXT, message);
		    	_messagesQueue.add(alertIntent);
		    	if (_messagesQueue.size() == 1) {
		    		_lastActivityBeforeMessage = getCurrentActivity();
		    		getCurrentActivity().startActivity(alertIntent);
		    	}
    		}
    	}
    }
       
    /**
     * Compares only with the head, so A, B, A queues the second A. When the head is a push intent
     * without message text, prevMessage is null and the result is false.
     */
    protected boolean isDuplicateMessage(String message) {
    	if (_messagesQueue.size() > 0) {
    		String prevMessage = "";
    		Bundle extras = _messagesQueue.peek().getExtras(); 
    		if (extras != null && extras.size() > 0) {
    			prevMessage = (String)extras.get(AlertDialogActivity.EXT_MESSAGE_TEXT);
    		}
    		if (prevMessage != null && prevMessage.equals(message))
    		{
    			return true;
    		}
    	}
    	
    	return false;
    }
    
 //    In case of push
    public void clearPushNotification() {
    	// Closes the push dialog only if it is the current activity. A push intent waiting further
    	// back in the queue is not touched.
    	synchronized(this) {
    		if(_currentActivity instanceof PushNotificationDialogActivity){
    			((PushNotificationDialogActivity) _currentActivity).close();
    		}
    	}
    }

    /**
     * Uses the same queue and first-in-line rule as showMessage, with no duplicate check, so each
     * push adds a dialog.
     */
    public void showPushNotification(String drawingName, int versionId) {
    	synchronized(this) {
	    	Intent pushIntent = new Intent(getCurrentActivity(), PushNotificationDialogActivity.class);
	    	pushIntent.putExtra(PushNotificationDialogActivity.EXT_DRAWING_NAME, drawingName);
	    	pushIntent.putExtra(PushNotificationDialogActivity.EXT_DRAWING_VERSION_ID, versionId);
	    	
	    	_messagesQueue.add(pushIntent);
	    	if (_messagesQueue.size() == 1) {
	    		_lastActivityBeforeMessage = getCurrentActivity();
	    		getCurrentActivity().startActivity(pushIntent);
	    	}
    	}
    }
        
    /**
     * First stores the image on each cached entry whose id equals the loaded one, then passes the
     * original entry to every thumbnail listener. It needs _entries from an earlier
     * getFileSystemEntries call.
     */
    public void drawingThumbnailLoaded(DrawingEntryData drawingEntryData, AndroidImage thumbnailAndroidImage) {
    	FileSystemEntryIdData drawingEntryId = drawingEntryData.getFileSystemEntryIdData();
    	for (FileSystemEntryData entryData : _entries) {
			if (entryData instanceof DrawingEntryData) {
				if (entryData.getFileSystemEntryIdData().equals(drawingEntryId)) {
					((DrawingEntryData) entryData).setThumbnail(thumbnailAndroidImage);
				}
			}
    	}
    	for (IDrawingThumbnailDataListener listener : _drawingThumbnailDataListeners) {
    		listener.thumbnailDataLoaded(drawingEntryData, thumbnailAndroidImage);
    	}
    }
    
    private void registerToC2DM() {
    	if (C2DMessaging.getRegistrationId(_appContext).equals("")) {
			C2DMessaging.register(_appContext, AndroidConfiguration.c2DMAccount);
		}
    }
    
    /**
     * Clears the login guard after the listener is notified. Then it registers for GCM from the
     * current activity and sets up subscription options. autoLoginSucceeded does the same steps
     * without notifying a listener.
     */
    public void loginSucceeded() {
    	IActivityListener listener = getActivityListener(ILoginListener.class);
    	if (listener != null) {
    		((ILoginListener)listener).loginSucceeded();
    	}
    	
    	_loginStarted = false;
    	GcmService.registerToGCM(_currentActivity);
    	AndroidSubscriptionsManager.initializeSubscriptionOptions();
    }
    
    public void loginFailed(int failureType) {
    	IActivityListener listener = getActivityListener(ILoginListener.class);
    	if (listener != null) {
    		((ILoginListener)listener).loginFailed(failureType);
    	}

    	_loginStarted = false;
    }
    
    public void autoLoginSucceeded() {
    	_loginStarted = false;
    	GcmService.registerToGCM(_currentActivity);
    	AndroidSubscriptionsManager.initializeSubscriptionOptions();
    }
    
    public void autoLoginFailed() {      
    	IActivityListener listener = getActivityListener(ILoginListener.class);
    	if (listener != null) {
    		((ILoginListener)listener).autoLoginFailed();
    	}
    	
    	_loginStarted = false;
    }
    
    public void forgotPasswordReturned(boolean isValidMail) {
    	IActivityListener listener = getActivityListener(ILoginListener.class);
    	if (listener != null) {
    		((ILoginListener)listener).forgotPasswordReturned(isValidMail);
    	}
    }
    
    public void forgotPasswordFailed() {
    	IActivityListener listener = getActivityListener(ILoginListener.class);
    	if (listener != null) {
    		((ILoginListener)listener).forgotPasswordFailed();
    	}
    }
    
    public void shareEntryReturned(int returnCode) {
    	IActivityListener listener = getActivityListener(IShareListener.class);
    	if (listener != null) {
    		((IShareListener)listener).shareEntryReturned(returnCode);
    	}
    }
    
    public void showLoginPage() {
    	// Resets the native drawings-shown flag so the next showDrawings starts a new
    	// DrawingsActivity instead of refreshing a listener.
    	jniSetDrawingsShown(false);
		if (isLargeScreen()) {
			startActivity(new Intent(getCurrentActivity(), LoginActivity.class) ,false);
		} else {
			startActivity(new Intent(getCurrentActivity(), LoginPortraitActivity.class) ,false);
		}
    }
    
    public void addDrawingThumbnailDataListener(IDrawingThumbnailDataListener listener) {
    	_drawingThumbnailDataListeners.add(listener);
    }
    
    public void removeDrawingThumbnailDataListener(IDrawingThumbnailDataListener listener) {
    	_drawingThumbnailDataListeners.remove(listener);
    }
    
    public void addActivityListener(IActivityListener listener) {
      	synchronized (_activitiesListeners) {
	    	_activitiesListeners.add(listener);
      	}
    }
    
    public void removeActivityListener(IActivityListener listener) {
      	synchronized (_activitiesListeners) {
	    	_activitiesListeners.remove(listener);
    	}
    }
    
    public int getApplicationTimesRun() {
    	return jniGetApplicationTimesRun();
    }
    
    public boolean didApproveTOS() {
    	return jniDidApproveTOS();
    }
    
    public void approveTOS() {
    	jniApproveTOS();
    }
    
    public String getSavedUsername() {
    	return jniGetSavedUsername();
    }
    
    public byte[] getSavedPassword() {
    	return jniGetSavedPassword();
    }
    
    public void saveUsername(String username) {
    	jniSaveUsername(username);
    }
    
    public void clearSavedLoginInfo() {
    	jniClearSavedLoginInfo();
    }
    
    public void savePassword(String password) {
    	jniSavePassword(password);
    }
    
    public NAndroidAppManagerState getState() {
		return _state;
	}

	public void setState(NAndroidAppManagerState state) {
		this._state = state;
	}
	
	public boolean offlineMode() {
		return jniOfflineMode();
	}
	
	public void syncEntry(DrawingEntryData drawingEntryData) {
    	FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
    	jniSyncEntry(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
    }
	
	public boolean shouldSyncDrawing(DrawingEntryData drawingEntryData) {
    	FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
    	return jniShouldSyncDrawing(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
    }
	
	public ContactEntryData me() {
		return jniMe();
	}
	
	public String deviceOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}
	
	public String deviceName() {
		return android.os.Build.MODEL;
	}
	
	public void offlineAvailabilityChanged(DrawingEntryData drawingEntryData) {
		IActivityListener listener = getActivityListener(IDrawingsListener.class);
		if (listener != null) {
			((IDrawingsListener) listener).displayOfflineAvailabilityForDrawingEntry(drawingEntryData);
		}
		
	}
    
	private boolean isLargeScreenInit() {
		return isLargeScreenInit(null);
	}
	
	/**
	 * The masked screenLayout value is the size category, so XLARGE also counts, being greater
	 * than LARGE.
	 */
	public boolean isLargeScreenInit(Context context) {
		return getScreenSizeCategory(context) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	private int getScreenSizeCategory() {
		return getScreenSizeCategory(null);
	}
    	
	private int getScreenSizeCategory(Context context) {
		// A null context falls back to the application context, which init's own call relies on.
		Context ctx = (context == null ? getApplicationContext() : context);
		Configuration conf = ctx.getResources().getConfiguration();
		return conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}
	
	public boolean isLargeScreen() {
		return _isLargeScreen ;
	}
	
	/**
	 * Only low, medium and TV densities count as not high. hdpi, xhdpi and any other value give
	 * true.
	 */
	public boolean isHighDensity() {
		int density = getApplicationContext().getResources().getDisplayMetrics().densityDpi; 
		return ((density != DisplayMetrics.DENSITY_LOW) && 
				(density != DisplayMetrics.DENSITY_MEDIUM) && 
				(density != DisplayMetrics.DENSITY_TV));
	}	
	
	public void closeHowToUpload() {
		jniCloseHowToUpload();
	}
	
	public boolean didCloseHowToUpload() {
		return jniDidCloseHowToUpload();
	}
	
	public String getLocalizationAbsoluteDataPath() {
		return jniGetLocalizationAbsoluteDataPath();
	}
	
	public String getEntitlementsAbsoluteDataPath() {
		return jniGetEntitlementsAbsoluteDataPath();
	}
	
	public String getXslAbsoluteDataPath() {
		return jniGetXslAbsoluteDataPath();
	}
	
	public String getResourcesConfigAbsolutePath() {
		return jniGetResourcesAbsolutePath();
	}
	
	public String getTicket() {
		return jniGetTicket();
	}

    /**
     * Sends a GET to the configuration URL with a 3 s connect timeout. A 200 or a redirect status
     * means online; any other status or an IOException means offline. The call blocks the caller.
     */
    private Boolean isOnline() {
    	Boolean response;
        try {
            URL url = new URL(AndroidAppConstants.getConfigFile());
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            urlc.setRequestMethod("GET");
            urlc.setDoInput(true);
            urlc.setConnectTimeout(3 * 1000);
            urlc.connect();
            if (urlc.getResponseCode() == 200 || AndroidCommServices.isRedirect(urlc.getResponseCode())) {
                response =  true;
            } else {
                response = false;
            }
        } catch (IOException e) {
            response = false;
        }
        return response;
    }

    /**
     * Does nothing before init creates the listener. A connected mobile network reports 2, Wi-Fi 3
     * and any other connected type 2. With no connected network, a successful isOnline probe
     * reports 2 and a failed one 1.
     */
    private void performReachabilityCheck() {
    	if (_connectivityListener != null) 
    	{
    		NetworkInfo networkInfo = _connectivityListener.getNetworkInfo();
    		NetworkInfo otherNetworkInfo = _connectivityListener.getOtherNetworkInfo();
    		if ((networkInfo != null) && networkInfo.isConnected())
    		{
    			if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE )
        			jniNetworkConnectivityChanged(2);
        		else if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI )
        			jniNetworkConnectivityChanged(3);
        		else
        			jniNetworkConnectivityChanged(2);
        	} 
        	else 
        	{
        		if (isOnline()) {
        			jniNetworkConnectivityChanged(2);
        			Log.w(AndroidAppConstants.APP_NAME, "NetStatus: networkInfo.isConnected()=false, but device has an internet connection");
					
				} else {
					jniNetworkConnectivityChanged(1);
				}
        	}
    		
    		if (networkInfo != null) {
    			Log.d(AndroidAppConstants.APP_NAME, "NetStatus: (main) " + networkInfo.getTypeName() + " " + networkInfo.isConnected());
    		}
    		
    		if (otherNetworkInfo != null) {
    			Log.d(AndroidAppConstants.APP_NAME, "NetStatus: (other) " + otherNetworkInfo.getTypeName() + " " + otherNetworkInfo.isConnected());
    		}
    	}
    }
    
    public String getSuggestedEmail(String validEmailAddress) {
    	return jniGetSuggestedEmail(validEmailAddress);
    }
    
	public boolean startCrxCommand(int type, String crxName) {
		return jniStartCrxCommand(type, crxName);
	}

	public void registeredOnGCM(String token, String prevToken) {
		// The public method takes the new token first, while the native method expects the
		// previous token first, so the two are swapped here.
		jniRegisteredOnGCM(prevToken, token);
	}
	
	public void unregisteredOnGCM(String token) {
		jniUnregisteredOnGCM(token);
	}
	
	/**
	 * If a drawings screen was current when the message sequence began, its file manager is closed
	 * and the reference dropped before the native open.
	 */
	public void openDrawingFromNotification(int versionId) {
		if (_lastActivityBeforeMessage instanceof DrawingsActivity) {
			((DrawingsActivity)_lastActivityBeforeMessage).closeManager();
            _lastActivityBeforeMessage = null;
		}
		jniOpenDrawingFromNotification(versionId);
	}
	
	public void openDrawingUsingVersionId(int versionId) {
		if (_lastActivityBeforeMessage instanceof DrawingsActivity) {
			((DrawingsActivity)_lastActivityBeforeMessage).closeManager();
            _lastActivityBeforeMessage = null;
		}
		jniOpenDrawingUsingVersionId(versionId);
	}
	
	public int getFileSizeInKBytes(int versionId) {
		return jniGetFileSizeInKBytes(versionId);
	}
	
	public void openWithDrawingFeedPost(int versionId, String postId) {
		jniOpenWithDrawingFeedPost(versionId, postId);
	}
	
	public String getPostIdToOpen(int versionId) {
		return jniGetPostIdToOpen(versionId);
	}
	
	public void clearDrawingFeedPostIdToOpen() {
		jniClearDrawingFeedPostIdToOpen();
	}
	
	public void refreshApplicationToolbar() {
        if (_currentActivity != null && _currentActivity instanceof DrawingActivity)
        	((DrawingActivity) _currentActivity).refreshApplicationToolbar();
    }
    
    public void refreshCrxIcon(String buttonId) {
        if (_currentActivity != null && _currentActivity instanceof DrawingActivity)
        	((DrawingActivity) _currentActivity).refreshCrxIcon(buttonId);
    }
    
    public void showPlotPage(String nitrousId) {
		Intent intent = new Intent(getCurrentActivity(),PlotActivity.class);
		// Loads a page bundled in the app assets instead of a remote URL. The id is passed as the
		// file name extra.
		intent.putExtra(WebActivity.URL_EXTRA, "file:///android_asset/Resources/HTML/HTML.android/plot.html");
		intent.putExtra(PlotActivity.FILE_NAME_EXTRA, nitrousId);
		startActivity(intent,false);
    }
    
    public String createPopulateViewResponse() {
    	return jniCreatePopulateViewResponse();
    }
    
    public String performHPLogin(String userName, String password) {
    	return jniPerformHPLogin(userName, password);
    }
    
    public void plotDrawing(String[] keys, String[] values) {
    	jniPlotDrawing(keys, values);
    }
	
	/**
	 * A long toast when isLast is set, otherwise a short one. It is posted to the current
	 * activity's UI thread, and nothing is shown when there is no current activity.
	 */
	public void showToast(String message, boolean isLast) {
		int duration = isLast? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
		if (_currentActivity != null) {
			final String messageFinal = message;
			final int durationFinal = duration;
			_currentActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast toast = Toast.makeText(_currentActivity.getApplicationContext(), messageFinal, durationFinal);
		        	toast.show();
				}
			});
		}
	}
	
	public void handleHPLoginResponse(String responseString) {
		// The response is delivered only when the current activity is a PlotActivity. In any other
		// case it is not passed on.
		if (_currentActivity != null && _currentActivity instanceof PlotActivity) {
			PlotActivity plotActivity = (PlotActivity)_currentActivity;
			if (plotActivity != null) {
				plotActivity.handleLoginResponse(responseString);
			}
		}
	}
	
	public void wentOffline() {
		IActivityListener listener = getActivityListener(IDrawingsListener.class);
		if (listener != null) {
			((IDrawingsListener) listener).wentOffline();
		}
	}
	
	/**
	 * A null entry returns false without calling the native side. canPlotDrawing below follows the
	 * same rule.
	 */
	public boolean canShareDrawing(DrawingEntryData drawingEntryData) {
		boolean res;
		if(drawingEntryData ==  null){
			res =  false;
		}else{
			FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
			res =  jniCanShareDrawing(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
		}
		return res;
	}
	
	public boolean canPlotDrawing(DrawingEntryData drawingEntryData) {
		boolean res;
		if(drawingEntryData ==  null){
			res =  false;
		}else{
			FileSystemEntryIdData entryId = drawingEntryData.getFileSystemEntryIdData();
			res = jniCanPlotDrawing(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
		}
		return res;
	}
	
	public boolean readNoBuiltinGpsMsgDisplayedFromUserPrefs() {
		return jniReadNoBuiltinGpsMsgDisplayedFromUserPrefs();
	}
	
	public void storeNoBuiltinGpsMsgDisplayedFromUserPrefs(boolean value) {
		jniStoreNoBuiltinGpsMsgDisplayedFromUserPrefs(value);
	}
	
	public String getEidmUserId() {
		return jniGetEidmUserId();
	}
	
	public void displayOpenDrawingIndicator(boolean displayIndicator) {
		if (getCurrentActivity() instanceof DrawingsActivity){            
            DrawingsActivity drawingsActivity = (DrawingsActivity)getCurrentActivity();
            drawingsActivity.displayOpenDrawingIndicator(displayIndicator);
        }	
	}
	
	public void sendMapWebDavFolderRequest(String serverAddress, String userName, String password, String webDavFolder) {
		jniSendMapWebDavFolderRequest(serverAddress, userName, password, webDavFolder );
	}
	
	public boolean shouldDisplaySmartPenSplash() {
		return jniShouldDisplaySmartPenSplash();
	}
	
	public void storeSmartPenSplashKeyToUserPrefs() {
		jniStoreSmartPenSplashKeyToUserPrefs();
	}
	
	public boolean shouldDisplayWelcome20Message() {
		return jniShouldDisplayWelcome20Message();
	}
	
	public void storeWelcome20MessageKeyToUserPrefs() {
		jniStoreWelcome20MessageKeyToUserPrefs();
	}

	public boolean shouldDisplayTutorial(String userId) {
		return jniShouldDisplayTutorial(userId);
	}
	
	public void storeTutorialKeyToUserPrefs(String userId) {
		jniStoreTutorialKeyToUserPrefs(userId);
	}
	/**
	 * Builds the dialog on the current activity's UI thread, with text produced by the native side
	 * for the given size. The Learn More button is added only when the enableGoProScreen
	 * configuration flag is true. It opens the subscription screen through startActivity, so that
	 * screen waits if a message is showing.
	 */
	public void displayFileTooBigMessage(final int fileSizeInKB) {
		final Activity currentActivity = getCurrentActivity();
		currentActivity.runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);       
				builder.setTitle(AndroidPlatformServices.localize("app_name"));
				builder.setMessage(jniGetFileTooBigMessageContent(fileSizeInKB));  
				builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}	
				});
				if(NAndroidAppManager.getInstance().getConfigurationBoolean("enableGoProScreen")==true){
					builder.setNegativeButton(AndroidPlatformServices.localize("LearnMore"), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("Source","Big file learn more clicked");
							FlurryAgent.onEvent("Open Subscription screen", map );
							NAndroidAppManager.getInstance().showGoProScreen();
						}	
					});
				}
				builder.create();
				builder.show();
			}
		});
	}
	
	public boolean isValidSize(int fileSize) {
		return jniIsValidSize(fileSize);
	}
	
	
	public String getFileTooBigMessageContent(int fileSizeInKB) {
		String res = jniGetFileTooBigMessageContent(fileSizeInKB);
		return res;
	}

	public boolean showNewDrawingButton() {
		return jniShowNewDrawingButton();
	}
	
    public void setModelBgColor(long colorValueAsInt) {
	    jniSetModelBgColor(colorValueAsInt);
	}
	    
    public void setPaperBgColor(long colorValueAsInt) {
	    jniSetPaperBgColor(colorValueAsInt);
	}
	    
	public long getPaperBgColor() {
		return jniGetPaperBgColor();
	}
	    
	public long getModelBgColor() {
		return jniGetModelBgColor();
	}
	
	public void fileSystemServiceShowDrawings(int folderId) {
		jniFileSystemServiceShowDrawings(folderId);
	}
	
	public int getQueuedFolderId() {
		return jniGetQueuedFolderId();
	}
	
	public void clearQueuedFolder() {
		jniClearQueuedFolder();
	}
	
	public void setQueuedFolderName(String queuedFolderName) {
		jniSetQueuedFolderName(queuedFolderName);
	}
	
	public String getQueuedFolderName() {
		return jniGetQueuedFolderName();
	}
}
