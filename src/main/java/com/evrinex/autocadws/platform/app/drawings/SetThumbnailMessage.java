package com.evrinex.autocadws.platform.app.drawings;

import android.graphics.drawable.Drawable;

import com.evrinex.autocadws.platform.entries.DrawingEntryData;

/**
 * Carries a loaded thumbnail to the drawings list's handler: the entry whose cell shows it, and
 * the image.
 */
public class SetThumbnailMessage {
	public final DrawingEntryData entryData;
	public final Drawable thumbnail;

	public SetThumbnailMessage(DrawingEntryData entryData, Drawable thumbnail) {
		this.entryData = entryData;
		this.thumbnail = thumbnail;
	}
}
