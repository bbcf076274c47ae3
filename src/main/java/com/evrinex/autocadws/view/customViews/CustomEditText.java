/*
 * A RelativeLayout that wraps an EditText and saves and restores the typed text itself, rather
 * than letting the child save its own state. onSaveInstanceState packs the parent's state and the
 * current text into a SavedState parcel, and onRestoreInstanceState unpacks it and writes the text
 * back. The two dispatch overrides freeze and thaw only this view, so the child is never asked to
 * write to or read from the shared state container.
 */
package com.evrinex.autocadws.view.customViews;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class CustomEditText extends RelativeLayout {

    private EditText editText;

    public final EditText getEditText() {
        return editText;
    }

    public final int getViewId() {
        return editText.getId();
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        // The parent's state is kept first so that onRestoreInstanceState can hand it back to
        // super before the text is restored.
        final Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, editText.getText().toString());
    }

    @Override
    protected final void onRestoreInstanceState(final Parcelable state) {
        // The cast requires the state to be the SavedState built in onSaveInstanceState; any other
        // Parcelable throws ClassCastException.
        final SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        editText.setText(ss.text);
    }

    @Override
    protected final void dispatchSaveInstanceState(final SparseArray<Parcelable> container) {
        // The container is keyed by view id, so letting the inner EditText save itself would make
        // instances with the same child id overwrite each other.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected final void dispatchRestoreInstanceState(final SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    protected CustomEditText() {
        super(null);
    }

    private static class SavedState extends BaseSavedState {
        final String text;

        SavedState(final Parcelable superState, final String text) {
            super(superState);
            this.text = text;
        }

        /**
         * Fields are read in the order writeToParcel wrote them: parent state first, then the
         * text.
         */
        private SavedState(final Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(text);
        }

        //required field that makes Parcelables from a Parcel
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }

}
