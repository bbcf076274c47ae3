/*
 * DialogAction variant carrying a CloudSourceKind, stored as given with no null check.
 */
package app.cloud2;

import app.main.CloudSourceKind;

public final class DocumentState extends DialogAction {
    public final CloudSourceKind document;

    public DocumentState(CloudSourceKind cloudSourceKind) {
        this.document = cloudSourceKind;
    }
}
