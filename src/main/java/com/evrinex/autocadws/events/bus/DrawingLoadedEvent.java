package com.evrinex.autocadws.events.bus;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.ADCanvasFragment;
import com.evrinex.sdk.model.entities.FileEntity;

/** A drawing has loaded on the viewer's canvas: the canvas and the drawing's file. */
public class DrawingLoadedEvent {
    public final ADCanvasFragment document;
    public final FileEntity fileEntity;

    public DrawingLoadedEvent(ADCanvasFragment document, FileEntity fileEntity) {
        this.document = document;
        this.fileEntity = fileEntity;
    }
}
