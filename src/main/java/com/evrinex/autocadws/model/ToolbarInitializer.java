/*
 * Builds the view lists for two toolbars: a drawing toolbar of top-level categories, each holding
 * its own list of tool items, and a flat editing toolbar of tool buttons. Each of the two public
 * entry points stores the caller's entitlements in a static field before it builds anything. The
 * per-tool helpers then read that field to skip tools the user is not entitled to, so they must
 * not run before one of the entry points has set it. Items are appended in a fixed order, and that
 * is their order in the returned list.
 */
package com.evrinex.autocadws.model;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolTypes;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADUserEntitlements;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.customViews.ColorItem;
import com.evrinex.autocadws.view.customViews.GpsMenuItem;
import com.evrinex.autocadws.view.customViews.InsertImageAction;
import com.evrinex.autocadws.view.customViews.MeasureAction;
import com.evrinex.autocadws.view.customViews.MenuIconItem;
import com.evrinex.autocadws.view.customViews.ModifyMenuItem;
import com.evrinex.autocadws.view.customViews.ToolbarActionItem;
import com.evrinex.autocadws.view.customViews.ToolbarItemView;
import com.evrinex.autocadws.view.customViews.gps.GpsToolbarController;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to initialize and group tools to toolbar
 */
public class ToolbarInitializer {

    /**
     * Shared by all builders and overwritten by each call to either entry point. The helpers read
     * it instead of taking entitlements as a parameter, so it holds whichever entitlements were
     * passed most recently.
     */
    private static ADUserEntitlements userEntitlements;


	/**
	 * Returns the categories in the order Draw, Markup, Measure, Dimension, GPS, Color, Modify,
	 * which is seven views, or six when customColors is null and Color is left out. enableEditing
	 * enables or disables every category except Measure. Each category's submenu is filtered by
	 * entitlements, so a category can hold an empty list.
	 */
	public static ArrayList<View> initializeDrawingToolBar1(Context context, InsertImageAction.ImagePickerListener imageAttachListener,
			    GpsToolbarController.ImageToolHost gpsListener, InsertImageAction.ToolModeHost dataProvider, List<Integer> customColors, int currentColor, 
			    ADUserEntitlements mUserEntitlements, String analyticsDrawingIdentifier, boolean enableEditing) {

		ArrayList<View> itemsList = new ArrayList<View>();
		// Must come before the calls below, because the submenu builders passed as arguments run
		// first and read this field.
		userEntitlements = mUserEntitlements;
	    
	    addDrawingToolBarItem(context, itemsList, enableEditing, R.drawable.editor_toolbar_category_create, R.string.ToolbarTitle_Draw, initializeCreateMenu(context), "Edit Actions");
	    addDrawingToolBarItem(context, itemsList, enableEditing, R.drawable.editor_toolbar_category_markup, R.string.ToolbarTitle_Markup, initializeMarkupMenu(context, imageAttachListener, dataProvider), "Review Actions");
	    // Passing true instead of enableEditing keeps the Measure category enabled even when
	    // editing is disabled.
	    addDrawingToolBarItem(context, itemsList, true, R.drawable.editor_toolbar_category_measure, R.string.ToolbarTitle_Measure, initializeMeasureMenu(context), "Review Actions"); 
	    addDrawingToolBarItem(context, itemsList, enableEditing, R.drawable.editor_toolbar_category_dimension, R.string.ToolbarTitle_Dimension, initializeDimensionMenu(context), "Edit Actions");
	    addToolbarGPSMenuItem(context, itemsList, enableEditing, R.drawable.editor_toolbar_category_gps, R.string.ToolbarTitle_GPS, analyticsDrawingIdentifier, gpsListener, "Review Actions");
	    // The return value is ignored here, so a null customColors simply leaves the Color
	    // category out of the list.
	    addToolbarColorMenuItem(context, itemsList, enableEditing, customColors, currentColor, "Edit Actions");	    
	    addToolbarModifyMenuItem(context, itemsList, enableEditing, R.drawable.editor_toolbar_category_modify, R.string.ToolbarTitle_modify, "Edit Actions");
	    
		return itemsList;
	}

