/*
 * One label-and-value line of the property grid. The controller fills it with setPropertyName,
 * setPropertyValue, setIndex and allowEditOnProperty. When editing is allowed, the value field is
 * enabled and a long press offers Edit or Delete. Submitting a changed value, or confirming a
 * delete, calls back into the controller with the row's index. The controller writes to the
 * manager and rebuilds the grid, which discards this row. Focusing the value hides the layers menu
 * and edit toolbar, and losing focus hides the keyboard.
 */
package com.evrinex.autocadws.platform.app.drawing.propertygrid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class PropertyGridRow extends RelativeLayout
{
	private DrawingActivity drawingActivity;
	
	private TextView propertyValueTxtView;
	private EditText valueEditText;
	/**
	 * The value as last set by setPropertyValue. Submitting an unchanged value triggers no write.
	 */
	private String originalValue;
	
	private PropertyGridController propertyGridController;
	private boolean isEditable;
	    
	private boolean _isAttribute = false;
	private boolean _isInputValid = false;
	private boolean _isKeyboardOn = false;
	
	/**
	 * Position in the category's property list, passed back to propertyWasChanged and
	 * removeAttribute.
	 */
	private int index;
	private String _categoryName;
	
	/**
	 * which is the position in the options array built in the long-press handler: 0 focuses the
	 * value field and 1 asks for delete confirmation.
	 */
	protected DialogInterface.OnClickListener onOptionsItemClickListener = new DialogInterface.OnClickListener() 
	{
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
			switch(which)
			{
			case 0: //edit
				valueEditText.requestFocus();
				break;
			case 1: //delete
				showDeleteAlert();
				break;
			}	
		}
	};
	
	protected DialogInterface.OnClickListener deleteAttributeClicked = new DialogInterface.OnClickListener() 
	{
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{		
			// Reached only from the positive button of showDeleteAlert.
			propertyGridController.removeAttribute(index);									
		}
	};
	
	public void setIsAttribute(boolean isAttribute)
	{
		this._isAttribute = isAttribute;
	}
	
	public void setCategoryName(String categoryName)
	{
		this._categoryName = categoryName;
	}
	
	public PropertyGridRow(Context context, PropertyGridController _propertyGridController) 
	{
		super(context);
		
		// The context must be the DrawingActivity, or this cast fails.
		drawingActivity = (DrawingActivity)context;
		
		propertyGridController = _propertyGridController;
		
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.propertygrid_row, this);
        
        propertyValueTxtView = (TextView) findViewById(R.id.pgRowPropertyName);
        valueEditText = (EditText) findViewById(R.id.pgRowPropertyValue);
        
        setListeners();
	}

	void setListeners()
	{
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
		    		// For example, if the original is "A" and the user submits "A" again, nothing
		    		// is written. If a new attribute entry is open, focus returns to its tag
		    		// field.
		    		String newValue = valueEditText.getText().toString();
		    		
		    		//in case the value is different than the original
		    		if(!newValue.equals(originalValue))
		    		{
			    		InputMethodManager imm = (InputMethodManager) propertyGridController.getDrawingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			    		imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
			    		
			    		// This ends in updateData, which replaces this row with a new instance.
			    		propertyGridController.propertyWasChanged(index, valueEditText.getText().toString());
			    		
		    		}
		    		else if(propertyGridController.isDuringEdit())
		    		{
		    			//set focus again to the add new attribute
		    			propertyGridController.editNewAttributeView.requestFocusOnStart();
		    			 
		    		}
		    		
		    		// Clearing focus fires the focus listener below, which hides the keyboard.
		    		valueEditText.clearFocus();
		            
	                handled = true;
	            }
	            
	            return handled;
	        }

	    });

		
	    valueEditText.setOnFocusChangeListener(new OnFocusChangeListener() 
	    {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
				if (hasFocus == true)
				{
					startEditValue();
				}			
				else
				{
					InputMethodManager imm = (InputMethodManager) propertyGridController.getDrawingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
				}
			}
		});
	}
	
	private void startEditValue()
	{
		if (valueEditText != null)
		{	
			  drawingActivity.hideLayersMenu();
			  // Hides the edit toolbar so it does not compete with value entry.
			  drawingActivity.getDrawingView().getToolbarView().hideEditToolbar();			  			  		  
		}
	}	
	
	void setPropertyName(String propertyName)
	{
		propertyValueTxtView.setText(propertyName);
	}
	
	void setPropertyValue(String value)
	{
		valueEditText.setText(value);
		
		// Recorded after setText, so the editor listener compares against the value that is
		// displayed.
		originalValue = value;
	}

	void allowEditOnProperty(boolean shouldAllow)
	{
		isEditable = shouldAllow;
		
		valueEditText.setEnabled(isEditable);
		
		if (isEditable == false)
		{
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)propertyValueTxtView.getLayoutParams();
			// These margins are raw pixels, not dp. Editable rows add 4 px below the label.
			params.setMargins(8, 4, 0, 0);

			propertyValueTxtView.setLayoutParams(params);
			
			// Removes any long-press menu left from an earlier editable state.
			this.setOnLongClickListener(null);
		}	
		else
		{
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)propertyValueTxtView.getLayoutParams();
			params.setMargins(8, 4, 0, 4);

			propertyValueTxtView.setLayoutParams(params);
			
			this.setOnLongClickListener(new OnLongClickListener()
			{
			    
			    @Override
			    public boolean onLongClick(View v) 
			    {				    	
			    	//show the Edit and Delete options
			    	AlertDialog.Builder builder = new AlertDialog.Builder(propertyGridController.getDrawingActivity());
					builder.setTitle(propertyValueTxtView.getText());
					
					// The order of this array fixes the which values 0 and 1 handled by
					// onOptionsItemClickListener.
					String attributeOptions[] = { AndroidPlatformServices.localize("edit"), AndroidPlatformServices.localize("delete") };
					  
					builder.setItems(attributeOptions, onOptionsItemClickListener);

					AlertDialog dialog = builder.create();
					dialog.show();
					
					return true;
			    }
			});
		}
	}

	private void showDeleteAlert()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(propertyGridController.getDrawingActivity());
		
		builder.setMessage(AndroidPlatformServices.localize("PG_DeleteAttributeMsg"));
		
		builder.setPositiveButton(AndroidPlatformServices.localize("OK"), deleteAttributeClicked);
		builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), null);

		builder.setOnCancelListener(null);
		
		AlertDialog dlg = builder.create();
		dlg.show();
	}

	EditText getValueEditText()
	{
		return valueEditText;
	}

	void setIndex(int _index)
	{
		index = _index;
	}    

}
