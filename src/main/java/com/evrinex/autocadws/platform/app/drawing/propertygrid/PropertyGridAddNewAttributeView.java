/*
 * Inflates the add-attribute row layout and labels it with the upper-cased localized string for
 * PG_AddNewAttribute. A tap anywhere on the row is passed to the controller's
 * addNewPropertyRequested, and the controller decides whether an edit row opens.
 */
package com.evrinex.autocadws.platform.app.drawing.propertygrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class PropertyGridAddNewAttributeView extends RelativeLayout
{
	private TextView addAttributeTxt;
	private PropertyGridController propertyGridController;		
	
	public PropertyGridAddNewAttributeView(Context context, final PropertyGridController _propertyGridController) {
		
		super(context);
				
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.propertygrid_addnewattribute, this);
        
        propertyGridController = _propertyGridController;
        
        addAttributeTxt = (TextView) findViewById(R.id.pgRowAddNewAttrLbl);
      
        // The listener is set on the whole layout rather than the label, so the full row is the
        // tap target.
        setOnClickListener(new OnClickListener()
        {				
			@Override
			public void onClick(View view) {
											
					// The controller ignores this while a new attribute is already being edited,
					// so repeated taps do not stack edit rows.
					propertyGridController.addNewPropertyRequested();								
			}
		});
          
		addAttributeTxt.setText(AndroidPlatformServices.localize("PG_AddNewAttribute").toUpperCase());
	
	}
	
}
