/*
 * Three enums name the document rendering modes, the 3D view angles and the 3D visual styles, each
 * pairing its constants with a mutable integer code that ADViewModeController passes to and from
 * native calls. Every constant starts at -1 and a setter replaces the code; getByCode maps an
 * integer back to the first constant holding it, or to null. Because the codes live on enum
 * singletons, they are shared by every user in the process, so lookups only give distinct answers
 * after the setters have assigned distinct codes.
 */
package com.evrinex.autocad360.cadviewer.sdk.ViewMode;

public class ADViewModeConstants {

    public enum ADDocumentRenderingMode
    {
        /**
         * All three start at -1, so until codes are set getByCode(-1) returns
         * ADDocumentRenderingModeDefault and any other value returns null.
         */
        ADDocumentRenderingModeDefault(-1),
        ADDocumentRenderingMode2D(-1),
        ADDocumentRenderingMode3D(-1),

        ;

        private ADDocumentRenderingMode(int nativeRenderingCode)
        {
            this.nativeRenderingCode = nativeRenderingCode;
        }


        /**
         * Overwrites the code on the shared constant; two constants may end up with the same code,
         * and getByCode then returns the one declared first.
         */
        public final void setRenderingCode(int renderingMode)
        {
            this.nativeRenderingCode = renderingMode;
        }


        public final int getNativeRenderingCode()
        {
            return nativeRenderingCode;
        }


        /**
         * Scans values() in declaration order and returns the first constant whose code equals i,
         * or null if none does.
         */
        public static ADDocumentRenderingMode getByCode(int i)
        {
            for(ADDocumentRenderingMode angle : values())
            {
                if(angle.nativeRenderingCode == i)
                    return angle;
            }
            return null;
        }


        private int nativeRenderingCode;
    }

    public enum ADViewMode3DViewAngle
    {
        /**
         * ADViewModeController.setViewAngle sends Home through jniSetHomeView, so this constant's
         * code never reaches jniSetViewAngle.
         */
        ADViewMode3DViewAngleHome(-1),
        ADViewMode3DViewAngleTop(-1),
        ADViewMode3DViewAngleBottom(-1),
        ADViewMode3DViewAngleFront(-1),
        ADViewMode3DViewAngleBack(-1),
        ADViewMode3DViewAngleLeft(-1),
        ADViewMode3DViewAngleRight(-1),
        ADViewMode3DViewAngleNorthWest(-1),
        ADViewMode3DViewAngleNorthEast(-1),
        ADViewMode3DViewAngleSouthWest(-1),
        ADViewMode3DViewAngleSouthEast(-1),

        ;

        private ADViewMode3DViewAngle(int angleCode)
        {
            this.nativeAngleCode = angleCode;
        }


        public final void setAngleCode(int angleCode)
        {
            this.nativeAngleCode = angleCode;
        }


        public final int getNativeAngleCode()
        {
            return nativeAngleCode;
        }


        public static ADViewMode3DViewAngle getByCode(int i)
        {
            for(ADViewMode3DViewAngle angle : values())
            {
                if(angle.nativeAngleCode == i)
                    return angle;
            }
            return null;
        }

		/*
         * Returns the ADViewMode3DViewAngle specified by name. If no such angle exists,
		 * returns null.
		 * @param name the name of the view angle to return
		 * @return the ADViewMode3DViewAngle specified by name. If no such angle exists,
		 * returns null.
		 */
        public static ADViewMode3DViewAngle fromString(String name)
        {
            ADViewMode3DViewAngle xret = null;

            if((null != name))
            {
                for(ADViewMode3DViewAngle a : ADViewMode3DViewAngle.values())
                {
                    // Compares against the full constant name, ignoring case, so
                    // "adviewmode3dviewangletop" returns ADViewMode3DViewAngleTop while "top"
                    // returns null.
                    if(name.equalsIgnoreCase(a.name()))
                    {
                        xret = a;
                        break;
                    }
                }
            }

            return xret;
        }

        private int nativeAngleCode;
    }

    public enum AD3DVisualStyle
    {
        AD3DVisualStyleWireframe(-1),
        AD3DVisualStyleSolid(-1),
        AD3DVisualStyleDefault(-1),

        ;

        private AD3DVisualStyle(int styleCode)
        {
            this.nativeStyleCode = styleCode;
        }


        public final void setStyleCode(int styleCode)
        {
            this.nativeStyleCode = styleCode;
        }


        public final int getNativeStyleCode()
        {
            return nativeStyleCode;
        }


        /**
         * ADViewModeController.get3DVisualStyle passes the native style code here, so a code no
         * constant holds comes back as null.
         */
        public static AD3DVisualStyle getByCode(int i)
        {
            for(AD3DVisualStyle angle : values())
            {
                if(angle.nativeStyleCode == i)
                    return angle;
            }
            return null;
        }


        private int nativeStyleCode;
    }
}
