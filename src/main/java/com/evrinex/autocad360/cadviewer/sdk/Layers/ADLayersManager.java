/*
 * Java front end to a native layer table for one document. The constructor binds it to an
 * ADDocumentContext through jniInit, each layer operation forwards to a matching native method,
 * and destroy releases the native side. Add, rename and remove report their outcome as
 * ADLayerConstants enums, while the visibility and lock calls return booleans. getLayers drops
 * null entries from the native array before returning it, and change notices reach a weakly held
 * listener through layersUpdated on the UI thread.
 */
package com.evrinex.autocad360.cadviewer.sdk.Layers;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ADLayersManager extends NativeReferencer
{

    /**
     * Held weakly, so the manager never keeps a listener alive; the caller must hold its own
     * reference, or notices stop once the listener is collected.
     */
    private WeakReference<LayersUpdatedEventListener> mListener = null;

    public interface LayersUpdatedEventListener
    {
        public void onLayersUpdated();
    }

    public ADLayersManager(ADDocumentContext aDocument)
    {
        jniInit(aDocument);
    }

    public void setOnLayersUpdatedEventListener(LayersUpdatedEventListener aListener)
    {
        // Replaces any earlier listener; passing null gives a reference whose get() is null, which
        // silences notices.
        mListener = new WeakReference<LayersUpdatedEventListener>(aListener);
    }

    public void destroy()
    {
        jniDestroy();
    }

    public ADLayerConstants.ADNewLayerResultTypes addNewLayer(String aName)
    {
        // The one-argument form passes color 0 to the native call.
        return jniAddNewLayer(aName, 0);
    }

    public ADLayerConstants.ADNewLayerResultTypes addNewLayer(String aName, int color)
    {
        return jniAddNewLayer(aName, color);
    }

    public ADLayerConstants.ADRenameLayerResultTypes renameLayer(String aName, String aNewName)
    {
        return jniRenameLayer(aName, aNewName);
    }

    public ADLayerConstants.ADRemoveLayerResultTypes deleteLayer(String aName)
    {
        return jniDeleteLayer(aName);
    }

    public ADLayerConstants.ADRemoveLayerResultTypes canDeleteLayer(String aName)
    {
        return jniCanDeleteLayer(aName);
    }

    public boolean setActiveLayer(String aName)
    {
        return jniSetActiveLayer(aName);
    }

    public ADLayerData[] getLayers()
    {
        ADLayerData[] layers = jniGetLayers();

        // Any null slots in the native array are removed here, so callers see only real layer
        // entries.
        return clean(layers);
    }

    public boolean showLayer(String aName)
    {
        return jniShowLayer(aName);
    }

    public boolean hideLayer(String aName)
    {
        return jniHideLayer(aName);
    }

    public boolean lockLayer(String aName)
    {
        return jniLockLayer(aName);
    }

    public boolean unlockLayer(String aName)
    {
        return jniUnlockLayer(aName);
    }

    public void toggleAllInactiveLayersVisibility()
    {
        jniToggleAllInactiveLayersVisibility();
    }

    public void invertAllInactiveLayersVisibility()
    {
        jniInvertAllInactiveLayersVisibility();
    }

    public boolean showOnlyLayersOfCurrentlySelectedObjects()
    {
        return jniShowOnlyLayersOfCurrentlySelectedObjects();
    }

    public boolean areAllLayersOn()
    {
        return jniAreAllLayersOn();
    }

    public String getAvailableLayerName()
    {
        return jniGetAvailableLayerName();
    }

    public ADLayerData[] clean(ADLayerData[] initialArray)
    {
        // The elements are copied into an ArrayList because the list from Arrays.asList has a
        // fixed size, and removeAll on it would throw UnsupportedOperationException once a null is
        // found; a null initialArray throws NullPointerException.
        List<ADLayerData> list = new ArrayList<ADLayerData>(Arrays.asList(initialArray));
        // Removes every null, not just the first: [A, null, B, null] becomes [A, B].
        list.removeAll(Collections.singleton(null));
        // An array of all nulls gives an empty array, not null.
        return list.toArray(new ADLayerData[list.size()]);
    }

    private void layersUpdated()
    {
        postOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The field is read once into a local, so the null check and get() use the same
                // reference even if the listener is replaced before the runnable runs; an unset or
                // collected listener means the notice is dropped.
                WeakReference<LayersUpdatedEventListener> listenerRef = mListener;
                LayersUpdatedEventListener listener = (listenerRef != null) ? listenerRef.get() : null;
                if (listener != null)
                {
                    listener.onLayersUpdated();
                }
            }
        });
    }

    private native void jniInit(ADDocumentContext aDocument);

    private native void jniDestroy();

    private native ADLayerConstants.ADNewLayerResultTypes jniAddNewLayer(String aName, int color);

    private native ADLayerConstants.ADRenameLayerResultTypes jniRenameLayer(String aName, String aNewName);

    private native ADLayerConstants.ADRemoveLayerResultTypes jniDeleteLayer(String aName);

    private native ADLayerConstants.ADRemoveLayerResultTypes jniCanDeleteLayer(String aName);

    private native boolean jniSetActiveLayer(String aName);

    private native ADLayerData[] jniGetLayers();

    private native boolean jniShowLayer(String aName);

    private native boolean jniHideLayer(String aName);

    private native boolean jniLockLayer(String aName);

    private native boolean jniUnlockLayer(String aName);

    private native void jniToggleAllInactiveLayersVisibility();

    private native void jniInvertAllInactiveLayersVisibility();

    private native boolean jniShowOnlyLayersOfCurrentlySelectedObjects();

    private native boolean jniAreAllLayersOn();

    private native String jniGetAvailableLayerName();

}
