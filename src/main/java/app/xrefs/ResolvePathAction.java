/*
 * XrefAction subtype that only carries the xref entry it targets.
 */
package app.xrefs;

import app.cad.command.XrefEntry;

public final class ResolvePathAction extends XrefAction {
    public ResolvePathAction(XrefEntry xrefEntry) {
        super(xrefEntry);
    }
}
