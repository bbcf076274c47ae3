/*
 * Hosts tooltip views over other content and removes them either at once or after a
 * shrink-and-fade animation. Saving state bundles three things: the ids of the children that save,
 * their hierarchy states, and the layout's own state. Restoring first builds a ToolTipView for
 * each saved id, then gives every child its saved state and wires up how each tooltip is
 * dismissed, based on the dismiss type it reports. The dispatch methods freeze and thaw only the
 * layout itself, so child state goes only through onSaveInstanceState and onRestoreInstanceState.
 */
package com.evrinex.autocadws.view.customViews.InAppHints;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewManager;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;

import java.util.ArrayList;
import java.util.Collection;

public final class ToolTipRelativeLayout extends RelativeLayout {

    /**
     * Does nothing for null. With animation type NONE the tooltip is taken off its current parent.
     * Otherwise the animations run together and the method returns early, leaving the end of the
     * animation to the tooltip's DismissAnimatorListener.
     */
    public final void dismissToolTip(final ToolTipView toolTip) {
        if (toolTip != null) {
            if (toolTip.model.animationType == ToolTip.AnimationType.NONE) {
                if (toolTip.getParent() != null) {
                    ((ViewManager) toolTip.getParent()).removeView(toolTip);
                }
            } else {
                Collection<Animator> animations = new ArrayList<>(5);
                if (toolTip.model.animationType == ToolTip.AnimationType.FROM_ANCHOR) {
                    // Moves the tooltip so its centre lines up with the anchor's centre. For
                    // example, anchorY 100, anchor height 40 and tooltip height 60 give 100 + 20 -
                    // 30 = 90. These are int values, so the halves round down.
                    animations.add(ObjectAnimator.ofInt(toolTip, "translationY",
                      (int) toolTip.getY(),
                      toolTip.anchorY + toolTip.anchorView.getHeight() / 2 - toolTip.getHeight() / 2));
                    // Centres horizontally the same way, but uses toolTipWidth rather than the
                    // measured width. For example, anchorX 50, anchor width 80 and toolTipWidth
                    // 120 give 50 + 40 - 60 = 30.
                    animations.add(ObjectAnimator.ofInt(toolTip, "translationX",
                      (int) toolTip.getX(),
                      toolTip.anchorX + toolTip.anchorView.getWidth() / 2 - toolTip.toolTipWidth / 2));
                } else {
                    // Every other animated type slides translationY from the tooltip's current y
                    // position to 0.
                    animations.add(ObjectAnimator.ofFloat(toolTip, "translationY", toolTip.getY(), 0));
                }
                // Scale and alpha go from 1 to 0 in every animated type, so the tooltip shrinks
                // and fades while it moves.
                animations.add(ObjectAnimator.ofFloat(toolTip, "scaleX", 1, 0));
                animations.add(ObjectAnimator.ofFloat(toolTip, "scaleY", 1, 0));
                animations.add(ObjectAnimator.ofFloat(toolTip, "alpha", 1, 0));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animations);
                // toolTip.new makes the listener an inner instance bound to this particular
                // tooltip.
                animatorSet.addListener(toolTip.new DismissAnimatorListener());
                animatorSet.start();
                return;
            }
            // Reached only for type NONE, because the animated branch returned above.
            removeView(toolTip);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The counter doubles as the next free slot in childsId.
        int eneabledSaveViewsCounter = 0;
        Bundle bundle = new Bundle();
        // Ids of children with saving enabled fill the first slots; child_count counts them and
        // the remaining slots stay 0.
        int[] childsId = new int[getChildCount()];
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // All saving children write into this one SparseArray, keyed by view id, so children need
        // distinct ids or their states overwrite each other.
        ss.childStates = new SparseArray<>();
        for (int i = 0; i < getChildCount(); ++i) {
            if(getChildAt(i).isSaveEnabled()) {
                getChildAt(i).saveHierarchyState(ss.childStates);
                childsId[eneabledSaveViewsCounter] = getChildAt(i).getId();
                ++eneabledSaveViewsCounter;
            }
        }
        // Restore reads only the first child_count entries of childs_id.
        bundle.putInt("child_count", eneabledSaveViewsCounter);
        bundle.putIntArray("childs_id", childsId);
        bundle.putParcelable("saved_state", ss);

        // Returns a Bundle rather than the SavedState, so onRestoreInstanceState must cast the
        // incoming Parcelable back to Bundle.
        return bundle;
    }

