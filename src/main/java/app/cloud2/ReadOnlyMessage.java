package app.cloud2;

/** Sent when no xref is left to resolve: the palette offers the sources to attach one from. */
public final class ReadOnlyMessage extends DialogAction {
}
