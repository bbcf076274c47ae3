/*
 * Reads and sets the open drawing's measurement unit through native calls, and classifies unit
 * types for tool input. The unit read in the constructor is kept as the original unit.
 * isValidUnitType, getValidUnitTypes and setUnitType all judge against that original, so later
 * unit changes neither widen nor narrow what is allowed. The static helpers need no instance and
 * combine unit and tool type checks, as isTwoFieldsTool does.
 */
package com.evrinex.autocad360.cadviewer.sdk.Preferences;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.sdk.Printer.Printer;

import java.util.ArrayList;

/**
 * Drawing settings class containing mostly unit type settings of the open document.
 *
 */
public class ADDrawingSettings extends NativeReferencer {
	
	private native void jniDestroy();
	private native void jniInit(ADDocumentContext docContext);
	private native void jniSetUnitType(int unitType);
	private native int jniGetCurrentUnitType();

	public static final String TAG = ADDrawingSettings.class.getSimpleName();
	/**
	 * Captured once, right after jniInit. It is null if the native code matches no ADUnitType.
	 */
	private ADUnitType mOriginalUnitType;
	
	public ADDrawingSettings(ADDocumentContext docContext){
		// Initialized before the unit is read, because currentUnitType goes through native code.
		jniInit(docContext);
		mOriginalUnitType = currentUnitType();
	}

    /**
     * Enumerates and describes measure units used in drawing
     */
    public static enum ADUnitType
    {

        ADUnitTypeUnitless(-1),
        ADUnitTypeMillimeters(-1),
        ADUnitTypeCentimeters(-1),
        ADUnitTypeMeters(-1),
        ADUnitTypeKilometers(-1),
        ADUnitTypeArchInches(-1),
        ADUnitTypeArchFeet(-1),
        ADUnitTypeEngInches(-1),
        ADUnitTypeEngFeet(-1);

        private int nativeUnitTypeCode;

        ADUnitType(int unitTypeCode){
            this.setUnitCode(unitTypeCode);
        }

        public final void setUnitCode(int unitTypeCode){
            nativeUnitTypeCode = unitTypeCode;
        }

        public final int getNativeUnitCode(){
            return nativeUnitTypeCode;
        }

        /**
         * Searches linearly in declaration order, so the first constant with a matching code wins.
         * Returns null when none matches, and callers such as currentUnitType pass that null on.
         */
        public static ADUnitType getByCode(int code){
            ADUnitType returnedUnit = null;

            for(ADUnitType unit : ADUnitType.values())
            {
                if(unit.getNativeUnitCode() == code)
                {
                    returnedUnit = unit;
                    break;
                }
            }

            return returnedUnit;
        }
    };
	
	/**
	 * Currently chosen units type in current drawing
	 * @return
	 */
	public ADUnitType currentUnitType() {
		return ADUnitType.getByCode(jniGetCurrentUnitType());
	}

	/**
	 * Sets current units type of current drawing
	 * @param unitType units type to be set
	 */
	public void setUnitType(ADUnitType unitType) {
		if (isValidUnitType(unitType)){
			jniSetUnitType(unitType.getNativeUnitCode());
		} else{
            // An invalid unit is only logged: the drawing's unit stays unchanged and no exception
            // is thrown.
            Printer.e(TAG + ": Not supported unit type");
		}
	}
	 
	/**
	 * Checks whether given unit type is valid for usage
	 * @param unitType 
	 * @return true if unit type is valid
	 */
	public boolean isValidUnitType(ADUnitType unitType) {
		// Only the two feet units can be refused. For example, if the original unit is
		// millimeters, ADUnitTypeArchFeet is invalid while ADUnitTypeArchInches is valid.
		if ((unitType == ADUnitType.ADUnitTypeArchFeet || unitType == ADUnitType.ADUnitTypeEngFeet) 
				&&( mOriginalUnitType != ADUnitType.ADUnitTypeArchFeet
				&& mOriginalUnitType != ADUnitType.ADUnitTypeEngFeet)){
			
			// Feet units are only allowed when the drawing was originally in feet units
			
			return false; 
		}
		return true;
	}
	
	public ArrayList<ADUnitType> getValidUnitTypes() {
		ArrayList<ADUnitType> unitsArray = new ArrayList<ADDrawingSettings.ADUnitType>();
		
		// Keeps enum declaration order. The result is every unit type except the feet units when
		// the drawing did not start in feet, and every unit type otherwise.
		for (ADUnitType unityType : ADUnitType.values()) {
			if (isValidUnitType(unityType)){
				unitsArray.add(unityType);
			}
		}
		return unitsArray;
	}

	public static boolean isImperialUnits(ADUnitType unitType) {
		return isArchitecturalUnits(unitType) || isEngineeringUnits(unitType);
	}

	public static boolean isArchitecturalUnits(ADUnitType unitType) {
		return unitType == ADUnitType.ADUnitTypeArchFeet || unitType == ADUnitType.ADUnitTypeArchInches;
	}
	
	public static boolean isEngineeringUnits(ADUnitType unitType) {
		return unitType == ADUnitType.ADUnitTypeEngFeet || unitType == ADUnitType.ADUnitTypeEngInches;
	}

	public static boolean isFractionalUnits(ADUnitType unitType) {
		return unitType == ADUnitType.ADUnitTypeUnitless;
	}	
	
	public static boolean isTwoFieldsTool(ADUnitType unitType, ADToolConstants.ADToolDataTypes adToolDataTypes) {

		// True for ADUnitTypeEngInches with ADToolDataTypeRadius, for example. False for the same
		// unit with a non-distance data type, and false for meters with any data type.
		return isImperialUnits(unitType) && isDistanceTool(adToolDataTypes);
	}

	public static boolean isDistanceTool(ADToolConstants.ADToolDataTypes adToolDataTypes) {
		return adToolDataTypes == ADToolConstants.ADToolDataTypes.ADToolDataTypeDistance
					|| adToolDataTypes == ADToolConstants.ADToolDataTypes.ADToolDataTypeRadius
					|| adToolDataTypes == ADToolConstants.ADToolDataTypes.ADToolDataTypeHeight
					|| adToolDataTypes == ADToolConstants.ADToolDataTypes.ADToolDataTypeWidth;
	}

	@Override
	public void destroy() {
		jniDestroy();
	}
}