	/**
	 * Wraps a submenu in a ToolbarItemView category, appends it and always returns true. A null
	 * submenu leaves the category without an action list instead of failing. The analytics
	 * identifier, such as "Edit Actions" or "Review Actions", is stored as the category type.
	 */
	static boolean addDrawingToolBarItem(Context context, ArrayList<View> list, boolean supported, int idImage, int idTitle, 
			ArrayList<View> subMenuItems, String analyticsIdentifier){
		
		ToolbarItemView category = new ToolbarItemView(context);
		category.setMenuIcon(idImage);
		category.setMenuText(idTitle);
		category.setToolbarCategoryType(analyticsIdentifier);
		
		if(subMenuItems != null)
			category.setActionItemsList(subMenuItems);
		
		// Applied after the submenu is attached, so a disabled category still carries its items.
		category.setEnabled(supported);
	    list.add(category);
	    
	    return true;
	}
	
	/**
	 * Unlike the other categories, the GPS category has no action list; its content is a
	 * GpsToolbarController panel. The panel and the menu item hold references to each other
	 * through setToolbarGPS and setCustomView. Both also receive the drawing's analytics
	 * identifier.
	 */
	private static boolean addToolbarGPSMenuItem(Context context, ArrayList<View> list, boolean supported, int idImage, int idTitle, String analyticsDrawingIdentifier, GpsToolbarController.ImageToolHost gpsListener, String analyticsIdentifier){
		
		GpsToolbarController gpsPanel = new GpsToolbarController(context, gpsListener, analyticsDrawingIdentifier);
		GpsMenuItem category = new GpsMenuItem(context);
		gpsPanel.setToolbarGPS(category);
		category.setMenuIcon(idImage);
		category.setMenuText(idTitle);
		category.setCustomView(gpsPanel);
		category.setEnabled(supported);
		category.setToolbarCategoryType(analyticsIdentifier);
		category.setDrawingAnalyticsIdentifier(analyticsDrawingIdentifier);
	    list.add(category);
	    
	    return true;
	}
	
	/**
	 * The Modify category gets no submenu here; only its icon, title, type and enabled state are
	 * set.
	 */
	private static boolean addToolbarModifyMenuItem(Context context, ArrayList<View> list, boolean supported, int idImage, int idTitle, String analyticsIdentifier){
				
		ModifyMenuItem modifyItem = new ModifyMenuItem(context);
		modifyItem.setMenuIcon(idImage);
		modifyItem.setMenuText(idTitle);
		modifyItem.setToolbarCategoryType(analyticsIdentifier);
		modifyItem.setEnabled(supported);
	    list.add(modifyItem);
	    
	    return true;
	}
	
	/**
	 * Drawing-toolbar form. It passes -1 for the background so none is applied and uses the
	 * standard color category icon.
	 */
	public static boolean addToolbarColorMenuItem(Context context, ArrayList<View> list, boolean supported, List<Integer> customColors, int currentColor, String analyticsIdentifier){
		return addToolbarColorMenuItem(context, list, supported, customColors, currentColor, -1, R.drawable.editor_toolbar_category_color_icon, analyticsIdentifier);
	}
	
	/**
	 * Builds a Color category whose items are one ColorItem created with -1, followed by one per
	 * custom color, and tints the category icon with the current color. Returns false and adds
	 * nothing when customColors is null; otherwise it appends the category and returns true.
	 * Example: customColors [A, B] with currentColor B gives three items, -1, A and B, with B
	 * selected.
	 */
	public static boolean addToolbarColorMenuItem(Context context, ArrayList<View> list, boolean supported, List<Integer> customColors, int currentColor, 
							int backgroundCategory, int categoryIcon, String analyticsIdentifier){
		boolean result = false;
				
		// Insert color palette items
		
		if(customColors == null)
			return false;
		
		ArrayList<View> colorsList = new ArrayList<View>();
		
		// Always placed first and never marked selected by this method, even when currentColor is
		// -1.
		ColorItem colorButton = new ColorItem(context, -1);
		colorsList.add(colorButton);
		
		for (Integer c : customColors) {
            colorButton = new ColorItem(context, c);
            // Compares by value because c is unboxed to int. Every entry equal to currentColor is
            // selected, so duplicates in customColors each get the selection.
            if (currentColor == c)
                colorButton.setSelected(true);
            colorsList.add(colorButton);
        }
		
		// The icon resource must be a layer list with a shape layer whose id is
		// selected_color_rect; otherwise a cast or the setColor call below fails.
		LayerDrawable colorIcon = (LayerDrawable)context.getResources().getDrawable(categoryIcon);
		
		GradientDrawable dr = (GradientDrawable)colorIcon.findDrawableByLayerId(R.id.selected_color_rect);
		// Fills that layer with currentColor, so the category icon shows the active color.
		dr.setColor(currentColor);
		
		MenuIconItem colorGroup = new MenuIconItem(context);
		// The title is a fixed literal, unlike the other categories, which take a string resource
		// id.
		colorGroup.setMenuText("Color");
		colorGroup.setActionItemsList(colorsList);
		colorGroup.setMenuIcon(colorIcon);
		colorGroup.setToolbarCategoryType(analyticsIdentifier);
		
		// -1 keeps the default background; the editing toolbar passes a category background
		// instead.
		if(backgroundCategory != -1) colorGroup.setBackgroundResource(backgroundCategory);
		// Only ever disables; a supported item keeps whatever enabled state the view starts with.
		if(!supported) colorGroup.setEnabled(false);

	    list.add(colorGroup);
	    
	    result = true;
		
		return result;
	}
	

