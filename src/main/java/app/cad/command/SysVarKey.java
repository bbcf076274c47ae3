package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import app.sysvar.SysVarKeyLookup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The drawing's system variables that the app reads, observes or sets. name is the variable's
 * name in the engine (a SETVAR command sends it). The drafting settings screens go by ordinal: the
 * unit and snap settings (INSUNITS, AUNITS, LUNITS, ..., OSMODE at 8), POLARANG at 10 and the
 * precisions LUPREC at 16 and AUPREC at 17.
 */
public enum SysVarKey implements Parcelable {
    INSUNITS("INSUNITS"),
    AUNITS("AUNITS"),
    LUNITS("LUNITS"),
    AUTOSNAP("AUTOSNAP"),
    GRIDMODE("GRIDMODE"),
    GRIDMAJOR("GRIDMAJOR"),
    SNAPMODE("SNAPMODE"),
    THUMBSIZE("THUMBSIZE"),
    OSMODE("OSMODE"),
    COLORTHEME("COLORTHEME"),
    POLARANG("POLARANG"),
    DBMOD("DBMOD"),
    TRACEMODE("TRACEMODE"),
    TRACECURRENT("TRACECURRENT"),
    TRACEFADECTL("TRACEFADECTL"),
    TRACEPAPERCTL("TRACEPAPERCTL"),
    LUPREC("LUPREC"),
    AUPREC("AUPREC"),
    TRACEMARKUPFADECTL("TRACEMARKUPFADECTL"),
    MARKUPPAPERDISPLAY("MARKUPPAPERDISPLAY"),
    MARKUPPAPERTRANSPARENCY("MARKUPPAPERTRANSPARENCY"),
    MARKUPASSISTSERVICE("MARKUPASSISTSERVICE"),
    ACTIVITYINSIGHTSSUPPORT("ACTIVITYINSIGHTSSUPPORT"),
    ACTIVITYINSIGHTSVIEWEDLOGGING("ACTIVITYINSIGHTSVIEWEDLOGGING"),
    DIMASSISTANTSUPPORT("DIMASSISTANTSUPPORT"),
    FINDINCLUDEOPTIONS("FINDINCLUDEOPTIONS"),
    FINDMATCHOMPTIONS("FINDMATCHOMPTIONS"),
    YUKONFEATURES("YUKONFEATURES"),
    SINGLEFINGERPAN("SINGLEFINGERPAN"),
    COMPLETABLESTATE("COMPLETABLESTATE");

    public static final Parcelable.Creator<SysVarKey> CREATOR = new ModelCreator(23);
    public static final SysVarKeyLookup Companion = new SysVarKeyLookup();
    /** Every key under its engine name. */
    public static final Map byName = new LinkedHashMap();

    static {
        for (SysVarKey key : values()) {
            byName.put(key.name, key);
        }
    }

    public final String name;

    SysVarKey(String name) {
        this.name = name;
    }

    /** The variable's name in the engine, under the name the Kotlin callers read it by. */
    public final String getVariableName() {
        return name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /** Written as the constant's name, which the creator reads back with valueOf. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
