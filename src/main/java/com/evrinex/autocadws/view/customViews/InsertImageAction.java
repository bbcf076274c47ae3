package com.evrinex.autocadws.view.customViews;

/** The drawing tools' insert-image action. */
public final class InsertImageAction {

    private InsertImageAction() {
    }

    /** The screen that the action reports to. */
    public interface Listener {
        void onInsertImageRequested();

        void onDialogDismissed();

        void onOptionSelected(int option);

        void onImageInsertRequested();
    }
}
