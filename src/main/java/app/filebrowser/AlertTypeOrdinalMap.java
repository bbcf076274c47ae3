/*
 * Fills a static table that maps ErrorType ordinals to small numbers once, when the class is first
 * initialized. Readers index the public array by a constant's ordinal and get that constant's
 * number.
 */
package app.filebrowser;

import android.os.Parcelable;

public abstract class AlertTypeOrdinalMap {
    /**
     * Indexed by ErrorType ordinal; a slot stays 0 when its store was skipped after a
     * NoSuchFieldError, so 0 means no number was assigned.
     */
    public static final int[] $SwitchMap$app$filebrowser$ErrorType;

    // Each entry first reads CREATOR so that ErrorType is initialized before its slot is filled.
    static {
        // The array is sized by the count of ErrorType constants, but indexes up to 8 are written,
        // so ErrorType needs at least nine constants. With fewer, a store throws
        // ArrayIndexOutOfBoundsException, which none of these catches handle.
        int[] map = new int[ErrorType.values().length];
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            // Indexes 6 and 7 are crossed: ordinal 7 gets 7 and ordinal 6 gets 8, so here the
            // number is not simply ordinal plus one.
            map[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            map[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ErrorType> creator = ErrorType.CREATOR;
            map[8] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$filebrowser$ErrorType = map;
    }
}
