package com.evrinex.autocadws.platform.app;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evrinex.autocadws.platform.wsdk.AcActionBarStrategy;
import com.evrinex.autocadws.platform.wsdk.AcRegistry;

/**
 * A managed screen with an action bar. Its menu and home button come from the action bar
 * strategy registered for its class in AcRegistry, or else from createDefaultActionBarStrategy.
 */
public abstract class ManagedWithBarActivity extends ManagedActivity {

	private AcActionBarStrategy _actionBarStrategy;
	private DrawerLayout _sideMenuLayout;

	protected abstract AcActionBarStrategy createDefaultActionBarStrategy();

	protected AcActionBarStrategy getActionBarStrategy() {
		if (_actionBarStrategy == null) {
			_actionBarStrategy = (AcActionBarStrategy) AcRegistry.getInstance().getStrategy(getClass(), AcRegistry.AcRegistryComponent.ACTION_BAR);
			if (_actionBarStrategy == null) {
				_actionBarStrategy = createDefaultActionBarStrategy();
			}
			_actionBarStrategy.setActivity(this);
		}
		return _actionBarStrategy;
	}

	@Override
	protected void onPostCreate(android.os.Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(getActionBarStrategy().shouldShowHomeButton());
		}
	}

	public int activityMenuResource() {
		return getActionBarStrategy().activityMenuResource();
	}

	/**
	 * The layout of the side menu that this screen offers; 0 for none.
	 */
	protected int activitySideMenuResource() {
		return 0;
	}

	/**
	 * With a side menu, the screen's layout and the menu go into a drawer layout: the menu slides
	 * in from the start edge, and the action bar's home button opens and closes it.
	 */
	@Override
	public void setContentView(int layoutResID) {
		int sideMenu = activitySideMenuResource();
		if (sideMenu == 0) {
			super.setContentView(layoutResID);
			return;
		}
		_sideMenuLayout = new DrawerLayout(this);
		_sideMenuLayout.addView(getLayoutInflater().inflate(layoutResID, _sideMenuLayout, false),
				new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		View menu = getLayoutInflater().inflate(sideMenu, _sideMenuLayout, false);
		_sideMenuLayout.addView(menu, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
		super.setContentView(_sideMenuLayout);
	}

	public void showActionBar() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().show();
		}
	}

	public void hideActionBar() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		int menuResource = activityMenuResource();
		if (menuResource != 0) {
			getMenuInflater().inflate(menuResource, menu);
		}
		return getActionBarStrategy().onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return getActionBarStrategy().onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home && _sideMenuLayout != null) {
			if (_sideMenuLayout.isDrawerOpen(GravityCompat.START)) {
				_sideMenuLayout.closeDrawer(GravityCompat.START);
			} else {
				_sideMenuLayout.openDrawer(GravityCompat.START);
			}
		}
		if (item.getItemId() != android.R.id.home && getActionBarStrategy().onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
