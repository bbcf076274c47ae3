/*
 * Shows the contents of one folder as a list and handles what the user does with it. Each folder
 * is its own instance of this activity, built from intent extras by the static
 * startFolderActivity, which also switches the native layer to the new folder. Taps open
 * subfolders or open drawings on a background thread. Long taps open the file or folder manager.
 * The menu drives sync, new-file creation, settings, help and sign-out. Native callbacks for entry
 * changes, thumbnails, download progress and sync state arrive off the UI thread and are passed to
 * it through runOnUiThread. The instance fields _loadingEntries, opening and _syncState hold state
 * that is shared across these threads.
 */
package com.evrinex.autocadws.platform.app.drawings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.text.method.SingleLineTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedWithBarActivity;
import com.evrinex.autocadws.platform.app.entitlements.Features;
import com.evrinex.autocadws.platform.app.manager.AndroidConfiguration;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.settings.SettingsActivity;
import com.evrinex.autocadws.platform.app.social.feedback.FeedbackActivity;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.TutorialActivity;
import com.evrinex.autocadws.platform.app.tutorials.FirstUseTutorialView;
import com.evrinex.autocadws.platform.app.web.WebActivity;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryIdData;
import com.evrinex.autocadws.platform.entries.FolderEntryData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;
import com.evrinex.autocadws.platform.services.flurry.AndroidFlurryServices;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;
import com.evrinex.autocadws.platform.services.pushNotifications.AndroidPushNotificationsManager;
import com.evrinex.autocadws.platform.services.thirdPartyAuth.DropboxAuthService;
import com.evrinex.autocadws.platform.wsdk.AcActionBarStrategy;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DrawingsActivity extends ManagedWithBarActivity  implements IDrawingsListener
{
	
	/**
	 * Intent extra keys written by the static startFolderActivity and read back in doOnCreate.
	 * Both sides must use the same keys and value types (Boolean, Integer, String), because
	 * doOnCreate casts each value directly.
	 */
	public static final String EXTRAS_FOLDER_LOADING = "loadingEntries";
	public static final String EXTRAS_FOLDER_TYPE = "folderType";
	public static final String EXTRAS_FOLDER_ID = "folderId";
	public static final String EXTRAS_FOLDER_PATH = "folderPath";
	public static final String EXTRAS_FOLDER_SECONDARY_ID = "folderSecondaryId";
	public static final String EXTRAS_FOLDER_NAME = "folderName";
	
    /**
     * Relative help path passed to showHelpPage when the "how to upload" text in the upload header
     * is tapped.
     */
    public static final String UPLOAD_HELP_URL = "/customer/portal/topics/509647-uploading-files/articles";

	/**
	 * Result codes compared against the int returned by openDrawing in startViewerActivity.
	 * UNKNOWN_ERROR triggers the fallback that opens by version id, and CONFLICT triggers the
	 * offline-conflict dialog.
	 */
	private static final int VT_OPEN_DRAWING_RESULT_SUCCESS = 0;
	private static final int VT_OPEN_DRAWING_RESULT_CONFLICT = 1;
	private static final int VT_OPEN_DRAWING_RESULT_UNKNOWN_ERROR = -1;
	
	/**
	 * Sync states as returned by jniSyncState. The same values are used to cache the state in
	 * _syncState and to choose how the sync menu item is drawn.
	 */
	private static final int VT_SYNC_STATE_STOPPED = 0;
    private static final int VT_SYNC_STATE_STARTING = 1;
    private static final int VT_SYNC_STATE_SYNCING = 2;
    private static final int VT_SYNC_STATE_STOPPING = 3;	
	
	// Properties
	private ListView _lvDrawings = null;
	private TextView _tvEmptyFolder = null;
    private RelativeLayout _uploadHeader = null;
    private TextView _tvHowToUpload = null;
    private ImageView _btnCloseHelp = null;
    
	/**
	 * Set back to true when a request-code 7000 or 8000 result comes back. The write is made under
	 * the activity lock.
	 */
	private boolean _allowFileManagerLaunch = true;

	/**
	 * The layout wrapping the progress bar. It is made visible once in doOnCreate. The bar inside
	 * it is what gets toggled, and the options menu checks that bar before acting.
	 */
	private View _progressBarLayout;
	private ProgressBar _progressBar;
	
    /**
     * True while an online folder waits for its entries. It is read and written under
     * synchronized(this). It suppresses the entry count in the title, keeps a resume from
     * reloading the adapter, and selects the "still loading" empty text. It is cleared only by
     * entriesChanged.
     */
    private boolean _loadingEntries;
    private String _currFolderName;	
    /**
     * Last sync state rendered on the menu item. updateSyncButtonState skips redraws when a
     * requested state equals this value.
     */
    private int _syncState;
    /**
     * Guards against opening two drawings at once. The item click listener checks and sets it.
     * Background open threads and the conflict-dialog buttons overwrite it, and every resume and
     * pause resets it to false.
     */
    private boolean opening;

    /**
     * Sync menu item, captured in onCreateOptionsMenu. It stays null until the menu is created,
     * and doUpdateSyncButtonState does nothing while it is null.
     */
    private MenuItem _syncItem;
    
    // File and folder managers
    private FileManager _fileManager;
    private FolderManager _folderManager;
    
    // Dropbox stuff
    private DropboxAuthService _dropboxAuthService;
    
    // Thumbnails handler
    private SetThumbnailHandler _setThumbnailHandler;
    
    // Data
    private FileSystemEntryIdData _folderData;
    
    // Listener
    private DrawingsActivityListener _drawingsActivityListener;
    
    // First use tutorial
    private FirstUseTutorialView _firstUseTutorial = null;
    
    /**
     * The drawing waiting on the offline-conflict dialog. It is set by displayOfflineConflict and
     * cleared by the cancel, update and "not now" handlers after they capture it.
     */
    private DrawingEntryData conflictPendingData;
    
    // Review dialog
    private static boolean showedReviewDialog = false;
    
    // Native methods
 	private native int jniGetCurrentFolderId();
 	/**
 	 * Static so that the static startFolderActivity can tell the native layer which folder is now
 	 * current. It is also called on return from a child folder to restore this one.
 	 */
 	private static native void jniSwitchFolder(int entryType, int id, String path, int secondaryId);
 	private native void jniDisplayNoConnection();
 	private native boolean jniOfflineMode();
 	private native boolean jniLocalStorageEnabled();
 	private native String jniGetNameForNewDrawing();
	private native int jniSyncState();
	private native void jniSyncFileSystem();
	private native void jniStopSyncing();
	private native boolean jniIsCurrentFolderExternal();
	private native boolean jniIsCurrentFolderSystemFolder();
	private native boolean jniIsDrawingExistInCurrentFolder(String dwgName);
	private native void jniCreateFile(int folderId, String filename);
	private native boolean jniIsFilenameValid(String name);

    /**
     * Reads the folder identity from the intent, builds the views and listeners, and launches the
     * first-use tutorial when due. The adapter is not created here; doOnResume attaches it on the
     * first resume.
     */
    @Override
    protected void doOnCreate(Bundle savedInstanceState) 
    {
        super.doOnCreate(savedInstanceState);

        // Defaults used when the intent carries no extras. An empty name marks the root folder
        // throughout the activity, for the side menu, the title and the custom action bar view.
        _loadingEntries = false;
        int folderType = 0;
        int folderId = 0;
        String folderPath = "";
        int folderSecondaryId = -1;
        _currFolderName = "";
        _syncState = VT_SYNC_STATE_STOPPED;
        opening = false;

        // Extract folder intent
        try {
        	// Any failure here, such as missing extras or an unboxing mismatch, is swallowed.
        	// Fields assigned before the failing line keep their new values, and the rest keep the
        	// defaults above.
        	_loadingEntries = (Boolean)getIntent().getExtras().get(EXTRAS_FOLDER_LOADING);
        	folderType = (Integer)getIntent().getExtras().get(EXTRAS_FOLDER_TYPE);
        	folderId = (Integer)getIntent().getExtras().get(EXTRAS_FOLDER_ID);
        	folderPath = (String)getIntent().getExtras().get(EXTRAS_FOLDER_PATH);
        	folderSecondaryId = (Integer)getIntent().getExtras().get(EXTRAS_FOLDER_SECONDARY_ID);
        	_currFolderName = (String)getIntent().getExtras().get(EXTRAS_FOLDER_NAME);
        }
        catch(Exception e) {
        }	
        
        // Logs an analytics event naming the folder being shown. The root folder reports an empty
        // name.
        Map<String, String> params = new HashMap<String, String>();
		params.put("Folder", _currFolderName);
		FlurryAgent.onEvent("Drawings", params);

        // Create folder data
        _folderData = new FileSystemEntryIdData(folderType, folderId, folderPath, folderSecondaryId);
        
        // Set the layout
        setContentView(R.layout.drawings);

        // Set the drawings list view
        _lvDrawings = (ListView)findViewById(R.id.lvDrawings);
        _tvEmptyFolder = (TextView)findViewById(R.id.tvEmptyFolder);

        // Set the handler for notifying the list view adapter
        _setThumbnailHandler = new SetThumbnailHandler(_lvDrawings);

		// Set the item click listeners
		_lvDrawings.setOnItemClickListener(_itemClickListener);
		_lvDrawings.setOnItemLongClickListener(_itemLongClickListener);
		
		// Set the upload header components
        _uploadHeader = (RelativeLayout)findViewById(R.id.uploadHeader);
        // The upload header starts hidden. doCloseUploadHeader animates it away if it is later
        // shown.
        _uploadHeader.setVisibility(View.GONE);
		
		_tvHowToUpload = (TextView)findViewById(R.id.tvHowToUpload);
		_tvHowToUpload.setText(AndroidPlatformServices.localize("howToUpload"));
		_tvHowToUpload.setOnClickListener(_howToUploadClickListener);
		
		_btnCloseHelp = (ImageView)findViewById(R.id.btnHowToUploadClose);
		_btnCloseHelp.setOnClickListener(_closeHelpClickListener);
		
		// The flag is static, so it persists across every instance of this activity in the
		// process. It is set only on the run count that matches the configured feedback value.
		if ((NAndroidAppManager.getInstance().getApplicationTimesRun() == AndroidConfiguration.showFeedback) && !showedReviewDialog)
		{
			showedReviewDialog = true;
		}

		_fileManager = new FileManager(this);
		_folderManager = new FolderManager(this);
		
		// Show the progress layout and prepare the (initially invisible) progress bar
		_progressBarLayout = (View)findViewById(R.id.drawings_progressBar);
		// The progress layout stays visible for the life of the activity. Only the indeterminate
		// bar inside it is toggled, by displayOpenDrawingIndicator.
		_progressBarLayout.setVisibility(View.VISIBLE);

		_progressBar = (ProgressBar)findViewById(R.id.progressBar);
		_progressBar.bringToFront();
		_progressBar.setVisibility(View.INVISIBLE);
		_progressBar.setIndeterminate(true);

		// Dropbox
		_dropboxAuthService = new DropboxAuthService();
        
        // Initialize first use tutorial
		initFirstUseTutorial();
		// Only the root folder, identified by its empty name, replaces the plain title with the
		// custom title layout.
		if (_currFolderName.equals("")) {
			
			// Use a custom title view for the root folder instead of the plain 'drawings' title
			getSupportActionBar().setCustomView(R.layout.drawings_custom_title);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			
			// Subscribed users see the pro logo in the custom title view.
			if (AndroidEntitlementsManager.getInstance().isSubscribed())
				((ImageView)getSupportActionBar().getCustomView().findViewById(R.id.actionBarLogo)).setImageResource(R.drawable.actionbar_logo_pro);
		}
    }
    
    /**
     * The side menu layout is supplied only for the root folder. Returning 0 gives subfolders
     * none.
     */
    @Override
    protected int activitySideMenuResource()
    {
        return _currFolderName.equals("") ? R.layout.sidebar : 0;
    }
    
    /**
     * Builds the title from the folder name, or from the localized "drawings" for the root. The
     * count is appended only when entries are not loading and the count is zero or more. For
     * example, a folder "Plans" with 5 entries gets the title "Plans (5)", and a count of -1 gives
     * just "Plans".
     */
    public void setActivityTitle(int numOfEntries)
    {
        String myTitle;
        // Set my title
        if (_currFolderName.equals(""))
        	myTitle = AndroidPlatformServices.localize("drawings");
		else
			myTitle = _currFolderName;
        // Set the cnt string
        synchronized (this) {
        	// The lock matches the writers of _loadingEntries, so the title never shows a count
        	// for a folder still marked as loading.
        	if (!_loadingEntries && numOfEntries >= 0) {
        		myTitle += " (" + numOfEntries + ")";
        	}
        }
        
        // Set title
        setTitle(myTitle);
    }
    
    /**
     * Initialize first use tutorial.
     */
    public void initFirstUseTutorial() {
    	// Check if first use tutorial should be displayed.
    	int userId = NAndroidAppManager.getInstance().me().getUserId();
    	// Tutorial state is tracked per user through the user id converted to a string.
    	String userIdAsString = Integer.toString(userId);
		if (NAndroidAppManager.getInstance().shouldDisplayTutorial(userIdAsString)) {
			
			// For first time users, store an entry in shared prefs, storing the fact that a tutorial has been seen.
			NAndroidAppManager.getInstance().storeTutorialKeyToUserPrefs(userIdAsString);
			
			//Show the tutorial
	    	Intent intent = new Intent(this, TutorialActivity.class);
			
	    	double shortTutorialFloat;
			boolean shortTutorial;
			
			// Chooses the short or the full tutorial at random. With a configured ratio of 0.3, a
			// draw of 0.25 gives the short tutorial and a draw of 0.7 gives the full one. A ratio
			// of 0 never picks the short one, and a ratio of 1 or more always does.
			Random random = new Random();
			
			shortTutorialFloat = random.nextDouble();
			
			double shortTutorialRatio = NAndroidAppManager.getInstance().getConfigurationDouble("shortTutorialRatio");
			
			// nextDouble returns a value in [0, 1), so the comparison with the ratio sets the
			// share of users who get the short tutorial.
			if (shortTutorialFloat < shortTutorialRatio)
				shortTutorial = true;
			else
				shortTutorial = false;
			
			AndroidFlurryServices.onTutorialEvent("Get Started", shortTutorial);

			// The same choice is logged to analytics just above and passed to TutorialActivity, so
			// the logged event matches what is shown.
			if (shortTutorial)
				intent.putExtra("shortTutorial", true);
			else
				intent.putExtra("shortTutorial", false);
			
			startActivity(intent);	    	
		}
    }
    
    /**
     * Dismiss the first use tutorial, if it was shown.
     */
    void dismissFirstUseTutorial() {
		// Dismisses only a tutorial view that exists and is visible, so callers can invoke this at
		// any time.
		if ((_firstUseTutorial != null) && (_firstUseTutorial.getVisibility() == View.VISIBLE)) {
			_firstUseTutorial.dismiss();
		}
    }
    
    /**
     * Runs on every return to this activity. It attaches or refreshes the adapter, updates the
     * empty text and the title, re-registers the native listener, syncs the sync button, completes
     * any Dropbox sign-in in progress, and opens a queued folder if one is waiting.
     */
    @Override
    protected void doOnResume() 
    {
    	super.doOnResume();

    	// Collect the memory
		System.gc();
		
		// Clears any stale in-progress open so that a tap works again after returning from the
		// viewer.
		opening = false;
		
		// Set the adapter
		DrawingsListFileSystemEntryAdapter adapter = null;
		// The adapter is created only on the first resume. Later resumes reload its data so that
		// entries added or deleted elsewhere appear, but not while entries are still loading.
		synchronized (this) {
			if (_lvDrawings.getAdapter() == null) {
				adapter = new DrawingsListFileSystemEntryAdapter(getApplicationContext(), _setThumbnailHandler, _folderData, _fileManagerShortcutClickListener, /* displayNotificationSection */!_loadingEntries);
				_lvDrawings.setAdapter(adapter);
			}
			else {
				// If we have list adapter, we should reload its data, in order to display new added/deleted entries.
				if (!_loadingEntries) {
					// adapter stays null on the loading path, which makes the title below omit the
					// count.
					adapter = (DrawingsListFileSystemEntryAdapter)_lvDrawings.getAdapter();
					adapter.reloadData();
				}
			}		
		}
		
		updateEmptyFolderDisplay();

		// Set the activity title, extract and pass the entries count when necessary
		int entriesCount;
		// The count is omitted (-1) when no adapter was obtained or when the notifications section
		// is shown, because the section's rows are not folder entries.
		if ((adapter == null) || adapter.isNotificationsSectionDisplayed()) {
			entriesCount = -1;
		}
		else {
			entriesCount = adapter.getEntriesCount();
		}		
		setActivityTitle(entriesCount);

		// Orientation
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

		// Register native events listener
		if(_drawingsActivityListener != null)
			_drawingsActivityListener.destroy();
		
		// A new listener is registered on every resume. The one from before, whose listeners
		// onPause removed, is destroyed just above, so only one instance stays live.
		_drawingsActivityListener = new DrawingsActivityListener(this);
		
		// Reset the cell background images
		if (_lvDrawings != null) {
			// Restores the normal gradient on visible cells, because the item click handler
			// switches a tapped cell to the opening gradient.
			int childCount = _lvDrawings.getChildCount();
			for (int i=0; i<childCount; i++) {
				_lvDrawings.getChildAt(i).setBackgroundResource(R.drawable.drawings_cell_gradient);
			}
		}

		// Ensure sync button is updated
		updateSyncButtonState(jniSyncState(), /*uiThreadNeeded*/false); 
    	
		// Reports to the app manager that the drawings screen has finished showing. entriesChanged
		// reports the same after a reload.
		NAndroidAppManager.getInstance().showDrawingsFinished();
		
		// Handle dropbox auth
		if (_dropboxAuthService.isAuthenticationInProgress() && _dropboxAuthService.authenticationSuccessful()) {
			// Completes a Dropbox sign-in that was started from the connect screen and finished
			// while this activity was in the background.
			_dropboxAuthService.handleSuccessfulAuth();
		}
		
		// Check if there is a queued folder that we were waiting for
		int queuedFolderId = NAndroidAppManager.getInstance().getQueuedFolderId();
		// -1 means no folder is queued. The queue is cleared before navigating so that the next
		// resume does not open the same folder again.
		if (queuedFolderId != -1) {
			String folderName = NAndroidAppManager.getInstance().getQueuedFolderName();
			FolderEntryData folderData = new FolderEntryData(
					/*entryType*/ 0,
					/*permissions*/ 0,
					/*lastAccess*/ 0,
					/*id*/ queuedFolderId,
					/*name*/ folderName,
					/*path*/ "", 
					/*isCurrent*/false, /*isSystem*/false, /*needsAuth*/false,
					0);
			
			// Only the id and name are known for a queued folder, so the other FolderEntryData
			// fields are filled with zeros, false and an empty path.
			NAndroidAppManager.getInstance().clearQueuedFolder();

			startFolderActivity(folderData);
		}
    }
    
    /**
     * When the list is empty, hides it and shows one of three messages: still loading, unavailable
     * offline, or empty folder. Otherwise the list is shown and the message hidden. The lock keeps
     * the loading check consistent with entriesChanged.
     */
    private void updateEmptyFolderDisplay() {

    	synchronized (this) {
			// Handle no items
			if (_lvDrawings.getCount() == 0) {
				if (_loadingEntries) {
					_tvEmptyFolder.setText(AndroidPlatformServices.localize("stillLoading"));
				}
				else {
					if (NAndroidAppManager.getInstance().offlineMode()) {
						_tvEmptyFolder.setText(AndroidPlatformServices.localize("contentUnavailableOffline"));
					}
					else {
						_tvEmptyFolder.setText(AndroidPlatformServices.localize("folderIsEmpty"));
					}
				}
				_tvEmptyFolder.setVisibility(View.VISIBLE);
				_lvDrawings.setVisibility(View.GONE);
			}
			else {
				_tvEmptyFolder.setVisibility(View.GONE);
				_lvDrawings.setVisibility(View.VISIBLE);
			}
    	}
    }

    /**
     * Clears the opening flag, drops the list's drawing cache, and removes the native listeners.
     * The listener object is destroyed only on the next resume or in onDestroy.
     */
    @Override
    protected void onPause()
    {
        super.onPause();

		opening = false; 
       
        // Release thumbnails resources
        if (_lvDrawings != null) {
        	_lvDrawings.destroyDrawingCache();
        }
        
        // Native callbacks stop reaching this activity while it is paused. doOnResume registers a
        // fresh listener.
        if (_drawingsActivityListener != null) {
        	_drawingsActivityListener.removeListeners();
        }
    }


    /**
     * Destroys and clears the native events listener before the base class tears down, so no
     * callback reaches a destroyed activity.
     */
    @Override
    public void onDestroy()
    {
    	// Unregister native events listener
		if(_drawingsActivityListener != null)
		{
			_drawingsActivityListener.destroy();
			_drawingsActivityListener = null;
		}
		
		super.onDestroy();
    }
    
    /**
     * At the root folder the task moves to the back instead of finishing, which keeps the root
     * list alive. A subfolder finishes and returns to its parent, whose doOnActivityResult
     * switches the native folder back.
     */
    @Override
    public void onBackPressed ()
    {
    	// Check if we are on the root folder
    	if(isRootFolder())  // isRoot
    		moveTaskToBack(true);
    	else
    		finish();
    }
    
    /**
     * False while the activity is destroying or destroyed, even for the root folder. Back and home
     * presses then finish instead of keeping the activity.
     */
    private boolean isRootFolder ()
    {
    	return (!destroying && !destroyed && FileSystemEntryIdData.isRootFolder(_folderData));
    }
    
    /**
     * Picks the tablet or the phone menu by screen size. The action bar strategy at the end of
     * this class makes the same choice.
     */
    @Override
    public int activityMenuResource ()
    {
    	return NAndroidAppManager.getInstance().isLargeScreen() ? R.menu.main_menu_tablet : R.menu.main_menu_phone;
    }
    
    // Options menu
    public void signoutClicked()
    {
		// Logs the sign-out request before asking for confirmation, so the event is recorded even
		// if the user answers no.
		Map<String, String> params = new HashMap<String, String>();
		params.put("Action", "Signout");
		FlurryAgent.onEvent("Drawings", params);
		
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(AndroidPlatformServices.localize("confirmSignout"));
		// On confirmation this screen finishes first and then logout is called.
		builder.setPositiveButton(AndroidPlatformServices.localize("yes"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The user clicked yes
				// Close and back to login activity
				finish();
				
				// Perform logout
				NAndroidAppManager.getInstance().logout();
			}			
		});
		builder.setNegativeButton(AndroidPlatformServices.localize("no"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The user clicked no
				// Dismiss the dialog
				dialog.dismiss();
			}			
		});
		
		// Show dialog
		AlertDialog dlg = builder.create();
		dlg.show();
    }
    
    /**
     * Shows help through the app manager.
     */
    public void helpClicked()
    {
    	NAndroidAppManager.getInstance().showHelp();
	}
    
    /**
     * Opens the settings screen.
     */
    public void settingsClicked()
    {
    	Intent settingsIntent = new Intent(this, SettingsActivity.class);

    	startActivity(settingsIntent);    	
    }
    
	/**
	 * Shows the social screen through the app manager.
	 */
	public void socialClicked()
    {
    	NAndroidAppManager.getInstance().showSocial();
    }
    
	/**
	 * Opens the feedback screen.
	 */
	public void feedbackClicked ()
	{
		Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
		startActivity(feedbackIntent);
	}
	
	/**
	 * fromSidebar only changes the Source value in the analytics event. Both paths then open the
	 * subscription screen.
	 */
	public void goProClicked(final boolean fromSidebar)
	{
		Map<String,String> params = new HashMap<String,String>();
        params.put("Source", fromSidebar ? "Side menu button clicked" : "Action bar button clicked");
        FlurryAgent.onEvent("Open Subscription screen", params);
		
		NAndroidAppManager.getInstance().showGoProScreen();
	}

	/**
	 * Offline, shows a localized message instead of opening the WebDAV connect screen. Online, the
	 * connect screen gets the shared Dropbox service, so doOnResume can complete its sign-in
	 * later.
	 */
	public void connectClicked ()
	{
		if (jniOfflineMode()) {
			String msg = AndroidPlatformServices.localize("cannotPerformOperationOffline");
			NAndroidAppManager.getInstance().showMessage(msg);
		}
		else {
			NAndroidAppManager.getInstance().showWebdavConnectScreen(this, _dropboxAuthService);
		}
	}

	/**
	 * Checks in order the create-file entitlement, an external current folder and a system current
	 * folder, and shows the name dialog only if all pass. The prompt becomes the dialog's default
	 * name. An empty prompt asks the native layer for a suggested name.
	 */
	public void createNewFileClicked (String prompt)
	{
		if (!AndroidEntitlementsManager.getInstance().isEntitledTo(Features.CREATE_FILE)) {
			showCreateNewFileRequiresProMessage();
		}
		else if (jniIsCurrentFolderExternal()) {
	    	String msg = AndroidPlatformServices.localize("cannotCreateFilesInExternalFolder");
	    	NAndroidAppManager.getInstance().showMessage(msg);
	    } else if (jniIsCurrentFolderSystemFolder()) {
	    	String msg = AndroidPlatformServices.localize("cannotCreateFilesInSystemFolder");
	    	NAndroidAppManager.getInstance().showMessage(msg);
	    } else {
	    	showCreateFileDialog(prompt);
	    }
	}
	
	/**
	 * Tells users without the entitlement that creating files needs a subscription. "Learn more"
	 * opens the subscription screen, and an analytics event is logged each time the message is
	 * shown.
	 */
	private void showCreateNewFileRequiresProMessage() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(AndroidPlatformServices.localize("app_name"));
		
		builder.setMessage(AndroidPlatformServices.localize("createNewFileRequiresPro"));
		
		builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.setNegativeButton(AndroidPlatformServices.localize("LearnMore"), new DialogInterface.OnClickListener() {		
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Map<String,String> params = new HashMap<String,String>();
		        params.put("Source", "Create new drawing learn more clicked");
		        FlurryAgent.onEvent("Open Subscription screen", params);
				
				NAndroidAppManager.getInstance().showGoProScreen();
			}
		});
		
		builder.create();
		builder.show();
		
		Map<String,String> params = new HashMap<String,String>();
        params.put("Action", "New drawing button pressed by Free users");
        FlurryAgent.onEvent("New Drawing Free User", params);
	}
	
	/**
	 * Asks for a file name and creates the drawing in the current folder. Each failed check shows
	 * a message and reopens the dialog through createNewFileClicked, so the entitlement and folder
	 * checks run again before each retry.
	 */
	private void showCreateFileDialog(String defaultDrawingName) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(AndroidPlatformServices.localize("createNewFile"));  
		builder.setMessage(AndroidPlatformServices.localize("enterName"));

        // Set an EditText view to get user input 
        final EditText input = new EditText(this);
        // Keeps the entered name on one line.
        input.setTransformationMethod(new SingleLineTransformationMethod());
        
    	// An empty default name means a fresh dialog, so the native layer suggests a name. A retry
    	// passes the rejected name back so the user can edit it.
    	if (defaultDrawingName.equals(""))
            input.setText(jniGetNameForNewDrawing());
        else
        	input.setText(defaultDrawingName);
        input.selectAll();
        input.setFocusable(true);
        builder.setView(input);

        // Save new file
        builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() {				  
        		public void onClick(final DialogInterface dialog, final int whichButton) {	  
        			String _filename = input.getText ().toString();

        			// An empty name reopens the dialog with an empty prompt, which fills in the
        			// native suggestion again.
        			if (_filename.length() == 0) {
        				NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_illegal_file_name"));
        				createNewFileClicked ("");
        				return;
        			}

        			// Append the .dwg extension
        			_filename += ".dwg";

				// Check if file name is valid
				if (!jniIsFilenameValid(_filename)) {
					// A name rejected by the native check reopens the dialog without the ".dwg"
					// just appended. For example, "a:b" becomes "a:b.dwg" and reopens with "a:b".
					NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("fse_illegal_file_name"));
					createNewFileClicked(_filename.substring(0, (_filename.length() - 4)));
					return;
				}
        			
    				// Check for duplicate names
    				if (jniIsDrawingExistInCurrentFolder(_filename)) {
    					// The duplicate check uses the full name with the extension. The localized
    					// message gets the name with ".dwg" through String.format.
    					NAndroidAppManager.getInstance().showMessage(String.format(AndroidPlatformServices.localize("fileWithNameExists"), _filename));
    					createNewFileClicked(_filename.substring(0, (_filename.length() - 4)));
    					return;
    				}
		    	 
    	    	// The indicator disables the list and is shown before the native create call.
    	    	// Nothing in this method hides it again.
    	    	displayOpenDrawingIndicator(true);
    	    	
    	    	// Create the new file
    	    	int folderId = jniGetCurrentFolderId();
    	    	// The file is created in the folder the native layer reports as current, not the
    	    	// one held in _folderData.
    	    	jniCreateFile(folderId, _filename);
		     }
		});

        builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		dialog.dismiss();
        	}
        });
        
		// Cancelling with back or an outside tap just dismisses the dialog; nothing is created.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialog){
                dialog.dismiss();
            }
        });

		// Set the dialog instance
		AlertDialog dialog = builder.create();
		// Opens the soft keyboard with the dialog, so the pre-selected name can be typed over at
		// once.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		// Show the dialog
		dialog.show();

    }

    // Sync
    private void updateSyncButtonState(int newState, boolean uiThreadNeeded)
    {
    	// Redraws only when the requested state differs from the cached one. Callers on native
    	// threads pass uiThreadNeeded true so the menu item is touched only on the UI thread.
    	if (newState != _syncState) {
    		if (uiThreadNeeded) {
        	    final int state = newState;
    			runOnUiThread(new Runnable() {
				    @Override
				    public void run() {	
				    	doUpdateSyncButtonState(state);
				    }
    			});
    		}
    		else {
    			doUpdateSyncButtonState(newState);
    		}
    	}
    }
    
    /**
     * Shows a spinner, whose tap stops syncing, while starting or syncing. Starting and stopping
     * also show a short toast. Stopped, and any unknown state, clear the action view back to the
     * plain button.
     */
    private void doUpdateSyncButtonState(int newState)
    {
    	if (_syncItem != null) {
	    	switch (newState)
			{
				case VT_SYNC_STATE_STARTING:
					Toast.makeText(getApplicationContext(), AndroidPlatformServices.localize("starting") + "...", Toast.LENGTH_SHORT).show();;
					MenuItemCompat.setActionView(_syncItem, R.layout.actionbar_indeterminate_progress);
			        MenuItemCompat.getActionView(_syncItem).setOnClickListener(stopSyncListener);
					break;

				case VT_SYNC_STATE_SYNCING:
					MenuItemCompat.setActionView(_syncItem, R.layout.actionbar_indeterminate_progress);
					MenuItemCompat.getActionView(_syncItem).setOnClickListener(stopSyncListener);
					break;

				case VT_SYNC_STATE_STOPPING:
					Toast.makeText(getApplicationContext(), AndroidPlatformServices.localize("stopping") + "...", Toast.LENGTH_SHORT).show();;
					MenuItemCompat.setActionView(_syncItem, null);
					break;

				default: // VT_SYNC_STATE_STOPPED and any other state
					MenuItemCompat.setActionView(_syncItem, null);
					break;
			}
	    	
	    	// The cache takes the native state read again, not newState. A STARTING request made
	    	// while native already reports SYNCING caches SYNCING. With no menu item yet the cache
	    	// is not touched, so a later request for the same state still redraws.
	    	_syncState = jniSyncState();
    	}
    }
	
	/**
	 * A tap on the spinner goes through syncOnClick, which stops a running sync.
	 */
	private View.OnClickListener stopSyncListener = new View.OnClickListener()
    {
		@Override
		public void onClick(View view)
    	{
			syncOnClick();
    	}		
    };
    
    /**
     * Exposes the file manager created in doOnCreate.
     */
    public FileManager getFileManeger()
    {
    	return _fileManager;
    }
    
    // FileManager
    private void startFileManager(DrawingEntryData drawingData)
    {
    	_fileManager.start(drawingData);
    }
    
    /**
     * Closes both the file and the folder manager.
     */
    public void closeManager()
    {
    	_fileManager.close();
    	_folderManager.close();
    }
    
    // FolderManager
    private void startFolderManager(FolderEntryData folderData)
    {
		// Don't manipulate system folder
		if (folderData.isSystem()) {
			// A system folder is never passed to the folder manager. The user gets a localized
			// message instead.
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannot_manipulate_system_folder"));
		}
		else {
	    	_folderManager.start(folderData);
		}
    }
    
    /**
     * Acts only in the SYNCING and STOPPED native states. Taps while starting or stopping do
     * nothing. Starting a sync needs a connection and local storage enabled. Otherwise the
     * no-connection screen or a storage message is shown.
     */
    private void syncOnClick()
    {
    	int currentSyncState = jniSyncState(); 
		if (currentSyncState == VT_SYNC_STATE_SYNCING)
		{
			// The button shows STOPPING before the native stop is requested, so the user sees the
			// tap register at once.
			updateSyncButtonState(VT_SYNC_STATE_STOPPING, /*uiThreadNeeded*/false);
			stopSyncing();
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("Sync", "StopSync");
			
			FlurryAgent.onEvent("Drawings", params);
		}
		else if (currentSyncState == VT_SYNC_STATE_STOPPED)
		{
			// Offline mode has priority over the local storage check, so the no-connection screen
			// wins when both apply.
			if (jniOfflineMode()) {
				jniDisplayNoConnection();
			}
			else if (jniLocalStorageEnabled()) {
				updateSyncButtonState(VT_SYNC_STATE_STARTING, false);
	    		jniSyncFileSystem();
	    		Map<String, String> params = new HashMap<String, String>();
	 			params.put("Sync", "Sync");
	 			
	 			FlurryAgent.onEvent("Drawings", params);
			}
			else {
				String msg = AndroidPlatformServices.localize("localStorageTurnedOff");
				NAndroidAppManager.getInstance().showMessage(msg);
			}
		}
    }
    
    /**
     * Asks the native layer to stop syncing.
     */
    public void stopSyncing()
    {
    	jniStopSyncing();	
    }
    
    // Help
    private void doCloseUploadHeader() {
        // Animates the header out and records the closing with closeHowToUpload. wentOffline
        // checks didCloseHowToUpload before calling this. A null header is ignored.
        if (_uploadHeader != null) {
			_uploadHeader.startAnimation(new HideViewAnimation(1.0f, 1.0f, 1.0f, 0.0f, 500, _uploadHeader, true /* set to Gone */));
			NAndroidAppManager.getInstance().closeHowToUpload();
        }
    }
    
	/**
	 * Opens the subfolder, clears its push notifications, and then reloads this list on the UI
	 * thread so the folder's notification badge goes away.
	 */
	private void startFolderActivity(FolderEntryData folderData)
	{
		startFolderActivity(this, folderData);
		
		// Clear notifications
		AndroidPushNotificationsManager.clearNotificationsFromFolder(folderData.getFolderId());
		
		// Invalidate list
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((DrawingsListFileSystemEntryAdapter)_lvDrawings.getAdapter()).reloadData();
			}
		});
	}
	
	/**
	 * Static so that other activities can open a folder too. Online, the child starts in the
	 * loading state until its entries arrive. Offline there is nothing to wait for. Request code
	 * 2000 is what this class's doOnActivityResult matches to restore the native folder on return.
	 */
	public static void startFolderActivity(Activity currentActivity, FolderEntryData folderData)
	{
		Intent folderIntent = new Intent(currentActivity, DrawingsActivity.class);
		FileSystemEntryIdData entryId = folderData.getFileSystemEntryIdData();
		
		// True online and false offline, since offline entries are not fetched.
		folderIntent.putExtra(EXTRAS_FOLDER_LOADING, /* If offline, we're not waiting for the entries to be loaded */ !NAndroidAppManager.getInstance().offlineMode());
		folderIntent.putExtra(EXTRAS_FOLDER_TYPE, entryId.getEntryType());
		folderIntent.putExtra(EXTRAS_FOLDER_ID, entryId.getId());
		folderIntent.putExtra(EXTRAS_FOLDER_PATH, entryId.getPath());
		folderIntent.putExtra(EXTRAS_FOLDER_SECONDARY_ID, entryId.getSecondaryId());
		folderIntent.putExtra(EXTRAS_FOLDER_NAME, folderData.getName());
		// The animations give a forward slide into the child folder.
		currentActivity.startActivityForResult(folderIntent, 2000);
		currentActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		// The native folder switches only after the child activity is requested, so native events
		// from then on refer to the child folder.
		jniSwitchFolder(entryId.getEntryType(), entryId.getId(), entryId.getPath(), entryId.getSecondaryId());
	}
	
	/**
	 * Handles returns from child screens. Codes 2000 and 6000 clear the list and switch the native
	 * layer back to this folder. Codes 7000 and 8000 allow the file manager to launch again.
	 */
	@Override	
	protected void doOnActivityResult(int requestCode, int resultCode, Intent data) {
		super.doOnActivityResult(requestCode, resultCode, data);
		
		// Check if we have returned from the right activity
		if (requestCode == 2000 || requestCode == 6000) {
			
			// For folders only
			// Clear the list adapter
			if (_lvDrawings != null && _lvDrawings.getAdapter() != null) {
				((DrawingsListFileSystemEntryAdapter)_lvDrawings.getAdapter()).clearData();
			}
			
			// Points the native layer back at this activity's folder, because the child switched
			// it away when it opened.
			jniSwitchFolder(_folderData.getEntryType(), _folderData.getId(), _folderData.getPath(), _folderData.getSecondaryId());
		}
		else if (requestCode == 7000 || requestCode == 8000) {
			// Allow launching the file manager again
			synchronized (this) {
				// Written under the lock, matching the other synchronized state in this class.
				_allowFileManagerLaunch = true;
			}
		}
	}
	
	/**
	 * Opens a drawing on a new thread, so every view change inside goes through runOnUiThread. The
	 * indicator show and hide calls bracket the work, and their posts run in order on the UI
	 * thread.
	 */
	private void startViewerActivity(DrawingEntryData drawingData, View view)
	{
		final DrawingEntryData finalData = drawingData;
		new Thread(new Runnable() {
			@Override
			public void run() {

				// Disables the list at once so no second item can be tapped while the open is
				// running.
				displayOpenDrawingIndicator(true);
				
				// If the drawing has an unread feed post, the open is set to jump to it, and the
				// marker is then cleared so that a later open does not jump again.
				final String oldestUnreadPost = finalData.getOldestUnreadPost();
				if ((oldestUnreadPost != null) && !oldestUnreadPost.equals("")) {
					NAndroidAppManager.getInstance().openWithDrawingFeedPost(finalData.primaryVersionId(), oldestUnreadPost);
					finalData.clearOldestUnreadPost();
				}
				
				int result = NAndroidAppManager.getInstance().openDrawing(finalData);

				// An unknown error falls back to opening by version id and is then treated as
				// success, so only the conflict result leaves opening false.
				if (result == VT_OPEN_DRAWING_RESULT_UNKNOWN_ERROR) {
					// Fall back to opening the drawing by its version id
					NAndroidAppManager.getInstance().openDrawingUsingVersionId(finalData.versionId());
					result = VT_OPEN_DRAWING_RESULT_SUCCESS;
				}
				
				// opening stays true only on success. Any other result allows another tap.
				opening = (result == VT_OPEN_DRAWING_RESULT_SUCCESS);
	    		if (result == VT_OPEN_DRAWING_RESULT_CONFLICT) {
	    			displayOfflineConflict(finalData);
	            }
	    		
	    		// A failed open restores the cell's normal gradient, because the click handler
	    		// switched it to the opening gradient.
	    		if (!opening) {
		    		// If we could not open the drawing, restore the cell background image 
		    		runOnUiThread(new Runnable() {
					    @Override
					    public void run() {
					    	view.setBackgroundResource(R.drawable.drawings_cell_gradient);
					    }
						    
	    			});
	    		}
	    		
	    		// Clear drawing notifications
	    		AndroidPushNotificationsManager.clearNotificationsFromDrawing(finalData.primaryVersionId());
	    		
	    		// Reloads the adapter to remove the notification badge from the opened drawing,
	    		// whatever the open result was.
	    		runOnUiThread(new Runnable() {
				    @Override
				    public void run() {	
				    	// Force the adapter to reload data, in order to remove the notification badge from the opened drawing.
				    	DrawingsListFileSystemEntryAdapter adapter = (DrawingsListFileSystemEntryAdapter)_lvDrawings.getAdapter();
				    	adapter.reloadData();
				    }
	    		});

				// Posted once the open has finished, after the indicator's show post above.
				displayOpenDrawingIndicator(false);
			}			
		}).start();
	}

	/**
	 * Stores the drawing for the dialog's button handlers and shows the conflict dialog on the UI
	 * thread, since it can be called from the open thread.
	 */
	private void displayOfflineConflict(DrawingEntryData drawingData) {
		conflictPendingData = drawingData;
		final DrawingsActivity activity = this;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(AndroidPlatformServices.localize("offlineConflictMsg"));
				builder.setPositiveButton(AndroidPlatformServices.localize("update"), downloadClicked);
				builder.setNegativeButton(AndroidPlatformServices.localize("notNow"), notNowClicked);
				builder.setNeutralButton(AndroidPlatformServices.localize("LearnMore"), learnMoreClicked);
				builder.setOnCancelListener(cancelListener);
				AlertDialog dlg = builder.create();
				dlg.show();
			}
		});
	}

    /**
     * Cancelling drops the pending drawing, so nothing opens.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener()
	{
		@Override
		public void onCancel(DialogInterface dialog) {
			dialog.dismiss();
			conflictPendingData = null;
		}
	};

	/**
	 * Opens the newer version. Offline it opens with offline availability on. Online it first
	 * stores the offline version on the timeline and then opens the drawing without it. opening is
	 * set before the thread runs and is overwritten with the open result.
	 */
	private DialogInterface.OnClickListener downloadClicked = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("NewVerConflict", "Download");
			FlurryAgent.onEvent("Editor", params);
			
			dialog.dismiss();
			// Set before starting the thread so another tap can't start a second open meanwhile.
			opening = true; //Will be set back to false later if opening didn't really happen.
			
			// The pending drawing is captured into a local first, because the field is cleared
			// right after the thread starts.
			final DrawingEntryData finalData = conflictPendingData;
			Thread openDrawingThread = new Thread(new Runnable() {
				@Override
				public void run() {
					// The offline check runs on the background thread when it starts, not when the
					// button was pressed.
					if ( NAndroidAppManager.getInstance().offlineMode() ) {
						opening = NAndroidAppManager.getInstance().directOpenDrawing(finalData, true);
					} else {
						// make sure we store the offline version on timeline
						NAndroidAppManager.getInstance().storeOfflineVersionOnTimeline(finalData);
						opening = NAndroidAppManager.getInstance().directOpenDrawing(finalData, /*offlineAvailable*/false);						
					}
				}
			});
			openDrawingThread.start();
			// Clearing is safe here because the thread uses the captured finalData.
			conflictPendingData = null;
		}
	};
	
	/**
	 * Opens the offline copy the user already has. On failure it logs an analytics event, clears
	 * opening, and shows a "cannot display" message.
	 */
	private DialogInterface.OnClickListener notNowClicked = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("NewVerConflict", "Not Now");
			FlurryAgent.onEvent("Editor", params);
			
			dialog.dismiss();
			opening = true; //Will be set back to false later if opening didn't really happen.
			
			final DrawingEntryData finalData = conflictPendingData;
			Thread openDrawingThread = new Thread(new Runnable() {
				@Override
				public void run() {
					// Always opens with offline availability on, whether or not the device is
					// online.
					boolean result = NAndroidAppManager.getInstance().directOpenDrawing(finalData, /*offlineAvailable*/true);
					
					if (result == false) 
					{
						Map<String, String> params = new HashMap<String, String>();
						params.put("Drawing cannot be displayed", "Drawing cannot be displayed");
						FlurryAgent.onEvent("Drawing closed due to Error", params);
						
						opening = false;
						
						NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotDisplayDrawingMsg"));
					}
				}
			});
			openDrawingThread.start();
			conflictPendingData = null;
		}
	};
	
	/**
	 * Opens the timeline tutorial URL from configuration in a web screen. It does not clear
	 * conflictPendingData.
	 */
	private DialogInterface.OnClickListener learnMoreClicked = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("NewVerConflict", "Learn More");
			FlurryAgent.onEvent("Editor", params);

			Intent webIntent = new Intent(DrawingsActivity.this, WebActivity.class);
			
			String timelineTutorial = NAndroidAppManager.getInstance().getConfigurationString("timelineTutorial");
	    	webIntent.putExtra(WebActivity.URL_EXTRA, timelineTutorial);
	    	
	    	startActivity(webIntent);
		}
	 };

	/**
	 * Asks whether to sync the given number of drawings on a mobile connection. The localized
	 * message is formatted with the count. The dialog is built on the calling thread and shown on
	 * the UI thread.
	 */
	@Override
	public void display3GWarning(final int drawingsCount) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    alert.setMessage(String.format(AndroidPlatformServices.localize("ThreeGSyncWarning"), drawingsCount));
	    alert.setPositiveButton(AndroidPlatformServices.localize("download"), syncOn3G);
	    alert.setNegativeButton(AndroidPlatformServices.localize("notNow"), dontSync);
	    // Not cancelable, so the user must pick download or not now and one answer is always
	    // reported to the app manager.
	    alert.setCancelable(false);
	    
		final AlertDialog.Builder builder = alert;
		
	    // The callback can arrive off the UI thread, so only create and show are posted.
	    runOnUiThread(new Runnable() {
	    	@Override
		    public void run() {	
	    		AlertDialog dlg = builder.create();
	    		dlg.show();
	    	}
	    });
	}
	
	/**
	 * Reports consent on a new thread, so the app manager's response handling does not run on the
	 * UI thread.
	 */
	private DialogInterface.OnClickListener syncOn3G = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
			Map<String, String> params = new HashMap<String, String>();
			params.put("Sync", "Download");
			FlurryAgent.onEvent("Drawings", params);
			
			dialog.dismiss();
			
			// The dialog is dismissed first. The response is sent on its own thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
		    		NAndroidAppManager.getInstance().display3GWarningResponse(true);
				}			
			}).start();
		}
	};
	
	/**
	 * Declining resets the sync button to stopped and then reports the refusal on a new thread.
	 */
	private DialogInterface.OnClickListener dontSync = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("Sync", "Not Now");
			FlurryAgent.onEvent("Drawings", params);
			
			dialog.dismiss();
			// Dialog clicks arrive on the UI thread, so no posting is needed.
			updateSyncButtonState(VT_SYNC_STATE_STOPPED, /*uiThreadNeeded*/false);
			
			new Thread(new Runnable() {
				@Override
				public void run() {
		    		NAndroidAppManager.getInstance().display3GWarningResponse(false);
				}			
			}).start();
		}	
	};
	
	/*
	 * Asynchronus event listener from DrawingsListener
	 */
	@Override
	public void invokeEntriesChanged(FileSystemEntryIdData folderEntryId) {
		// We are notified of entries changing; reload the UI only if it is the currently displayed folder
		if (_folderData.equals(folderEntryId)) {
			// Events for other folders are ignored. A matching event rebuilds the list on the UI
			// thread.
			runOnUiThread(new Runnable() {
			   @Override
			   public void run() {
					entriesChanged();
			   }
			});
		}
	}

	/**
	 * Marks loading done under the lock and reloads the adapter before the title and empty view
	 * are updated, so both see the new entries.
	 */
	private void entriesChanged() {
		synchronized (this) {
			_loadingEntries = false;
		}
		
		DrawingsListFileSystemEntryAdapter adapter = (DrawingsListFileSystemEntryAdapter)_lvDrawings.getAdapter();
		adapter.reloadData();
		// The same rule as doOnResume: with the notifications section shown, the title leaves out
		// the count.
		setActivityTitle(adapter.isNotificationsSectionDisplayed() ? -1 : adapter.getEntriesCount());
		updateEmptyFolderDisplay();
		NAndroidAppManager.getInstance().showDrawingsFinished();
	}
	
	/*
	 * Asynchronus event listener from DrawingsListener
	 */
	@Override
	public void displayOfflineAvailabilityForDrawingEntry(DrawingEntryData entry) {
		
		// The callback's entry is a separate object, so the matching instance held by the adapter
		// is looked up and updated. Recycled cells then show the new state too. Drawings not in
		// the list are ignored.
		final DrawingEntryData targetEntry = getEntryFromListView(entry);
		if (targetEntry != null) {

			// Update downloaded state
			targetEntry.setOfflineAvailability(entry);
			
			runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
			    	// Only a visible cell tagged with the entry is updated. Off-screen cells pick
			    	// up the stored state when the adapter draws them.
			    	DrawingsListCellView thumbnailView = (DrawingsListCellView)_lvDrawings.findViewWithTag(targetEntry);
		    		if (thumbnailView != null) {
		    			if (targetEntry.downloadCompleted()) {
		    				thumbnailView.setDownloadCompletionDate(targetEntry.downloadedDate());
		    			}
		    			else {
		    				thumbnailView.clearOfflineInfo();
		    			}
		    		}
			    }
			});
		}
	}

	/*
	 * Asynchronus event listener from DrawingsListener
	 */
	@Override
	public void wentOffline ()
	{
		// Hide the upload header
		if (!NAndroidAppManager.getInstance().didCloseHowToUpload()) {
			// Hides the upload header when the app goes offline, unless the user already closed
			// it.
			runOnUiThread(new Runnable() {
			    @Override
			    public void run() {	
			    	doCloseUploadHeader();
			    }
			});
		}
	}
	
	/**
	 * Called by native code off the UI thread, so the redraw is posted.
	 */
	public void syncStarted ()
	{
		updateSyncButtonState(VT_SYNC_STATE_SYNCING, /*uiThreadNeeded*/true);
	}

	/**
	 * Called by native code off the UI thread, so the redraw is posted.
	 */
	public void syncStopped ()
	{
		updateSyncButtonState(VT_SYNC_STATE_STOPPED, /*uiThreadNeeded*/true);
	}

	/**
	 * Stores the download progress on the list's copy of the entry and updates a visible cell.
	 */
	public void setDrawingDownloadProgress(DrawingEntryData entry, float progress)
	{
		final DrawingEntryData targetEntry = getEntryFromListView(entry);
		if (targetEntry != null) {
			// The fraction becomes a whole percentage by truncation. For example, 0.375 gives 37
			// and 1.0 gives 100.
			final int prog = (int)(progress * 100);
			targetEntry.setDownloadProgress(prog);

			runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
			    	DrawingsListCellView thumbnailView = (DrawingsListCellView)_lvDrawings.findViewWithTag(targetEntry);
		    		if (thumbnailView != null) {
		    			thumbnailView.setDownloadProgress(prog);
		    		}
			    }
			});
		}
	}

    /*
     * Asynchronus event handler from DrawingsActivityListener
     */
    public void handleThumbnailLoaded(DrawingEntryData entry, AndroidImage thumbnail)
    {
    	// Check if the thumbnail belongs to the current folder
    	// Note: this can be delayed and the user can navigate from current folder while the thumbnail is being loaded
    	if(entry.getParentFolderEntryId().equals(_folderData))
    	{
			// Thumbnails for entries of another folder are dropped, because the user may have
			// moved away while it loaded. The image is stored on the list's entry even if no
			// bitmap can be made.
			final DrawingEntryData targetEntry = getEntryFromListView(entry);
			if (targetEntry != null) {
		    	// Apply the thumbnail to the proper entry
		    	targetEntry.setThumbnail(thumbnail);
		    	
		    	// The bitmap and drawable are built on the calling thread. Only setting the image
		    	// is posted to the UI thread.
		    	Bitmap thumbnailBmp = thumbnail.generateBitmap();
		    	if (thumbnailBmp != null) {
		    		final BitmapDrawable thumbnailDrawable = new BitmapDrawable(thumbnailBmp);
					// Refresh the list view at proper position
					runOnUiThread(new Runnable() {
				    	@Override
					    public void run() {
					    	// Invalidate the proper view
					    	DrawingsListCellView thumbnailView = (DrawingsListCellView)_lvDrawings.findViewWithTag(targetEntry);
							if (thumbnailView != null) {
								thumbnailView.setDrawingImage(thumbnailDrawable);
							}
					    }
					});
		    	}
			}
    	}
    }

    /**
     * Finds the adapter's own entry whose id equals the given drawing's id by scanning the list in
     * order. It returns null when there is no adapter or no match.
     */
    private DrawingEntryData getEntryFromListView(DrawingEntryData entry) {

		DrawingsListFileSystemEntryAdapter adapter = (DrawingsListFileSystemEntryAdapter)_lvDrawings.getAdapter();
		if (adapter != null) {

			List<FileSystemEntryData> currEntries = adapter.entries();

	    	// Check in current entries
	    	FileSystemEntryIdData entryId = entry.getFileSystemEntryIdData();
	    	for(int i = 0; i < currEntries.size(); i++)
	    	{
	    		FileSystemEntryData currEntry = currEntries.get(i);
	    		// Folders and other entry kinds never match, even if their ids are equal.
	    		if(currEntry instanceof DrawingEntryData && currEntry.getFileSystemEntryIdData().equals(entryId))
	    			return (DrawingEntryData)currEntry;
	    	}			
		}
		
		return null;
    }
    
    /**
     * Both branches post to the UI thread, so any thread can call this. Posts run in call order,
     * so a show followed by a hide leaves the bar hidden.
     */
    @Override
    public void displayOpenDrawingIndicator(final boolean visible) {

    	if (visible) {
    		runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (_progressBar != null) {
						_progressBar.setVisibility(View.VISIBLE);
					}
					// Disabling the list blocks new taps while a drawing opens or a file is being
					// created. The visible bar also makes the options menu ignore selections.
					_lvDrawings.setEnabled(false);
				}
			});
    	}
    	else {
    		runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (_progressBar != null) {
						_progressBar.setVisibility(View.INVISIBLE);
					}    	    	
					_lvDrawings.setEnabled(true);
				}
			});
    	}

    }
    
    // Handler for setting the thumbnail for the drawing list view
    private class SetThumbnailHandler extends Handler {
	   
    	/**
    	 * The list view whose tagged cells receive thumbnails.
    	 */
    	private ListView _lv;
    	
		public SetThumbnailHandler(ListView lv) {
			_lv = lv;
		}

		/**
		 * msg.obj must be a SetThumbnailMessage. A cell is updated only if a view tagged with its
		 * entry is still attached.
		 */
		@Override
        public void handleMessage(Message msg) {
			
			final SetThumbnailMessage refreshEntryMsg = (SetThumbnailMessage)msg.obj;
			
			// Refresh the list view at proper position
			runOnUiThread(new Runnable() {
			    @Override
			    public void run() {	
			    	// Invalidate the proper view
			    	DrawingsListCellView thumbnailView = (DrawingsListCellView)_lv.findViewWithTag(refreshEntryMsg.entryData);
	    			if (thumbnailView != null) {
	    				thumbnailView.setDrawingImage(refreshEntryMsg.thumbnail);
	    			}
			    }
			});
		}
    };
    
	/**
	 * The sidebar is reported as enabled for every folder.
	 */
	public boolean isSidebarEnabled() {
		
		return true;
	}
	
	/**
	 * The home button dismisses the tutorial first. At the root it does nothing more, and in a
	 * subfolder it finishes, like back.
	 */
	@Override
	protected void onHomeButtonPressed() {
		dismissFirstUseTutorial();
		
		if (!isRootFolder()) {
			finish();
		}
	}
	
	/**
	 * Required by a caller elsewhere; no sidebar cleanup is needed here.
	 */
	public void closeSidebar(boolean hasAction) {
		// Nothing to do here.
	}
	
	/**
	 * Passes configuration changes on to a visible first-use tutorial so it can lay itself out
	 * again.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    
	    if ((_firstUseTutorial != null) && (_firstUseTutorial.getVisibility() == View.VISIBLE)) {
	    	_firstUseTutorial.onConfigurationChanged();
	    }
	}
    
	/**
	 * Returns the base class result unchanged.
	 */
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean res = super.onKeyUp(keyCode, event);
		return res;
	}
	
    /* 
     * Listeners & dialogs
     */
    
    private View.OnClickListener _howToUploadClickListener = new View.OnClickListener()
    {
		@Override
		public void onClick(View view) {

	        // Opens the upload help page by its relative path.
	        NAndroidAppManager.getInstance().showHelpPage(UPLOAD_HELP_URL);
		}
    };
    
    private View.OnClickListener _closeHelpClickListener = new View.OnClickListener()
    {
		@Override
		public void onClick(View view) {
			
			// Closes the upload header when its close icon is tapped.
			doCloseUploadHeader();
		}	
    };
    
    /**
     * Offline without local storage, any tap shows the no-connection screen. Folders always open.
     * A drawing opens only if no other open is in progress, and the flag is set before the thread
     * starts.
     */
    private AdapterView.OnItemClickListener _itemClickListener = new AdapterView.OnItemClickListener()
    {
		@Override
		public void onItemClick(AdapterView<?> adapterView, final View view, int pos, long id) {
			
			if(jniOfflineMode() && !jniLocalStorageEnabled()) {
				jniDisplayNoConnection();
			}
			else {
				FileSystemEntryData entry = (FileSystemEntryData)adapterView.getItemAtPosition(pos);
				if (entry instanceof FolderEntryData)
				{
					startFolderActivity((FolderEntryData)entry);
				}
				else if (opening == false) {
					// Open the drawing
					opening = true;
					// Marks the tapped cell as opening. The normal gradient is restored on failure
					// or on the next resume.
					view.setBackgroundResource(R.drawable.drawings_cell_rgradient); // Set the gradient when opening a drawing
					startViewerActivity((DrawingEntryData)entry, view);
					
					// Flurry
					Map<String, String> params = new HashMap<String, String>();
					if(NAndroidAppManager.getInstance().offlineMode())
					{
						params.put("Drawings", "Open Offline");
					}
					else
					{
						params.put("Drawings", "Open Online");
					}
					FlurryAgent.onEvent("Drawings", params);
				}
			}
		}
    };
    
	/**
	 * Routes long taps on drawings to the file manager and long taps on folders to the folder
	 * manager. Other entry kinds return false, so the event is not consumed.
	 */
	private AdapterView.OnItemLongClickListener _itemLongClickListener = new AdapterView.OnItemLongClickListener()
    {
		@Override
		public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long id) {
			
			if(jniOfflineMode() && !jniLocalStorageEnabled()) {
				jniDisplayNoConnection();
			}
			else {
				FileSystemEntryData entry = (FileSystemEntryData)adapterView.getItemAtPosition(pos);
				if (entry instanceof DrawingEntryData)
				{
					// Open the file manager
					startFileManager((DrawingEntryData)entry);
				}
				else if (entry instanceof FolderEntryData)
				{
					// Open the folder manager
					startFolderManager((FolderEntryData)entry);
				}
				else {
					// Left unconsumed, so the list view's default long-press handling can run.
					return false;
				}
			}

			return true;
		}
    };
    
    /**
     * The shortcut view's tag holds its entry, which picks the folder or the file manager. Any
     * other tag is ignored.
     */
    private View.OnClickListener _fileManagerShortcutClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Get the data
			Object dataModel = v.getTag();
			if (dataModel instanceof FolderEntryData) {
				startFolderManager((FolderEntryData) dataModel);
			}
			else if (dataModel instanceof DrawingEntryData) {
				startFileManager((DrawingEntryData) dataModel);
			}
		}
    };

	/**
	 * Action bar behaviour for this screen. It ties the sync and main menu items to the handlers
	 * above and captures the sync item on menu creation.
	 */
	@Override
	protected AcActionBarStrategy createDefaultActionBarStrategy() {
		
		return new AcActionBarStrategy() {

			@Override
			public void setActivity(ActionBarActivity mActivity) {
			}

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {

				// result starts true, so while the progress bar is visible every selection is
				// consumed and nothing happens.
				boolean result = true;

				dismissFirstUseTutorial();

				// Allow menu options selection only if the progress bar is invisible
				if (_progressBar.getVisibility() != View.VISIBLE) {
					// Sync, new file, settings, help and sign-out are handled here. Unknown ids
					// return false so other handlers can process them.
					switch (item.getItemId()) {
						case R.id.menu_sync:
						{
							syncOnClick();
							result = true;
							break;
						}
						case R.id.main_menu_new_file:
						{
							createNewFileClicked("");
							result = true;
							break;
						}
						case R.id.main_menu_settings:
						{
							settingsClicked();
							result = true;
							break;
						}
						case R.id.main_menu_help:
						{
							helpClicked();
							result = true;
							break;
						}
						case R.id.main_menu_signout:
						{
							signoutClicked();
							result = true;
							break;
						}
						default:
						{
							result = false;
							break;
						}
					}
				}

				return result;
			}

			@Override
			public boolean onPrepareOptionsMenu(Menu menu) {
				return true;
			}

			@Override
			public boolean onCreateOptionsMenu(Menu menu) {

				// The menu item is captured and drawn from the native sync state directly, without
				// the equality check, so the first draw always matches native state.
				_syncItem = menu.findItem(R.id.menu_sync);
				doUpdateSyncButtonState(jniSyncState());

				// Hide the new file item if it should not be shown
				if (!NAndroidAppManager.getInstance().showNewDrawingButton()) {
					// Hidden only when the app manager says so. A missing item is tolerated.
					MenuItem item = menu.findItem(R.id.main_menu_new_file);
					if (item != null) {
						item.setVisible(false);
					}
				}

				return true;
			}

			@Override
			public int activityMenuResource() {
				// Picks the same menu as the activity's own activityMenuResource.
				return NAndroidAppManager.getInstance().isLargeScreen() ? R.menu.main_menu_tablet : R.menu.main_menu_phone;
			}

			@Override
			public boolean shouldShowHomeButton() {
				return true;
			}
        };
    }
}
