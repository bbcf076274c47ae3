/*
 * Row with two fields for entering a new attribute's tag and value. Pressing done, next or enter
 * on the tag moves focus to the value. The same keys on the value submit both strings to
 * approveAddNewAttribute, or send focus back to the tag if the tag is empty. The controller owns
 * one instance: it calls clear before each new entry and requestFocusOnStart whenever it places
 * the row.
 */
package com.evrinex.autocadws.platform.app.drawing.propertygrid;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

public class PropertyGridEditNewAttributeView extends RelativeLayout
{
	private PropertyGridController propertyGridController;
		
	private EditText tagEditText;
	private EditText valueEditText;
	
	public PropertyGridEditNewAttributeView(Context context, final PropertyGridController _propertyGridController) {
		
		super(context);
		
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.propertygrid_editnewattribute, this);
        
        propertyGridController = _propertyGridController;
        
        tagEditText = (EditText) findViewById(R.id.pgRowAttributeTagEdit);
        valueEditText = (EditText) findViewById(R.id.pgRowNewAttributeValue);

        tagEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() 
	    {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	        {
	            boolean handled = false;
	            // IME_NULL is the action id passed for the enter key, so a plain enter also
	            // triggers this handling.
	            if (actionId == EditorInfo.IME_ACTION_DONE ||
	            	actionId == EditorInfo.IME_ACTION_NEXT ||	           
	            	actionId == EditorInfo.IME_NULL) 
	            {	            	
	            	//if we press enter on the tag - we need to move to the value    
				    valueEditText.setFocusableInTouchMode(true);
				    valueEditText.requestFocus();
	            	
	                // Returning true consumes the action, so the keyboard's default handling of
	                // next or done does not run.
	                handled = true;
	            } 
	            return handled;
	        }
	    });
        
        valueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() 
	    {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	        {
	            boolean handled = false;
	            if (actionId == EditorInfo.IME_ACTION_DONE ||
	            	actionId == EditorInfo.IME_ACTION_NEXT ||	           
	            	actionId == EditorInfo.IME_NULL) 
	            {	         
	            	String newAttributeTag = tagEditText.getText().toString();
		    		String newAttributeValue = valueEditText.getText().toString();
			    		
		    		// An empty tag blocks submission. An empty value is accepted, and the
		    		// controller then adds the tag without a value.
		    		if(newAttributeTag.equals(""))
		    		{
		    			//set focus on the tag editor
		    			tagEditText.setFocusableInTouchMode(true);
		    			tagEditText.requestFocus();
		    		}
		    		else //we have a valid tag and we just press enter
		    		{		    			
		    			InputMethodManager imm = (InputMethodManager) propertyGridController.getDrawingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    		    // The keyboard is hidden before the controller is called, so it stays
		    		    // hidden even if the tag is then rejected as a duplicate.
		    		    imm.hideSoftInputFromWindow(tagEditText.getWindowToken(), 0);
			    		
			    		propertyGridController.approveAddNewAttribute(newAttributeTag, newAttributeValue);			    		
		    		}
			    		
	                handled = true;
	            } 
	            return handled;
	        }
	    });
    }

	public void clear()
	{
        tagEditText.setText("");
        valueEditText.setText("");
	}
	
	public void requestFocusOnStart() 
	{				
		// SHOW_IMPLICIT makes an implicit rather than forced request for the keyboard.
		tagEditText.requestFocus();
		//opens the keyboard
        InputMethodManager mgr = (InputMethodManager) propertyGridController.getDrawingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(tagEditText,InputMethodManager.SHOW_IMPLICIT);        
	}
	
}
