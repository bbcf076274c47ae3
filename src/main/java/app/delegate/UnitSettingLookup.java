package app.delegate;

import app.cad.command.UnitSetting;

/** Finds the angular unit setting for an engine AUnits code. */
public final class UnitSettingLookup {

    /** Never null: a code with no setting throws IllegalStateException. */
    public static UnitSetting unitsForCode(int code) {
        UnitSetting setting = UnitSetting.byCode.get(code);
        if (setting == null) {
            throw new IllegalStateException("Invalid AUnits type");
        }
        return setting;
    }
}
