/*
 * Mutable box for a DrawingViewModel reference; the field is null until assigned.
 */
package app.canvas;

import app.drawing.DrawingViewModel;

public final class EngineSessionHolder {
   public DrawingViewModel session;
}
