/*
 * Keeps one on-canvas view per tool knob and passes their edit events to the tool manager. The
 * core pushes knob arrays through redrawKnobs, which reuses, trims or rebuilds the list of views,
 * and each new view gets this manager as its listener. Accurate-edit knobs share one on-screen
 * keyboard: onEditStart opens an editing session and shows the keyboard, onEdit forwards valid
 * values and sets the done button's state, and onEditEnd closes the session once no other knob has
 * focus. Text knobs instead center the viewport on themselves and report raw text changes and
 * completions.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Editing.Tools.ADToolData;
import com.lanvavex.core.Editing.Tools.ADToolKnob;
import com.lanvavex.core.Editing.Tools.ADToolManager;
import com.lanvavex.core.OpenGLCanvas.Knobs.BaseInputKnob;
import com.lanvavex.core.OpenGLCanvas.Knobs.EditKnob;
import com.lanvavex.core.OpenGLCanvas.Knobs.KeyboardView;
import com.lanvavex.core.OpenGLCanvas.Knobs.TextKnob;
import com.lanvavex.core.Preferences.ViewPort;

import java.util.ArrayList;

// input knob class manager, bridge between core and input knobs graphics
public class InputKnobsManager implements BaseInputKnob.EditEventListener {

    public final CanvasView mCanvas;

    public final ADToolManager mToolManager;
    public final CadCanvas mCoreCanvas;
    public final CanvasController mPaintingController;
    public final ViewPort mViewPort;
    public boolean mInEdit;    //is this manager in edit mode
    public final KeyboardView mKeyboard;
    /**
     * After redrawKnobs, index i holds the view for knobs[i] of the last array passed in.
     */
    public ArrayList<BaseInputKnob> knobs = new ArrayList<>();


    public InputKnobsManager(CanvasView canvas, CadCanvas core) {
        this.mCanvas = canvas;
        this.mCoreCanvas = core;
        this.mToolManager = core.toolManager();
        this.mPaintingController = core.canvasController();
        this.mViewPort = core.viewPort();
        // One keyboard is created and added to the canvas here; afterwards it is only shown,
        // hidden or raised.
        this.mKeyboard = new KeyboardView(mCanvas.getContext());
        this.mCanvas.addView(mKeyboard);
    }

    /**
     * Returns current input knob if it has focus or first one
     */
    public EditKnob getActiveKnob() {
        // A focused knob that is not an EditKnob stops the search, and the first knob is tried
        // instead. With [TextKnob, focused EditKnob] the focused EditKnob is returned; with
        // [EditKnob, focused TextKnob] the first EditKnob is returned. Returns null when the list
        // is empty or the first knob is not an EditKnob.
        if (!this.knobs.isEmpty()) {
            for (BaseInputKnob k : knobs) {
                if (k.hasFocus()) {
                    if (k instanceof EditKnob) return (EditKnob) k;
                    else break;
                }
            }
            BaseInputKnob k = knobs.get(0);
            if (k instanceof EditKnob) return (EditKnob) k;
            else return null;
        }
        
        return null;
    }

    public boolean inEdit() {
        return mInEdit;
    }


    @Override
    public void onEdit(BaseInputKnob sender, boolean isValid, ADToolData data) {
        // Accurate edits reach the tool manager only while valid, but the done button's state
        // follows every change in validity.
        if (sender.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit) {
            if (isValid) {
                mToolManager.toolDataEditingPerformed(data);
            }
            mKeyboard.setDoneButtonState(isValid);
        } else {
            // Text knobs pass every change on as the data's primary value, with no validity check.
            mToolManager.textEditChanged(data.primaryValue());
        }
    }

    @Override
    public void onEditEnd(BaseInputKnob sender, ADToolData data) {
        if (sender.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit) {
            boolean canStopEditing = true;
            // Moving focus to another knob does not end the session: editing and the keyboard stay
            // up while any other knob has focus.
            for (BaseInputKnob knob : knobs) {
                if (sender != knob && knob.hasFocus()) {
                    canStopEditing = false;
                    break;
                }
            }
            if (canStopEditing) {
                mInEdit = false;
                mToolManager.completeToolDataEditing(data);
                mKeyboard.hide();
            }
        } else {
            // Text knobs report the displayed value from their own knob data, not the data
            // argument.
            mToolManager.textEditCompleted(sender.getKnobData().displayedValue);
        }
    }

    @Override
    public void onEditStart(final BaseInputKnob knob) {
        if (knob.getKnobData().knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit) {

            // While the keyboard is already active, focusing another accurate knob neither
            // restarts tool editing nor shows the keyboard again.
            if (!mKeyboard.isActive()) {
                mInEdit = true;
                mToolManager.startToolDataEditing();
                mKeyboard.show(knob.getKnobData().toolDataType, mCoreCanvas.drawingSettings().currentUnitType());

                // Knob views are added to the canvas after the keyboard, so without this they
                // would draw over it.
                mKeyboard.bringToFront();

                // It is required to perform a panning only after layout request that would update knob's placement, - thus view dimensions.
                mKeyboard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        
                        //pan so that the keyboard won't overlap the focused edit knob
                        mPaintingController.panByScreenOffset(knob.offsetX(),
                                                              knob.offsetY(mKeyboard.getTop()));
                        // Removed after the first callback so the pan runs once each time the
                        // keyboard opens, not on every later layout.
                        mKeyboard.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }
        } else {
            //center the view on the knob's location
            PointF point = new PointF(knob.getKnobData().location.x + knob.getWidth() / 2, knob.getKnobData().location.y);
            // The screen point is the knob's horizontal center (width / 2 uses integer division)
            // at its y. It is mapped to world coordinates, and a null result skips centering.
            point = mViewPort.worldPointByScreenPoint(point);

            if (point != null) {
                mPaintingController.centerViewOn((double) point.x, (double) point.y, 0, 0);
            }
        }
    }


    // draws new knobs around the shape
    public void redrawKnobs(ADToolKnob[] knobs) {
        // A null array removes every knob view from the canvas and empties the list.
        if (knobs == null) {
            for (BaseInputKnob knob : this.knobs) {
                mCanvas.removeView(knob);
            }
            this.knobs.clear();
        } else {

            // Existing views are reused in order, knob i receiving data i; extra views are removed,
            // and a longer array rebuilds all views.
            if (!this.knobs.isEmpty()) { //keep previous knobs and just update their data
                try {
                    for (int i = 0; i < knobs.length; i++) {
                        this.knobs.get(i).setKnobData(knobs[i]);
                    }
                    while (this.knobs.size() > knobs.length) {
                        mCanvas.removeView(this.knobs.remove(this.knobs.size() - 1));
                    }
                } catch (IndexOutOfBoundsException e) {
                    for (BaseInputKnob knob : this.knobs) {
                        mCanvas.removeView(knob);
                    }
                    this.knobs.clear();
                }
            }
            if (this.knobs.isEmpty()) { //creating new knobs from the data
                for (ADToolKnob knob : knobs) {
                    BaseInputKnob view;

                    // Accurate-edit knobs become EditKnob views set to the drawing's current unit
                    // type; every other knob type becomes a TextKnob.
                    if (knob.knobType == ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit) {
                        view = new EditKnob(mCanvas.getContext());
                        ((EditKnob) view).setUnitsType(mCoreCanvas.drawingSettings().currentUnitType());
                    } else {
                        view = new TextKnob(mCanvas.getContext());
                    }
                    view.setEditEventListener(this);
                    view.setKnobData(knob);
                    this.knobs.add(view);
                    // setKnobData positions and reveals a view only once it has a width, so a new
                    // view stays invisible until a later update after layout.
                    mCanvas.addView(view);
                }
            }
        }
    }
}
