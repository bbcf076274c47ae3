/*
 * Base for xref states that target one XrefEntry, kept in source.
 */
package app.xrefs;

import app.cad.command.XrefEntry;

public abstract class XrefAction extends XrefState {
    public final XrefEntry source;

    public XrefAction(XrefEntry xrefEntry) {
        this.source = xrefEntry;
    }
}
