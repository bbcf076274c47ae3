/*
 * XrefAction subtype that only carries the xref entry it targets.
 */
package app.xrefs;

import app.cad.command.XrefEntry;

public final class OpenXrefAction extends XrefAction {
    public OpenXrefAction(XrefEntry xrefEntry) {
        super(xrefEntry);
    }
}
