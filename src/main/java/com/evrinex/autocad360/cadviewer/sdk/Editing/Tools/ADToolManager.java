/*
 * Connects one document's native tool engine to Java listeners. Public methods forward tool
 * commands such as activate, finish, cancel, data edits and text edits to native calls, with tool
 * and data types sent as int codes. The private handle methods, which no method in this class
 * calls, receive tool events and pass them on. The canvas and repaint listeners are held strongly
 * and called at once on the calling thread. The tools listener is held through a WeakReference and
 * reached later through postOnUIThread. The constructor binds the native side with jniInit, and
 * destroy hands off to jniDestroy.
 */
package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolDataTypes;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolTypes;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;

import java.lang.ref.WeakReference;

public class ADToolManager extends NativeReferencer {

    /**
     * An interface for any class that wants to get notified when an action occurs in tool interaction. 
     * Implementation of this interface must use methods described here to do so.
     */
    public interface ToolsEventListener
    {
        void onToolChanged();										// notify of tool change
        void onToolLongActionStarted();								// drawing/modifying has started
        void onToolLongActionFinished();							// drawing/modifying has ended
        void onTransformToolAborted();								// transform tool exited
        void onToolErrorMessageReceived(String message);			// notify of user error on tool usage
        /**
         * pToolType is null when getToolByCode finds no constant with the touched tool's code.
         */
        void onKnobTouched(ADToolTypes pToolType);					// notify that knob has touched specific tool
        /**
         * Called directly on the caller's thread, not posted, right after startToolDataEditing's
         * native call.
         */
        void onToolEditingStarted();
        /**
         * Called directly by completeToolDataEditing once the native side has taken the edited
         * values.
         */
        void onToolEditingEnded();
        /**
         * Posted to the UI thread by handleMeasureToolEvent after the canvas listener has already
         * received the same data.
         */
        void onMeasureToolUpdated(final ADMeasureToolEventData aData);
        /**
         * Receives the raw native code of the next tool. Use ADToolTypes.getToolByCode to map it,
         * which returns null for an unknown code.
         */
        void handleToolChangeRequested(int nextToolCode);
    }

    /**
     * The canvas's listener: it hears the tool events on the calling thread and posts them on.
     */
    public interface ToolManagerEventListener
    {
        void handleToolChanged();
        void handleToolLongActionStarted();
        void handleToolLongActionFinished();
        void measureToolUpdated(ADMeasureToolEventData eventData);
        void handleShowMessage(String message);
        /**
         * Gets the compressed file's path before the native side receives it as tool data.
         */
        void imageCompressionDone(String imagePath);
    }

    /** Told when the tool's preview has to be drawn again. */
    public interface ToolRepaintEventListener
    {
        void onRepaintRequired();
    }

    public static final String TAG = ADToolManager.class.getSimpleName();

    /**
     * Both listeners are held strongly, so they stay reachable while set. Null means those
     * notifications are skipped.
     */
    private ToolManagerEventListener mToolManagerListener;
    private ToolRepaintEventListener mRepaintListener;

    /**
     * Weak, so setting a listener does not keep it alive. Each use checks both the reference and
     * get() for null. It is null until setToolsEventListener runs.
     */
    private WeakReference<ToolsEventListener> mToolsListener = null;

    public ADToolManager(ADDocumentContext documentContext)
    {
        jniInit(documentContext);
    }

    public void setToolsEventListener(ToolsEventListener aListener) {
        // Passing null wraps null, so get() returns null and tools events are dropped.
        mToolsListener = new WeakReference<ADToolManager.ToolsEventListener>(aListener);
    }

    public void setToolManagerEventListener(ToolManagerEventListener aListener) {
        // Replaces any earlier listener; null turns these notifications off.
        mToolManagerListener = aListener;
    }

    public void setRepaintEventListener(ToolRepaintEventListener aListener) {
        mRepaintListener = aListener;
    }

    /** Asks the tool's preview to be drawn again, after a gesture reached the tool. */
    public void handleToolRepaintNeeded() {
        // Runs synchronously on the caller's thread, unlike the posted tools events.
        if (mRepaintListener != null) {
            mRepaintListener.onRepaintRequired();
        }
    }

    /** Whether the current tool shows the magnifier while it is dragged. */
    public boolean shouldUseMagnifier() {
        return jniShouldUseMagnifier();
    }

