package com.evrinex.autocadws.platform.app.drawing;

/**
 * Each constant carries a 1-based index that toString uses to look up its label in _description.
 */
public enum CameraPosition {
	TOP_VIEW(1), 
	BOTTOM_VIEW(2), 
	FRONT_VIEW(3), 
	BACK_VIEW(4), 
	LEFT_VIEW(5), 
	RIGHT_VIEW(6), 
	NW_VIEW(7), 
	NE_VIEW(8), 
	SW_VIEW(9), 
	SE_VIEW(10);
	private static String[] _description = { "Top", "Bottom", "Front", "Back", "Left", "Right", "NorthWest", "NorthEast", "SouthWest", "SouthEast"};

	private int index;

	private CameraPosition(int index) {
		this.index = index;
	}

	/**
	 * @return index of current option starting with 1 and then on.
	 */
	public int getIndex() {
		return index;
	}

	// Get description text.
	@Override
	public String toString() {
		// Index 1 (TOP_VIEW) reads _description[0], so the array order must match the constant
		// order.
		return _description[index - 1];
	}
}
