/*
 * Layers tool preview images, selection bounds, measure hints, attached images, edit knobs, an
 * accurate-editing keyboard and a magnifier over the drawing canvas, and rebuilds them from an
 * ADToolPreviewProvider whenever the tool manager asks for a repaint. setupPreviewView has to run
 * before redraw or any knob callback, since those read the provider, tool manager and drawing
 * settings it stores. Each redraw recreates hint and image views, reuses knob views matched by
 * knob type, then fixes the z-order so the magnifier, accurate-edit knobs and keyboard stay on
 * top. Knob edit and text callbacks are forwarded to the tool manager, and the keyboard is shown
 * when an edit starts and hidden 100 ms after it completes unless another edit began meanwhile.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.DragEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer.ADBaseAnnotationView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Hints.ADMeasureView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Keyboard.ADKeyboardView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.ADToolKnobBaseView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.ADToolKnobFactory;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.ADToolKnobTextEditor;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.EditKnob.ADToolKnobEditView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Magnifier.ADMagnifierView;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADCanvasToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolImage;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolPreviewProvider;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;
import com.evrinex.sdk.Printer.Printer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ADToolPreviewView extends FrameLayout
														implements ADToolKnobTextEditor.EditTextKnobEventListener,
																		ADToolKnobEditView.EditKnobEventListener,
																		ADToolManager.ToolRepaintEventListener
{
	public static final String TAG = ADToolPreviewView.class.getSimpleName();
	
	/**
	 * Pixels added to every side of a knob's hit rectangle when testing a drag start, so a 40x40
	 * knob accepts a touch anywhere in an 80x80 area.
	 */
	private static final int KNOB_HIT_AREA_OFFSET = 20; 
	
	/**
	 * Knob currently being edited with the keyboard; set to null when an edit completes and read
	 * again by the delayed hide in onEditCompleted.
	 */
	private ADToolKnobEditView _currentEditKnob;

	public interface KeyboardEventListener
	{
		public void onShowAccurateEditingKeyboard();
		public void onHideAccurateEditingKeyboard();
	}
	
	public interface KnobEventListener
	{
		public void knobTouched(float x, float y, ADToolConstants.ADToolKnobTypes knobType);
		
		void onAccurateEditingKnobPlaceOnCanvas(View keyboard, View knobView);
		void onEditTextKnobPlacedOnCnavas(ADToolKnobTextEditor editor, boolean placed);
	}
	 
	private KeyboardEventListener _keyboardListener;
	private KnobEventListener _knobListener;
	
	private ADToolPreviewProvider _previewProvider;
	private ADToolManager _toolManager;
	private ADDrawingSettings _drawingSettings;

	
	private ADToolPreviewImage _previewImage;
	private ADToolStaticPreviewImage _staticPreviewImage;
	private ADToolDynamicPreviewImage _dynamicPreviewImage;
	private ADSelectionBoundsView _selectionBoundsView;
	private ADKeyboardView _keyboard;
	
	/**
	 * Knob views currently added as children, kept across redraws and matched to new knob data by
	 * knob type.
	 */
	private CopyOnWriteArrayList<ADToolKnobBaseView> _toolKnoobViews = new CopyOnWriteArrayList<ADToolKnobBaseView>();
	private CopyOnWriteArrayList<ADAttachImageView> _toolImageViews = new CopyOnWriteArrayList<ADAttachImageView>();
	private CopyOnWriteArrayList<ADMeasureView> _hintViews = new CopyOnWriteArrayList<ADMeasureView>();
	private ADMagnifierView _magnifierView;
	

	
	/**
	 * Children are added in this order, so each later one draws above the earlier ones, with the
	 * magnifier last until redraw reorders them.
	 */
	public ADToolPreviewView(Context context, int viewportWidth, int viewportHeight)
	{
		super(context);
		
		_previewImage = new ADToolPreviewImage(context, viewportWidth, viewportHeight);
		_staticPreviewImage = new ADToolStaticPreviewImage(context, viewportWidth, viewportHeight);
		_dynamicPreviewImage = new ADToolDynamicPreviewImage(context, viewportWidth, viewportHeight);
		_magnifierView = new ADMagnifierView(context, viewportWidth, viewportHeight);
		_selectionBoundsView = new ADSelectionBoundsView(context);
		_keyboard = new ADKeyboardView(context);
		
		addView(_previewImage);
		addView(_staticPreviewImage);
		addView(_dynamicPreviewImage);
		addView(_selectionBoundsView);		
		addView(_keyboard);
		addView(_magnifierView);
	}
	
	public void setOnKeyboardEventListener(KeyboardEventListener listener)
	{
		_keyboardListener = listener;
	}
	
	public void setKnobEventListener(KnobEventListener listener)
	{
		_knobListener = listener;
	}
	
	/**
	 * Registers this view as the tool manager's repaint listener, so later repaint requests end in
	 * redraw.
	 */
	public void setupPreviewView(ADToolPreviewProvider previewProvider, ADToolManager toolManager, ADDrawingSettings drawingSettings)
	{
		setToolPreviewProvider(previewProvider);
		_toolManager = toolManager;
		_toolManager.setRepaintEventListener(this);		
		_drawingSettings = drawingSettings;
	}

	private void setToolPreviewProvider(ADToolPreviewProvider toolProvider)
	{
		_previewProvider = toolProvider;
		_previewImage.setToolPreviewProvider(_previewProvider);
		_staticPreviewImage.setToolPreviewProvider(_previewProvider);
		_dynamicPreviewImage.setToolPreviewProvider(_previewProvider);
		_magnifierView.setToolPreviewProvider(_previewProvider);
	}
	
	/**
	 * Hint, image and knob views added below are appended above every earlier child, so the
	 * magnifier, accurate-edit knobs and keyboard are raised again afterwards, in that order,
	 * leaving the visible keyboard topmost.
	 */
	public void redraw()
	{
		_previewImage.redraw();
		_staticPreviewImage.redraw();
		_dynamicPreviewImage.redraw();
		_selectionBoundsView.redraw(_previewProvider.getCanvasSelectionData());
		redrawToolHint();
		redrawToolImages();
		redrawToolKnobs();
		if(_magnifierView.getVisibility() == View.VISIBLE)
		{
			_magnifierView.bringToFront();
		}
		
		bringAccurateEditingKnobsToFront();
		
		if(_keyboard.getVisibility() == View.VISIBLE)
		{
			_keyboard.bringToFront();
		}
	}
	
	/**
	 * Removes all previous hint views and creates one ADMeasureView per ADCanvasToolData from the
	 * provider; a null array leaves no hints.
	 */
	private void redrawToolHint()
	{
		for(ADMeasureView view : _hintViews )
		{
			removeView(view);
		}
		
		_hintViews.clear();
		
		ADCanvasToolData[] measureHintData = _previewProvider.getCanvasToolData();
		
		if(measureHintData != null)
		{
			for (ADCanvasToolData data : measureHintData)
			{
				ADMeasureView measureView = new ADMeasureView( this.getContext() );
				addView(measureView);
				measureView.setHintData( data );
				
				_hintViews.add(measureView);
			}
		}
	}
	
	/**
	 * For each knob in the provider's data, reuses an existing view of the same type or creates
	 * one through ADToolKnobFactory, then removes views left unmatched. For example, with existing
	 * Rotate and AccurateEdit views and data holding only a Rotate knob, the Rotate view is
	 * updated and the AccurateEdit view removed; a null array removes every knob view.
	 */
	private void redrawToolKnobs()
	{
		ADToolKnob[] toolKnobsData = _previewProvider.currentToolKnobs();
		
		// Starts as a copy of all current knob views; each reused view is taken out, so whatever
		// remains at the end is obsolete.
		ArrayList<ADToolKnobBaseView> obsoleteKnobs = new ArrayList<ADToolKnobBaseView>(_toolKnoobViews);
		
		if(toolKnobsData != null)
		{
			ADToolKnobEditView editView = null;
			int countEditKnobs = 0;
			
			for (ADToolKnob knobData : toolKnobsData)
			{
				// The rotate knob's location also positions the rotation lever drawn by the
				// selection bounds view.
				if (knobData.knobType == ADToolConstants.ADToolKnobTypes.ADTooLKnobTypeRotate)
				{
					_selectionBoundsView.setRotationLever(knobData.location);
				}
				
				ADToolKnobBaseView knob = null;
				for(ADToolKnobBaseView existingKnob : obsoleteKnobs)
				{
					if (existingKnob.getKnobData().knobType == knobData.knobType )
					{
						knob = existingKnob;
						break;
					}
				}
				
				if(knob != null)
				{
					// Taking the match out of the copy means a second knob of the same type in the
					// data cannot reuse this view and gets a new one from the factory.
					obsoleteKnobs.remove(knob);
				}
				else
				{
					knob = ADToolKnobFactory.getKnobViewByType(knobData.knobType, getContext());
					
					if (knob != null)
					{
						_toolKnoobViews.add(knob);
						addView(knob);
					}
					else
					{
						Printer.d(TAG + ": Knob with " + knobData.knobType + " type is not available");
					}
				}
				
				// Edit knobs receive the current unit type and this view as their listener on
				// every redraw; countEditKnobs records how many were seen.
				if(knob instanceof ADToolKnobEditView)
				{
					editView = (ADToolKnobEditView) knob;
					editView.setUnitType(_drawingSettings.currentUnitType());
					editView.setEditKnobEventListener(this);
					
					++countEditKnobs;
				}
				if(knob instanceof ADToolKnobTextEditor)
				{
					((ADToolKnobTextEditor)knob).setEditTextKnobEventListener(this);
				}
				
				if(knob != null)
				{
					knob.setKnobData(knobData);
				}
				else
				{
					Printer.d(TAG + ": Knob with " + knobData.knobType + " type is not available");
				}
			}
			
			// Only with the magnifier showing and exactly one edit knob is its annotation centred
			// on the magnifier's bottom edge; a magnifier at (100, 50) sized 200x120 places it at
			// (200, 170).
			if(_magnifierView.getVisibility() == View.VISIBLE &&
					countEditKnobs == 1)
			{
				editView.setAnnotationLocation(
						new PointF(	_magnifierView.getX() + _magnifierView.getWidth() / 2, 
									_magnifierView.getY() + _magnifierView.getHeight()),
						ADBaseAnnotationView.AnnotationViewLocationType.CENTER);
			}
		}
		
		
		// Removed both as children and from the tracked list, so later scale and transform calls
		// skip them.
		for(ADToolKnobBaseView obsoleteKnob : obsoleteKnobs)
		{
			removeView(obsoleteKnob);
			_toolKnoobViews.remove(obsoleteKnob);
		}
	}
	
	/**
	 * Image views are rebuilt from scratch each time, and knobs are then raised so they stay above
	 * the newly added images.
	 */
	private void redrawToolImages()
	{
		for(ADAttachImageView view : _toolImageViews)
		{
			removeView(view);
		}
		
		_toolImageViews.clear();
		
		ADToolImage[] toolImagesData = _previewProvider.currentToolImages();

		if(toolImagesData != null)
		{
			for(ADToolImage imageData : toolImagesData)
			{
				ADAttachImageView imageView = new ADAttachImageView(getContext());
				imageView.setImageData(imageData);
				
				_toolImageViews.add(imageView);
				addView(imageView);
			}
		}
		
		bringKnobsToFront();
	}

	private void bringAccurateEditingKnobsToFront()
	{
		for(ADToolKnobBaseView knob : _toolKnoobViews)
		{
			if(knob.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit)
			{
				bringChildToFront(knob);
			}
		}
	}
	
	
	/**
	 * Ends keyboard edit mode on any accurate-edit knob that is editing and drops focus from
	 * edit-text knobs; other knob types are untouched.
	 */
	public void finishAccurateEditing()
	{
		for(ADToolKnobBaseView knob : _toolKnoobViews)
		{
			if(knob.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit && 
					((ADToolKnobEditView)knob).inEditMode())
			{
				((ADToolKnobEditView) knob).endEditMode();
			}
			else if(knob.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeEditText)
			{				
				knob.clearFocus();
			}
		}
	}
	
	private void bringKnobsToFront()
	{
		for(ADToolKnobBaseView knob : _toolKnoobViews)
		{
			bringChildToFront(knob);
		}
	}
	
	
	@Override
	public boolean onDragEvent(DragEvent event)
	{
		switch (event.getAction())
		{
		    // Only drag-start is handled here; every action, including this one, is still passed
		    // on to the superclass.
		    case DragEvent.ACTION_DRAG_STARTED:
		    {
		    	// The first knob whose enlarged rectangle contains the point is reported and the
		    	// inner break stops the search, so overlapping knobs report only the one added
		    	// earliest.
		    	for(ADToolKnobBaseView knob : _toolKnoobViews)
				{
		    		// Get knob hit area
		    		Rect knobRect = new Rect();
		    		knob.getHitRect(knobRect);
		    		
		    		knobRect.top -= KNOB_HIT_AREA_OFFSET;
		    		knobRect.left -= KNOB_HIT_AREA_OFFSET;
		    		knobRect.bottom += KNOB_HIT_AREA_OFFSET;
		    		knobRect.right += KNOB_HIT_AREA_OFFSET;
		    		
		    		// Event coordinates are truncated to whole pixels before the containment test.
		    		if (knobRect.contains((int) event.getX(), (int) event.getY()))
		    		{
						_knobListener.knobTouched(event.getX(), event.getY(), knob.getKnobData().knobType);
						break;
		    		}
				}
	
		        break;
		    }
		}
		return super.onDragEvent(event);
	}
	
	public void showMagnifier(float x, float y, Bitmap sourceBitmap)
	{		
		_magnifierView.showMagnifier(x, y, sourceBitmap );
	}
	
	public void hideMagnifier()
	{
		_magnifierView.hideMagnifier();
	}
	
	public void setDrawColor(int color)
	{
		_magnifierView.setDrawColor(color);
	}
	
	/**
	 * Passes the same factors to every preview layer, hint, knob and image view; the magnifier and
	 * keyboard are not scaled.
	 */
	public void scale(float scaleFactor, float accumulativeScaleFactor, float scrollingFactor)
	{
		_previewImage.scale(scaleFactor, accumulativeScaleFactor, scrollingFactor);
		_staticPreviewImage.scale(scaleFactor, accumulativeScaleFactor, scrollingFactor);
		_dynamicPreviewImage.scale(scaleFactor, accumulativeScaleFactor, scrollingFactor);
		_selectionBoundsView.scale(scaleFactor, accumulativeScaleFactor, scrollingFactor);
		
		for(ADMeasureView hint : _hintViews)
		{
			hint.scale(scaleFactor, accumulativeScaleFactor, scrollingFactor);
		}
		
		for(ADToolKnobBaseView knobView : _toolKnoobViews)
		{
			knobView.scale(scaleFactor, accumulativeScaleFactor, scrollingFactor);
		}
		
		for(ADAttachImageView imageView : _toolImageViews)
		{
			imageView.scale(scaleFactor, accumulativeScaleFactor, scrollingFactor);
		}
	}
	
	/**
	 * Applies the same offset to every layer and child view that scale also covers.
	 */
	public void transform(float offsetX, float offsetY)
	{
		_previewImage.transform(offsetX, offsetY);
		_staticPreviewImage.transform(offsetX, offsetY);
		_dynamicPreviewImage.transform(offsetX, offsetY);
		_selectionBoundsView.transform(offsetX, offsetY);
		
		for(ADMeasureView hint : _hintViews)
		{
			hint.transform(offsetX, offsetY);
		}
		
		for(ADToolKnobBaseView knobView : _toolKnoobViews)
		{
			knobView.transform(offsetX, offsetY);
		}
		
		for(ADAttachImageView imageView : _toolImageViews)
		{
			imageView.transform(offsetX, offsetY);
		}
	}
	
	/**
	 * Releases the bitmaps held by the three preview layers and the magnifier.
	 */
	public void destroy()
	{
		_previewImage.recycleImageBitmap();
		_staticPreviewImage.recycleImageBitmap();	
		_dynamicPreviewImage.recycleImageBitmap();
		_magnifierView.recycleBitmaps();
	}

	
	/**
	 * Engineering units with a two-field tool get the dot-and-disabled keyboard, architectural
	 * units with a two-field tool get slash-and-space, and every other case gets dot-and-dash.
	 */
	private void setupKeyboardType(ADToolData toolData)
	{		
		if(ADDrawingSettings.isEngineeringUnits(_drawingSettings.currentUnitType()) && 
			ADDrawingSettings.isTwoFieldsTool(_drawingSettings.currentUnitType(), toolData.mToolDataType))
		{		
			_keyboard.setKeyboardType(ADKeyboardView.ADAccurateEditingKeyboardStyle.ADKeyboardStyleDotAndDisabled);
		}
		else if(ADDrawingSettings.isArchitecturalUnits(_drawingSettings.currentUnitType()) && 
				ADDrawingSettings.isTwoFieldsTool(_drawingSettings.currentUnitType(), toolData.mToolDataType))
		{
			_keyboard.setKeyboardType(ADKeyboardView.ADAccurateEditingKeyboardStyle.ADKeyboardStyleSlashAndSpace);
		}
		else
		{
			_keyboard.setKeyboardType(ADKeyboardView.ADAccurateEditingKeyboardStyle.ADKeyboardStyleDotAndDash);
		}
	}

	/**
	 * The redraw is posted through the hosting Activity's UI thread, so this view's context must
	 * be an Activity for the cast to succeed.
	 */
	@Override
	public void onRepaintRequired()
	{
		((Activity)getContext()).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				redraw();
			}
		});
	}

	/**
	 * The keyboard is set up and shown only when hidden, so moving straight from one edit knob to
	 * another keeps it in place; the knob listener is told about placement only after the show
	 * animation ends, while tool-data editing starts on every call.
	 */
	@Override
	public void onEditStarted(final ADToolKnobEditView knobView, ADToolData toolData)
	{		
		_currentEditKnob = knobView;
		
		if(!_keyboard.isVisible())
		{
			setupKeyboardType(toolData);
			
			_keyboard.bringToFront();
			_keyboard.show(
					new ADKeyboardView.KeyboardAnimationEventListener()
					{
						@Override
						public void onAnimationEnded()
						{		
							_knobListener.onAccurateEditingKnobPlaceOnCanvas(_keyboard, knobView);
						}
				});

			
			_keyboardListener.onShowAccurateEditingKeyboard();
		}
		
		_toolManager.startToolDataEditing();
	}

	@Override
	public void onEditChanged(ADToolData toolData)
	{
		_toolManager.toolDataEditingPerformed(toolData);
	}

	/**
	 * The current knob is cleared before the delayed hide is scheduled, so an onEditStarted
	 * arriving within the 100 ms sets it again and the keyboard stays visible; the tool manager is
	 * told of completion right away, before any hide.
	 */
	@Override
	public void onEditCompleted(ADToolData toolData)
	{
		_currentEditKnob = null;
		
		postDelayed(
				new Runnable()
				{
					@Override
					public void run()
					{
						// Check this one more time after 100 ms,
						// may be other accurate editing activated on this code execution
						// then we need to keep keyboard visible
						if(_currentEditKnob == null)
						{		
							_keyboard.hide(null);	
							_keyboardListener.onHideAccurateEditingKeyboard();
						}
					}
				}, 
				100);
		
		_toolManager.completeToolDataEditing(toolData);
	}

	/**
	 * The keyboard's done button follows the knob's validity, enabled only while the entered value
	 * is valid.
	 */
	@Override
	public void onKnobValidityChanged(boolean isValid)
	{
		_keyboard.setDoneButtonState(isValid);
	}
	
	
	/**
	 * Edit-text knob callbacks pass the typed text straight to the tool manager.
	 */
	@Override
	public void insertTextComplete(String text)
	{
		_toolManager.textEditCompleted(text);
	}

	@Override
	public void insertTextUpdated(String text)
	{
		_toolManager.textEditChanged(text);
	}
	
	@Override
	public void insertTextKnobPlaced(ADToolKnobTextEditor editText, boolean isValid)
	{
		_knobListener.onEditTextKnobPlacedOnCnavas(editText, isValid);
	}
}
