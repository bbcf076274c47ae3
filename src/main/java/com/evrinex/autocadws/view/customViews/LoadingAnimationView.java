/*
 * A loading indicator that plays a frame animation in an ImageView through AnimationPlayer and
 * shows a percentage text. startAnimation replaces any running player and makes the view visible;
 * reset stops the player, clears the state and hides the view. The percentage and the current
 * frame ids are saved in a Bundle, and a restore with non-null ids starts the animation again at
 * the saved percentage.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

import com.app.core.ui.animation.AnimationPlayer;

public class LoadingAnimationView extends RelativeLayout {
	public AnimationPlayer animator;
	public Context context;
	public ImageView animationView;
	public TextView percentageText;
	public int loadingPercentage;
	/**
	 * Frame resource ids of the current animation; null means none is playing, which restore uses
	 * to decide whether to restart.
	 */
	public int[] animationResourceIds;

	public LoadingAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflate(context, R.layout.loading_animation_custom_view, this);

		animationView = (ImageView) findViewById(R.id.loading_animation);
		percentageText = (TextView) findViewById(R.id.loading_percentage);
		loadingPercentage = 0;

		animationResourceIds = null;
	}

	/**
	 * Clears the ids as well, so a later save records no animation to resume.
	 */
	public void reset() {
		loadingPercentage = 0;
        animationResourceIds = null;
		percentageText.setText("");
		setVisibility(GONE);

		if (animator != null) {
			animator.stop();
			animator = null;
		}
	}

	/**
	 * Stops any previous player before creating a new one, so only one player drives animationView
	 * at a time.
	 */
	public final void startAnimation(int[] animationIds, int percentage) {
		setLoadingPercentage(percentage);

		animationResourceIds = animationIds;
		if (animator != null) {
			animator.stop();
		}
		animator = new AnimationPlayer(animationView, animationIds, 30);
		setVisibility(VISIBLE);
		animator.start();
	}

	public int getLoadingPercentage() {
		return loadingPercentage;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		Bundle savedInstanceState = (Bundle) state;
		// The parent state is read under the same short key that onSaveInstanceState writes.
		super.onRestoreInstanceState(savedInstanceState.getParcelable(".LOADING_ANIMATION_STATE"));

		loadingPercentage = savedInstanceState.getInt("com.evrinex.autocadws.view.customViews.LoadingAnimationView.LOADING_PERCENTAGE", 0);
		animationResourceIds = savedInstanceState.getIntArray("com.evrinex.autocadws.view.customViews.LoadingAnimationView.CURR_ANIMATION_RESOURCE_ID");
		if (animationResourceIds != null){
			// Goes through startAnimation, which also restores the percentage text and makes the
			// view visible.
			startAnimation(animationResourceIds, loadingPercentage);
		}

	}
	@Override
	public Parcelable onSaveInstanceState() {
		Bundle state = new Bundle();
		state.putParcelable(".LOADING_ANIMATION_STATE", super.onSaveInstanceState());
		state.putInt("com.evrinex.autocadws.view.customViews.LoadingAnimationView.LOADING_PERCENTAGE", loadingPercentage);
		state.putIntArray("com.evrinex.autocadws.view.customViews.LoadingAnimationView.CURR_ANIMATION_RESOURCE_ID", animationResourceIds);
		return state;
	}

	public void setLoadingPercentage(int loadingPercentage) {
		// The field is stored before the text is formatted, so getLoadingPercentage, the saved
		// state and the display agree.
		this.loadingPercentage = loadingPercentage;
		percentageText.setText(context.getString(R.string.precent, loadingPercentage));
	}
}
