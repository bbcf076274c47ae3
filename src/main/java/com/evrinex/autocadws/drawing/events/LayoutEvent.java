package com.evrinex.autocadws.drawing.events;

/** Posted when the drawing shows another layout; "Model" is the model space. */
public class LayoutEvent {
    public final String layoutName;

    public LayoutEvent(String layoutName) {
        this.layoutName = layoutName;
    }
}
