package app.main.core.components.events;

/** Posted on the event bus when the drawing's rendering mode (2D or 3D) changes. */
public class RenderingModeChangedEvent {
}
