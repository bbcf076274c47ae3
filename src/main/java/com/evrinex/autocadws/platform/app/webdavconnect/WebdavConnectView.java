/*
 * Runs a two-step dialog flow for linking external storage. A picker lists services from a static
 * index-to-name map. The Dropbox row starts the Dropbox auth service, and every other row opens a
 * login dialog with username, password and a prefilled server address. Confirming through the OK
 * button or the keyboard's Done action checks the three fields, sends them with a fixed folder
 * name to the listener, closes the dialog and logs an analytics event keyed by the service chosen
 * earlier. The three edit fields and the chosen index are instance state, overwritten each time a
 * dialog opens.
 */
package com.evrinex.autocadws.platform.app.webdavconnect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.platform.app.drawings.DrawingsActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.thirdPartyAuth.DropboxAuthService;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/** UI class that handles WebDAV connections (for Dropbox, Egnyte, Box.com, etc.)
 */
public class WebdavConnectView 
{
	/**
	 * Prefilled server addresses for the login dialog. The angle-bracket parts are placeholders
	 * that the URL field selects on focus, so typing replaces them.
	 */
	private final String WEBDAV_BOX_ADDRESS="https://dav.box.com/dav";
	private final String WEBDAV_BUZZSAW_ADDRESS="https://webdav.buzzsaw.com/<Site Name>";
	private final String WEBDAV_EGNYTE_ADDRESS="http://<My Company>.egnyte.com/webdav";
	private final String WEBDAV_OTHER_ADDRESS="https://";
	
	/**
	 * These must match the placeholder text inside the addresses above exactly, since indexOf
	 * searches for them there.
	 */
	private final String WEBDAV_SITE_NAME_TEMPLATE="<Site Name>";
	private final String WEBDAV_COMPANY_NAME_TEMPLATE="<My Company>";
	
	/**
	 * Each *_INDEX value is both a map key and a picker row position, so together they must cover
	 * 0 to 4 with no gaps or repeats.
	 */
	private static final String WEBDAV_BOX="Box.com";
	private static final int    WEBDAV_BOX_INDEX=1;
	
	private static final String WEBDAV_DROPBOX="Dropbox";
	private static final int    WEBDAV_DROPBOX_INDEX=0;
	
	private static final String WEBDAV_BUZZSAW="Buzzsaw";
	private static final int    WEBDAV_BUZZSAW_INDEX=2;
	
	private static final String WEBDAV_EGNYTE="Egnyte";
	private static final int    WEBDAV_EGNYTE_INDEX=3;
	
	/**
	 * Localized once, when the class is loaded.
	 */
	private static final String WEBDAV_OTHER = AndroidPlatformServices.localize("other");
	private static final int    WEBDAV_OTHER_INDEX=4;
	
	private DrawingsActivity _context=null;
	private WebdavConnectListener _webdavListener=null;
	private DropboxAuthService _dropboxAuthService=null;
	/**
	 * Static and filled in the static block below, so every view shares one index-to-name table.
	 */
	private static HashMap<Integer,String> _webdavServicesMapping=new HashMap<Integer,String>();
	/**
	 * Picker row chosen last. It is read later when the analytics event is logged.
	 */
	private int _currentWebdavService;
	/**
	 * These fields belong to the most recently built login dialog. Each showWebdavLoginScreen call
	 * replaces them, and the done handler reads them.
	 */
	private EditText userName;
	private EditText password;
	private EditText url;
	/**
	 * TEXT_SIZE goes to setTextSize, which reads it in scaled pixels. TEXT_FIELD_HEIGHT is used
	 * only as a margin in raw pixels.
	 */
	private final int TEXT_SIZE=18;
	private final int TEXT_FIELD_HEIGHT=30;

	static
	{
		_webdavServicesMapping.put(WEBDAV_DROPBOX_INDEX, WEBDAV_DROPBOX);
		_webdavServicesMapping.put(WEBDAV_BOX_INDEX, WEBDAV_BOX);
		_webdavServicesMapping.put(WEBDAV_BUZZSAW_INDEX, WEBDAV_BUZZSAW);
		_webdavServicesMapping.put(WEBDAV_EGNYTE_INDEX, WEBDAV_EGNYTE);
		_webdavServicesMapping.put(WEBDAV_OTHER_INDEX, WEBDAV_OTHER);
	}
	
	public WebdavConnectView(DrawingsActivity context, WebdavConnectListener webdavListener, DropboxAuthService dropboxAuthService)
	{
		_context=context;
		_dropboxAuthService=dropboxAuthService;
		_webdavListener=webdavListener;
	}

