/*
 * Mutable box for an EventQueue reference; the field is null until assigned.
 */
package app.canvas;

import app.events.EventQueue;

public final class CommandChannelHolder {
   public EventQueue channel;
}
