package com.lanvavex.core.Editing.Tools;

/**
 * The Class ADToolConstants.
 */
public class ADToolConstants {

	
	 /**
 	 * Enum that defines all available knobs types.
 	 */
 	public enum ADToolKnobTypes {
		  
		  /** Knob indicates that object is possible to edit. */
  		ADToolKnobTypeAccurateEdit,
		  
  	  	/** Knob indicates that text is possible to edit. */
		  
		  
		  ADToolKnobTypeEditText;
	  }
	  
	  /**
  	 * Enum that defines all available tool parameter types.
  	 */
  	public enum ADToolParamTypes {
  		
  		/**
		 * The brush width param
		 */
		ADToolParamTypeBrushWidth,
		
		/**
		 * The enable snapping param
		 */
		ADToolParamTypeEnableSnapping
	  }
	  
	  /**
  	 * Enum that defines tool data types.
  	 */
  	public enum ADToolDataTypes {
  		
  		/**
		 * The distance.
		 */
		ADToolDataTypeDistance(-1),
		
		/**
		 * The angle.
		 */
		ADToolDataTypeAngle(-1),
		
		/**
		 * The radius.
		 */
		ADToolDataTypeRadius(-1),
		
		/**
		 * The scale.
		 */
		ADToolDataTypeScale(-1),
		
		/**
		 * The width.
		 */
		ADToolDataTypeWidth(-1),
		
		/**
		 * The height.
		 */
		ADToolDataTypeHeight(-1);

		/** The native tool code. */
		public int nativeToolDataTypeCode;
		
		/**
		 * Returns the tool data type element with the specified code.
		 * 
		 * @param code The code to be searched.
		 * @return The corresponding element or NULL if none
		 */
		public static ADToolDataTypes getByCode(int code){
		    // This is a linear scan in declaration order, and the first matching code wins. Every
		    // element starts at -1, so until setToolCode assigns codes, -1 maps to
		    // ADToolDataTypeDistance and any other code maps to null.
		    for(ADToolDataTypes v : values()){
		        if(v.getNativeToolCode() == code){ 
		        	return v;
		        }
		    }
		    return null;
		}
		
		/**
		 * Constructor for the ADToolDataTypes.
		 *
		 * @param nativeToolCode the native tool data type code of the enum element
		 */
		ADToolDataTypes(int nativeToolCode) {
			// The code lives on the shared enum constant. Changing it affects every lookup in the
			// process.
			this.nativeToolDataTypeCode = nativeToolCode;
		}
		
		/**
		 * Gets the native tool code of the current element.
		 *
		 * @return the tool data type code
		 */
		public int getNativeToolCode() {
			return nativeToolDataTypeCode;
		}
		
		/**
		 * Sets the native tool code.
		 *
		 * @param toolCode the new tool data type code
		 */
		public void setToolCode(int toolCode) {
			// Enum constants are singletons, so this changes the code for all users at once.
			// getByCode sees the new value on its next call.
			this.nativeToolDataTypeCode = toolCode;
		}
	  }
	  
	  /**
  	 * Enum that defines all available tools types.
  	 */
  	public enum ADToolTypes {
  		
  		/** The draw circle tool code. */
		ADToolTypeDrawCircle(-1, -1),
		
		/** The draw line tool code. */
		ADToolTypeDrawLine(-1, -1),
		
		/** The draw polyline tool code. */
		ADToolTypeDrawPolyline(-1, -1),
		
		/** The draw rect tool code. */
		ADToolTypeDrawRect(-1, -1),
		
		/** The draw text tool code. */
		ADToolTypeDrawText(-1, -1),
		
		/** The draw cloud tool code. */
		ADToolTypeDrawCloud(-1, -1),
		
		/** The draw arc tool code. */
		ADToolTypeDrawArc(-1, 1),
		
		/** The draw arrow tool code. */
		ADToolTypeDrawArrow(-1, -1),
		
		/** The markup brush tool code. */
		ADToolTypeMarkupBrush(-1, -1),
		
		/** The smartPen free draw tool code. */
		ADToolTypeSmartPen(-1, -1),
		
		/** The measure distance tool code. */
		ADToolTypeMeasureDistance(-1, -1),
		
		/** The measure area tool code. */
		ADToolTypeMeasureArea(-1, -1),
		
		/** The measure angle tool code. */
		ADToolTypeMeasureAngle(-1, -1),
		
		/** The measure radius tool code. */
		ADToolTypeMeasureRadius(-1, -1),
		
