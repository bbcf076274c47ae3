package com.evrinex.autocadws.platform.app.manager;

import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;

/**
 * Hears when the thumbnail of a drawing, asked for with requestDrawingThumbnail, has loaded.
 */
public interface IDrawingThumbnailDataListener {
	void thumbnailDataLoaded(DrawingEntryData drawingEntryData, AndroidImage thumbnail);
}
