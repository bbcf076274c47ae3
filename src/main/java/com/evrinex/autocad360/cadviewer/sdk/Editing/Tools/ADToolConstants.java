package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

public class ADToolConstants {

    /**
     * A class containing list of tool types.
     *
     */
    public enum ADToolTypes {


        /**
         * All codes start at -1 and change only through setToolCode and setFeatureCode. Enum
         * constants are singletons, so a change is visible everywhere in the process.
         */
        ADToolTypeDrawCircle(-1,-1),
        ADToolTypeDrawLine(-1,-1),
        ADToolTypeDrawPolyline(-1,-1),
        ADToolTypeDrawRect(-1,-1),
        ADToolTypeDrawText(-1,-1),
        ADToolTypeDrawCloud(-1,-1),
        ADToolTypeDrawArc(-1,1),
        ADToolTypeDrawArrow(-1,-1),
        ADToolTypeMarkupBrush(-1,-1),
        ADToolTypeSmartPen(-1,-1),
        ADToolTypeMeasureDistance(-1,-1),
        ADToolTypeMeasureArea(-1,-1),
        ADToolTypeMeasureAngle(-1,-1),
        ADToolTypeMeasureRadius(-1,-1),
        ADToolTypeAlignedDimension(-1,-1),
        ADToolTypeDiameterDimension(-1,-1),
        ADToolTypeRadiusDimension(-1,-1),
        ADToolTypeAngularDimension(-1,-1),
        ADToolTypeFreeTransform(-1,-1),
        ADToolTypeTransformMove(-1,-1),
        ADToolTypeTransformRotate(-1,-1),
        ADToolTypeTransformScale(-1,-1),
        ADToolTypeErase(-1,-1),
        ADToolTypeTransformCopy(-1,-1),
        ADToolTypeTransformTrim(-1,-1),
        ADToolTypeTransformExtend(-1,-1),
        ADToolTypeEditVertex(-1,-1),
        ADToolTypeTransformOffset(-1,-1),
        ADToolTypeTransformMirror(-1,-1),
        ADToolTypeEditText(-1,-1),
        ADToolTypeAttachImage(-1,-1),
        ADToolTypeSelectPoint(-1,-1),
        ADToolTypeSelectRect(-1,-1),
        ADToolTypeGPSSelectPoint(-1,-1),
        ADToolTypeQuickTrim(-1, -1),
        ADToolTypeEditLineVertx(-1, -1);

        /**
         * Not final, so these fields are mutable state shared by every user of the constant.
         */
        private int nativeToolCode;
        private String toolName;

        private int nativeFeatureCode;

        /**
         * Private constructor to synchronize native code and internal enum type
         * @param nativeToolCode	integer native tool number corresponding to enum
         * @param nativeFeatureCode	integer native feature number corresponding to enum
         * @see 					ADToolTypes
         */
        private ADToolTypes(int nativeToolCode, int nativeFeatureCode)
        {

            this.nativeToolCode = nativeToolCode;
            this.nativeFeatureCode = nativeFeatureCode;
        }

        public final void setToolCode(int pToolCode)
        {
            this.nativeToolCode = pToolCode;
        }

        public final int getNativeToolCode()
        {
            return this.nativeToolCode;
        }

        public final void setFeatureCode(int pFeatureCode)
        {
            this.nativeFeatureCode = pFeatureCode;
        }

        public final int getNativeFeatureCode()
        {
            return this.nativeFeatureCode;
        }

        /** The tool's name in the usage reports: the constant's name without its ADToolType prefix. */
        public final String getToolName()
        {
            return name().substring("ADToolType".length());
        }

