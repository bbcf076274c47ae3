package com.evrinex.autocadws.platform.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

/**
 * Base of the platform's screens. Each one becomes NAndroidAppManager's current activity when it
 * is created and resumed, and, when it implements an IActivityListener, hears the native core's
 * callbacks while it lives. Subclasses do their work in the doOn* methods.
 */
public class ManagedActivity extends ActionBarActivity {

	/**
	 * destroying is set once the screen is finishing or being destroyed, destroyed once
	 * onDestroy has run.
	 */
	protected boolean destroying = false;
	protected boolean destroyed = false;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NAndroidAppManager.getInstance().setCurrentActivity(this);
		if (this instanceof IActivityListener) {
			NAndroidAppManager.getInstance().addActivityListener((IActivityListener) this);
		}
		doOnCreate(savedInstanceState);
	}

	protected void doOnCreate(Bundle savedInstanceState) {
	}

	@Override
	protected final void onResume() {
		super.onResume();
		NAndroidAppManager.getInstance().setCurrentActivity(this);
		doOnResume();
	}

	protected void doOnResume() {
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		doOnActivityResult(requestCode, resultCode, data);
	}

	protected void doOnActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void finish() {
		destroying = true;
		super.finish();
	}

	@Override
	protected void onDestroy() {
		destroying = true;
		if (this instanceof IActivityListener) {
			NAndroidAppManager.getInstance().removeActivityListener((IActivityListener) this);
		}
		super.onDestroy();
		destroyed = true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onHomeButtonPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The action bar's home button closes the screen.
	 */
	protected void onHomeButtonPressed() {
		finish();
	}

	/**
	 * Plays the given animation on the children of the layout with the given id.
	 */
	protected void addLayoutAnimation(int layoutId, int animationId) {
		ViewGroup layout = (ViewGroup) findViewById(layoutId);
		if (layout != null) {
			layout.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(this, animationId)));
		}
	}

	protected void hideKeyboard(View inputView) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && inputView != null) {
			imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
		}
	}

	protected void setElementClickable(View view, boolean clickable) {
		if (view != null) {
			view.setClickable(clickable);
			view.setEnabled(clickable);
		}
	}
}
