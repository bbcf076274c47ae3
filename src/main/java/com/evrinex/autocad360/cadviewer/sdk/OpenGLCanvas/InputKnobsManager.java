/*
 * Keeps a set of on-canvas input knob views in step with the knobs the active tool reports, and
 * drives editing through the tool manager. Accurate-edit knobs become EditKnobs that share one
 * on-canvas keyboard, and every other type becomes a TextKnob. The manager listens to each knob's
 * edit events. Starting an edit either opens the keyboard and pans the drawing so the knob clears
 * it, or centres the view on a text knob. Changes and completion are passed to the tool manager as
 * tool data or text.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.BaseInputKnob;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.EditKnob;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.KeyboardView;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.TextKnob;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ViewPort;

import java.util.ArrayList;

public class InputKnobsManager implements BaseInputKnob.EditEventListener{

    private final CanvasView mCanvas;
    private final KeyboardView mKeyboard;

    private final CadCanvas mCoreCanvas;
    private final ADToolManager mToolManager;
    private final CanvasController mPaintingController;
    private final ViewPort mViewPort;

    /**
     * Knob views in the order of the last toolKnobs array; index i matches toolKnobs[i] until the
     * next redraw.
     */
    private ArrayList<BaseInputKnob> knobs = new ArrayList<BaseInputKnob>();

    public InputKnobsManager(CanvasView canvas, CadCanvas coreCanvas){
        mCanvas = canvas;
        mCoreCanvas = coreCanvas;
        mToolManager = mCoreCanvas.toolManager();
        mPaintingController = mCoreCanvas.canvasController();
        mViewPort = mCoreCanvas.viewPort();

        mKeyboard = new KeyboardView(mCanvas.getContext());
        // One keyboard is added to the canvas here and shared by every accurate-edit knob.
        mCanvas.addView(mKeyboard);
    }

    /**
     * Null removes all knobs. An empty list is built from toolKnobs. Otherwise existing knobs are
     * updated by index and extra ones removed; a longer toolKnobs rebuilds all knobs. An empty
     * array with no knobs does nothing.
     */
    public void redrawKnobs(ADToolKnob[] toolKnobs){
        if(toolKnobs == null){
            for (BaseInputKnob knob : knobs) {
                mCanvas.removeView(knob);
            }
            knobs.clear();
        }else if(knobs.isEmpty()){
            for (ADToolKnob knob : toolKnobs) {
                BaseInputKnob input;
                if (knob.knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit) {
                    input = new EditKnob(mCanvas.getContext());
                    ((EditKnob) input).setUnitsType(mCoreCanvas.drawingSettings().currentUnitType());
                } else {
                    input = new TextKnob(mCanvas.getContext());
                }
                input.setEditEventListener(this);
                input.setKnobData(knob);
                knobs.add(input);
                mCanvas.addView(input);
            }
        }else if(toolKnobs.length > knobs.size()){
            // When more knobs are needed, the whole set is removed and rebuilt; for example, 2
            // knobs followed by 3 toolKnobs rebuilds all 3.
            redrawKnobs(null);
            redrawKnobs(toolKnobs);
        }else{
            // A reused knob keeps its EditKnob or TextKnob class, and only its data changes.
            for (int i = 0; i < toolKnobs.length; i++) {
                knobs.get(i).setKnobData(toolKnobs[i]);
            }
            // For example, 4 knobs and 2 toolKnobs: the first two are updated and the last two are
            // removed from the end.
            while (knobs.size() > toolKnobs.length) {
                mCanvas.removeView(knobs.remove(knobs.size() - 1));
            }
        }
    }

    @Override
    public void onEditStart(final BaseInputKnob knob) {
        if (knob.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit) {
            // If the keyboard is already active, as when moving between accurate-edit knobs,
            // editing is not restarted and the keyboard is not shown again.
            if (!mKeyboard.isActive()) {
                mToolManager.startToolDataEditing();
                mKeyboard.show(knob.getKnobData().toolDataType, mCoreCanvas.drawingSettings().currentUnitType());
                mKeyboard.bringToFront();
                // The keyboard's top is known only after layout, so the pan waits for the next
                // global layout and then removes itself so it runs once.
                mKeyboard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mPaintingController.panByScreenOffset(knob.offsetX(), knob.offsetY(mKeyboard.getTop()));
                        mKeyboard.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }

        }else{

            // Takes the screen point at the knob's horizontal middle, at its location's y,
            // converts it to a world point and centres the view there; a point with no mapping is
            // skipped.
            PointF point = mViewPort.worldPointByScreenPoint(new PointF(
            knob.getKnobData().location.x + knob.getWidth() / 2,
            knob.getKnobData().location.y));
            if(point != null) {
                mPaintingController.centerViewOn(point.x, point.y, 0, 0);
            }
        }
    }

    @Override
    public void onEdit(BaseInputKnob knob, boolean done, ADToolData data) {
        if(knob.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit){

            // Only finished input is sent to the tool manager; the done state is mirrored on the
            // keyboard's done button either way.
            if(done){
                mToolManager.toolDataEditingPerformed(data);
            }
            mKeyboard.setDoneButtonState(done);

        }else{
            // Text knobs send every change as the primary value.
            mToolManager.textEditChanged(data.primaryValue());
        }
    }

    @Override
    public void onEditEnd(BaseInputKnob knob, ADToolData data) {
        if(knob.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit){
            // Editing ends only when no other knob holds focus, so moving from one accurate-edit
            // knob to another keeps the keyboard open and the session running.
            boolean noFocus = true;
            for(BaseInputKnob kn : knobs){
                if(knob != kn && kn.hasFocus()){
                    noFocus = false;
                    break;
                }
            }
            if(noFocus){
                mToolManager.completeToolDataEditing(data);
                mKeyboard.hide();
            }
        }else{
            // Text edits complete with the knob's displayed value, not with the data argument.
            mToolManager.textEditCompleted(knob.getKnobData().displayedValue);
        }
    }

}
