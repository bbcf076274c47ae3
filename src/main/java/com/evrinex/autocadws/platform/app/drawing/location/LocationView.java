/*
 * Shows a GPS fix as longitude, latitude and altitude text in a toolbar inflated into this layout,
 * alongside an add button and a second button whose labels follow the Mark or Edit state. Each
 * time the window becomes visible, the fields are cleared, the progress bar is shown and the add
 * button is disabled. Each locationUpdated call then fills the fields on the UI thread, hides the
 * progress bar and re-enables the add button if editing is allowed. Hiding the window reports
 * closure to the owning DrawingActivity, which also supplies the metres-or-feet preference.
 */
package com.evrinex.autocadws.platform.app.drawing.location;

import android.annotation.TargetApi;
import android.app.Activity;
import android.location.Location;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class LocationView extends LinearLayout
{
	/**
	 * Mark labels the buttons mark and cancel, and Edit labels them edit and done; see setState.
	 */
	public static enum State {Mark, Edit};
	private State state;
	
    private TextView _txtLong;
    private TextView _txtLat;
    private TextView _txtAlt;
    
    private DrawingActivity context;
    
    private Location location;
    
    /**
     * Re-read from the activity each time the view becomes visible; it decides both the altitude
     * conversion and the m or ft suffix.
     */
    private boolean inMeters = true;
    
    /**
     * Only gates enabling the add button when a fix arrives; setAllowEditing also applies it to
     * the button at once.
     */
    private boolean allowEditing = true;
    
    public LocationView(DrawingActivity _context)
    {
            super(_context);
            
            context = _context;
            LayoutInflater inflater = (LayoutInflater)  _context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.toolbar_gps_position, this);
            _txtLong = (TextView)findViewById(R.id.txtLong);
            _txtLat = (TextView)findViewById(R.id.txtLat);
            _txtAlt = (TextView)findViewById(R.id.txtAlt);     
    }
    
    @Override
	protected void onWindowVisibilityChanged(int visibility) {
		// GONE and INVISIBLE both count as closing. Any other visibility resets the display, so
		// values from an earlier session are not shown before a new fix.
		if ((visibility == View.GONE) || (visibility == View.INVISIBLE ))
		{
			context.locationViewClosed();	
		}
		else
		{
	    	findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
	    	
	    	inMeters = context.isShowLocationInMeters();
	    	
	    	//clear fields
	    	_txtLong.setText("");
	        _txtLat.setText("");
	        _txtAlt.setText("");
	        
	    	//find add button
	 		Button b_add = (Button) this.findViewById(R.id.btnAdd);
	 		// Stays disabled, with the disabled background, until locationUpdated delivers a fix.
	 		b_add.setEnabled(false);
	 	    b_add.setBackgroundDrawable(getResources().getDrawable(R.drawable.gps_blue_btn_dis_bg));
	 	    
	 	    b_add.setGravity(17);
			b_add.setPadding(0, 0, 0, 0);
		}
	}
    
    public void setState(State _state)
    {
    	state = _state;
    	String addExpl = null, diskExpl = null;
    	
    	if (state == State.Mark)
    	{
    		addExpl = AndroidPlatformServices.localize("mark");
    		diskExpl = AndroidPlatformServices.localize("cancel");
    	}
    	else
    	{
    		addExpl = AndroidPlatformServices.localize("edit");
    		diskExpl = AndroidPlatformServices.localize("done");
    	}
	    
	    Button b_add = (Button) this.findViewById(R.id.btnAdd);
	    b_add.setText(addExpl);
	    
	    Button b_disc = (Button) this.findViewById(R.id.btnDone);
	    b_disc.setText(diskExpl);
    }
    
    public State getState()
    {
    	return state;
    }
    
    @TargetApi(9)
	public void setRoundingMode(DecimalFormat df)
    {
    	// Truncates toward zero instead of the default half-even rounding, so 51.5074987 shows as
    	// 51.50749. The API 9 annotation marks the call, and the SDK_INT check in locationUpdated
    	// decides whether it runs.
    	df.setRoundingMode(RoundingMode.DOWN);
    }
    
    public void locationUpdated(Location _location)
    {
    	// Stored before posting; the Runnable reads this field when it runs, so if a newer fix
    	// arrives first, the newer one is shown.
    	location = _location;
		
		// Posted to the UI thread so the text and button changes happen there, whatever thread
		// delivered the fix.
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
	    		DecimalFormat df = new DecimalFormat("##0.00000");
	    		if(Build.VERSION.SDK_INT >= 9)
		    		setRoundingMode(df);
		   	    double latD = location.getLatitude();
		   	    double longD = location.getLongitude();
		   	    _txtLong.setText(df.format(longD));
		   	    _txtLat.setText(df.format(latD));
		   	 
		   	    String metric = "";
				if (inMeters)
				{
					metric = "m";
				}
				else
				{
					metric = "ft";
				}
		   	    DecimalFormat ad = new DecimalFormat("##0.0##");
		   	    double alt = location.getAltitude();
		   	    // Converts metres to feet. For example, 100 m becomes 328.08399, which ##0.0##
		   	    // formats as 328.084ft.
		   	    if(!inMeters)
						alt = alt * 3.2808399;
		   	    
		   	    String altS = ad.format(alt);
				
				//Set altitude
		   	    _txtAlt.setText(altS + metric);
		   	    
		   	    //hide progress bar
		   	    findViewById(R.id.progressBar).setVisibility(View.GONE);
		   	    
		   	    //when ready enable add button
		   	    Button b_add = (Button) LocationView.this.findViewById(R.id.btnAdd);
				    // When editing is disallowed, the button is left as it is here rather than
				    // being disabled.
				    if(allowEditing)
				    {
					    b_add.setEnabled(true);
					    
					    b_add.setBackgroundDrawable(getResources().getDrawable(R.drawable.gps_blue_btn_bg));
				    }
				    
				    b_add.setGravity(17);
				    b_add.setPadding(0, 0, 0, 0);	
			}
		});
    }
    
    public void setAllowEditing(boolean _allowEditing)
    {
    	allowEditing = _allowEditing;
    	
	    Button b_add = (Button) this.findViewById(R.id.btnAdd);
	    b_add.setEnabled(allowEditing);
    }
}
