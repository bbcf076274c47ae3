/*
 * A preference dialog that edits the byte limit for offline drawing storage. When bound, it shows
 * the current limit in whole gigabytes if it is an exact multiple of one, otherwise in megabytes,
 * and checks the matching unit. OK parses the number and scales it by the chosen unit. It then
 * clamps the result between zero and free space plus the space drawings already use, stores it,
 * and notifies the settings activity. Cancel stores nothing.
 */
package com.evrinex.autocadws.platform.app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.storage.AndroidStorageServices;

public class SelectLocalStorageLimitDialog extends DialogPreference
{
	/**
	 * The lower clamp in bytes; it is also compared against the gigabyte remainder below.
	 */
	private static final int VT_DISKSPACELIMIT_MINBYTES = 0;	
	/**
	 * 1024*1024*1024 is 1073741824, which still fits in int before it is widened to double.
	 */
	private static final double VT_GIGABYTE = (1024*1024*1024);	
	private static final double VT_MEGABYTE = (1024*1024);
	
	private RadioButton _mbRadioButton; // megabyte size selection
	private RadioButton _gbRadioButton; // gigabyte size selection
	private EditText _localStorageText;
	
	public SelectLocalStorageLimitDialog(Context context, AttributeSet attrs) 
	{	
		super(context, attrs);
		setDialogLayoutResource(R.layout.select_storage_limit);
	}	
	
	@Override
	protected View onCreateDialogView()
	{
		View view = super.onCreateDialogView();			
		
		// title will be set up on onPrepareDialogBuilder method...
		_mbRadioButton = (RadioButton)view.findViewById(R.id.radioButtonMB);
		_gbRadioButton = (RadioButton)view.findViewById(R.id.radioButtonGB);
		_localStorageText = (EditText)view.findViewById(R.id.txtLocalStorage);
		
		// The click listeners uncheck the other unit, so only one unit is checked and
		// updateOfflineDiskUsageLimit reads it correctly.
		_mbRadioButton.setOnClickListener(onClickMBRadioButtonListener);
		_gbRadioButton.setOnClickListener(onClickGBRadioButtonListener);
		
		return view;
	}
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) 
	{		
		super.onPrepareDialogBuilder(builder);
		
        builder.setTitle(AndroidPlatformServices.localize("local_storage_limit"));
		builder.setPositiveButton(AndroidPlatformServices.localize("OK"), yesButtonListener);
		builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), null);			
	}	
	
	@Override
    protected void onBindDialogView(View view)
    {
        super.onBindDialogView(view);

        updateDialogViews();
    }
	
	private void updateDialogViews()
	{
		double spaceLimit = NAndroidAppManager.getInstance().getOfflineDiskUsageLimit();
		Integer size;
		
		// Examples: 2147483648 bytes divides evenly and shows 2 GB; 1610612736 leaves a remainder
		// and shows 1536 MB; anything under one gigabyte always shows in MB.
		if ((spaceLimit < VT_GIGABYTE) || ((spaceLimit % VT_GIGABYTE) != VT_DISKSPACELIMIT_MINBYTES))
		{
			// The int cast drops any fraction of a megabyte from the displayed value.
			size = (int)(spaceLimit / VT_MEGABYTE);
			_gbRadioButton.setChecked(false);
			_mbRadioButton.setChecked(true);
		}
		else
		{
			size = (int)(spaceLimit / VT_GIGABYTE);
			_gbRadioButton.setChecked(true);
			_mbRadioButton.setChecked(false);
		}

		// append adds to whatever the field already holds rather than replacing it.
		_localStorageText.append(size.toString());
	}
	
	private void updateOfflineDiskUsageLimit()
	{
		String bytesStr = _localStorageText.getText().toString();
		// An empty field or a lone decimal point counts as 0.
		if (bytesStr.length() == 0 || bytesStr.equals("."))
			bytesStr = "0";
		// Any other non-numeric text, such as "1.2", throws NumberFormatException here.
		double bytes = Double.parseDouble(bytesStr);
		if (_gbRadioButton.isChecked())
			bytes *= VT_GIGABYTE;
		else // megabyte radio button
			bytes *= VT_MEGABYTE;

		double freeSpace = AndroidStorageServices.freeSpace();
		double usedSpace = NAndroidAppManager.getInstance().calculateCurrentUserDrawingsDiskUsage(false);		
		// The cap lets the limit cover what drawings occupy now plus what is still free; e.g. 10
		// GB requested with 3 GB free and 1 GB used stores 4 GB.
		if (bytes > (freeSpace + usedSpace)) 
			bytes = (freeSpace + usedSpace);
		else if (bytes < VT_DISKSPACELIMIT_MINBYTES) 
			bytes = VT_DISKSPACELIMIT_MINBYTES;

		NAndroidAppManager.getInstance().setOfflineDiskUsageLimit(bytes);	
		SettingsActivity settingsContext = ((SettingsActivity)getContext());
        settingsContext.dataChanged();
	}	
	
	private View.OnClickListener onClickMBRadioButtonListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			_gbRadioButton.setChecked(false);
		}
	};
	
	private View.OnClickListener onClickGBRadioButtonListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			_mbRadioButton.setChecked(false);
		}
	};	
	
	/**
	 * Saving happens only through OK; the cancel button has no listener.
	 */
	private android.content.DialogInterface.OnClickListener yesButtonListener = new android.content.DialogInterface.OnClickListener() 
	{
		public void onClick(DialogInterface dialog, int which) 
		{
			updateOfflineDiskUsageLimit();
		}
	};	
}
