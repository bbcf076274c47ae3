/*
 * Caches the toolbar's extension buttons and their icon bytes, keyed by icon id, from
 * NAndroidAppManager. initApplicationButtons replaces both caches, while refreshCrxIcon updates
 * one icon.
 */
package com.evrinex.autocadws.platform.app.drawing.toolbar;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.CloudAPI.CrxButtonData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The application (extension) buttons of the drawing toolbar: it reads the buttons and their
 * icons that the native core offers.
 */
public class CrxButtonsHandler {

	private ArrayList<CrxButtonData> _buttons = new ArrayList<CrxButtonData>();
	private HashMap<String, byte[]> _icons = new HashMap<String, byte[]>();

	/**
	 * A null from the manager becomes an empty collection, so getButtons never returns null.
	 */
	public void initApplicationButtons() {
		ArrayList<CrxButtonData> buttons = NAndroidAppManager.getInstance().getCrxButtons();
		_buttons = buttons != null ? buttons : new ArrayList<CrxButtonData>();
		HashMap<String, byte[]> icons = NAndroidAppManager.getInstance().getCrxIcons();
		_icons = icons != null ? icons : new HashMap<String, byte[]>();
	}

	/**
	 * Only an id the manager currently has is copied in; an unknown id leaves the cache as it was.
	 */
	public void refreshCrxIcon(String iconId) {
		HashMap<String, byte[]> icons = NAndroidAppManager.getInstance().getCrxIcons();
		if (icons != null && icons.containsKey(iconId)) {
			_icons.put(iconId, icons.get(iconId));
		}
	}

	public ArrayList<CrxButtonData> getButtons() {
		return _buttons;
	}
}
