/*
 * Activity for viewing and editing a drawing's geolocation: X, Y, Z, longitude, latitude,
 * altitude, north direction and drawing units. doOnCreate reads a GeoData from the intent extras,
 * or shows zeros if it is absent, and formats each value to six decimals. Validators on the
 * longitude, latitude and north fields raise an alert whenever the text falls outside its range.
 * Back and OK both build a new GeoData from the fields and return it with RESULT_OK, while Cancel
 * returns RESULT_CANCELED. The units dialog updates the unit type and converts the altitude when
 * it switches between metric and imperial.
 */
package com.evrinex.autocadws.platform.app.drawing.location;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.drawing.drawingsettings.DrawingUnitsDialogFactory;
import com.evrinex.autocadws.platform.app.drawing.drawingsettings.UnitsTypeDelegate;
import com.evrinex.autocadws.platform.app.manager.NSettingsManager;
import com.evrinex.autocadws.platform.app.manager.NUnitsManager;
import com.evrinex.autocadws.platform.entries.GeoData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.flurry.android.FlurryAgent;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class LocationSettings extends ManagedActivity {

    //Extras to be passed to the activity
    public static final String EXT_DRAWING_DATA  = "drawingData"; //GeoData
    public static final String IS_DRAWING_METRIC = "isMetric";
    
    private GeoData _geoData;     
    private EditText _xVal;
    private EditText _yVal;
    private EditText _zVal;
    private EditText _lngVal;
    private EditText _latVal;
    private EditText _altVal;
    private EditText _northVal; 
    private TextView _unitsVal;
    private TextView _altUnit;
    private Button _ok;
    private Button _cancel;    
    /**
     * True when the current unit type is metric; it picks the "m" or "f" label and tells GeoData
     * how to read the altitude on save.
     */
    private boolean _inMeters = true;
    
    /**
     * Replaced in doOnCreate; the units dialog compares its old value with the new one to detect a
     * metric/imperial switch.
     */
    private int _unitType = 100;
    
    private static final int UNITS_DIALOG = 1;
    
    /**
     * Chooses the range by field identity and parses with the locale's NumberFormat; a
     * ParseException, including one from empty text, gives false. Example: latitude "91" fails and
     * "-90" passes; X, Y, Z and altitude accept any parseable number.
     */
    private boolean isValid(EditText txt) {
        boolean ret = false;
        double min, max;
        
        if(txt == _lngVal) {
            min = -180.0;
            max = 180.0;
        } else if(txt == _latVal) {
            min = -90.0;
            max = 90.0;
        } else if(txt == _northVal) {
            min = 0.0;
            max = 360.0;
        } else {
            min = -Double.MAX_VALUE;
            max = Double.MAX_VALUE;
        }
        
        NumberFormat formatter =  
            NumberFormat.getInstance();  
           
        try {  
            double val = formatter.parse(txt.getText().toString()).doubleValue();
            // Both bounds are inclusive, so a north value of 360 passes.
            if(!(val < min) && !(val > max)) {
                ret =true;
            }
        } catch (ParseException ex) {  
            ret = false;
        }  
        return ret;  
    }     

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void setRoundingMode(DecimalFormat df) {
    	// DOWN truncates instead of rounding, so 1.23456789 formats as "1.234567".
    	df.setRoundingMode(RoundingMode.DOWN);
    } 
    
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.location_settings);
        
        //Get the drawing data if present
        _geoData = (GeoData) getIntent().getExtras().get(EXT_DRAWING_DATA);
        
        //TextViews
        TextView lnglbl = (TextView)findViewById(R.id.locationLongitudeLbl);
        TextView latlbl = (TextView)findViewById(R.id.locationLatitudeLbl);
        TextView altlbl = (TextView)findViewById(R.id.locationAltitudeLbl);
        TextView northlbl = (TextView)findViewById(R.id.locationNorthDirectionLbl);
        TextView unitslbl = (TextView)findViewById(R.id.locationDrawingUnitsLbl);

        lnglbl.setText(AndroidPlatformServices.localize("locationLongitude"));
        latlbl.setText(AndroidPlatformServices.localize("locationLatitude"));
        altlbl.setText(AndroidPlatformServices.localize("locationAltitude"));
        northlbl.setText(AndroidPlatformServices.localize("locationNorth"));
        unitslbl.setText(AndroidPlatformServices.localize("locationUnits"));
        
        //EditTexts
        _xVal = (EditText)findViewById(R.id.locationXVal);
        _yVal = (EditText)findViewById(R.id.locationYVal);
        _zVal = (EditText)findViewById(R.id.locationZVal);
        _lngVal = (EditText)findViewById(R.id.locationLongitudeVal);
        _latVal = (EditText)findViewById(R.id.locationLatitudeVal);
        _altVal = (EditText)findViewById(R.id.locationAltitudeVal);
        _northVal = (EditText)findViewById(R.id.locationNorthDirectionVal);
        
        //TextView
        _unitsVal = (TextView)findViewById(R.id.locationUnitsVal);
        
        //Altitude
        _altUnit = (TextView) findViewById(R.id.locationAltitudeUnit);
        
        //Buttons
        _ok = (Button)findViewById(R.id.locationBtnOK);
        _cancel = (Button)findViewById(R.id.locationBtnCancel);
                        
        // At least one integer digit and exactly six decimals, so 0 shows as "0.000000".
        DecimalFormat f = new DecimalFormat("##0.000000");
        DecimalFormat fgeo = new DecimalFormat("##0.000000");
        
        // DecimalFormat.setRoundingMode exists only from API 9; older devices keep the default
        // half-even rounding.
        if(Build.VERSION.SDK_INT >= 9) {
        	setRoundingMode(f);
        	setRoundingMode(fgeo);
        }
        
        _xVal.setText(f.format(_geoData == null ? 0.000 : _geoData.getX()));
        _yVal.setText(f.format(_geoData == null ? 0.000 : _geoData.getY()));
        // Z always starts at zero, whatever GeoData holds.
        _zVal.setText(f.format(0L));
        
        _lngVal.setText(fgeo.format(_geoData == null ? 0.000 : _geoData.getLng()));
        // The validator is attached after setText, so the initial formatted value does not trigger
        // an alert.
        _lngVal.addTextChangedListener(new LocationSettingsInputValidator(_lngVal, AndroidPlatformServices.localize("locationLongitude")));        
        _latVal.setText(fgeo.format(_geoData == null ? 0.000 : _geoData.getLat()));
        _latVal.addTextChangedListener(new LocationSettingsInputValidator(_latVal, AndroidPlatformServices.localize("locationLatitude")));
        
        _altVal.setText(f.format(_geoData == null ? 0 : _geoData.getUnitConvertedAltitude(_geoData.getMeters())));
        
        _northVal.setText(f.format(_geoData == null ? 0 : _geoData.getNorth()));
        _northVal.addTextChangedListener(new LocationSettingsInputValidator(_northVal, AndroidPlatformServices.localize("locationNorth")));
        
        _unitType = NUnitsManager.getCurrentUnitType();
        
        _unitsVal.setText(AndroidPlatformServices.localize(NUnitsManager.getUnitTypeName()));
        
        // Taken from the current unit type, not from the GeoData.
        _inMeters = NUnitsManager.isMetricType(_unitType);
        
        _altUnit.setText(_inMeters ? "m" : "f");
        
        // When unit editing is not allowed, the label is disabled and greyed and gets no click
        // listener, so the units dialog cannot be opened.
        if (NSettingsManager.canEditUnits()){
        	_unitsVal.setEnabled(true);
	        _unitsVal.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                showDialog(UNITS_DIALOG);
	            }
	        });
        }else{
        	_unitsVal.setEnabled(false);
        	_unitsVal.setTextColor(Color.DKGRAY);
        }
        
        _ok.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                hideKeyboard(_xVal);
                // OK then saves through onBackPressed, so OK and the back key return the same
                // result.
                NSettingsManager.preferencesChanged();
                onBackPressed();
            }
        });
        
        _cancel.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                hideKeyboard(_xVal);
                // Returns no data, so every edit in the fields is dropped.
                LocationSettings.this.setResult(RESULT_CANCELED, null);
                LocationSettings.this.finish();
            }
        });

        // don't start with the focus on the first field
        _xVal.clearFocus();
    }
    
    /**
     * Empty, unparseable or out-of-range text all become 0.0. Example: latitude "95" parses but
     * fails isValid, so it saves as 0.0.
     */
    private double editTextToDouble(EditText et) {
        double ret;
        
        if(!et.getText().toString().equals("")) {
            NumberFormat formatter =  
            	NumberFormat.getInstance();  
               
            try {  
                double val = formatter.parse(et.getText().toString()).doubleValue();
                if(isValid(et)) {
                    ret = val;
                } else {
                    ret = 0.0;
                }            
            } catch (ParseException ex) {  
                ret = 0.0;  
            }              
        
        } else {
            ret = 0.0;
        }    
        
        return ret;
    }
    
    @Override
    public void onBackPressed() {
        // prev is kept only to decide below whether the values changed.
        GeoData prev = _geoData;
        _geoData = new GeoData();
        
        _geoData.setX(editTextToDouble(_xVal));
        _geoData.setY(editTextToDouble(_yVal));
        _geoData.setLat(editTextToDouble(_latVal));
        _geoData.setLng(editTextToDouble(_lngVal));
        double tmp = editTextToDouble(_altVal);
        // The unit flag goes with the value so GeoData can tell meters from feet.
        _geoData.setUnitConvertedAltitude(tmp, _inMeters);
        _geoData.setNorth(editTextToDouble(_northVal));
        _geoData.setMeters(_inMeters);
        
        // Flurry Event Log
        if(!_geoData.equals(prev)) {
	        Map<String,String> params = new HashMap<String, String>();
	    	params.put("Action", "GPS Settings Editing Complete");
	    	FlurryAgent.onEvent("View", params);
        }
        
        Intent retData = new Intent();
        // Returned under the same extra key it arrived with.
        retData.putExtra(EXT_DRAWING_DATA, _geoData);
        setResult(RESULT_OK, retData);
        finish();
    }

   /**
    * Only UNITS_DIALOG builds a dialog; any other id gives null.
    */
   @Override
   protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        
        switch(id) 
        {
        case UNITS_DIALOG:
            dialog = DrawingUnitsDialogFactory.createDrawingUnitsDialog(this, new UnitsTypeDelegate() {
                @Override
                public void unitsTypeChosen(DialogInterface dialog) {
                    
                    // Must be read before _unitType is replaced, since it records the unit system
                    // in use before the choice.
                    boolean wasMetric = NUnitsManager.isMetricType(_unitType);
                    
                    // get the new unit type
                    _unitType = NUnitsManager.getCurrentUnitType();
                    
                    _inMeters = NUnitsManager.isMetricType(_unitType);
                    //update the text view
                    _unitsVal.setText(AndroidPlatformServices.localize(NUnitsManager.getUnitTypeName()));
                    
                    _altUnit.setText(_inMeters ? "m" : "f");
                    
                    if(wasMetric != _inMeters) {
                        // if the unit type has changed between imperial and metric convert altitude
                        double alt = editTextToDouble(_altVal);                        
                        
                        // Feet to meters multiplies by 0.3048, and meters to feet by 3.2808399.
                        // Example: 100 ft becomes 30.480 m, and 30.48 m becomes 100.000 ft.
                        alt = _inMeters? alt * 0.3048 : alt * 3.2808399;
                        
                        // Three decimals with default rounding, unlike the six-decimal truncating
                        // format used at startup.
                        DecimalFormat f = new DecimalFormat("##0.000");
                        
                        _altVal.setText(f.format(alt));
                    }
                    
                    // finally dismiss  the dialog
                    dialog.dismiss();
                }
            });
            break;
        default:
            dialog = null;
        }
        return dialog;
    }
   /**
    * Checks the field after every edit, so clearing the field also raises the alert, and each new
    * invalid edit shows another one.
    */
   private class LocationSettingsInputValidator implements TextWatcher {

      private EditText editText;
      private String fieldName;

      public LocationSettingsInputValidator(EditText editText, String fieldName) {
         this.editText = editText;
         this.fieldName = fieldName;
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
            boolean inputIsInvalid = !isValid(editText);

         if (inputIsInvalid) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LocationSettings.this);
            // The localized field name is joined with a fixed English suffix.
            builder.setMessage(fieldName + " is invalid");

            // A null listener means OK only dismisses the alert and leaves the text as it is.
            builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
            final AlertDialog dlg = builder.create();
            dlg.show();
         }
      }
   }
}
