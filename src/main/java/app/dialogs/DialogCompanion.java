/*
 * An empty holder used as LeicaLocationDialog's static Companion; it has no members.
 */
package app.dialogs;

public final class DialogCompanion {
}
