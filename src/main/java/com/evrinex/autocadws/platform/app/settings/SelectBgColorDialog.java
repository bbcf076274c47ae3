/*
 * A preference whose key selects model space or paper space. Its dialog shows five named
 * background colours as a single-choice list. Picking one stores that colour through the app
 * manager, notifies the settings activity and logs an analytics event. The bidirectional map ties
 * each ARGB value to its list row, so the stored colour gives the checked row and a tapped row
 * gives the colour. Labels and the map are static and filled by the constructor, so the static
 * label lookup works only after an instance exists.
 */
package com.evrinex.autocadws.platform.app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.flurry.android.FlurryAgent;
import com.google.common.collect.HashBiMap;

import java.util.HashMap;
import java.util.Map;

public class SelectBgColorDialog extends DialogPreference 
{
	public static final String PAPER_SPACE_TYPE = "paperSpace";
	public static final String MODEL_SPACE_TYPE = "modelSpace";
	
	/**
	 * Row indices must match the order of _colors, the map values and the cases in
	 * registerFlurryBackgroundColorChangedEvent.
	 */
	private final int BLACK_COLOR_INDEX = 0;
	private final int DARK_GRAY_COLOR_INDEX = 1;
	private final int LIGHT_GRAY_COLOR_INDEX = 2;
	private final int WHITE_COLOR_INDEX = 3;	
	private final int AUTOCAD_DESKTOP_COLOR_INDEX = 4;

	/**
	 * HashBiMap.put throws IllegalArgumentException when a value is already bound to a different
	 * key, so these colours and their indices must stay distinct.
	 */
	private final long BLACK_COLOR = 0xff000000L;
	private final long DARK_GRAY_COLOR = 0xff505050L;
	private final long LIGHT_GRAY_COLOR = 0xffe8e8eeL;
	private final long WHITE_COLOR = 0xffffffffL;	
	private final long AUTOCAD_DESKTOP_COLOR = 0xff212830L;	
	
	/**
	 * Static and shared by all instances; each constructor rebuilds them with freshly localized
	 * labels.
	 */
	private static CharSequence[] _colors;	
	static HashBiMap<Long,Integer> map = HashBiMap.create();
	
	public SelectBgColorDialog(Context context, AttributeSet attrs) 
	{		
		super(context, attrs);
		setDialogLayoutResource(R.layout.standard_list_view);

		_colors = new CharSequence[5]; //5 elements: blackBgColor, darkGrayBgColor, lightGrayBgColor, WhiteBgColor, AutocadDeskTopBgColor
		_colors[BLACK_COLOR_INDEX] = AndroidPlatformServices.localize("blackBgColor");
		_colors[DARK_GRAY_COLOR_INDEX] = AndroidPlatformServices.localize("darkGrayBgColor");
		_colors[LIGHT_GRAY_COLOR_INDEX] = AndroidPlatformServices.localize("lightGrayBgColor");
		_colors[WHITE_COLOR_INDEX] = AndroidPlatformServices.localize("whiteBgColor");
		_colors[AUTOCAD_DESKTOP_COLOR_INDEX] = AndroidPlatformServices.localize("autocadDesltopBgColor");
		
		// Replaces the map from the field initializer, so repeated construction never triggers the
		// duplicate-value check.
		map = HashBiMap.create();
		map.put(BLACK_COLOR, BLACK_COLOR_INDEX);
		map.put(DARK_GRAY_COLOR, DARK_GRAY_COLOR_INDEX);
		map.put(LIGHT_GRAY_COLOR, LIGHT_GRAY_COLOR_INDEX);
		map.put(WHITE_COLOR, WHITE_COLOR_INDEX);
		map.put(AUTOCAD_DESKTOP_COLOR, AUTOCAD_DESKTOP_COLOR_INDEX);
	}
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) 
	{
		super.onPrepareDialogBuilder(builder);
		
		builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), null); 		
		builder.setPositiveButton(null, null);
		
		// A key matching neither space type gives an empty title and a colour code of 0.
		CharSequence title = "";
		if(getKey().equals(MODEL_SPACE_TYPE)){
			title = AndroidPlatformServices.localize(MODEL_SPACE_TYPE);
		}
		else if(getKey().equals(PAPER_SPACE_TYPE)){
			title = AndroidPlatformServices.localize(PAPER_SPACE_TYPE);
		}	
		long colorCode = getCurrentColorCodeForSpaceType(getKey());
        builder.setTitle(title);
        // The stored colour must be one of the five keys; otherwise index is null and unboxing it
        // into the int checked-item argument throws NullPointerException.
        Integer index = map.get(colorCode);
        
        // For example, a stored WHITE_COLOR maps to 3, so the fourth label starts checked.
        builder.setSingleChoiceItems(_colors, index, new DialogInterface.OnClickListener()
		{	
			public void onClick(final DialogInterface dialog, int row) 
			{				
				// With the positive button removed, a tap both chooses and closes, and the change
				// is applied at once.
				dialog.dismiss();
				// The inverse map turns the row back into a colour, e.g. row 1 becomes
				// DARK_GRAY_COLOR.
				long colorLongValue = map.inverse().get(row);
				if(getKey().equals(MODEL_SPACE_TYPE)){					
					NAndroidAppManager.getInstance().setModelBgColor(colorLongValue);
				}else if(getKey().equals(PAPER_SPACE_TYPE)){					
					NAndroidAppManager.getInstance().setPaperBgColor(colorLongValue);
				}
			
			    SettingsActivity settingsContext = ((SettingsActivity)getContext());
		        settingsContext.dataChanged();
				
				registerFlurryBackgroundColorChangedEvent(row);
			}
			
		});
	}
	
	private static long getCurrentColorCodeForSpaceType(String spaceType){
		
		// 0 is returned for unknown space types and matches none of the map's keys.
		long colorCode = 0x00000000;
		if(spaceType.equals(MODEL_SPACE_TYPE)){			
			colorCode = NAndroidAppManager.getInstance().getModelBgColor();
		}else if(spaceType.equals(PAPER_SPACE_TYPE)){
			colorCode = NAndroidAppManager.getInstance().getPaperBgColor();
		}
		return colorCode;	
	}
	
	/**
	 * Uses the same lookup as the dialog, so it also requires a known stored colour and a
	 * constructor call first.
	 */
	public static CharSequence getCurrentColorStringForSpaceType(String spaceType){
		
		Integer index = map.get(getCurrentColorCodeForSpaceType(spaceType));
		return _colors[index];
	}
	
	/**
	 * Turns the tapped row into a label for the analytics event; a row outside 0 to 4 sends an
	 * empty string.
	 */
	public void registerFlurryBackgroundColorChangedEvent(int row){
		Map<String, String> articleParams = new HashMap<String, String>();
		String colorChoosed = "";
		switch(row){
		case BLACK_COLOR_INDEX:
			colorChoosed = "black";
			break; 
		case DARK_GRAY_COLOR_INDEX:
			colorChoosed = "drak gray";
			break;
		case LIGHT_GRAY_COLOR_INDEX:
			colorChoosed = "light gray";
			break;
		case WHITE_COLOR_INDEX:
			colorChoosed = "white";
			break;
		case AUTOCAD_DESKTOP_COLOR_INDEX:
			colorChoosed = "autocad desktop";
			break;
		default:
			break;
		}
		articleParams.put("Chosen color", colorChoosed);

		FlurryAgent.onEvent("Background color changed", articleParams);
	}
}