    public void activateTool(ADToolTypes pToolType) {
           // Sends the constant's native code, which is -1 until setToolCode assigns one. A null
           // pToolType throws NullPointerException.
           jniActivateTool(pToolType.getNativeToolCode());
    }

    public void setDefaultTool () {
        jniSetDefaultTool();
    }

    public boolean isDefaultToolSelected() {
        return jniIsDefaultToolSelected();
    }

    public void finishCurrentTool() {
        jniFinishCurrentTool();
    }

    public void cancelCurrentTool() {
        jniCancelCurrentTool();
    }

    public ADToolTypes getCurrentToolType() {
        // Maps the native code back with getToolByCode. The result is null when no constant holds
        // the code, and the first declared constant wins when several share it.
        return ADToolTypes.getToolByCode(jniGetCurrentToolType());
    }

    public void startToolDataEditing() {
        jniStartToolDataEditing();
        // The native call runs first, and then the tools listener hears of it directly on this
        // thread.
        if (mToolsListener != null && mToolsListener.get() != null)
        {
            mToolsListener.get().onToolEditingStarted();
        }
    }



    public void completeToolDataEditing(ADToolData data) {
        // Sends both strings unchanged with the data type's code. A null data, or a toolDataType
        // left null by an unknown code, throws NullPointerException.
        jniCompleteToolDataEditing(data.mPrimaryValue, data.mSecondaryValue, data.toolDataType().getNativeToolCode());
        if (mToolsListener != null && mToolsListener.get() != null)
        {
            mToolsListener.get().onToolEditingEnded();
        }
    }

    public void toolDataEditingPerformed(ADToolData data) {
        // Sends values like completeToolDataEditing but ends no edit and notifies no listener.
        jniToolDataEditingPerformed(data.mPrimaryValue, data.mSecondaryValue, data.toolDataType().getNativeToolCode());
    }

    public void imageToolDataEditingPerformed(String imagePath) {
        // The result arrives through a callback. Both the canvas listener and the native side get
        // the compressed path, never imagePath itself.
        AndroidGraphicsServices.compressImage(imagePath, new AndroidGraphicsServices.CompressImageEventListener() {
            @Override
            public void onCompressFinished(String compressedImagePath) {
                // The Distance data type carries the path as the primary value with an empty
                // secondary value. Its code is what reaches the native side.
                final ADToolData data = new ADToolData(
                        ADToolDataTypes.ADToolDataTypeDistance, compressedImagePath, "");
                // The canvas listener learns the path before toolDataEditingPerformed sends it to
                // the native side.
                if (mToolManagerListener != null) {
                    mToolManagerListener.imageCompressionDone(compressedImagePath);
                }

                toolDataEditingPerformed(data);
            }
        });
    }

    public void textEditCompleted(String text) {
        jniTextEditCompleted(text);
    }

    public void textEditChanged(String text) {
        jniTextEditChanged(text);
    }

    public void addToTool() {
        // jniAddToTool returns a boolean that is dropped here.
        jniAddToTool();
    }

