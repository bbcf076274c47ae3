package com.evrinex.autocadws.drawing.events;

/** Posted when the palettes make another layer the current one. */
public class PaletteLayerEvent {
}
