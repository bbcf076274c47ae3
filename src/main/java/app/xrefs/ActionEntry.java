/*
 * Pairs an integer id with an xref action; the action field can later hold any XrefState.
 */
package app.xrefs;

public final class ActionEntry {
    public final int actionId;
    public XrefState action;

    public ActionEntry(int i, XrefAction xrefAction) {
        this.actionId = i;
        this.action = xrefAction;
    }
}
