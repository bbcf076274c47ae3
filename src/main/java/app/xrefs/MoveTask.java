/*
 * XrefState subtype with no fields or behavior of its own.
 */
package app.xrefs;

public final class MoveTask extends XrefState {}
