/*
 * Callback that fireEvent calls once per event for each registered listener.
 */
package com.evrinex.autocadws.platform.services.drawingfeed;

public interface DrawingFeedListener {
    void handleDrawingFeedEvent(DrawingFeedEvent event);
}
