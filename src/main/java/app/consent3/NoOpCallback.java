/*
 * Empty Callback implementation that adds no members beyond what the interface supplies.
 */
package app.consent3;

import functions.Callback;

public final class NoOpCallback implements Callback {
}
