/*
 * Builds lookup arrays that turn the ordinals of three enums (snap types, document rendering modes
 * and tool types) into small consecutive numbers starting at 1, so a switch can branch on those
 * numbers. All the work happens once, in the static initializer, when the class is first used.
 * Each array has one slot per constant of its enum, and slots that are never assigned keep Java's
 * default of 0. Every assignment sits in its own try block catching NoSuchFieldError, so a
 * constant absent from the enum at run time leaves its slot at 0 instead of failing class
 * initialisation.
 */
package com.evrinex.autocadws.components.Analytics;

import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Preferences.ADSnappingController;
import com.lanvavex.core.ViewMode.ADViewModeConstants;

// Switch tables mapping enum ordinals to case labels
public class CadAnalytics$1 {
    /**
     * Indexed by SnapType ordinal; Endpoint through Extension get 1 to 7.
     */
    public static final int[] $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType;
    /**
     * Indexed by ADDocumentRenderingMode ordinal; 2D maps to 1 and 3D maps to 2.
     */
    public static final int[] $SwitchMap$com$autocad$core$ViewMode$ADViewModeConstants$ADDocumentRenderingMode;
    /**
     * Indexed by ADToolTypes ordinal; 32 tool types get the numbers 1 to 32, and any other tool
     * type reads 0.
     */
    public static final int[] $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes;

