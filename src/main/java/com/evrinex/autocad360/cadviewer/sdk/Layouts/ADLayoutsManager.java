/*
 * Java front end to a native layout list for one document. The constructor binds it through
 * jniInit, the query methods and setActiveLayout forward to native calls, and destroy releases the
 * native side. Layout changes reach layoutChanged, which posts the new name to the UI thread and
 * passes it on to a weakly held listener.
 */
package com.evrinex.autocad360.cadviewer.sdk.Layouts;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;

public class ADLayoutsManager extends NativeReferencer
{
    /**
     * Held weakly, so the caller must keep the listener reachable itself; once it is collected,
     * notices are silently dropped.
     */
    private WeakReference<LayoutsEventListener> mListener = null;
    
    public interface LayoutsEventListener 
    {
        public void onLayoutChanged(String aLayoutName);
    }
    
    public ADLayoutsManager(ADDocumentContext aDocument)
    {
        jniInit(aDocument);
    }

    public void setLayoutsEventListener(LayoutsEventListener aListener)
    {
        mListener = new WeakReference<LayoutsEventListener>(aListener);
    }
    
    public String[] getLayoutsNames() 
    {
        return jniGetLayoutsNames();
    }
    
    public String getCurrentLayoutName() 
    {
        return jniGetCurrentLayoutName();
    }
    
    public boolean isCurrentLayoutModel() 
    {
        return jniIsCurrentLayoutModel();
    }
    
    public void setActiveLayout(String aLayoutName)
    {
        jniSetActiveLayout(aLayoutName);
    }
    
    public void destroy()
    {
        jniDestroy();
    }
    
    private void layoutChanged(final String layoutName)
    {
        postOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The field is read once so the check and get() see one reference; layoutName is
                // final so that the runnable can capture it.
                WeakReference<LayoutsEventListener> listenerRef = mListener;
                LayoutsEventListener listener = (listenerRef != null) ? listenerRef.get() : null;
                if (listener != null)
                {
                    listener.onLayoutChanged(layoutName);
                }
            }
        });
    }
    
    private native void jniInit(ADDocumentContext aDocument);    
    private native void jniDestroy();
    private native String[] jniGetLayoutsNames();
    private native String jniGetCurrentLayoutName();
    private native boolean jniIsCurrentLayoutModel();
    private native void jniSetActiveLayout(String aLayoutName);
}