    /**
     * Each draw tool goes through addActionToolBarItem, which does the entitlement check itself
     * and skips any tool that is not allowed. The order is Smart Pen, Line, Polyline, Rectangle,
     * Circle, Arc.
     */
    private static ArrayList<View> initializeCreateMenu(Context context) {
        ArrayList<View> items = new ArrayList<View>();
        
    	//SMART PEN
    	addActionToolBarItem(context, items, ADToolConstants.ADToolTypes.ADToolTypeSmartPen, 
    			R.drawable.editor_toolbar_icon_smartpen, 
    			R.string.SmartPen, R.string.SmartPenToolTip, R.string.SmartPenHint);
    	
        //DRAW LINE
    	addActionToolBarItem(context, items, ADToolConstants.ADToolTypes.ADToolTypeDrawLine, 
    			R.drawable.editor_toolbar_icon_line, 
    			R.string.ToolbarTitle_Line, R.string.LineToolTip, R.string.LineHint);
        
        //DRAW POLYLINE
    	addActionToolBarItem(context, items, ADToolConstants.ADToolTypes.ADToolTypeDrawPolyline, 
    			R.drawable.editor_toolbar_icon_polyline, 
    			R.string.ToolbarTitle_Polyline, R.string.PolylineToolTip, R.string.PolylineHint);
        
        //DRAW RECTANGLE
    	addActionToolBarItem(context, items, ADToolConstants.ADToolTypes.ADToolTypeDrawRect, 
    			R.drawable.editor_toolbar_icon_rectangle, 
    			R.string.ToolbarTitle_Rectangle, R.string.RectangleToolTip, R.string.RectangleHint);
        
        //DRAW CIRCLE
    	addActionToolBarItem(context, items, ADToolConstants.ADToolTypes.ADToolTypeDrawCircle, 
    			R.drawable.editor_toolbar_icon_circle, 
    			R.string.ToolbarTitle_Circle, R.string.CircleToolTip, R.string.CircleHint);
        
        //DRAW ARC
    	addActionToolBarItem(context, items, ADToolConstants.ADToolTypes.ADToolTypeDrawArc, 
    			R.drawable.editor_toolbar_icon_arc, 
    			R.string.ToolbarTitle_Arc, R.string.ArcToolTip, R.string.ArcHint);
        
        return items;
    }
    
