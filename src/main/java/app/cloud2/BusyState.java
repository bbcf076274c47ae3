/*
 * A ViewState that carries no data; its type alone is the signal.
 */
package app.cloud2;

public final class BusyState extends ViewState {
}
