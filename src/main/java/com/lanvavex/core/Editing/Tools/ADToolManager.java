package com.lanvavex.core.Editing.Tools;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.Editing.Tools.ADToolConstants.ADToolDataTypes;
import com.lanvavex.core.Editing.Tools.ADToolConstants.ADToolTypes;
import com.lanvavex.core.NativeReferencer;
import com.lanvavex.core.Services.AndroidGraphicsServices;

import java.lang.ref.WeakReference;

/**
 * Class that defines a Tool Manager, which manages all the tools interaction with the user through the canvas.
 * 
 * This is a java wrapping component of all the necessary native tools library methods
 * required to activate and support long and short lasting actions for specific tools.
 * 
 */
public class ADToolManager extends NativeReferencer {

	public static final String TAG = "ADToolManager";
	
	/**
	 * Constructor for this Tool Manager.
	 *
	 * @param context the necessary document context that holds the drawing data and associated actions manager.
	 * @see ADDocumentContext
	 */
	public ADToolManager(ADDocumentContext context) {
		// Binds this wrapper to the tool manager of the given document context. Events are dropped
		// until setToolsEventListener is called.
		jniInit(context);
	}
	
	/**
	 * Methods reached through the handle* callbacks are posted to the UI thread.
	 * onToolEditingStarted and onToolEditingEnded are instead called directly on whatever thread
	 * calls startToolDataEditing or completeToolDataEditing.
	 */
	public interface ToolsEventListener {
		public void onKnobTouched(ADToolTypes toolType);
		public void onToolChanged();
		public void onToolEditingStarted();
		public void onToolEditingEnded();

		public void handleToolChangeRequested(int WebOSToolCode);
		public void onToolErrorMessageReceived(String message);
		public void onToolLongActionFinished();
		public void onToolLongActionStarted();
		public void onTransformToolAborted();
		public void onMeasureToolUpdated(ADMeasureToolEventData event);
	}
	
	/**
	 * The listener is held weakly. An unset or collected listener silently drops every event.
	 */
	public WeakReference<ToolsEventListener> mToolsListener = null;
	/**
	 * Edit state is tracked only on the Java side. It is set by startToolDataEditing and cleared
	 * by completeToolDataEditing.
	 */
	public boolean mInEdit = false;
	/**
	 * Stylus mode is a Java-side flag only. It is never passed to native code, and activateTool
	 * resets it.
	 */
	public boolean mStylusMode = false;

	/** Callback from the native side that is no longer handled. */
	@Deprecated
	private void handleToolHintChanged(String message) {
	}

	/** Callback from the native side that is no longer handled. */
	@Deprecated
	private void handleTextEditorEvent(String currentText, boolean isEmpty) {
	}

	/** Callback from the native side that is no longer handled. */
	@Deprecated
	private void handleToolNotReadyForInput() {
	}

	/** Callback from the native side that is no longer handled. */
	@Deprecated
	private void handleToolReadyForInput(ADToolData toolData) {
	}

