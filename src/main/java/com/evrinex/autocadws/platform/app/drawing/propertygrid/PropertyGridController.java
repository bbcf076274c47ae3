/*
 * Builds the property panel for the current drawing selection and rebuilds it when things change.
 * The constructor creates one edit row, one add-attribute row and one transparent filler that are
 * reused. It then attaches a PropertyGridView to the parent. updateData empties the view's
 * placeholder and refills it from AndroidPropertyGridManager. Editing a value, adding or removing
 * an attribute, and showing or closing the grid each call updateData to rebuild the list.
 * addNewPropertyRequested instead patches the placeholder in place. The duringNewAttributeEdit
 * flag is shared by these paths: it decides whether a rebuild re-inserts the edit row and whether
 * a new add request is accepted.
 */
package com.evrinex.autocadws.platform.app.drawing.propertygrid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.propertygrid.AndroidPropertyGridManager;

import java.util.HashMap;
import java.util.List;

public class PropertyGridController
{
    //duplicate key set
    HashMap<String, Integer> mapTagsCount;
    /**
     * Compared with category names from the manager. The edit and visibility decision uses a
     * case-insensitive match, while separators and the appending of the edit and add rows use an
     * exact match.
     */
    public static final String CATEGORY_ATTRIBUTES = "PG_Attributes";  
    
    /**
     * These three views are reused across every rebuild. clearPlaceHolder detaches them and
     * updateData adds them back, so text typed into the edit row is kept through a refresh.
     */
    PropertyGridAddNewAttributeView addNewAttributeView;
    PropertyGridEditNewAttributeView  editNewAttributeView;
    View fillerView;
    
    /**
     * Set by addNewPropertyRequested and cleared by a successful approveAddNewAttribute or by
     * handlePropertyGridClosed. While it is set, updateData re-inserts the edit row and further
     * add requests are ignored.
     */
    private boolean duringNewAttributeEdit = false;
	
    private DrawingActivity drawingActivity;    
    private PropertyGridView view;
    /**
     * Width in dp of the side panel in tablet layout; the constructor converts it to pixels.
     */
    private static final int PROPERTY_GRID_WIDTH = 340;
    
    DrawingActivity getDrawingActivity()
    {
    	return drawingActivity;
    }
    
    public PropertyGridController(DrawingActivity context, ViewGroup parent)
    {
    	// set fields
		drawingActivity = context;
		editNewAttributeView = new PropertyGridEditNewAttributeView(drawingActivity, this);
	    addNewAttributeView  = new PropertyGridAddNewAttributeView(drawingActivity, this);
	    fillerView = new LinearLayout(drawingActivity);
	    fillerView.setBackgroundColor(Color.TRANSPARENT);
	    
		view = new PropertyGridView(context);				
		
		// Pixels per dp. For example, at density 2.0 the 340 dp tablet panel becomes 680 px.
		float unit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
		
		RelativeLayout.LayoutParams params;
		// Tablet layout docks the grid as a fixed-width column at the top right; otherwise the
		// grid fills the parent.
		if(drawingActivity.useTabletLayout())   
		{
			params = new RelativeLayout.LayoutParams((int)(PROPERTY_GRID_WIDTH*unit), RelativeLayout.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP); 
     	}
		else
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);			
					
		// The list is filled before the view is added to the parent below.
		updateData();

