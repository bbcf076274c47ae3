/*
 * DialogAction variant that carries no data, so instances differ only by type.
 */
package app.cloud2;

public final class BareState extends DialogAction {
}
