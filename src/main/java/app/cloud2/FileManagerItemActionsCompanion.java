/*
 * An empty holder referenced by FileManagerItemActions.Companion.
 */
package app.cloud2;

public final class FileManagerItemActionsCompanion {
}
