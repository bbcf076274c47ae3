package app.cloud2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What asked for a drawing to be saved: the save dialog and the save itself are told the cause.
 * The save dialogs carry it in their arguments, by name. The save-changes dialog and
 * DrawingViewModel.onSaveCompleted choose by ordinal: close 0, open 1, share 3, plot 4.
 */
public enum SaveTrigger implements Parcelable {
    CLOSE_DRAWING,
    TERMINATE,
    BACK,
    SHARE,
    PLOT_TO_PDF,
    EXPLICIT_SAVE,
    SAVE_AS,
    ISO_EXPORT,
    // The save dialog shown while external references still resolve names these causes.
    ExitDrawing,
    ExitDrawingWithFileName,
    SaveAsFileFormat;

    public static final Parcelable.Creator<SaveTrigger> CREATOR = new Parcelable.Creator<SaveTrigger>() {
        @Override
        public SaveTrigger createFromParcel(Parcel parcel) {
            return SaveTrigger.valueOf(parcel.readString());
        }

        @Override
        public SaveTrigger[] newArray(int size) {
            return new SaveTrigger[size];
        }
    };

    /** The save source the save analytics name for this cause. */
    public SaveMode toSaveMode() {
        switch (this) {
            case TERMINATE:
                return SaveMode.OPEN_EXTERNAL;
            case EXPLICIT_SAVE:
            case SAVE_AS:
            case SaveAsFileFormat:
                return SaveMode.SAVE_BUTTON;
            case SHARE:
            case ISO_EXPORT:
                return SaveMode.SEND_COPY;
            case PLOT_TO_PDF:
                return SaveMode.PLOT;
            default:
                return SaveMode.CLOSE;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
