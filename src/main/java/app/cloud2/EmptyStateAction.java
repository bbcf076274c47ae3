/*
 * A FileManagerState subtype that adds no fields or behavior.
 */
package app.cloud2;

public final class EmptyStateAction extends FileManagerState {}
