package com.evrinex.autocad360.cadviewer.sdk.Preferences;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

/**
 * Entitlements controller class containing enabled features	and active limitations of the current user.
 * 
 *
 */
public class ADUserEntitlements extends NativeReferencer{

	/**
 	* Enumerates CAD360 features that could be blocked
 	* 
 	*
 	*/
	public static enum ADFeature	{
		/**
		 * Entitlement restriction on creation of new files
		 */
		ADFeatureCreateFile(-1),
		
		/**
		 * Entitlement restriction on usage of Block Libraries
		 */
		ADFeatureBlockLibrary(-1),
		
		/**
		 * Entitlement restriction on Edit Offset tool
		 */
		ADFeatureOffsetTool(-1),

        /**
		 * Entitlement restriction on Edit Mirror tool
		 */
        ADFeatureMirrorTool(-1),

        /**
		 * Entitlement restriction on Edit Move tool
		 */
		ADFeatureMoveTool(-1),
		
		/**
		 * Entitlement restriction on Edit Scale tool
		 */
		ADFeatureScaleTool(-1),
		
		/**
		 * Entitlement restriction on Rotate tool
		 */
		ADFeatureRotateTool(-1),
		
		/**
		 * Entitlement restriction on Erase tool
		 */
		ADFeatureEraseTool(-1),
		
		/**
		 * Entitlement restriction on Copy tool
		 */
		ADFeatureCopyTool(-1),
		
		/**
		 * Entitlement restriction on Deselect tool
		 */
		ADFeatureDeselect(-1),
		
		/**
		 * Entitlement restriction on Text tool
		 */
		ADFeatureEditText(-1),
		
		/**
		 * Entitlement restriction on Trim tool
		 */
		ADFeatureTrimTool(-1),
		
		/**
		 * Entitlement restriction on Extend tool
		 */
		ADFeatureExtendTool(-1),

		/**
		 * Entitlement restriction on Edit Vertex tool
		 */
		ADFeatureEditVertex(-1),
		
		/**
		 * Entitlement that allows drawing circles
		 */
		ADFeatureDrawCircle(-1),
		
		/**
		 * Entitlement that allows drawing polylines
		 */
		ADFeatureDrawPolyline(-1),
		
		/**
		 * Entitlement that allows drawing lines
		 */
		ADFeatureDrawLine(-1),

        /**
         * Entitlement that allows drawing rectangles
         */
        ADFeatureDrawRectangle(-1),
		
		/**
		 * Entitlement that allows usage of Add Text tool
		 */
		ADFeatureAddText(-1),

        /**
		 * Entitlement that allows drawing arcs
		 */
		ADFeatureDrawArc(-1),
		
		/**
		 * Entitlement that allows drawing arrows
		 */
		ADFeatureDrawArrow(-1),
		
		/**
		 * Entitlement that allows usage of Measure Distance tool
		 */
		ADFeatureMeasureDistance(-1),
		
		/**
		 * Entitlement that allows usage of Measure Area tool
		 */
		ADFeatureMeasureArea(-1),
		
		/**
		 * Entitlement that allows usage of Measure Angle tool
		 */
		ADFeatureMeasureAngle(-1),
		
		/**
		 * Entitlement that allows usage of Measure Radius tool
		 */
		ADFeatureMeasureRadius(-1),
		
		/**
		 * Entitlement that allows drawing clouds
		 */
		ADFeatureDrawCloud(-1),
		
		/**
		 * Entitlement that allows insertion of image
		 */
		ADFeatureAttachImage(-1),
		
		/**
		 * Entitlement that allows usage of Brush tool
		 */
		ADFeatureBrush(-1),
		
		/**
		 * Entitlement that allows usage of Aligned Dimension tool
		 */
		ADFeatureAlignedDimension(-1),
		
		/**
		 * Entitlement that allows usage of Aligned Object Dimension tool
		 */
		ADFeatureAlignedObjDimension(-1),
		
		/**
		 * Entitlement that allows usage of Radius Dimension tool
		 */
		ADFeatureRadiusDimension(-1),
		
		/**
		 * Entitlement that allows usage of Diameter Dimension tool
		 */
		ADFeatureDiameterDimension(-1),
		
		/**
		 * Entitlement that allows usage of Angular Dimension tool
		 */
		ADFeatureAngularDimension(-1),
		
	    /**
	     * Entitlement for use of the SmartPen feature
	     */
		ADFeatureSmartPen( -1 ),
		
