/*
 * XrefAction subtype that only carries the xref entry it targets.
 */
package app.xrefs;

import app.cad.command.XrefEntry;

public final class DetachPathAction extends XrefAction {
    public DetachPathAction(XrefEntry xrefEntry) {
        super(xrefEntry);
    }
}
