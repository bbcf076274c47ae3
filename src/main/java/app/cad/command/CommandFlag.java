package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the command line posts a command; value is the engine's post flag (PostStringFlags) that
 * the flag stands for. Parcels carry the constant's name.
 */
public enum CommandFlag implements Parcelable {
    NONE(0),
    CANCEL_PROMPT_FIRST(1),
    SUPPRESS_LAST_COMMAND_FOR_REPEAT(2),
    SUPPRESS_ECHO(4),
    TREAT_AS_MENU_MACRO(8),
    SUPPRESS_EXIT_ON_ERROR(32),
    KEEP_SELECTION(128);

    public static final Parcelable.Creator<CommandFlag> CREATOR = new ModelCreator(19);
    public final int value;

    CommandFlag(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
