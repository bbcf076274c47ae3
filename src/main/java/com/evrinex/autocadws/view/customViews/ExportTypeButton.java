/*
 * A LinearLayout that inflates an UnderlineButton beside an image, takes the button text and image
 * background from XML attributes, and exposes the inner button's enabled state and click listener.
 * The views are found only during construction outside the layout editor. In the editor the fields
 * stay null, so the setters would throw NullPointerException there.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrinex.autocadws.R;

public class ExportTypeButton extends LinearLayout {

	private UnderlineButton underlineButton;
	private ImageView exportImage;
	private LayoutInflater inflater;
	
	public ExportTypeButton(Context context) {
		super(context);
		if(!isInEditMode()){
			// With null attrs, the styled array returns defaults: the button text becomes null and
			// the image resource id 0.
			applyAttributes(null);
		}
	}

	public ExportTypeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!isInEditMode()){
			applyAttributes(attrs);
		}
	}

	
	public ExportTypeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 if(!isInEditMode()){
			 applyAttributes(attrs);
		 }
	}
	
	/**
	 * Inflates the layout as well as reading attributes; every constructor calls it outside
	 * edit mode, and the setters below need the views it finds.
	 */
	private void applyAttributes(AttributeSet attrs) {
		inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.export_type_button_layout, this, true);
		underlineButton = (UnderlineButton)rootView.findViewById(R.id.underline_button);
		exportImage = (ImageView)rootView.findViewById(R.id.export_button_image);
		
		TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
				attrs, 
				R.styleable.export_button_attrs, 
				0, 0);
		try {
			underlineButton.setText(typedArray.getString(1));
			// 0 is the default when the attribute is absent, and setBackgroundResource(0) removes
			// the image's background.
			exportImage.setBackgroundResource(typedArray.getResourceId(0, 0));
		} finally {
			typedArray.recycle();
		}
	}
	
	/**
	 * Only the inner button is enabled or disabled; the outer layout's own enabled state is left
	 * unchanged.
	 */
	public void setIsButtonTouchEventEnabled(boolean onTouch){
		underlineButton.setEnabled(onTouch);
	}
	
	public void setUpInnerClickListener(OnClickListener listener){
		underlineButton.setOnClickListener(listener);
	}
}