    /**
     * Checks entitlements inline instead of through addActionToolBarItem, because the image tool
     * needs extra setup. Items appear as Text, Cloud, Marker, Image, Arrow, each only if entitled.
     */
    private static ArrayList<View> initializeMarkupMenu(Context context, InsertImageAction.ImagePickerListener imageAttachListener, InsertImageAction.ToolModeHost dataProvider) {
        ArrayList<View> items = new ArrayList<View>();
        
    	  //TEXT
    	  if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeDrawText)){
    		  ToolbarActionItem item = new ToolbarActionItem(context);
    		  item.setActionIcon(R.drawable.editor_toolbar_icon_text);
    		  item.setActionText(R.string.ToolbarTitle_Text);
    		  item.toolType = ADToolTypes.ADToolTypeDrawText;
    		  item.setToolTip(R.string.TextToolTip, R.string.TextHint);
    		  items.add(item);
    	  }
    	  
    	  //CLOUD
    	  if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeDrawCloud)){
    		  ToolbarActionItem item = new ToolbarActionItem(context);
    		  item.setActionIcon(R.drawable.editor_toolbar_icon_cloud);
    		  item.setActionText(R.string.ToolbarTitle_Cloud);
    		  item.setToolTip(R.string.CloudToolTip, R.string.CloudHint);         
    		  item.toolType = ADToolTypes.ADToolTypeDrawCloud;
    		  items.add(item);
    	  }
    	  
          //MARKER
    	  if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeMarkupBrush)){
    		  ToolbarActionItem item = new ToolbarActionItem(context);
    		  item.setActionIcon(R.drawable.editor_toolbar_icon_marker);
    		  item.setActionText(R.string.ToolbarTitle_Marker);
    		  item.setToolTip(R.string.MarkerToolTip, R.string.MarkerHint);
    		  item.toolType = ADToolTypes.ADToolTypeMarkupBrush;
    		  items.add(item);
    	  }
    	  
          //IMAGE
    	  if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeAttachImage)){
    		  ToolbarActionItem item = new ToolbarActionItem(context);
    		  // Unlike the other markup tools, this one also carries the insert-image panel, which
    		  // receives the listener and image source.
    		  item.setIsSupportedInOfflineMode(false); // disables this tool in offline mode
    		  item.setActionIcon(R.drawable.editor_toolbar_icon_camera);
    		  item.setActionText(R.string.ToolbarTitle_InsertImage);
    		  item.toolType = ADToolTypes.ADToolTypeAttachImage;
    		  item.setToolTip(R.string.InsertImageToolTip, R.string.InsertImageHint);
    		  item.setAction(new InsertImageAction(context, imageAttachListener, dataProvider));
    		  items.add(item);
    	  }
    	  
          //ARROW
    	  if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeDrawArrow)){
	    	  ToolbarActionItem item = new ToolbarActionItem(context);
	    	  item.setActionIcon(R.drawable.editor_toolbar_icon_arrow);
	    	  item.setActionText(R.string.ToolbarTitle_Arrow);
	    	  item.toolType = ADToolTypes.ADToolTypeDrawArrow;
	    	  item.setToolTip(R.string.ArrowToolTip, R.string.ArrowHint);
	    	  items.add(item);
    	  }
        
        return items;
    }
    
    /**
     * Each measure tool, unlike the draw tools, gets a MeasureAction built with the same tool type
     * that is stored in the item's toolType. Order is Distance, Area, Radius, Angle, each only if
     * entitled.
     */
    private static ArrayList<View> initializeMeasureMenu(Context context) {
        ArrayList<View> items = new ArrayList<View>();
                
        //DISTANCE 
      if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeMeasureDistance)){
    	  ToolbarActionItem item = new ToolbarActionItem(context);
    	  item.setActionIcon(R.drawable.editor_toolbar_icon_measure_distance);   
    	  item.setActionText(R.string.ToolbarTitle_Distance);
    	  item.toolType = ADToolTypes.ADToolTypeMeasureDistance;
    	  item.setToolTip(R.string.DistanceToolTip, R.string.DistanceHint);
    	  item.setAction(new MeasureAction(context, ADToolTypes.ADToolTypeMeasureDistance));
    	  items.add(item);
      }
        
        
        //AREA
      if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeMeasureArea)){
    	  ToolbarActionItem item = new ToolbarActionItem(context);
    	  item.setActionIcon(R.drawable.editor_toolbar_icon_measure_area);         
    	  item.setActionText(R.string.ToolbarTitle_Area);
    	  item.setToolTip(R.string.AreaToolTip, R.string.AreaHint);
    	  item.toolType = ADToolTypes.ADToolTypeMeasureArea;
    	  item.setAction(new MeasureAction(context, ADToolTypes.ADToolTypeMeasureArea));
    	  items.add(item);
      }
        
        //RADIUS
      if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeMeasureRadius)){
    	  ToolbarActionItem item = new ToolbarActionItem(context);            
    	  item.setActionIcon(R.drawable.editor_toolbar_icon_measure_radius);
    	  item.setActionText(R.string.ToolbarTitle_Radius);
    	  item.setToolTip(R.string.RadiusToolTip, R.string.RadiusHint);
    	  item.toolType = ADToolTypes.ADToolTypeMeasureRadius;
    	  item.setAction(new MeasureAction(context, ADToolTypes.ADToolTypeMeasureRadius));
    	  items.add(item);
      }
        
      //ANGLE
      if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeMeasureAngle)){
    	  ToolbarActionItem item = new ToolbarActionItem(context);
    	  item.setActionIcon(R.drawable.editor_toolbar_icon_measure_angle);         
    	  item.setActionText(R.string.ToolbarTitle_Angle);
    	  item.toolType = ADToolTypes.ADToolTypeMeasureAngle;
    	  item.setToolTip(R.string.AngleToolTip, R.string.AngleHint);
    	  item.setAction(new MeasureAction(context, ADToolTypes.ADToolTypeMeasureAngle));
    	  items.add(item);
      }
         
        return items;
    }
    
    /**
     * Dimension tools carry no action object, only the tool type. The Radial entry reuses the
     * measure-radius icon.
     */
    private static ArrayList<View> initializeDimensionMenu(Context context) {
        ArrayList<View> items = new ArrayList<View>();
        
        //LINEAR
    	if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeAlignedDimension)){
    		ToolbarActionItem item = new ToolbarActionItem(context);
    		item.setActionIcon(R.drawable.editor_toolbar_icon_dimension_linear);
    		item.setActionText(R.string.ToolbarTitle_Linear);
    		item.toolType = ADToolTypes.ADToolTypeAlignedDimension;
    		item.setToolTip(R.string.LinearToolTip, R.string.LinearHint);
    		items.add(item);
    	}
        
        //DIAMETER
    	if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeDiameterDimension)){
    		ToolbarActionItem item = new ToolbarActionItem(context);
    		item.setActionIcon(R.drawable.editor_toolbar_icon_dimension_diameter);
    		item.setActionText(R.string.Diameter);
    		item.setToolTip(R.string.DiameterToolTip, R.string.DiameterHint);
    		item.toolType = ADToolTypes.ADToolTypeDiameterDimension;
    		items.add(item);
    	}
        
        //RADIAL
    	if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeRadiusDimension)){
    		ToolbarActionItem item = new ToolbarActionItem(context);
    		item.setActionIcon(R.drawable.editor_toolbar_icon_measure_radius);
    		item.setActionText(R.string.ToolbarTitle_Radial);
    		item.setToolTip(R.string.RadialToolTip, R.string.RadialHint);
    		item.toolType = ADToolTypes.ADToolTypeRadiusDimension;
    		items.add(item);
    	}
        
        //ANGULAR
    	if(userEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeAngularDimension)){
    		ToolbarActionItem item = new ToolbarActionItem(context);
    		item.setActionIcon(R.drawable.editor_toolbar_icon_dimension_angular);
    		item.setActionText(R.string.ToolbarTitle_Angular);
    		item.toolType = ADToolTypes.ADToolTypeAngularDimension;
    		item.setToolTip(R.string.AngularToolTip, R.string.AngleHint);
    		items.add(item);
    	}
        
        return items;
    }
    
    
    
    // Editing Toolbar 1
    
    public static ArrayList<View> initializeEditingToolBar1(Context context, List<Integer> customColors, int currentColor, ADUserEntitlements mUserEntitlements) {
        // Every tool here is created with isCategory true, and only Trim and Extend are sticky.
        // Background drawables group the buttons: Delete, Copy, Edit Text, Edit Vertex and Color
        // use the category 1 background, Move through Mirror use category 2, and Offset through
        // Extend use category 3. Color is always enabled.
        ArrayList<View> itemsList = new ArrayList<View>();
	    // Set before the first addActionToolBarItem call, which reads it for every tool.
	    userEntitlements = mUserEntitlements;
        
        //Delete
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeErase, 
        		R.drawable.editor_editing_toolbar_category_1_item_bg, 
        		R.drawable.editor_toolbar_editing_delete, 
        		R.string.ToolbarTitle_Delete, R.string.ToolbarTitle_Delete, R.string.ToolbarTitle_Delete, false, true);
        
        //Copy
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeTransformCopy, 
        		R.drawable.editor_editing_toolbar_category_1_item_bg, 
        		R.drawable.editor_toolbar_editing_copy, 
        		R.string.ToolbarTitle_Copy, R.string.CopyToolTip, R.string.CopyHint, false, true);
        
        //Edit Text
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeEditText, 
        		R.drawable.editor_editing_toolbar_category_1_item_bg, 
        		R.drawable.editor_toolbar_editing_edittext, 
        		R.string.EditText, R.string.EditTextToolTip, R.string.EditTextHint, false, true);
        
        //Edit Vertex
    	    addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeEditVertex, 
                    R.drawable.editor_editing_toolbar_category_1_item_bg, 
                    R.drawable.editor_toolbar_editing_editvertex, 
                    R.string.EditVertex, R.string.EditVertexToolTip, R.string.EditVertexHint, false, true);
        
        //Color
        addToolbarColorMenuItem(context, itemsList, true, customColors, currentColor, R.drawable.editor_editing_toolbar_category_1_item_bg, R.drawable.editor_toolbar_editing_category_color_icon, "Edit Actions");
        
        //Move
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeTransformMove, 
        		R.drawable.editor_editing_toolbar_category_2_item_bg, 
        		R.drawable.editor_toolbar_editing_move, 
        		R.string.ToolbarTitle_Move, R.string.MoveToolTip, R.string.MoveHint, false, true);

        //Scale
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeTransformScale, 
        		R.drawable.editor_editing_toolbar_category_2_item_bg, 
        		R.drawable.editor_toolbar_editing_scale, 
        		R.string.ToolbarTitle_Scale, R.string.ScaleToolTip, R.string.ScaleHint, false, true);

        //Rotate
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeTransformRotate, 
        		R.drawable.editor_editing_toolbar_category_2_item_bg, 
        		R.drawable.editor_toolbar_editing_rotate, 
        		R.string.ToolbarTitle_Rotate, R.string.RotateToolTip, R.string.RotateHint, false, true);

        //Mirror
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeTransformMirror, 
        		R.drawable.editor_editing_toolbar_category_2_item_bg, 
        		R.drawable.editor_toolbar_editing_mirror, 
        		R.string.ToolbarTitle_Mirror, R.string.MirrorToolTip, R.string.MirrorHint, false, true);
        
        //Offset
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeTransformOffset, 
        		R.drawable.editor_editing_toolbar_category_3_item_bg, 
        		R.drawable.editor_toolbar_editing_offset, 
        		R.string.ToolbarTitle_Offset, R.string.OffsetToolTip, R.string.OffsetHint, false, true);

        //Trim
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeTransformTrim, 
        		R.drawable.editor_editing_toolbar_category_3_item_bg, 
        		R.drawable.editor_toolbar_editing_trim, 
        		R.string.ToolbarTitle_Trim, R.string.TrimToolTip, R.string.TrimHint, true, true);

        //Extend
        addActionToolBarItem(context, itemsList, ADToolTypes.ADToolTypeTransformExtend, 
        		R.drawable.editor_editing_toolbar_category_3_item_bg, 
        		R.drawable.editor_toolbar_editing_extend, 
        		R.string.ToolbarTitle_Extend, R.string.ExtendToolTip, R.string.ExtendHint, true, true);
        
        
        // Holds up to twelve views: eleven tools, each present only if entitled, plus Color only
        // when customColors is non-null.
        return itemsList;
    }
    
    /**
     * Drawing-toolbar form. A -1 background means none, and the item is neither sticky nor a
     * category.
     */
    private static boolean addActionToolBarItem(Context context, ArrayList<View> list, ADToolTypes type, int idImage, int idTitle, int idToolTip, int idHint) {
    	
    	return addActionToolBarItem(context, list, type, -1, idImage, idTitle, idToolTip, idHint, false, false);
    	
    }
    
    /**
     * Same defaults as the form above, but with a background drawable.
     */
    private static boolean addActionToolBarItem(Context context, ArrayList<View> list, ADToolTypes type, int background, int idImage, int idTitle, int idToolTip, int idHint) {
    	
    	return addActionToolBarItem(context, list, type, background, idImage, idTitle, idToolTip, idHint, false, false);
    	
    }
    
    /**
     * Adds a ToolbarActionItem for the tool only when the stored entitlements allow it, returning
     * true. Otherwise it returns false and leaves the list unchanged. It requires userEntitlements
     * to have been set by one of the entry points.
     */
    private static boolean addActionToolBarItem(Context context, ArrayList<View> list, ADToolTypes type, int background, int idImage, int idTitle, int idToolTip, int idHint, boolean isStickeyButton, boolean isCategory) {
    	
    	boolean result = false;
    	
    	if (userEntitlements.isEntitledToTool(type)) {
    		
    		ToolbarActionItem item = new ToolbarActionItem(context);
    		// -1 keeps the item's default background.
    		if(background != -1) item.setBackgroundResource(background);
            item.setActionIcon(idImage);
            item.setActionText(idTitle);
            item.setToolTip(idToolTip, idHint);
            // toolType is a public field set directly; it records which tool the button stands
            // for.
            item.toolType = type;
            item.setIsStickeyButton(isStickeyButton);
            item.setIsCategory(isCategory);
            list.add(item);
            
            result = true;
        }
    	
        return result;
    }
    
}