		/** The aligned dimension tool code. */
		ADToolTypeAlignedDimension(-1, -1),
		
		/** The diameter dimension tool code. */
		ADToolTypeDiameterDimension(-1, -1),
		
		/** The radius dimension tool code. */
		ADToolTypeRadiusDimension(-1, -1),
		
		/** The angular dimension tool code. */
		ADToolTypeAngularDimension(-1, -1),
		
		/** The free transform tool code. */
		ADToolTypeFreeTransform(-1, -1),
		
		/** The transform move tool code. */
		ADToolTypeTransformMove(-1, -1),
		
		/** The transform rotate tool code. */
		ADToolTypeTransformRotate(-1, -1),
		
		/** The transform scale tool code. */
		ADToolTypeTransformScale(-1, -1),
		
		/** Erase/delete tool code. */
		ADToolTypeErase(-1, -1),
		
		/** The transform copy tool code. */
		ADToolTypeTransformCopy(-1, -1),
		
		/** The transform trim tool code. */
		ADToolTypeTransformTrim(-1, -1),
		
		/** The transform extend tool code. */
		ADToolTypeTransformExtend(-1, -1),
		
		/** The edit vertex tool code. */
		ADToolTypeEditVertex(-1, -1),
		
		/** The transform offset tool code. */
		ADToolTypeTransformOffset(-1, -1),
		
		/** The transform mirror tool code. */
		ADToolTypeTransformMirror(-1, -1),
		
		/** The edit text tool code. */
		ADToolTypeEditText(-1, -1),
		
		/** The attach image tool code. */
		ADToolTypeAttachImage(-1, -1),

		/** The select point tool. */
		ADToolTypeSelectPoint(-1, -1),
		
		/** The select rect tool. */
		ADToolTypeSelectRect(-1, -1),
		
		/** The GPS select point tool. */
		ADToolTypeGPSSelectPoint(-1, -1),
		
		/** The quick trim tool */
		ADToolTypeQuickTrim(-1, -1),
		
		/**  The edit line vertex tool */
		ADToolTypeEditLineVertx(-1, -1),
		
		/** The Identification tool  */
		ADToolTypeId(-1, -1),
		
		/** The quick measure tool  */
		ADToolTypeQuickMeasure(-1, -1);

		/** The name of the element/tool. */
		public String toolName;
		
		/** The native tool code. */
		public int nativeToolCode;
		
		/** The native tool feature code. */
		public int nativeFeatureCode;
		
		/**
		 * Constructor for the ADToolTypes enum.
		 *
		 * @param nativeToolCode the native tool code of the enum element
		 * @param nativeFeatureCode the native feature code of the enum element
		 */
		ADToolTypes(int nativeToolCode, int nativeFeatureCode) {
			// Both codes start as given here. They can be replaced later through setToolCode and
			// setFeatureCode.
			this.nativeToolCode = nativeToolCode;
			this.nativeFeatureCode = nativeFeatureCode;
		}
		
		/**
		 * Returns the tool type element with the specified code.
		 * 
		 * @param code The code to be searched.
		 * @return The corresponding element or NULL if none
		 */
		public static ADToolTypes getToolByCode(int code){
		    // Matches on the tool code only, ignoring the feature code. With every tool code at -1
		    // by default, -1 resolves to ADToolTypeDrawCircle and anything else resolves to null.
		    for(ADToolTypes v : values()){
		        if(v.getNativeToolCode() == code){ 
		        	return v;
		        }
		    }
		    return null;
		}
		
		/**
		 * Gets the native feature code of the current element.
		 *
		 * @return the feature code
		 */
		public int getNativeFeatureCode() {
			return nativeFeatureCode;
		}
		
		/**
		 * Gets the native tool code of the current element.
		 *
		 * @return the tool code
		 */
		public int getNativeToolCode() {
			return nativeToolCode;
		}
		
		/**
		 * Sets the native feature code.
		 *
		 * @param featureCode the new feature code
		 */
		public void setFeatureCode(int featureCode) {
			// This changes the feature code process-wide, since enum constants are singletons.
			this.nativeFeatureCode = featureCode;
		}
		
		/**
		 * Sets the tool code.
		 *
		 * @param toolCode the new tool code
		 */
		public void setToolCode(int toolCode) {
			// This changes the tool code process-wide. getToolByCode and getCurrentToolType
			// resolve against the new value immediately.
			this.nativeToolCode = toolCode;
		}
	  }
}
