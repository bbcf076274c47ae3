package com.lanvavex.core.Editing.Selection;

import java.io.Serializable;

/**
 * Helper class that defines the objects selected and if they should allow or not the corresponding action. 
 */
public class ADSelectionPermissions implements Serializable {
	
	/**
	 * Default constructor for the class.
	 *
	 * @param editableTextSelected true if any of the selected objects are just plain text.
	 * @param editableShapeSelected true if any of the selected objects are just shapes.
	 * @param allowTrimShapeSelected true if any of the selected objects allow trim.
	 * @param allowOffsetShapeSelected true if any of the selected objects allow offset.
	 */
	public ADSelectionPermissions(boolean editableShapeSelected, boolean editableTextSelected, boolean allowTrimShapeSelected, boolean allowOffsetShapeSelected) {
		// Arguments arrive in the order shape, text, trim, offset. Swapping the first two silently
		// swaps the shape and text flags.
		this.mEditableTextSelected = editableTextSelected;
		this.mAllowTrimShapeSelected = allowTrimShapeSelected;
		this.mAllowOffsetShapeSelected = allowOffsetShapeSelected;
		// All four flags are public fields, so they can change after construction. The getters
		// return whatever the fields hold at call time.
		this.mEditableShapeSelected = editableShapeSelected;
	}
	
	/**  Is allow offset by one of the selected objects. */
	public boolean mAllowOffsetShapeSelected = false;
	
	/**
	 * Gets if any of the selected objects allow offset.
	 *
	 * @return true if any of the selected objects allow offset
	 */
	public boolean isAllowOffsetShapeSelected() {
		return mAllowOffsetShapeSelected;
	}
	
	/**
	 * Gets the if any of the selected objects allow trim.
	 *
	 * @return true if any of the selected objects allow trim
	 */
	public boolean isAllowTrimShapeSelected() {
		return mAllowTrimShapeSelected;
	}
	
	/**
	 * Gets if editable shape selected.
	 *
	 * @return true if any of the selected objects are just shapes
	 */
	public boolean isEditableShapeSelected() {
		return mEditableShapeSelected;
	}
	
	/**
	 * Gets if editable text selected.
	 *
	 * @return true if any of the selected objects are just plain text
	 */
	public boolean isEditableTextSelected() {
		return mEditableTextSelected;
	}
	
	/**  Is allow trim by one of the selected objects. */
	public boolean mAllowTrimShapeSelected = false;
	
	/**  Is editable text by any of the selected objects. */
	public boolean mEditableTextSelected = false;
	
	/**  Is editable shapes by any of the selected objects. */
	public boolean mEditableShapeSelected = false;
}
