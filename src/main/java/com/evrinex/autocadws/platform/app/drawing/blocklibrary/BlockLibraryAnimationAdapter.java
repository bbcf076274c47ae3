/*
 * Slides the drag preview view by the given offsets over half a second. It then hands the dragged
 * row image back to the controller, which removes the preview and shows the original again.
 */
package com.evrinex.autocadws.platform.app.drawing.blocklibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class BlockLibraryAnimationAdapter {
	private float deltaX, deltaY;
	private View previewView, draggedView;
	private BlockLibraryController controller;
	
	public BlockLibraryAnimationAdapter(BlockLibraryController controller,
			View draggedView, 
			View previewView, 
			float deltaX, 
			float deltaY)
	{
		this.controller = controller;
		this.draggedView = draggedView;
		this.previewView = previewView;
		this.deltaX = deltaX;
		this.deltaY = deltaY;
	}
	
	void activateAnimation()
	{
		// Only end values are given, so each property animates from its current translation to
		// deltaX or deltaY. The controller computes these as the row button's screen position
		// minus the preview's.
		PropertyValuesHolder animX = PropertyValuesHolder.ofFloat("translationX", deltaX);
	    PropertyValuesHolder animY = PropertyValuesHolder.ofFloat("translationY", deltaY);

	    ObjectAnimator draggedBlockExitAnimation = ObjectAnimator.ofPropertyValuesHolder(previewView, animX, animY).setDuration(500);
	    
	    draggedBlockExitAnimation.addListener(new AnimatorListenerAdapter() {
	      @Override
	      public void onAnimationEnd(final Animator animation) {
	        controller.dragFinishedAfterAnimation(draggedView);
	      }
	    });
	    
	    draggedBlockExitAnimation.setStartDelay(0);
	    draggedBlockExitAnimation.start();
	}
	
	
	
}
