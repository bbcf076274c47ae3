/*
 * Wraps a document's native unit settings. The constructor initialises the native side, then
 * records the unit type in force at that moment. That recorded type decides which unit types may
 * later be chosen or applied. Static helpers classify unit types and tool data types, and combine
 * them to tell whether a value needs two entry fields.
 */
package com.lanvavex.core.Preferences;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.NativeReferencer;

import java.util.ArrayList;

public class ADDrawingSettings extends NativeReferencer {

    public static final String TAG = "ADDrawingSettings";

    public enum ADUnitType {
        ADUnitTypeUnitless(-1),
        ADUnitTypeMillimeters(-1),
        ADUnitTypeCentimeters(-1),
        ADUnitTypeMeters(-1),
        ADUnitTypeKilometers(-1),
        ADUnitTypeArchInches(-1),
        ADUnitTypeArchFeet(-1),
        ADUnitTypeEngInches(-1),
        ADUnitTypeEngFeet(-1);

        public int nativeUnitTypeCode;

        ADUnitType(int unitTypeCode) {
            nativeUnitTypeCode = unitTypeCode;
        }

        /**
         * Scans in declaration order and returns the first match, so if several constants share a
         * code the earliest wins. An unmatched code gives null.
         */
        public static ADUnitType getByCode(int unitTypeCode) {
            for (ADUnitType unitType : ADUnitType.values()) {
                if (unitType.getNativeUnitCode() == unitTypeCode)
                    return unitType;
            }

            return null;
        }

        public int getNativeUnitCode() {
            return nativeUnitTypeCode;
        }

        public void setUnitCode(int unitTypeCode) {
            nativeUnitTypeCode = unitTypeCode;
        }
    }

    // Imperial units are Architectural & Engineering
    public static boolean isArchitecturalUnits(ADUnitType unitType) {
        return (unitType == ADUnitType.ADUnitTypeArchFeet) || (unitType == ADUnitType.ADUnitTypeArchInches);
    }

    public static boolean isDistanceTool(ADToolConstants.ADToolDataTypes toolType) {
        return (toolType == ADToolConstants.ADToolDataTypes.ADToolDataTypeDistance)
                || (toolType == ADToolConstants.ADToolDataTypes.ADToolDataTypeRadius)
                || (toolType == ADToolConstants.ADToolDataTypes.ADToolDataTypeHeight)
                || (toolType == ADToolConstants.ADToolDataTypes.ADToolDataTypeWidth);
    }

    public static boolean isEngineeringUnits(ADUnitType unitType) {
        return (unitType == ADUnitType.ADUnitTypeEngFeet) || (unitType == ADUnitType.ADUnitTypeEngInches);
    }

    public static boolean isFractionalUnits(ADUnitType unitType) {
        return (unitType == ADUnitType.ADUnitTypeUnitless);
    }

    public static boolean isImperialUnits(ADUnitType unitType) {
        return isArchitecturalUnits(unitType) || isEngineeringUnits(unitType);
    }

    /**
     * True only for an architectural or engineering unit paired with a distance, radius, height or
     * width tool; for example EngFeet with Radius gives true, while Meters with Distance gives
     * false.
     */
    public static boolean isTwoFieldsTool(ADUnitType unitType, ADToolConstants.ADToolDataTypes toolType) {
        return isImperialUnits(unitType) && isDistanceTool(toolType);
    }

    /**
     * Captured once in the constructor and not updated by setUnitType, so validity always depends
     * on the starting unit.
     */
    public ADUnitType mOriginalUnitType;

    public ADDrawingSettings(ADDocumentContext documentContext) {
        // Native setup must come first, because currentUnitType reads the unit through the native
        // object.
        jniInit(documentContext);
        mOriginalUnitType = currentUnitType();
    }

    private native void jniDestroy();
    @Override
    public void destroy() {
        jniDestroy();
    }

    public ADUnitType currentUnitType() {
        return ADUnitType.getByCode(jniGetCurrentUnitType());
    }

    private native int jniGetCurrentUnitType();

    /**
     * Keeps declaration order and is never empty, because every type other than the two feet types
     * is always valid.
     */
    public ArrayList<ADUnitType> getValidUnitTypes() {
        ArrayList<ADUnitType> result = new ArrayList<>();
        for (ADUnitType unitType : ADUnitType.values()) {
            if (isValidUnitType(unitType))
                result.add(unitType);
        }

        return result;
    }

    private native void jniInit(ADDocumentContext documentContext);

    /**
     * Only the two feet types are restricted, and they count as valid only when the original type
     * was a feet type. For example, ArchFeet is allowed if the drawing began in EngFeet, but not
     * if it began in Meters or the original type was null.
     */
    public boolean isValidUnitType(ADUnitType unitType) {
        boolean result = true;
        if ((unitType == ADUnitType.ADUnitTypeArchFeet) || (unitType == ADUnitType.ADUnitTypeEngFeet)) {
            result = (mOriginalUnitType == ADUnitType.ADUnitTypeArchFeet)
                    || (mOriginalUnitType == ADUnitType.ADUnitTypeEngFeet);
        }

        return result;
    }

    private native void jniSetUnitType(int unitType);
    /**
     * An invalid type is ignored with no signal to the caller.
     */
    public void setUnitType(ADUnitType unitType) {
        if (isValidUnitType(unitType))
            jniSetUnitType(unitType.getNativeUnitCode());
    }
}
