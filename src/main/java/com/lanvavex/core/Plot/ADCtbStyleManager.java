package com.lanvavex.core.Plot;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

public class ADCtbStyleManager extends NativeReferencer {

    public ADCtbStyleManager(ADDocumentContext document) {
        // Reuses the document context's own native object instead of creating one, which is why
        // destroy() releases nothing.
        setNativeObject(document.getNativeObject());
    }

    /*
     * Get the plot styles list of the currently opened drawing
     * @return An array of the plot styles names
     */
    public String[] getPlotStylesList() {
        return jniGetPlotStylesList();
    }

    private native String[] jniGetPlotStylesList();

    @Override
    public void destroy() {
        // The native object is borrowed from the document context, so there is nothing to release here.
    }

}