    @Override
    public final boolean isSaveEnabled() {
        // Always reports saving as enabled, whatever setSaveEnabled was given.
        return true;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable in) {
        Bundle bundle;
        bundle = (Bundle) in;
        // A missing count defaults to 0, in which case no tooltips are built.
        int tooltipsNumber = bundle.getInt("child_count", 0);
        int[] childsId = bundle.getIntArray("childs_id");
        for(int i = 0; i < tooltipsNumber; ++i) {
            // A ToolTipView is built from each saved id and added before any state is restored, so
            // the loop below includes it.
            addView(new ToolTipView(getContext(), childsId[i]));
        }
        SavedState ss;
        ss = bundle.getParcelable("saved_state");

        // The layout's own state is restored from the SavedState's super state before any child is
        // restored.
        super.onRestoreInstanceState(ss.getSuperState());
        for (int i = 0; i < getChildCount(); ++i) {
            View childView = getChildAt(i);
            // Runs for every child, tooltip or not; only ToolTipView children then get dismiss
            // wiring.
            childView.restoreHierarchyState(ss.childStates);
            if ( !(childView instanceof ToolTipView) ) {
                continue;
            }
            final ToolTipView toolTip = (ToolTipView) childView;
            int dismissType = toolTip.getDismissType();
            // Without a dismiss type the tooltip is dismissed by its OK button
            if (dismissType == 0) {
                toolTip.findViewById(R.id.hint_ok_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissToolTip(toolTip);
                    }
                });
                continue;
            }
            switch (dismissType) {
                case ToolTip.DismissType.ON_OUTSIDE_CLICK:
                    // The whole layout becomes clickable, so a tap outside the tooltip reaches
                    // this listener.
                    setClickable(true);
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener removes itself and the layout stops being clickable, so
                            // a single outside tap does the dismissing and later taps pass
                            // through.
                            setOnClickListener(null);
                            setClickable(false);
                            if (toolTip != null) {
                                toolTip.findViewById(R.id.hint_ok_btn).setClickable(true);
                                dismissToolTip(toolTip);
                            }
                            // Walked from the end, so a child removed by a dismissal does not
                            // shift the ones still to be checked.
                            for (int i = getChildCount() - 1; i >= 0; --i) {
                                ToolTipView tempToolTip = (ToolTipView) getChildAt(i);
                                // Other tooltips that dismiss on outside click go with the same
                                // tap; the tooltip dismissed just above is skipped.
                                if (tempToolTip != null && tempToolTip != toolTip &&
                                  tempToolTip.getDismissType() == ToolTip.DismissType.ON_OUTSIDE_CLICK) {
                                    dismissToolTip(tempToolTip);
                                }
                            }
                        }
                    });
                    // The OK button stops taking clicks while outside-click dismissal is set; the
                    // outside listener makes it clickable again.
                    toolTip.findViewById(R.id.hint_ok_btn).setClickable(false);
                    break;
                case ToolTip.DismissType.ON_TOOLTIP_CLICK:
                    // The tooltip view itself becomes the tap target.
                    toolTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissToolTip(toolTip);
                        }
                    });
                    break;

                case ToolTip.DismissType.ON_OK_BUTTON_CLICK:
                    toolTip.findViewById(R.id.hint_ok_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissToolTip(toolTip);
                        }
                    });
                    break;
                // Any other dismiss type leaves the tooltip with no dismiss handler.
                default:
                    break;
            }
        }
    }

    @Override
    protected final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezes only this layout's own state; children are saved in onSaveInstanceState instead.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // The matching thaw; children are restored in onRestoreInstanceState.
        dispatchThawSelfOnly(container);
    }

    protected ToolTipRelativeLayout() {
        super(null);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Carries the layout's super state together with the children's hierarchy states, stored
     * inside the saved Bundle.
     */
    static class SavedState extends BaseSavedState {
        SparseArray childStates;

        /**
         * Used to rebuild the state from a Parcel, passing the class loader on to the SparseArray
         * read.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
          ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {

              @Override
              public  SavedState createFromParcel(Parcel parcelIn, ClassLoader classLoader) {
                  return new SavedState(parcelIn, classLoader);
              }

              @Override
              public  SavedState[] newArray(int size) {
                  return new SavedState[size];
              }
          });

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in, ClassLoader classLoader) {
            super(in);
            // Read after the super state, in the same order writeToParcel writes it.
            childStates = in.readSparseArray(classLoader);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(childStates);
        }
    }
}
