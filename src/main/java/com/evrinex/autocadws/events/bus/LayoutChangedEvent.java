package com.evrinex.autocadws.events.bus;

/** The drawing screen's bars are shown ({@code visible}) or put away. */
public class LayoutChangedEvent {
    public final boolean visible;

    public LayoutChangedEvent(boolean visible) {
        this.visible = visible;
    }
}