    static {
        // Sized from values().length, so every SnapType ordinal is a valid index, including
        // constants not listed below.
        $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType = new int[ADSnappingController.SnapType.values().length];
        try {
            // The slot at Endpoint's ordinal gets 1, and that number does not depend on the
            // ordinal. If Endpoint were the third constant, slot 2 would hold 1.
            $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType[ADSnappingController.SnapType.Endpoint.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Each try guards a single assignment, so a missing Intersection constant is skipped
            // silently and the following assignments still run.
            $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType[ADSnappingController.SnapType.Intersection.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            // Numbers follow the order of these statements, not the enum's declaration order, so
            // Midpoint is 3 wherever it sits in SnapType.
            $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType[ADSnappingController.SnapType.Midpoint.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            // Quadrant gets 4.
            $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType[ADSnappingController.SnapType.Quadrant.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            // Center gets 5 and Perpendicular gets 6 in the next block.
            $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType[ADSnappingController.SnapType.Center.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType[ADSnappingController.SnapType.Perpendicular.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            // Extension ends the snap table at 7. A slot reading 0 matches none of the numbered
            // cases a switch on this table would have.
            $SwitchMap$com$autocad$core$Preferences$ADSnappingController$SnapType[ADSnappingController.SnapType.Extension.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        // A second, independent table; its numbering starts again at 1.
        $SwitchMap$com$autocad$core$ViewMode$ADViewModeConstants$ADDocumentRenderingMode = new int[ADViewModeConstants.ADDocumentRenderingMode.values().length];
        try {
            // 2D gets 1.
            $SwitchMap$com$autocad$core$ViewMode$ADViewModeConstants$ADDocumentRenderingMode[ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.ordinal()] = 1;
        } catch (NoSuchFieldError e8) {
        }
        try {
            // 3D gets 2; any other rendering mode constant reads 0.
            $SwitchMap$com$autocad$core$ViewMode$ADViewModeConstants$ADDocumentRenderingMode[ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D.ordinal()] = 2;
        } catch (NoSuchFieldError e9) {
        }
        // The tool table; numbering starts again at 1 and runs through 32 with no gaps.
        $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes = new int[ADToolConstants.ADToolTypes.values().length];
        try {
            // DrawCircle through DrawCloud take 1 to 7.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDrawCircle.ordinal()] = 1;
        } catch (NoSuchFieldError e10) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDrawLine.ordinal()] = 2;
        } catch (NoSuchFieldError e11) {
        }
        try {
            // Polyline takes 3 and rectangle takes 4, between line and arc.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDrawPolyline.ordinal()] = 3;
        } catch (NoSuchFieldError e12) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDrawRect.ordinal()] = 4;
        } catch (NoSuchFieldError e13) {
        }
        try {
            // Arc takes 5 and SmartPen takes 6.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDrawArc.ordinal()] = 5;
        } catch (NoSuchFieldError e14) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeSmartPen.ordinal()] = 6;
        } catch (NoSuchFieldError e15) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDrawCloud.ordinal()] = 7;
        } catch (NoSuchFieldError e16) {
        }
        try {
            // Text, arrow, markup brush and image attachment follow as 8 to 11.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDrawText.ordinal()] = 8;
        } catch (NoSuchFieldError e17) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDrawArrow.ordinal()] = 9;
        } catch (NoSuchFieldError e18) {
        }
        try {
            // MarkupBrush gets 10.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeMarkupBrush.ordinal()] = 10;
        } catch (NoSuchFieldError e19) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeAttachImage.ordinal()] = 11;
        } catch (NoSuchFieldError e20) {
        }
        try {
            // Measurement tools occupy 12 to 16, ending with QuickMeasure.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeMeasureDistance.ordinal()] = 12;
        } catch (NoSuchFieldError e21) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeMeasureArea.ordinal()] = 13;
        } catch (NoSuchFieldError e22) {
        }
        try {
            // MeasureAngle gets 14.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeMeasureAngle.ordinal()] = 14;
        } catch (NoSuchFieldError e23) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeMeasureRadius.ordinal()] = 15;
        } catch (NoSuchFieldError e24) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeQuickMeasure.ordinal()] = 16;
        } catch (NoSuchFieldError e25) {
        }
        try {
            // Dimension tools take 17 to 20, from Aligned to Angular.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeAlignedDimension.ordinal()] = 17;
        } catch (NoSuchFieldError e26) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeDiameterDimension.ordinal()] = 18;
        } catch (NoSuchFieldError e27) {
        }
        try {
            // RadiusDimension gets 19.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeRadiusDimension.ordinal()] = 19;
        } catch (NoSuchFieldError e28) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeAngularDimension.ordinal()] = 20;
        } catch (NoSuchFieldError e29) {
        }
        try {
            // Transform and edit tools take 21 to 32, starting with Move.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeTransformMove.ordinal()] = 21;
        } catch (NoSuchFieldError e30) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeTransformRotate.ordinal()] = 22;
        } catch (NoSuchFieldError e31) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeTransformScale.ordinal()] = 23;
        } catch (NoSuchFieldError e32) {
        }
        try {
            // Erase at 24 sits between Scale and Trim, so the numbers do not group strictly by
            // name prefix.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeErase.ordinal()] = 24;
        } catch (NoSuchFieldError e33) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeTransformTrim.ordinal()] = 25;
        } catch (NoSuchFieldError e34) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeTransformExtend.ordinal()] = 26;
        } catch (NoSuchFieldError e35) {
        }
        try {
            // EditVertex at 27 also falls inside the transform run.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeEditVertex.ordinal()] = 27;
        } catch (NoSuchFieldError e36) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeTransformOffset.ordinal()] = 28;
        } catch (NoSuchFieldError e37) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeTransformMirror.ordinal()] = 29;
        } catch (NoSuchFieldError e38) {
        }
        try {
            // EditText gets 30 and TransformCopy gets 31.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeEditText.ordinal()] = 30;
        } catch (NoSuchFieldError e39) {
        }
        try {
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeTransformCopy.ordinal()] = 31;
        } catch (NoSuchFieldError e40) {
        }
        try {
            // FreeTransform is the last entry, at 32, the highest number any slot in this table
            // can hold.
            $SwitchMap$com$autocad$core$Editing$Tools$ADToolConstants$ADToolTypes[ADToolConstants.ADToolTypes.ADToolTypeFreeTransform.ordinal()] = 32;
        } catch (NoSuchFieldError e41) {
        }
    }
}
