/*
 * Exposes the open document's snapping and grid settings as thin wrappers over native calls, with
 * one native query or setter per accessor. jniInit in the constructor binds the instance to the
 * document context and destroy releases it, so the other calls belong between the two. Grid
 * display is the only setting pushed to Java listeners. setDisplayGrid writes the native flag and
 * then notifies every listener still reachable through its weak reference.
 */
package com.evrinex.autocad360.cadviewer.sdk.Preferences;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Snapping controller class containing snapping and grid preferences of the open document.
 * 
 *
 */
public class ADSnappingController extends NativeReferencer {

	public static enum SnapType {
		 Endpoint
		,Intersection
		,Midpoint
		,Quadrant
		,Center
		,Perpendicular
		,Extension
	};
	
	
	/**
     * Interface allowing listening of grid state changed events
     * 
     *
     */
	public interface GridEventListener {
		public void onGridStateChanged(boolean shouldDisplayGrid);
	}
		
	//////////////////////////////////////////////
	// Local Fields
	//////////////////////////////////////////////
	
	private ArrayList<WeakReference<GridEventListener>> mDispatcher = new ArrayList<WeakReference<GridEventListener>>();		
	
	
	//////////////////////////////////////////////
	// Initialization
	//////////////////////////////////////////////
	
	public ADSnappingController(ADDocumentContext docContext) {
		jniInit(docContext);
	}
	
	//////////////////////////////////////////////
	// Events registration
	//////////////////////////////////////////////
	
	public void setGridEventListener(GridEventListener eventListener) {
		// Adds rather than replaces: each call appends another entry, so registering the same
		// listener twice gets it notified twice. Entries are held weakly and never removed. A
		// listener that nothing else references can be garbage collected and is then skipped.
		mDispatcher.add(new WeakReference<ADSnappingController.GridEventListener>(eventListener));		
	}	
		
	
	//////////////////////////////////////////////
	// Public Accessors / Mutators
	//////////////////////////////////////////////	
	
	public boolean isSnappingOn() {
		return jniIsSnappingOn();
	}
	
	public boolean isOrthoSnappingOn() {
		return jniIsOrthoSnappingOn();
	}
	
	public boolean isSnapTrackingOn() {
		return jniIsSnapTrackingOn();
	}
	
	public boolean isGridSnapEnabled() {
		return jniGridSnapEnabled();
	}
	
	public boolean isGridAvailable() {
		return jniIsGridAvailable();
	}
	
	public boolean isGridDisplayed() {
		return jniShouldDisplayGrid();
	}
	
	public int majorLinesInterval() {
		return jniMajorLinesInterval();
	}
	
	public void setGridSnapEnabled(boolean on) {
		
		jniSetGridSnapEnabled(on);
	}
	
	public void setDisplayGrid(boolean on) {
		
		// The native flag is set before any listener runs. Listeners are called in registration
		// order and receive the passed value, not one read back from native code.
		jniSetDisplayGrid(on);
		
		for (WeakReference<GridEventListener> listenerRef : mDispatcher) {
			
			// Skips entries whose listener has been garbage collected. It also skips a null
			// listener registered earlier, since its weak reference returns null as well.
			if (listenerRef != null && listenerRef.get() != null) {
				
				listenerRef.get().onGridStateChanged(on);
			}
		}
	}
	
	/**
	 * The interval goes to native code without any range check on this side.
	 */
	public void setMajorLinesInterval(int lines) {
		
		jniSetMajorLinesInterval(lines);
	}
	
	/**
	 * Maps each of the seven SnapType values to its own native query, and the default branch
	 * leaves the result false. A null type throws NullPointerException at the switch.
	 */
	public boolean isSnapTypeEnabled(SnapType type) {
		
		boolean retVal = false;
		
		switch (type) {
		case Endpoint:
			retVal = jniIsEndpointSnappingOn();
			break;

		case Intersection:
			retVal = jniIsIntersectionSnappingOn();
			break;
			
		case Midpoint:
			retVal = jniIsMidpointSnappingOn();
			break;
			
		case Quadrant:
			retVal = jniIsQuadrantSnappingOn();
			break;
			
		case Center:
			retVal = jniIsCenterSnappingOn();
			break;
			
		case Perpendicular:
			retVal = jniIsPerpendicularSnappingOn();	
			break;
			
		case Extension:
			retVal = jniIsExtensionSnappingOn();
			break;
			
		default:
			break;
		}
		
		return retVal;
	}
	
	/**
	 * Uses the same mapping as isSnapTypeEnabled, but calls the native setters. Only the chosen
	 * snap type changes; enableSnapping uses a separate native call.
	 */
	public void enableSnapType(SnapType type, boolean on) {
		
		switch (type) {
		case Endpoint:
			jniEnableEndpointSnapping(on);
			break;

		case Intersection:
			jniEnableIntersectionSnapping(on);
			break;
			
		case Midpoint:
			jniEnableMidpointSnapping(on);
			break;
			
		case Quadrant:
			jniEnableQuadrantSnapping(on);
			break;
			
		case Center:
			jniEnableCenterSnapping(on);
			break;
			
		case Perpendicular:
			jniEnablePerpendicularSnapping(on);	
			break;
			
		case Extension:
			jniEnableExtensionSnapping(on);
			break;
			
		default:
			break;
		}
	}
	
	public void enableSnapping(boolean on) {
		
		jniSetSnappingState(on);
	}
		
	public void enableSnapTracking(boolean on) {	
		
		jniSetSnapTrackingState(on);		
	}		
	
	public void enableOrthoPolarSnapping(boolean on) {
		
		jniSetOrthoSnappingState(on);
	}
	
	@Override
	public void destroy() {
		
		// Calls jniDestroy and leaves the listener list as it is.
		jniDestroy();		
	}	
	
	private native void jniInit(ADDocumentContext docContext);
	private native void jniDestroy();
	
	private native boolean jniIsSnappingOn();
	private native boolean jniIsOrthoSnappingOn();
	private native boolean jniIsSnapTrackingOn();
	private native boolean jniGridSnapEnabled();
	private native boolean jniIsGridAvailable();
	private native boolean jniShouldDisplayGrid();
	private native int jniMajorLinesInterval();
	private native void jniSetGridSnapEnabled(boolean on);
	private native void jniSetDisplayGrid(boolean on);
	private native void jniSetMajorLinesInterval(int lines);
	
	private native boolean jniIsEndpointSnappingOn();
	private native boolean jniIsIntersectionSnappingOn();
	private native boolean jniIsMidpointSnappingOn();
	private native boolean jniIsQuadrantSnappingOn();
	private native boolean jniIsCenterSnappingOn();	
	private native boolean jniIsPerpendicularSnappingOn();	
	private native boolean jniIsExtensionSnappingOn();
	
	private native void jniEnableEndpointSnapping(boolean on);
	private native void jniEnableIntersectionSnapping(boolean on);
	private native void jniEnableMidpointSnapping(boolean on);
	private native void jniEnableQuadrantSnapping(boolean on);
	private native void jniEnableCenterSnapping(boolean on);
	private native void jniEnablePerpendicularSnapping(boolean on);	
	private native void jniEnableExtensionSnapping(boolean on);
	
	private native void jniSetSnappingState(boolean on);
	private native void jniSetOrthoSnappingState(boolean on);
	private native void jniSetSnapTrackingState(boolean on);

}
