/*
 * Form started by PlotActivity for a result, used to collect recipients and a message for a
 * plotted file. doOnCreate fills the title and the attachment label from the file and printer
 * extras. It also wires the contacts and send buttons, and a ContactListHandler manages the
 * recipient field. A successful send returns RESULT_OK with the message and recipient text, which
 * PlotActivity appends before plotting.
 */
package com.evrinex.autocadws.platform.app.web.plot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.util.ContactListHandler;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class SendPlotActivity extends ManagedActivity {
	
	private TextView				_title;
	private TextView 			    _sendAttachment;
	private android.widget.EditText	_txtTo;
	private android.widget.EditText	_txtContent;
	
	private android.widget.Button		_sendBtn;
	private ContactListHandler			_contactHandler;
	private String                      _printerName;
	
	@Override
	protected void doOnCreate(Bundle savedInstanceState) {

	    super.doOnCreate(savedInstanceState);
		
		setContentView(R.layout.send_plot);
		
		_title = (TextView)findViewById(R.id.titlelbl);
        _sendAttachment = (TextView)findViewById(R.id.send_attachment);
		Bundle bundle = getIntent().getExtras();
        _title.setText(AndroidPlatformServices.localize("sendFile"));
		if (bundle != null) {
            String fileName = bundle.getString(PlotActivity.FILE_NAME_EXTRA);
            // Cuts at the first dot, so "plan.v2.dwg" becomes "plan".
            if(fileName.contains(".")){
                fileName = fileName.substring(0, fileName.indexOf("."));
            }

			if (fileName != null && fileName.length() > 0)
            {
                _printerName = bundle.getString(PlotActivity.PRINTER_NAME);
                // The extension comes from the printer name, ignoring case. Any name other than
                // pdf or dwf leaves the label unchanged.
                if(_printerName.toLowerCase().equals("pdf")){
                    _sendAttachment.setText(fileName + ".pdf");
                }else if (_printerName.toLowerCase().equals("dwf")) {
                    _sendAttachment.setText(fileName + ".dwf");
                }

            }
		}
        _txtTo = (EditText)findViewById(R.id.send_txtTo);
        _txtTo.setHint(AndroidPlatformServices.localize("to"));

		ImageButton contactsBtn = (ImageButton)findViewById(R.id.send_contactsBtn);
		contactsBtn.setOnClickListener(contactsClickListener);
		
		_txtContent = (EditText)findViewById(R.id.send_txtContent);
		_txtContent.setText(AndroidPlatformServices.localize("likeToShareText"));

		_sendBtn = (Button)findViewById(R.id.send_sendBtn);
		_sendBtn.setText(AndroidPlatformServices.localize("send"));
		_sendBtn.setOnClickListener(sendClickListener);
		
		_contactHandler = new ContactListHandler(this, _txtTo);
	}
	
	private View.OnClickListener contactsClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			contactsButtonClicked();
		}
	};
	
	private View.OnClickListener sendClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			sendButtonClicked();
		}
	};

	private void contactsButtonClicked(){		
		_contactHandler.show();
	}
	
	private void sendButtonClicked(){
		// A true result locks the form and sends; false leaves the fields editable.
		boolean show = _contactHandler.handlEmailValidation(true);
		
		udpateActivityView(show);
		
		// Hide the on-screen keyboard		
		InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    // The keyboard is hidden whether or not the send goes ahead.
	    inputManager.hideSoftInputFromWindow(_sendBtn.getWindowToken(), 0);
	   
		if (show) {
			hideSendPlot();
			
			// _printerName is set only when the file extra was present. For example, "pdf" logs
			// the Action "Plotting As PDF" with PlotType "PDF".
			String plotFormat = _printerName.toUpperCase();
			Map<String, String> flurryEventDict = new HashMap<String, String>();
			flurryEventDict.put("Action", "Plotting As " + plotFormat);
			flurryEventDict.put("PlotType", plotFormat);
			FlurryAgent.onEvent("Plot", flurryEventDict);
		}
	}
	
	@Override
	public void doOnActivityResult(int reqCode, int resultCode, Intent data) {
		super.doOnActivityResult(reqCode, resultCode, data);
		
		// Every result is forwarded to the contact handler.
		_contactHandler.onActivityResult(reqCode, resultCode, data);
	}
	
	/**
	 * Passing true makes the recipient field, message field and send button unclickable.
	 */
	public void udpateActivityView(boolean sharing){
		
		setElementClickable(_txtTo, !sharing);
		setElementClickable(_txtContent, !sharing);
		setElementClickable(_sendBtn, !sharing);
	}
	
	private void hideSendPlot(){				
		// The launching intent is reused as the result, so its file and printer extras go back
		// along with the message and recipients.
		Intent retIntent = getIntent();
		retIntent.putExtra(PlotActivity.MESSAGE_EXTRA, _txtContent.getText().toString());
		retIntent.putExtra(PlotActivity.SEND_TO_EXTRA, _txtTo.getText().toString());
		setResult(RESULT_OK, retIntent);
		finish();
	}
}
