/*
 * Mutable holder for one EventQueue, which stays null until assigned.
 */
package app.canvas;

import app.events.EventQueue;

public final class SourceHolder {
   public EventQueue source;
}
