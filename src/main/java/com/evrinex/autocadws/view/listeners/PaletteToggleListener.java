package com.evrinex.autocadws.view.listeners;

/** Opens or closes the editor's palettes. */
public interface PaletteToggleListener {
    void togglePalette();
}
