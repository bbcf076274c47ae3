/*
 * When the class is first loaded, fills a table that maps each StatusCode ordinal to a case number
 * from 1 to 11 for switch statements over StatusCode. Each store sits in its own catch of
 * NoSuchFieldError. A constant missing at run time therefore leaves its slot at 0, the value a
 * switch treats as its default case.
 */
package app.canvas.tasks;

import android.os.Parcelable;

import app.cad.command.StatusCode;
import app.callbacks.CallbackState;

public abstract class ResultCodeMapping {
    /**
     * Indexed by ordinal; for example, FAILED gives 5 and STRING_TOO_LONG gives 11.
     */
    public static final int[] $SwitchMap$app$cad$command$StatusCode;

    static {
        // Sized from values().length so every ordinal is a valid index; slots not set below stay
        // 0.
        int[] statusMapping = new int[StatusCode.values().length];
        try {
            statusMapping[StatusCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.CUSTOM_CALLBACKS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.INVALID_ARGUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.DESERIALIZATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.EMPTY_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.NOT_APPLICABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.INVALID_INPUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.DUPLICATE_KEY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StatusCode.STRING_TOO_LONG.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // This table uses fixed positions 0 to 3 rather than ordinals and needs at least four
        // TraceOption constants. A shorter enum would throw ArrayIndexOutOfBoundsException, which
        // these catches do not handle.
        int[] optionMapping = new int[TraceOption.values().length];
        try {
            optionMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<TraceOption> creator = TraceOption.CREATOR;
            optionMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<TraceOption> creator = TraceOption.CREATOR;
            optionMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<TraceOption> creator = TraceOption.CREATOR;
            optionMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Only the StatusCode table is published, and only after all its entries are written.
        $SwitchMap$app$cad$command$StatusCode = statusMapping;
        // Needs at least one CallbackState constant, since slot 0 is written without a length
        // check.
        int[] callbackMapping = new int[CallbackState.values().length];
        try {
            callbackMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
