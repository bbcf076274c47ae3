/*
 * A RelativeLayout that inflates a TextView whose left compound drawable is a GradientDrawable
 * bullet, then sets the text, text colour and bullet colour from XML attributes. initViews must
 * run before applyAttributes, because applyAttributes writes into the views it finds. In the
 * layout editor both steps are skipped.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.sdk.Printer.Printer;

public class BulletedTextView extends RelativeLayout {

	private TextView bulletText;
	private GradientDrawable bulletDrawable;
	
	public BulletedTextView(Context context) {
		super(context);
		if(!isInEditMode()){
			initViews();
		}
	}
	

	public BulletedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!isInEditMode()){
			initViews();
			applyAttributes(attrs);
		}
	}


	public BulletedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(!isInEditMode()){
			initViews();
			applyAttributes(attrs);
		}
	}
	
	
	
	/**
	 * Reads the bulletted_text_view styleable by index; a missing text gives null, and missing
	 * colours fall back to the c38 and c1 resources.
	 */
	private void applyAttributes(AttributeSet attrs) {
		TypedArray bulletTypedArray = getContext().getTheme().obtainStyledAttributes(
				attrs, 
				R.styleable.bulletted_text_view, 
				0, 0);
		try{
			// shape and text size are read but not applied
			int shapeInt = bulletTypedArray.getInt(3, 7);
			int bulletColor = bulletTypedArray.getColor(4, getResources().getColor(R.color.c38));
			String displayText = bulletTypedArray.getString(2);
			float textSize = bulletTypedArray.getDimension(0, 12);
			int bulletTextColor = bulletTypedArray.getColor(1, getResources().getColor(R.color.c1));
			
			bulletText.setText(displayText);
			bulletText.setTextColor(bulletTextColor);
			// Mutating first gives this view its own drawable state, so the new colour does not
			// reach other views that use the same drawable resource.
			bulletDrawable.mutate();
			bulletDrawable.setColor(bulletColor);
		} catch(Exception e){
			Printer.e("Failed to add an attributes to view");
		} finally{
			bulletTypedArray.recycle();
		}
	}


	private void initViews(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowRoot = inflater.inflate(R.layout.bulleted_text_view, this, true);
		bulletText = (TextView)rowRoot.findViewById(R.id.bulletedText);
		// If the layout gives no left drawable, this stores null and the later mutate call fails
		// inside applyAttributes' catch; a drawable of another type throws ClassCastException
		// here.
		bulletDrawable = (GradientDrawable)bulletText.getCompoundDrawables()[0];
	}
	
}
