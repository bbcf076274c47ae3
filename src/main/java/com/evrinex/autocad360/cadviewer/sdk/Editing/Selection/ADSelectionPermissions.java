package com.evrinex.autocad360.cadviewer.sdk.Editing.Selection;

import java.io.Serializable;

/**
 * Snapshot of what the current selection allows. All four flags are set once in the constructor
 * and never changed.
 */
public class ADSelectionPermissions implements Serializable {

    private boolean mEditableTextSelected;
    private boolean mAllowTrimShapeSelected;
    private boolean mAllowOffsetShapeSelected;
    private boolean mEditableShapeSelected;

    /**
     * Constructor for selection permissions
     * @param isEditableShape true if it is editable shape
     * @param isEditableText true if it is editable text
     * @param isAllowTrimShape true if it is can trim original shape
     * @param isAllowOffsetShape true if it is allow to offset of shape
     */

    public ADSelectionPermissions(boolean isEditableShape,
                                   boolean isEditableText, boolean isAllowTrimShape, boolean isAllowOffsetShape) {
        // The constructor takes its parameters in the order shape, text, trim, offset, which
        // differs from the field order. Native callers must pass them in that order.
        this.mEditableTextSelected = isEditableText;
        this.mAllowTrimShapeSelected = isAllowTrimShape;
        this.mAllowOffsetShapeSelected = isAllowOffsetShape;
        this.mEditableShapeSelected = isEditableShape;
    }

    /**
     * The isEditableTextSelected method
     * @return true if editable text is selected
     */
    public boolean isEditableTextSelected() {
        return mEditableTextSelected;
    }

    public boolean isAllowTrimShapeSelected() {
        return mAllowTrimShapeSelected;
    }

    public boolean isAllowOffsetShapeSelected() {
        return mAllowOffsetShapeSelected;
    }

    public boolean isEditableShapeSelected() {
        return mEditableShapeSelected;
    }
}
