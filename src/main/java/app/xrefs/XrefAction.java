package app.xrefs;

import app.cad.command.XrefEntry;

public abstract class XrefAction extends AttachImageViewModel {
    public final XrefEntry source;

    public XrefAction(XrefEntry xrefEntry) {
        this.source = xrefEntry;
    }
}