	public void show()
	{
	       showWebdavServicesScreen();	
	}
	
	private void showWebdavServicesScreen()
	{
		CharSequence[] items = new CharSequence[_webdavServicesMapping.size()];
	    for(int i=0;i<_webdavServicesMapping.size();i++)
	    {
	      // Looks up keys 0 to size-1, so row i shows the service whose index is i. A gap in the
	      // keys would leave a null row.
	      items[i]=_webdavServicesMapping.get(i);
	    }

	    AlertDialog.Builder builder = new AlertDialog.Builder(_context);
	    builder.setTitle(AndroidPlatformServices.localize("SB_Connect"));
	    builder.setItems(items, new DialogInterface.OnClickListener() 
	    {
	        public void onClick(DialogInterface dialog, int item) 
	        {
	        	// Saved before branching so the analytics step knows which service this login was
	        	// for.
	        	_currentWebdavService=item;
	        	switch (item) 
	        	{
                case WEBDAV_DROPBOX_INDEX:
                	showDropBoxLoginScreen();
                    break;
                case WEBDAV_BOX_INDEX:
                	// The third argument is the folder name later sent to the listener with the
                	// credentials.
                	showWebdavLoginScreen(WEBDAV_BOX, WEBDAV_BOX_ADDRESS, "box");
                	break;
                case WEBDAV_BUZZSAW_INDEX:
                	showWebdavLoginScreen(WEBDAV_BUZZSAW, WEBDAV_BUZZSAW_ADDRESS, "buzzsaw");
                	break;
                case WEBDAV_EGNYTE_INDEX:
                	showWebdavLoginScreen(WEBDAV_EGNYTE, WEBDAV_EGNYTE_ADDRESS, "egnyte");
                	break;
                case WEBDAV_OTHER_INDEX:
                	showWebdavLoginScreen(WEBDAV_OTHER, WEBDAV_OTHER_ADDRESS, "webdav");
                	break;
	        	}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	private void showDropBoxLoginScreen()
	{    
		// Hands the activity to the Dropbox auth service. No login dialog or analytics event from
		// this class follows for this row.
		_dropboxAuthService.startAuthentication(_context);
	}
	
	private void showWebdavLoginScreen(String title, String address, final String folderName)
	{    
		AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        
		LinearLayout layout=new LinearLayout(_context);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		userName = createEditText(AndroidPlatformServices.localize("username"));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels: the sides reuse the field's own padding and the top is 30.
		layoutParams.setMargins(userName.getPaddingLeft(), TEXT_FIELD_HEIGHT, userName.getPaddingRight(), 0);
		userName.setLayoutParams(layoutParams);
		userName.setTextSize(TEXT_SIZE);
		
		password = createEditText(AndroidPlatformServices.localize("password"));
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(password.getPaddingLeft(),5, password.getPaddingRight(), 0);
		password.setLayoutParams(layoutParams);
		// The password variation masks the typed characters.
		password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		password.setTextSize(TEXT_SIZE);
		
		url = new EditText(_context);
		url.setText(address);
		url.setSingleLine(true);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The bottom margin is 2*30 = 60 pixels below the address field.
		layoutParams.setMargins(url.getPaddingLeft(), TEXT_FIELD_HEIGHT, url.getPaddingRight(), 2*TEXT_FIELD_HEIGHT);
		url.setLayoutParams(layoutParams);
		url.setTextSize(TEXT_SIZE);
		
		layout.addView(userName);
		layout.addView(password);	
		layout.addView(url);
		
		builder.setView(layout);
	
		builder.setTitle(title);
		// A listener set on the builder dismisses the dialog after any click. The real handler is
		// attached to the button after show below, so a failed check leaves the dialog open.
		builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) 
			{
			}
		});
	
		builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton) 
			{
				hideWebdavLoginScreen(dialog);
			}
		});
		
		//Show the keyboard once the user name field gets focus
		final AlertDialog dialog = builder.create();
		userName.setOnFocusChangeListener(new OnFocusChangeListener() 
		{			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if (hasFocus)
				{
					// Asks the dialog window to show the soft keyboard once the username field has
					// focus.
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);				
				}
			}
		});
		
		//This is to set focus at company name or site name
		url.setOnFocusChangeListener(new OnFocusChangeListener() 
		{			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				// If both placeholders were present, the later setSelection would win. Each preset
				// address holds at most one.
				if (hasFocus == true && url !=null && url.getText()!=null && url.getText().toString() != null)
				{
					int posSite=url.getText().toString().indexOf(WEBDAV_SITE_NAME_TEMPLATE);
					int posCompany=url.getText().toString().indexOf(WEBDAV_COMPANY_NAME_TEMPLATE);
					
					if (posSite>-1)
					{
						url.setSelection(posSite, posSite+WEBDAV_SITE_NAME_TEMPLATE.length());
					}
					
					// Example: in the company address the placeholder starts at 7, after the
					// scheme, and is 12 characters long, so characters 7 to 19 are selected.
					if (posCompany > -1)
					{																	
						url.setSelection(posCompany, posCompany+WEBDAV_COMPANY_NAME_TEMPLATE.length());
					}
				}				
			}
		});
	
		// Gives the username field initial focus, which its focus listener above uses to request
		// the keyboard.
		userName.requestFocus();

		url.setOnEditorActionListener( new EditText.OnEditorActionListener()
        {   
            @Override
            public boolean onEditorAction (TextView v, int actionId, KeyEvent event)
            {
            	if (actionId == EditorInfo.IME_ACTION_DONE)
            	{
            		handleWebdavLoginScreenDoneClicked(folderName,dialog);
            	}
            	// Returning false lets the default Done handling run as well.
            	return false;
            }
        } );

		// getButton returns the buttons only after show, so the styling and the click listener
		// come after this call.
		dialog.show();
		((AlertDialog)dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TEXT_SIZE); //Cancel
		Button doneBtn = (Button)(((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE)); //OK
		doneBtn.setTextSize(TEXT_SIZE);
		// Replaces the framework's click handling, so the dialog closes only when the done handler
		// accepts the input.
		doneBtn.setOnClickListener(new View.OnClickListener() 
		{
            @Override
            public void onClick(View v) 
            {
            	handleWebdavLoginScreenDoneClicked(folderName,dialog);
            }
        });
	}

	private EditText createEditText(String hint)
	{
		EditText input = new EditText(_context);
		input.setLines(1);
		input.setHint(hint);
		input.setMaxLines(1);
		input.setSingleLine(true);
		return input;
	}

	private void handleWebdavLoginScreenDoneClicked(final String folderName, DialogInterface dialog)
	{
		String name = userName.getText().toString().trim();
     	String pwd = password.getText().toString().trim();
     	String address = url.getText().toString().trim();
     	if (address.length()==0 || name.length()==0 || pwd.length()==0)
     	{						    		
     		NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("WD_missingParams"));
     		return;
     	}
    	// The listener gets the values first, then the dialog closes, then the event is logged
    	// with the index saved in the picker.
    	_webdavListener.onMapWebdavServiceRequest(address,name,pwd,folderName);	
    	hideWebdavLoginScreen(dialog);
    	registerFlurryConnectEvent();
	}
	
	protected void hideWebdavLoginScreen(AlertDialog dialog)
	{
		// The focused view supplies the window token needed to hide the keyboard. If nothing has
		// focus, that step is skipped and the dialog is simply dismissed.
		View focusedView = dialog.getCurrentFocus();
		if (focusedView != null)
		{
			InputMethodManager imm= (InputMethodManager)_context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		}
		
		dialog.dismiss();
	}
	
	protected void hideWebdavLoginScreen(DialogInterface dialog)
	{
		// Both callers pass the AlertDialog built in showWebdavLoginScreen, so the cast holds for
		// them. Any other DialogInterface would throw ClassCastException.
		AlertDialog dlgConcrete=(AlertDialog)dialog;
		hideWebdavLoginScreen(dlgConcrete);
	}
	
	private void registerFlurryConnectEvent()
	{
	     Map <String, String> map = new HashMap<String, String>();
	        
	     String flurryValue = "";
	        
	     switch( _currentWebdavService)
	     {
	          // The Dropbox index keeps the empty value. In this class the method runs only after
	          // a WebDAV login dialog, which the Dropbox row never opens.
	          case WEBDAV_DROPBOX_INDEX:
	              break;
	                    
	         case WEBDAV_BOX_INDEX:
	             flurryValue = "Connect to Box.com";
	             break;
	                    
	         case WEBDAV_BUZZSAW_INDEX:
	             flurryValue = "Connect to Buzzsaw";
	             break;
	                    
	         case WEBDAV_EGNYTE_INDEX:
	            flurryValue = "Connect to Egnyte";
	            break;
	                  
	        case WEBDAV_OTHER_INDEX:
	           flurryValue = "Connect to Other";
	           break;
	     }
	        
	      map.put("Action", flurryValue);
	      // Sends one analytics event, whose Action entry names the chosen service.
	      FlurryAgent.onEvent( "Connect to External Storage", map );
	    }
}
