/*
 * XrefAction subtype that only carries the xref entry it targets.
 */
package app.xrefs;

import app.cad.command.XrefEntry;

public final class RemoveXrefAction extends XrefAction {
    public RemoveXrefAction(XrefEntry xrefEntry) {
        super(xrefEntry);
    }
}
