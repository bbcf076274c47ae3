package com.lanvavex.core.Blocks;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

/**
 * The drawing blocks attribute editor class for the Engine.
 */
public class ADDrawingBlocksAttributeEditor extends NativeReferencer {

    /**
     * Constructor. This class is implemented as a native object.
     *
     * @param doc A document context java wrapper of a native object.
     */
    public  ADDrawingBlocksAttributeEditor(ADDocumentContext doc) {

        super();

        // Reuses the document context's native pointer instead of creating its own. That is why
        // destroy is empty: the document owns the native object.
        setNativeObject(doc.getNativeObject());
    }

    @Override
    public void destroy() {
    }

    /**
     * Removes the attribute from blocks in the Engine.
     *
     * @param tag A tag of the attribute.
     */
    public void removeBlockAttribute(String tag) {

        jniRemoveBlockAttribute(tag);
    }

    /**
     * Adds the attribute to blocks in the Engine with an empty default value.
     *
     * @param tag A tag of the attribute.
     */
    public void addBlockAttribute(String tag) {

        // The one-argument form always passes an empty string as the default value.
        addBlockAttribute(tag, "");
    }

    /**
     * Adds the attribute to blocks in the Engine.
     *
     * @param tag A tag of the attribute.
     * @param defaultValue The default value of the attribute.
     */
    public void addBlockAttribute(String tag, String defaultValue) {

        jniAddBlockAttribute(tag, defaultValue);
    }

    /**
     *
     * Native interface
     *
     */
    private native void jniRemoveBlockAttribute(String tag);

    private native void jniAddBlockAttribute(String tag, String defaultValue);

}
