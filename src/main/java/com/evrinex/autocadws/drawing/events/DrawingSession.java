package com.evrinex.autocadws.drawing.events;

import com.evrinex.autocad360.cadviewer.sdk.Colors.ADDrawingColorsHandler;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProviderManager;
import com.evrinex.sdk.model.entities.FileEntity;

/**
 * An open drawing as the older editor's tool bar sees it: the file, the colour palette, the tool
 * manager and the location providers of its document.
 */
public class DrawingSession {
    public final FileEntity document;
    public final ADDrawingColorsHandler palette;
    public final ADToolManager toolManager;
    public final ADLocationProviderManager locationProviderManager;

    public DrawingSession(FileEntity document, ADDrawingColorsHandler palette, ADToolManager toolManager,
                          ADLocationProviderManager locationProviderManager) {
        this.document = document;
        this.palette = palette;
        this.toolManager = toolManager;
        this.locationProviderManager = locationProviderManager;
    }
}