    public void deselect() {
        jniDeselect();
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    @SuppressWarnings("unused")
    private void handleMeasureToolEvent(final ADMeasureToolEventData eventData) {
        // Two-step delivery: the canvas listener hears first and synchronously, and the tools
        // listener gets the same data later on the UI thread.
        if (mToolManagerListener != null) {
            mToolManagerListener.measureToolUpdated(eventData);
        }
        //perform on UI Thread
        this.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The weak reference is read when the Runnable runs, not when it is posted, so
                // whichever tools listener is set at run time receives the event.
                if (mToolsListener != null && mToolsListener.get() != null) {
                    ToolsEventListener listener = mToolsListener.get();
                    listener.onMeasureToolUpdated(eventData);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    private void handleToolChanged() {
        // Same two-step delivery as handleMeasureToolEvent: canvas listener now, tools listener on
        // the UI thread.
        if (mToolManagerListener != null) {
            mToolManagerListener.handleToolChanged();
        }
        //perform on UI Thread
        this.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mToolsListener != null && mToolsListener.get() != null) {
                    ToolsEventListener listener = mToolsListener.get();
                    listener.onToolChanged();
                }
            }
        });
    }

    @SuppressWarnings("unused")
    private void handleToolLongActionStarted() {
        // Same two-step delivery; the canvas listener hears the start before the tools listener
        // does.
        if (mToolManagerListener != null) {
            mToolManagerListener.handleToolLongActionStarted();
        }
        //perform on UI Thread
        this.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mToolsListener != null && mToolsListener.get() != null) {
                    ToolsEventListener listener = mToolsListener.get();
                    listener.onToolLongActionStarted();
                }
            }
        });
    }

    @SuppressWarnings("unused")
    private void handleToolLongActionFinished() {
        // Same two-step delivery as the start event, so the two listeners see start and finish in
        // the same order.
        if (mToolManagerListener != null) {
            mToolManagerListener.handleToolLongActionFinished();
        }
        //perform on UI Thread
        this.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mToolsListener != null && mToolsListener.get() != null) {
                    ToolsEventListener listener = mToolsListener.get();
                    listener.onToolLongActionFinished();
                }
            }
        });
    }

    @SuppressWarnings({"unused", "UnusedParameters"})
    private void showInternalMessage (final String message) {
        // The canvas listener shows the message at once, and the tools listener receives it as an
        // error message on the UI thread.
        if (mToolManagerListener != null) {
            mToolManagerListener.handleShowMessage(message);
        }
        //perform on UI Thread
        this.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mToolsListener != null && mToolsListener.get() != null) {
                    ToolsEventListener listener = mToolsListener.get();
                    listener.onToolErrorMessageReceived(message);
                }
            }
        });
    }

    @SuppressWarnings({"unused", "UnusedParameters"})
    private void handleKnobTouched(final int nativeToolCode) {
        //perform on UI Thread
        this.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mToolsListener != null && mToolsListener.get() != null) {
                    ToolsEventListener listener = mToolsListener.get();
                    listener.onKnobTouched(ADToolTypes.getToolByCode(nativeToolCode));
                }
            }
        });
    }

    /**
     * Deprecated and empty: any hint passed here is dropped.
     */
    @Deprecated
    @SuppressWarnings({"unused", "UnusedParameters"})
    private void handleToolHintChanged(String aMessage) {
        // not implemented
    }

    /**
     * Deprecated and empty: the tool data passed here is ignored.
     */
    @Deprecated
    @SuppressWarnings({"unused", "UnusedParameters"})
    private void handleToolReadyForInput(ADToolData toolData) {
        // not implemented
    }

    /**
     * Deprecated and empty: the event has no effect.
     */
    @Deprecated
    @SuppressWarnings({"unused", "UnusedParameters"})
    private void handleToolNotReadyForInput() {
        // not implemented
    }

    @SuppressWarnings({"unused", "UnusedParameters"})
    private void handleTransformToolAborted() {
        //perform on UI Thread
        this.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mToolsListener != null && mToolsListener.get() != null) {
                    ToolsEventListener listener = mToolsListener.get();
                    listener.onTransformToolAborted();
                }
            }
        });
    }

    /**
     * Deprecated and empty: the text and the hide flag are ignored.
     */
    @Deprecated
    @SuppressWarnings({"unused", "UnusedParameters"})
    private void handleTextEditorEvent(final String text, final boolean hideTextEditor) {
        // not implemented
    }

    @SuppressWarnings("unused")
    private void handleToolChangeRequested(final int nextToolCode) {
        //perform on UI Thread
        this.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mToolsListener != null && mToolsListener.get() != null) {
                    ToolsEventListener listener = mToolsListener.get();
                    listener.handleToolChangeRequested(nextToolCode);
                }
            }
        });
    }

    /**
     * Native side of the commands: tool and data types cross as int codes, and edited values as
     * two strings.
     */
    private native void jniActivateTool(int pToolCode);
    private native boolean jniAddToTool();
    private native void jniCancelCurrentTool();
    private native void jniCompleteToolDataEditing(String primaryValue, String secondaryValue, int nativeToolCode);
    private native void jniDeselect();
    private native void jniDestroy();
    private native void jniFinishCurrentTool();
    private native int jniGetCurrentToolType();
    private native void jniInit(ADDocumentContext documentContext);
    private native boolean jniIsDefaultToolSelected();
    private native void jniSetDefaultTool();
    private native boolean jniShouldUseMagnifier();
    private native void jniStartToolDataEditing();
    private native void jniTextEditChanged(String text);
    private native void jniTextEditCompleted(String text);
    private native void jniToolDataEditingPerformed(String primaryValue, String secondaryValue, int nativeToolCode);
}
