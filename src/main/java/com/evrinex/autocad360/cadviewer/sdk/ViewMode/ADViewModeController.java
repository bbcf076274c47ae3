/*
 * Wraps a native view-mode controller bound to one document context. The constructor sets up the
 * native side through jniInit, each public method forwards to a native call and translates between
 * ADViewModeConstants enum constants and their integer codes, and destroy releases it through
 * jniDestroy.
 */
package com.evrinex.autocad360.cadviewer.sdk.ViewMode;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

public class ADViewModeController extends NativeReferencer {
    public ADViewModeController(ADDocumentContext documentContext)
    {
        jniInit(documentContext);
    }

    public ADViewModeConstants.ADDocumentRenderingMode getViewMode(){
        // Only the 2D and 3D modes can come back, never Default, and the native side is asked
        // afresh on each call.
        return this.isRenderingIn3D()?(ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D) :(ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D);
    }

    public boolean isRenderingIn3D()
    {
        return jniIsRenderingIn3D();
    }

    public ADViewModeConstants.AD3DVisualStyle get3DVisualStyle(){
        // Returns null when the native code matches no AD3DVisualStyle code, including while every
        // style still has code -1 and the native value differs.
        return ADViewModeConstants.AD3DVisualStyle.getByCode(jniGet3DVisualStyle());
    }

    public void setVisualStyle(ADViewModeConstants.AD3DVisualStyle theStyle)
    {
        // A null style throws NullPointerException before any native call is made.
        jniSet3DVisualStyle(theStyle.getNativeStyleCode());
    }

    public void setViewAngle(ADViewModeConstants.ADViewMode3DViewAngle theViewAngle)
    {
        // Outside 3D the request is dropped without notice; in 3D, Home calls jniSetHomeView and
        // any other angle passes its own code, so an angle still at -1 sends -1.
        if(this.isRenderingIn3D())
        {
            if(theViewAngle == ADViewModeConstants.ADViewMode3DViewAngle.ADViewMode3DViewAngleHome){
                this.jniSetHomeView();
            }
            else
            {
                this.jniSetViewAngle(theViewAngle.getNativeAngleCode());
            }
        }
    }

    public void switchToGrayscaleView()
    {
        jniSwitchToGrayscaleView();
    }

    public void switchToColorView()
    {
        jniSwitchToColorView();
    }

    /****************native interface*************/

    private native void jniInit(ADDocumentContext documentContext);

    private native boolean jniIsRenderingIn3D();

    private native int jniGet3DVisualStyle();

    private native void jniSetViewAngle(int viewAngle);

    private native void jniSet3DVisualStyle(int styleCode);

    private native void jniSetHomeView();

    private native void jniSwitchToGrayscaleView();

    private native void jniSwitchToColorView();

    private native void jniDestroy();

    @Override
    public void destroy() {
        jniDestroy();
    }
}
