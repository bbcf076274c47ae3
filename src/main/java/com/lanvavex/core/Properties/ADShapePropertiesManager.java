/*
 * Wraps a native shape-properties object bound to a document context. The constructor initialises
 * the native side. The query methods read the categories, title and per-category properties of the
 * current selection. setProperty writes one value back and reports the outcome as an enum.
 * propertyGridUpdated hops to the UI thread and notifies a listener that is held only through a
 * weak reference, so a listener the caller stops referencing is dropped silently.
 */
package com.lanvavex.core.Properties;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;

public class ADShapePropertiesManager extends NativeReferencer {
    @Override
    public void destroy() {
        jniDestroy();
    }

    public ADShapePropertiesManager(ADDocumentContext dc) {
        jniInit(dc);
    }

    public String[] getCategoriesOfCurrentSelection() {
        return jniGetCategoriesOfCurrentSelection();
    }

    public String getCurrentTitle() {
        return jniGetCurrentTitle();
    }

    public ADShapeProperty[] getPropertiesInCategory(String strCategory) {
        return jniGetPropertiesInCategory(strCategory);
    }

    public ADSetPropertyResultTypes setProperty(String category, String propertyName, String propertyValue) {
        return jniSetProperty(category, propertyName, propertyValue);
    }

    public interface PropertyGridEventListener{
        void onGridUpdated();
    }

    public void setPropertyGridEventListener(PropertyGridEventListener listener) {
        // Only a weak reference is kept, so the caller must hold the listener itself. A later call
        // replaces the earlier listener. Passing null stores a reference whose get() yields null,
        // which turns notifications off.
        mListener = new WeakReference<PropertyGridEventListener>(listener);
    }

    private void propertyGridUpdated(){
        // The callback is posted so that onGridUpdated runs on the UI thread whatever thread calls
        // this method.
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The field is read inside the runnable rather than when posting, so the listener
                // set at run time is the one notified, and a listener that has already been
                // collected is skipped.
                WeakReference<PropertyGridEventListener> ref = mListener;
                PropertyGridEventListener listener = ref != null ? ref.get() : null;
                if (listener != null) {
                    listener.onGridUpdated();
                }
            }
        });
    }

    public static final String ATTRIBUTES_CATEGORY = "PG_Attributes";

    public WeakReference<PropertyGridEventListener> mListener = null;

    private native void jniInit(ADDocumentContext dc);
    private native void jniDestroy();
    private native String[] jniGetCategoriesOfCurrentSelection();
    private native String jniGetCurrentTitle();
    private native ADShapeProperty[] jniGetPropertiesInCategory(String strCategory);
    private native ADSetPropertyResultTypes jniSetProperty(String category, String propertyName, String propertyValue);

    /**
     * The trailing numbers match each constant's ordinal: 0 is success, and 1 to 5 are the failure
     * outcomes.
     */
    public enum ADSetPropertyResultTypes {
        ADSetPropertySuccess, // 0
        ADPropertiesCategoryNotFound, // 1
        ADPropertiesPropertyNotFound, // 2
        ADPropertiesPropertyIsReadOnly, // 3
        ADPropertiesPropertyWrongFormat, // 4
        ADPropertiesPropertyManagerNA; // 5
    }
}