	    /**
	     * Entitlement for use of the Layers Management feature
	     */
		ADFeatureLayersManagement( -1 ),
		
	    /**
	     * Entitlement for use of the Edit External References feature
	     */
		ADFeatureEditExternalFiles( -1 ),
		
	    /**
	     * Entitlement for use of the Properties grid feature
	     */
		ADFeaturePropertiesGrid( -1 ),
		
	    /**
	     * Entitlement for use of the Coordinates magnifier feature
	     */
		ADFeatureCoordinatesMagnifier( -1 );
	
		
	
		/**
		 * The code can be changed through setFeatureCode. Because constants are shared, a change
		 * affects every user of the constant in the process.
		 */
		private int nativeFeatureCode;
	
		ADFeature(int featureCode) {
			this.setFeatureCode(featureCode);
		}
		
		public final void setFeatureCode(int featureCode) {
			this.nativeFeatureCode = featureCode;
		}
		
		public final int getNativeFeatureCode() {
			return nativeFeatureCode;
		}
		
		/**
		 * Gets feature value from it's native code
		 * @param featureCode internal feature code
		 * @return feature that is associated with given code
		 */
		public static ADFeature getByCode(int featureCode){
			
			// Returns the first feature in declaration order with a matching code, or null when
			// none matches.
			ADFeature foundFeature = null;
			for(ADFeature feature : ADFeature.values()){
				if (feature.nativeFeatureCode == featureCode){
					foundFeature = feature;
					break;
				}
			}
			return foundFeature;
		}
	};
	
	/**
	 * Enumerates entitlement limitations
	 * 
	 *
	 */
	/**
	 * The user's subscription levels, by their native codes (the codes of the app's
	 * subscription levels: free 0, premium 10)
	 */
	public static enum ADUserSubscriptionLevel {
		ADLevelPersonal(0),
		ADLevelPro(10);

		private final int nativeLevelCode;

		ADUserSubscriptionLevel(int levelCode) {
			this.nativeLevelCode = levelCode;
		}

		public int getNativeLevelCode() {
			return nativeLevelCode;
		}
	}

	public static enum ADLimitation	{
		/**
		 * Restriction for maximum size of files that could be opened
		 */
		ADLimitationMaxFileSizeInMB(-1);
		
		/**
		 * Can be changed through setLimitationCode. Like feature codes, a change is shared
		 * process-wide.
		 */
		private int nativeLimitationCode;
		
		ADLimitation(int limitationCode) {
			this.setLimitationCode(limitationCode);
		}
		
		public final void setLimitationCode(int limitationCode) {
			this.nativeLimitationCode = limitationCode;
		}
		
		public final int getNativeLimitationCode() {
			return nativeLimitationCode;
		}
		
		/**
		 * Gets limitation value from it's native code
		 * @param limitationCode internal limitation code
		 * @return limitation that is associated with given code
		 */
		public static ADLimitation getByCode(int limitationCode){
			
			// Returns the first limitation with a matching code, or null.
			ADLimitation foundLimitation = null;
			for(ADLimitation limitation : ADLimitation.values()){
				if (limitation.nativeLimitationCode == limitationCode){
					foundLimitation = limitation;
					break;
				}
			}
			return foundLimitation;
		}
	}	
	
	public boolean isEntitledToTool( ADToolConstants.ADToolTypes type )
	{
		// A tool whose feature code is -1 counts as entitled without asking the native side. Any
		// other code is mapped back to a feature through getByCode.
		return type.getNativeFeatureCode() == -1 || isEntitledToFeature( ADFeature.getByCode(type.getNativeFeatureCode() ) );
	}
	
	public void setUserSubscriptionLevel( int level )
	{
		// Passed straight to the native side; no range is checked here.
		jniSetUserSubscriptionLevel( level );
	}
	
	private boolean isEntitledToFeature( ADFeature feature )
	{
		return jniIsEntitledToFeature( feature.getNativeFeatureCode() );
	}
	
	public float getLimitation( ADLimitation limitation )
	{
		// The value comes back as a float; for ADLimitationMaxFileSizeInMB it is a size in
		// megabytes.
		return jniGetLimitation( limitation.getNativeLimitationCode() );
	}
	
	private native boolean jniIsEntitledToFeature( int featureCode );
	private native float jniGetLimitation( int limitationCode );
	private native void jniSetUserSubscriptionLevel( int level );
	
	/**
	 * Empty: this class releases no native state of its own.
	 */
	@Override
	public void destroy() {
		
	}

}
