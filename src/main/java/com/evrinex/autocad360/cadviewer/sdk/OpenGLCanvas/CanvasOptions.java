/*
 * Holds the options for opening a drawing canvas: the file entity, a 2D or 3D rendering mode, a
 * visual style, and an external host id and path taken from the entity. The builder-style methods
 * return this so calls can chain, and they store enum values that the getters turn back into
 * native int codes. With no entity set, the options count as demo mode, and primaryVersionId needs
 * entity to have been called first.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.sdk.model.entities.FileEntity;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

public class CanvasOptions implements Serializable {
    private FileEntity mEntity;
    private ADViewModeConstants.ADDocumentRenderingMode mRenderingMode = ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D;
    private ADViewModeConstants.AD3DVisualStyle mVisualStyle = ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe;
    /**
     * Stays -1 and the path stays empty unless entity sees an external file or a NITROUS_DRAWING;
     * values from an earlier entity call are kept otherwise.
     */
    private int mExternalHostId = -1;
    private String mExternalPath = "";

    public CanvasOptions entity(FileEntity fileEntity) {
        this.mEntity = fileEntity;
        // External files keep the entity's host id and path unchanged.
        if (fileEntity.isExternal()) {
            mExternalHostId = fileEntity.hostId;
            mExternalPath = fileEntity.path;
        } else if (fileEntity.type.equals("NITROUS_DRAWING")) {
            mExternalHostId = fileEntity.hostId;
            URI uri = null;
            try {
                uri = new URI(fileEntity.path);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // A path that fails to parse leaves uri null, so the raw path is used instead.
            mExternalPath = uri != null ? "nitrous://" + uri.getHost() : fileEntity.path;
        }
        return this;
    }

    public CanvasOptions visualStyle(int nativeStyleCode) {
        setVisualStyle(nativeStyleCode);
        return this;
    }

    public CanvasOptions renderingMode(int nativeRenderingCode) {
        setRenderingMode(nativeRenderingCode);
        return this;
    }

    public int renderingMode() {
        return mRenderingMode.getNativeRenderingCode();
    }

    public int externalHostId() {
        return mExternalHostId;
    }

    public String externalPath() {
        return mExternalPath;
    }

    public int primaryVersionId() {
        return mEntity.primaryVersionId;
    }

    public int visualStyle() {
        return mVisualStyle.getNativeStyleCode();
    }

    public boolean isDemoMode() {
        return (mEntity == null);
    }

    public void setRenderingMode(int renderingMode) {
        // Only 0 selects 2D; every other code, including negatives, selects 3D.
        mRenderingMode = renderingMode == 0 ? ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D : ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D;
    }

    public void setVisualStyle(int visualStyle) {
        // Only 0 selects wireframe; every other code selects solid.
        mVisualStyle = visualStyle == 0 ? ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe : ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleSolid;
    }

}
