/*
 * Overlay that inflates an arrow and two parts, starts hidden, and appears through showOverlay
 * with a darker or lighter background depending on dimmed. Its visibility, the arrow's visibility
 * and dimmed are saved in SavedState; on restore it is shown again with restored set to true, so
 * the saved dimmed value is kept rather than recomputed.
 */
package com.evrinex.autocadws.components.FileManager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;

public class OverlayView extends RelativeLayout {
    public final View arrowView;
    public final View firstPartView;
    public final View secondPartView;
    /**
     * Selects the darker background; it is recomputed on each non-restored showOverlay call.
     */
    public boolean dimmed = false;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.overlay_view, this);
        setVisibility(View.GONE);
        arrowView = findViewById(R.id.arrow);
        firstPartView = findViewById(R.id.part1);
        secondPartView = findViewById(R.id.part2);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        dimmed = savedState.dimmed;
        // Only re-shows if it was visible when saved; otherwise it stays hidden as set in the
        // constructor.
        if (savedState.shown) {
            showOverlay(savedState.arrowShown, true);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // isShown is true only when this view and every ancestor are visible, so a hidden parent
        // at save time means no overlay on restore.
        savedState.shown = isShown();
        savedState.arrowShown = arrowView.isShown();
        savedState.dimmed = dimmed;
        return savedState;
    }

    public void showOverlay(boolean showArrow, boolean restored) {
        if (!restored) {
            // The arrow's visibility is read before it is changed below, so dimmed stays true on a
            // call that hides an arrow that was visible. For example, showOverlay(true) then
            // showOverlay(false) keeps the darker background.
            dimmed = showArrow || arrowView.isShown();
        }
        int background = dimmed ? R.color.cB3000000 : R.color.c80000000;

        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
        firstPartView.setVisibility(showArrow ? VISIBLE : GONE);
        secondPartView.setVisibility(showArrow ? VISIBLE : GONE);
        setBackgroundResource(background);
        setVisibility(VISIBLE);
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        public boolean shown = false;
        public boolean arrowShown = false;
        public boolean dimmed = false;

        /**
         * Fields are read in the same order writeToParcel writes them (shown, arrowShown, dimmed),
         * each as 1 for true or 0 for false.
         */
        public SavedState(Parcel source) {
            super(source);
            shown = source.readInt() == 1;
            arrowShown = source.readInt() == 1;
            dimmed = source.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.shown ? 1 : 0);
            out.writeInt(this.arrowShown ? 1 : 0);
            out.writeInt(this.dimmed ? 1 : 0);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }
    }

}