		view.getCloseButton().setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) {
				drawingActivity.hidePropertyGrid();
			}
		});

		parent.addView(view, params);
    }
    
    public boolean isDuringEdit()
    {
    	return duringNewAttributeEdit;
    }
    
    public void updateData()
    {		
		// Every call starts from an empty placeholder, so all rows, separators and the reused
		// views are added again below.
		view.clearPlaceHolder();
		
		String currentTitle;
		// In tablet layout the title comes from getCurrentTitle; in phone layout it comes from
		// getSelectedShapeName.
		if (drawingActivity.useTabletLayout())
			currentTitle = AndroidPropertyGridManager.getInstance().getCurrentTitle();
		else
			currentTitle = AndroidPropertyGridManager.getInstance().getSelectedShapeName();
		
		view.setTitle(currentTitle);		
		
		// With nothing selected, only the message is shown and the placeholder stays empty,
		// including no filler.
		if (drawingActivity.selectionSize() == 0)
		{		
			view.showNothingSelectedMessage();
		}
		else
		{
			view.hideNothingSelectedMessage();

			List<String> categoryNames = AndroidPropertyGridManager.getInstance().getSelectedShapesCategories();

			for (String category : categoryNames) 
			{
				addCategoryTitleView(category);
				addCategorySeparator();

				// The names list and the values list are read in parallel by index, so they must
				// have the same length and order.
				List<String> propertyNames = AndroidPropertyGridManager.getInstance().getSelectedShapesPropertiesByCategory(category);
				List<String> propertyValues = AndroidPropertyGridManager.getInstance().getSelectedShapesPropertiesValuesByCategory(category);	
				
				// at this moment we assume that only attributes can be changed
				boolean canEdit = false;
				// Editing is allowed only in the attributes category, and only when no tag appears
				// twice. For example, tags [A, B, A] hide the add row and make every attribute row
				// read-only.
				if (category.equalsIgnoreCase(CATEGORY_ATTRIBUTES))
				{
					if(!hasSameTagAttribute(propertyNames))
					{
						addNewAttributeView.setVisibility(View.VISIBLE);
						canEdit = true;
					}
					else
					{
						addNewAttributeView.setVisibility(View.GONE);
					}
					// Only the attributes category sets the add view's enabled state.
					addNewAttributeView.setEnabled(canEdit);
				}

				for (int i = 0; i < propertyNames.size(); i++)
				{
					String propertyName = propertyNames.get(i);

					// An empty localization falls back to the raw property key.
					String localizedName = AndroidPlatformServices.localize(propertyName);
					if (localizedName.equals(""))
						localizedName = propertyName;

					PropertyGridRow row = new PropertyGridRow(drawingActivity, this);
					row.setPropertyName(localizedName);
					row.setPropertyValue(propertyValues.get(i));
					// The index is the row's position in its category list. The row passes it back
					// to propertyWasChanged or removeAttribute.
					row.setIndex(i);
					row.setCategoryName(category);		

					// Rows in other categories, and attribute rows with duplicate tags, are
					// neither attributes nor editable, so they get no long-press menu.
					row.setIsAttribute(canEdit);
					row.allowEditOnProperty(canEdit);

					view.addViewToPlaceHolder(row);						

					//add a separator under every row, except the last row of a non-attributes category
					if(!(!category.equals(CATEGORY_ATTRIBUTES) && (i == (propertyNames.size() - 1)))){																				
						// For example, three attribute rows get three separators, so the last one
						// divides them from the edit or add row. Three rows of another category
						// get only two.
						addRowSeparator();											
					}																					
				}

				// While an edit is active, the edit row goes below the existing attributes and
				// above the add row. This matches the order addNewPropertyRequested builds.
				if (category.equals(CATEGORY_ATTRIBUTES))
				{
					if(duringNewAttributeEdit)
					{
						view.addViewToPlaceHolder(editNewAttributeView);    
						editNewAttributeView.requestFocusOnStart();
						addRowSeparator();
					}
					
					view.addViewToPlaceHolder(addNewAttributeView);    		
				}			
			}
			
			// Tablet layout ends the list with the 100 dp transparent filler, inset by 10 dp on
			// each side, which leaves empty space after the last row.
			if(drawingActivity.useTabletLayout())
			{
				int fillerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, 
						drawingActivity.getResources().getDisplayMetrics());			
				LinearLayout.LayoutParams paramsFiller = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fillerHeight);						
				int paddingFillerDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, 
		  			    drawingActivity.getResources().getDisplayMetrics());							
				paramsFiller.setMargins(paddingFillerDP, 0, paddingFillerDP, 0);			
				
				view.getPlaceHolder().addView(fillerView, paramsFiller);
			}
		}		
    }

    private boolean hasSameTagAttribute(List<String> propertyNames)
	{   
		// The map is rebuilt on each call and kept in the field so that approveAddNewAttribute can
		// reject an existing tag. Because the loop returns at the first repeat, the map then holds
		// only the tags before it.
		mapTagsCount = new HashMap<String, Integer>();
		
		for(int i = 0; i < propertyNames.size(); i++)
		{
			if(mapTagsCount.containsKey(propertyNames.get(i)))
			{
				return true;
			}
			
			mapTagsCount.put(propertyNames.get(i), 1);
		}
		
		return false;
	}
    
	private void addCategoryTitleView(String category) 
	{ 
		TextView textViewCategory = new TextView(drawingActivity);	
		textViewCategory.setTextSize(18);
		textViewCategory.setTextColor(Color.parseColor("#999999"));
		textViewCategory.setText(AndroidPlatformServices.localize(category).toUpperCase());
		textViewCategory.setTypeface(null, Typeface.BOLD);

		int paddingTopDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, 
				drawingActivity.getResources().getDisplayMetrics());    
		int paddingLeftDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, 
				drawingActivity.getResources().getDisplayMetrics());    

		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(paddingLeftDP, paddingTopDP, 0, 0);
		view.getPlaceHolder().addView(textViewCategory, params);
	}

	private void addCategorySeparator()
	{					
		// Category separators are 2 dp thick and row separators 1 dp, in the same color.
		addSeparator(Color.parseColor("#B6BCC2"), 2);
	}	

	private void addRowSeparator()
	{
		addSeparator(Color.parseColor("#B6BCC2"), 1);
	}
	
	private void addSeparator(int color, int height) 
	{	
		LinearLayout separator = new LinearLayout(drawingActivity);
		separator.setBackgroundColor(color);

		// The height argument is in dp. For example, 2 becomes 4 px at density 2.0.
		int paddingSeparatorDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, 
				drawingActivity.getResources().getDisplayMetrics());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, paddingSeparatorDP);
		// 10 dp side margins inset the line from the panel edges.
		int paddingSeparatorMarginDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, 
				drawingActivity.getResources().getDisplayMetrics());		
		params.setMargins(paddingSeparatorMarginDP, 0, paddingSeparatorMarginDP, 0);

		view.getPlaceHolder().addView(separator, params);
	}		
 
    void propertyWasChanged(int index, String value)
    {
    	// The index is the row's position within its category, as set by setIndex in updateData.
    	AndroidPropertyGridManager.getInstance().setAttributeValue(index, value);  
    	updateData();
    }
    
    public void approveAddNewAttribute(String tag, String value)
    {
    	// Checks the tag against those collected by the last hasSameTagAttribute call. A duplicate
    	// leaves the flag set and the edit row open, and the activity reports it.
    	if(!mapTagsCount.containsKey(tag))
    	{
    		// Cleared before updateData so the rebuild leaves the edit row out.
    		duringNewAttributeEdit = false;
			    		
    		// An empty value is added with addAttribute and the tag alone; any other value goes
    		// through addAttributeWithValue.
    		if(value.equals(""))
        	{
        		AndroidPropertyGridManager.getInstance().addAttribute(tag);
        	}
        	else
        	{
        		AndroidPropertyGridManager.getInstance().addAttributeWithValue(tag, value);
        	}
    		
    		updateData();    		    		
    	}
    	else
    	{
    		drawingActivity.onDuplicateAttributeTag();
    	}    	
    }
    
    public void removeAttribute(int index)
    {
    	AndroidPropertyGridManager.getInstance().removeAttribute(index);    
    	updateData();
    }
  
    void addNewPropertyRequested() 
    {
    	//in this case the "+" add button should not behave
    	if(!duringNewAttributeEdit)
    	{    	
    		// Hides the layers menu before the edit row takes focus.
    		drawingActivity.hideLayersMenu();
       	 	
	      	duringNewAttributeEdit = true;

	      	// The fields are emptied here rather than on close, so each new request starts blank.
	      	editNewAttributeView.clear();   
	      	// The add row is removed and appended again so that the edit row and one separator sit
	      	// directly above it.
	      	view.removeViewFromPlaceHolder(addNewAttributeView);
	    	view.addViewToPlaceHolder(editNewAttributeView);   
	    	addRowSeparator();
	    	view.addViewToPlaceHolder(addNewAttributeView);   
	    	
	    	if(drawingActivity.useTabletLayout())
			{
	    		//do this to put the filler to the end of the list
	    		view.removeViewFromPlaceHolder(fillerView);
	    		
		    	// Uses the same 100 dp height and 10 dp margins as the filler in updateData; keep
		    	// the two in step.
		    	int fillerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, 
		  			    			drawingActivity.getResources().getDisplayMetrics());			
		  		LinearLayout.LayoutParams paramsFiller = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fillerHeight);						
		  		int paddingFillerDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, 
					    			drawingActivity.getResources().getDisplayMetrics());							
		  		paramsFiller.setMargins(paddingFillerDP, 0, paddingFillerDP, 0);			
				
	  			view.getPlaceHolder().addView(fillerView, paramsFiller);
			}
	    	
	    	// Focuses the tag field and asks for the soft keyboard.
	    	editNewAttributeView.requestFocusOnStart();
    	}
    }
    
	public void handlePropertyGridShown() 
	{
		updateData();
	}
	
	public void handlePropertyGridClosed()
	{
		// Clearing the flag before the rebuild drops the edit row from the list.
		duringNewAttributeEdit = false;
		
		InputMethodManager imm = (InputMethodManager) drawingActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
  		// The add row's window token is used to dismiss the soft keyboard shown in that window.
  		imm.hideSoftInputFromWindow(addNewAttributeView.getWindowToken(), 0);
		 
		updateData();
	}
}
