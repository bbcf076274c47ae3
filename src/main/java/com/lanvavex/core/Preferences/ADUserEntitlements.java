/*
 * Answers entitlement questions by passing enum codes to native code. Features and limitations are
 * identified by mutable integer codes, and a tool is mapped to a feature through the code they
 * share. A tool is allowed outright when its code is -1; otherwise its code is resolved to a
 * feature, and native code is asked about that feature's code. The subscription level is pushed to
 * native code separately, and destroy releases nothing.
 */
package com.lanvavex.core.Preferences;

import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.NativeReferencer;

public class ADUserEntitlements extends NativeReferencer {

    /**
     * getByCode matches against nativeFeatureCode, and setFeatureCode alters that code on the
     * shared constant, so lookups reflect any code set since.
     */
    public enum ADFeature {
        ADFeatureCreateFile(-1),
        ADFeatureBlockLibrary(-1),
        ADFeatureOffsetTool(-1),
        ADFeatureMirrorTool(-1),
        ADFeatureMoveTool(-1),
        ADFeatureScaleTool(-1),
        ADFeatureRotateTool(-1),
        ADFeatureEraseTool(-1),
        ADFeatureCopyTool(-1),
        ADFeatureDeselect(-1),
        ADFeatureEditText(-1),
        ADFeatureTrimTool(-1),
        ADFeatureExtendTool(-1),
        ADFeatureEditVertex(-1),
        ADFeatureDrawCircle(-1),
        ADFeatureDrawPolyline(-1),
        ADFeatureDrawLine(-1),
        ADFeatureDrawRectangle(-1),
        ADFeatureAddText(-1),
        ADFeatureDrawArc(-1),
        ADFeatureDrawArrow(-1),
        ADFeatureMeasureDistance(-1),
        ADFeatureMeasureArea(-1),
        ADFeatureMeasureAngle(-1),
        ADFeatureMeasureRadius(-1),
        ADFeatureDrawCloud(-1),
        ADFeatureAttachImage(-1),
        ADFeatureBrush(-1),
        ADFeatureAlignedDimension(-1),
        ADFeatureAlignedObjDimension(-1),
        ADFeatureRadiusDimension(-1),
        ADFeatureDiameterDimension(-1),
        ADFeatureAngularDimension(-1),
        ADFeatureSmartPen(-1),
        ADFeatureLayersManagement(-1),
        ADFeatureEditExternalFiles(-1),
        ADFeaturePropertiesGrid(-1),
        ADFeatureCoordinatesMagnifier(-1);

        public int nativeFeatureCode;

        ADFeature(int featureCode) {
            nativeFeatureCode = featureCode;
        }

        /**
         * Returns the first constant in declaration order with the given code, so duplicates
         * resolve to the earliest; for example, while every code is -1, getByCode(-1) yields
         * ADFeatureCreateFile. Unknown codes give null.
         */
        public static ADFeature getByCode(int featureCode) {
            for (ADFeature feature : ADFeature.values()) {
                if (feature.getNativeFeatureCode() == featureCode)
                    return feature;
            }

            return null;
        }

        public int getNativeFeatureCode() {
            return nativeFeatureCode;
        }

        public void setFeatureCode(int featureCode) {
            nativeFeatureCode = featureCode;
        }
    }

    /**
     * Uses the same code scheme as ADFeature: each constant has a mutable code, and lookup returns
     * the first match.
     */
    public enum ADLimitation {
        ADLimitationMaxFileSizeInMB(-1);

        public int nativeLimitationCode;

        ADLimitation(int limitationCode) {
            nativeLimitationCode = limitationCode;
        }

        public static ADLimitation getByCode(int limitationCode) {
            for (ADLimitation limitation : ADLimitation.values()) {
                if (limitation.getNativeLimitationCode() == limitationCode)
                    return limitation;
            }

            return null;
        }

        public int getNativeLimitationCode() {
            return nativeLimitationCode;
        }

        public void setLimitationCode(int limitationCode) {
            nativeLimitationCode = limitationCode;
        }
    }

    /**
     * Return true if the end user is entitled to the requested feature
     *
     * @param feature Requested feature
     * @return true if the end user is entitled to the requested feature
     */
    private boolean isEntitledToFeature(ADFeature feature) {
        return jniIsEntitledToFeature(feature.getNativeFeatureCode());
    }

    private native boolean jniIsEntitledToFeature(int feature);


    /**
     * Looks the value up natively by the limitation's current code; a null limitation throws
     * before any native call.
     */
    public float getLimitation(ADLimitation limitation) {
        return jniGetLimitation(limitation.getNativeLimitationCode());
    }

    private native float jniGetLimitation(int limitation);


    /**
     * Return true if the end user is entitled to the requested tool. Tools
     * with no feature code configured will be allowed to the end user
     *
     * @param toolType Requested tool type
     * @return true if the end user is entitled to the requested tool
     */
    public boolean isEntitledToTool(ADToolConstants.ADToolTypes toolType) {
        // Short-circuits for -1, so those tools never reach the lookup. Any other code must match
        // some ADFeature, since getByCode returns null otherwise and isEntitledToFeature then
        // reads the code of that null feature.
        return toolType.getNativeFeatureCode() == -1 ||
                isEntitledToFeature(ADFeature.getByCode(toolType.getNativeFeatureCode()));
    }

    /**
     * The level is passed unchanged to native code.
     */
    public void setUserSubscriptionLevel(int level) {
        jniSetUserSubscriptionLevel(level);
    }

    private native void jniSetUserSubscriptionLevel(int level);

    @Override
    public void destroy() {
        // Nothing to release here.
    }

}