        /**
         * The tool bar's category of the tool as the usage reports name it: markup, measuring and
         * GPS tools are "Review Actions" (they change nothing in the drawing), the others "Edit Actions".
         */
        public final String getToolCategory()
        {
            switch (this) {
                case ADToolTypeDrawText:
                case ADToolTypeDrawCloud:
                case ADToolTypeDrawArrow:
                case ADToolTypeMarkupBrush:
                case ADToolTypeAttachImage:
                case ADToolTypeMeasureDistance:
                case ADToolTypeMeasureArea:
                case ADToolTypeMeasureAngle:
                case ADToolTypeMeasureRadius:
                case ADToolTypeGPSSelectPoint:
                    return "Review Actions";
                default:
                    return "Edit Actions";
            }
        }

        /**
         * Helper function to convert native code to ADToolType
         * @param nativeToolCode 			native tool number
         * @return							tool type matching nativeToolCode, or null if none
         * @see 							ADToolTypes
         */
        public static ADToolTypes getToolByCode(int nativeToolCode) {
            // Linear scan that returns the first match. While several constants share a code,
            // declaration order decides: with every code still -1, getToolByCode(-1) returns
            // ADToolTypeDrawCircle. Reordering the constants changes which one wins.
            for (ADToolTypes t : ADToolTypes.values()) {
                if (t.nativeToolCode == nativeToolCode) {
                    return t;
                }
            }
            // Unknown codes give null. getCurrentToolType and handleKnobTouched pass this on
            // unchecked.
            return null;
        }

    }

    /**
     * Uses the same scheme: codes start at -1 and are changed only through setToolCode.
     */
    public enum ADToolDataTypes {

        ADToolDataTypeDistance(-1),
        ADToolDataTypeAngle(-1),
        ADToolDataTypeRadius(-1),
        ADToolDataTypeScale(-1),
        ADToolDataTypeWidth(-1),
        ADToolDataTypeHeight(-1)
        ;

        private int nativeToolDataTypeCode;

        private ADToolDataTypes(int aNativeToolCode) {
            this.nativeToolDataTypeCode = aNativeToolCode;
        }

        public final void setToolCode(int pToolCode) {
            nativeToolDataTypeCode = pToolCode;
        }

        public final int getNativeToolCode() {
            return nativeToolDataTypeCode;
        }

        /**
         * Same first-match rule. With every code still -1, getByCode(-1) returns
         * ADToolDataTypeDistance. An unmatched code gives null.
         */
        public static ADToolDataTypes getByCode(int nativeToolDataTypeCode) {
            for (ADToolDataTypes t : ADToolDataTypes.values())
                if (t.nativeToolDataTypeCode == nativeToolDataTypeCode) {
                    return t;
                }
            return null;
        }
    }

    public static enum ADToolKnobTypes {
        ADToolKnobTypeAccurateEdit,				// allows user to drag the knob to edit some parameter
        ADToolKnobTypeEditText,					// allows user to edit text
        ADTooLKnobTypeScale, ADTooLKnobTypeRotate, ADToolKnobTypeAnchor, ADToolKnobTypeSnap, ADToolKnobTypeGrip,
        ADToolKnobTypeAlignedDimensionGrip, ADToolKnobTypeMark, ADToolKnobTypeXSymbol
    };

    /** What a snap or tracking knob marks; the core gives it with the knob. */
    public static enum ADToolKnobGripTypes {
        ADToolKnobGripTypeSnapCenter, ADToolKnobGripTypeSnapEndpoint, ADToolKnobGripTypeSnapMidPoint,
        ADToolKnobGripTypeSnapQuadrant, ADToolKnobGripTypeSnapIntersection, ADToolKnobGripTypeSnapPerpendicular,
        ADToolKnobGripTypeTrackingDefault, ADToolKnobGripTypeTrackingEndpoint, ADToolKnobGripTypeTrackingMidPoint,
        ADToolKnobGripTypeTrackingCenter, ADToolKnobGripTypeTrackingQuadrant, ADToolKnobGripTypeTrackingIntersection
    };

    public static enum ADToolParamTypes {
        ADToolParamTypeBrushWidth,
        ADToolParamTypeEnableSnapping,
    };
}