	private void handleKnobTouched(final int toolTypeCode) {
		
		postOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				if (mToolsListener != null && mToolsListener.get() != null) {
					// The code is resolved when the runnable runs. getToolByCode can yield null,
					// so listeners must allow for it.
					mToolsListener.get().onKnobTouched(ADToolTypes.getToolByCode(toolTypeCode));
				}
			}
		});
	}

	private void handleToolLongActionFinished(){

		postOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				if (mToolsListener != null && mToolsListener.get() != null) {
					mToolsListener.get().onToolLongActionFinished();
				}
			}
		});
	}

	private void handleToolLongActionStarted(){

		postOnUIThread(new Runnable(){
			
			@Override
			public void run(){
				if(mToolsListener != null && mToolsListener.get() != null){
					mToolsListener.get().onToolLongActionStarted();
				}
			}
		});
	}
	
	private void handleToolChanged() {
		
		postOnUIThread(new Runnable() {

			@Override
			public void run() {
				if (mToolsListener != null && mToolsListener.get() != null) {
					mToolsListener.get().onToolChanged();
				}
			}
		});
	}
	
	private void handleTransformToolAborted() {
		postOnUIThread(new Runnable() {

			@Override
			public void run() {
				if (mToolsListener != null && mToolsListener.get() != null) {
					mToolsListener.get().onTransformToolAborted();
				}
			}
		});
	}

	private void handleToolChangeRequested(final int toolCode) {
		
		postOnUIThread(new Runnable(){
			
			@Override
			public void run() {
				if(mToolsListener != null && mToolsListener.get() != null){
					// The raw native code is passed on without mapping to ADToolTypes.
					mToolsListener.get().handleToolChangeRequested(toolCode);
				}
			}
		});
	}
	
	private void showInternalMessage(final String internalMessage) {
		
		postOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				if (mToolsListener != null && mToolsListener.get() != null) {
					mToolsListener.get().onToolErrorMessageReceived(internalMessage);
				}
			}
		});
	}
	
 
	private void handleMeasureToolEvent(final ADMeasureToolEventData toolData) {
		
		postOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				if (mToolsListener != null && mToolsListener.get() != null) {
					mToolsListener.get().onMeasureToolUpdated(toolData);
				}
			}
		});
	}	
	
	/**
	 * Sets the active tool with the provided one.
	 *
	 * @param activeTool the new active tool
	 */
	public void activateTool(ADToolTypes activeTool) {
		
		// activeTool must not be null. Stylus mode is reset after activation, so a caller who
		// wants stylus mode must call setStylusMode afterwards.
		jniActivateTool(activeTool.getNativeToolCode());
		mStylusMode = false;
	}
	
	/**
	 * Called when one more drawing entity has been selected.
	 */
	public void addToTool() {
		
		// The native success flag is discarded.
		jniAddToTool();
	}
	
	public void cancelCurrentTool(){
		
		jniCancelCurrentTool();
	}
	
	public void finishCurrentTool(){
		
		jniFinishCurrentTool();
	}
	
	/**
	 * Complete data editing. Must be called after the user edits the contents of a knob to inform the tool
	 * about any new value that it should use.
	 *
	 * @param newValue the new value
	 */
	public void completeToolDataEditing(ADToolData newValue) {

		// The flag is cleared before the native call and the listener run, so inEdit() already
		// reports false inside them. newValue and its tool data type must not be null.
		mInEdit = false;
		jniCompleteToolDataEditing(newValue.primaryValue(), newValue.secondaryValue(), newValue.toolDataType().getNativeToolCode());
		
		// The listener is called synchronously on the calling thread, not posted.
		if(mToolsListener != null && mToolsListener.get() != null) {
			mToolsListener.get().onToolEditingEnded();
		}
		
		return;
	}
	
	/**
	 * Deselect all currently selected objects.
	 */
	public void deselect() {
		
		jniDeselect();
	}
	
	@Override
	public void destroy() {
		jniDestroy();
	}
	
	public void enableSelection(boolean enable) {
		
		// The native success flag is discarded.
		jniEnableSelection(enable);
	}

	/**
	 * Gets the current tool type.
	 *
	 * @return the current tool type
	 */
	public ADToolTypes getCurrentToolType() {

		// Returns null when the native code matches no element.
		return ADToolTypes.getToolByCode(jniGetCurrentToolType());
	}
	
	public void imageToolDataEditingPerformed(String plainNumericText) {
		
		// The text is wrapped as a distance with an empty secondary value. Unlike
		// completeToolDataEditing, this leaves mInEdit unchanged and notifies no listener.
		ADToolData toolData = new ADToolData(ADToolDataTypes.ADToolDataTypeDistance, plainNumericText, "");
		toolDataEditingPerformed(toolData);
	}
	
	/**
	 * In edit.
	 *
	 * @return true, if successful
	 */
	public boolean inEdit(){
		return mInEdit;
	}
	
	/**
	 *
	 * Tells if the drawing tools are in stylus mode.
	 *
	 * @return true, if successful
	 */
	public boolean inStylusMode() {
		
		return mStylusMode;
	}
	
	
	/**
	 * Is default tool selected.
	 *
	 * @return true, if successful
	 */
	public boolean isDefaultToolSelected() {
		
		return jniIsDefaultToolSelected();
	}

	/**
	 * Is knob at native test to check if there is a knob in the position passed.
	 *
	 * @param x the x coordinate of the touch as device pixels
	 * @param y the y coordinate of the touch
	 * @return true, if there is a knob on the specified coordinates
	 */
	public boolean isKnobAt(float x, float y) {
		
		// Touch coordinates are divided by the screen density before the hit test. At density 2.0,
		// (300, 150) becomes (150, 75).
		return jniIsKnobAt(x/(float)AndroidGraphicsServices.density(), y/(float)AndroidGraphicsServices.density());
	}
	
	public boolean isOneFingerPan(){
		
		return jniIsOneFingerPan();
	}
	
	/**
	 * Sets the default tool for drawing.
	 */
	public void setDefaultTool() {
		
		jniSetDefaultTool();
	}
	
	/**
	 *
	 * Sets whether the drawing tools are in stylus mode.
	 *
	 * @param pref true if the drawing tools are in stylus mode
	 */
	public void setStylusMode(boolean pref) {
		
		this.mStylusMode = pref;
	}
	
	/**
	 * Sets the tool listener.
	 *
	 * @param listener
	 *            the new tool listener
	 */
	public void setToolsEventListener(ToolsEventListener listener){
		mToolsListener = new WeakReference<ToolsEventListener>(listener);
	}
	
	/**
	 * Start tool data editing. Should be called after the user clicks on a knob, when
	 * the tool is going to wait for data manual input.
	 * 
	 * @see  completeToolDataEditing(),  finishCurrentTool()
	 */
	public void startToolDataEditing(){
		// The flag is set before the native call, so inEdit() is already true while the tool and
		// the listener react.
		mInEdit = true;
		jniStartToolDataEditing();

		// The listener is called synchronously on the calling thread, not posted.
		if(mToolsListener != null && mToolsListener.get() != null) {
			mToolsListener.get().onToolEditingStarted();
		}
		return;
	};

	/**
	 * Called when the user completed edit action for a text, passing the final value for the text
	 * to the current active text tool.
	 *
	 * @param currentValue the end value for the text editing field overlay
	 */
	public void textEditCompleted(String currentValue) {

		jniTextEditCompleted(currentValue);
		
	}
	
	/**
	 * Updates the edited text with the passed value from the Edit Text Tool overlay.
	 *
	 * @param currentValue the current value for the text editing field overlay
	 */
	public void textEditChanged(String currentValue) {

		jniTextEditChanged(currentValue);
	}
	
	/**
  	 * Tool data editing performed. Should be called to inform the core engine about a change of the value.
  	 *
  	 * @param data The updated tool data value given as displayed in the editable text field of the canvas.
  	 */
  	public void toolDataEditingPerformed(ADToolData data) {
		
		// The data type must not be null. It is sent as its native code, which is -1 for every
		// type until setToolCode assigns codes.
		jniToolDataEditingPerformed(data.primaryValue(), data.secondaryValue(), data.toolDataType().getNativeToolCode());
	}

	/**
	 * Jni call to initialize the current native ADToolManager instance.
	 *
	 * @param context the document context
	 */
	private native void jniInit(ADDocumentContext context);
	
	/**
	 * Jni call to destroy the current native ADToolManager instance.
	 */
	private native void jniDestroy();
	
	/**
	 * Jni call to check if there is a knob in the position passed.
	 * @param x the x coordinate of the knob
	 * @param y the y coordinate of the knob
	 * 
	 * @return true, if there is a knob on the specified coordinates
	 */
	private native boolean jniIsKnobAt(float x, float y);
	
	/**
	 * Jni is one finger pan.
	 *
	 * @return true, if successful
	 */
	private native boolean jniIsOneFingerPan();
	
	/**
	 * Jni set the current active tool to the default drawing tool.
	 */
	private native void jniSetDefaultTool();
	
	/**
	 * Jni call to check if the current active tool is the default drawing tool.
	 *
	 * @return true, if successful
	 */
	private native boolean jniIsDefaultToolSelected();
	
	/**
	 * Jni call to start tool data editing.
	 */
	private native void jniStartToolDataEditing();
	
	/**
	 * Jni call to complete tool data editing.
	 *
	 * @param primaryValue the primary (first) value of the tool data
	 * @param secondaryValue the secondary (second) value of the tool data
	 * @param dataType the dataType is a valid tool data type code. See {@link ADToolDataTypes} for more information
	 */
	private native void jniCompleteToolDataEditing(String primaryValue, String secondaryValue, int dataType);
	
	/**
	 * Jni call to perform a tool data editing.
	 *
	 * @param primaryValue the primary (first) value of the tool data
	 * @param secondaryValue the secondary (second) value of the tool data
	 * @param dataType the dataType is a valid tool data type code. See {@link ADToolDataTypes} for more information
	 */
	private native void jniToolDataEditingPerformed(String primaryValue, String secondaryValue, int dataType);

	/**
	 * Jni get the current active tool index.
	 *
	 * @return the native selected tool index
	 */
	private native int jniGetCurrentToolType();

	/**
	 * Jni call the activate tool method.
	 *
	 * @param toolCode the selected tool code for the native action
	 */
	private native void jniActivateTool(int toolCode);
	
	/**
	 * Jni call to add the newly selected drawing entity to the current tool.
	 *
	 * @return true, if successful
	 */
	private native boolean jniAddToTool();
	
	/**
	 * Jni cancel current tool event.
	 */
	private native void jniCancelCurrentTool();
	
	/**
	 * Jni finish current tool event.
	 */
	private native void jniFinishCurrentTool();
	
	/**
	 * Jni call deselect.
	 */
	private native void jniDeselect();
	
	/**
	 * Jni call the native method to enable or disable the selection needed by the current active tool for 
	 * a specified current action.
	 *
	 * @param active The flag that corresponds to the actual selection status, enabled (true), or disabled (false)
	 * @return true, if successful
	 */
	private native boolean jniEnableSelection(boolean active);

	/**
	 * Jni call to update native editing field with the new provided value.
	 *
	 * @param currentText the current text value that is going to be sent to the native editing field
	 */
	private native void jniTextEditChanged(String currentText);

	/**
	 * Jni call to update the native editing with the changes the edit text overlayed feature in the UI.
	 *
	 * @param currentText the final value of the text edit overlay
	 */
	private native void jniTextEditCompleted(String currentText);
}
