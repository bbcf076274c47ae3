/*
 * Routes a task failure by kind to one of ten static GDriveProvider error handlers, passing the
 * stored Callback1, the provider and the exception. From 5 on, the numbering differs from
 * GDriveSuccessAdapter. Versions listing is 5 here but 6 there, and folder creation is 8 here but
 * 9 there, so the two adapters for one operation may need different kinds.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;

/*
 * Forwards a task failure to the matching GDriveProvider error handler.
 * */
public final class GDriveFailureAdapter implements com.google.android.gms.tasks.OnFailureListener {

    public final int kind;

    public final Callback1 callback;
    public final GDriveProvider provider;

    public GDriveFailureAdapter(Callback1 callback1, GDriveProvider gDriveProvider, int i) {
        this.kind = i;
        this.callback = callback1;
        this.provider = gDriveProvider;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kinds 0 to 8 each have their own handler. Kind 9 and any other value reach
        // onItemInfoError.
        switch (this.kind) {
            case 0:
                GDriveProvider.onMoveError(this.callback, this.provider, exc);
                return;
            case 1:
                GDriveProvider.onCopyError(this.callback, this.provider, exc);
                return;
            case 2:
                GDriveProvider.onRootError(this.callback, this.provider, exc);
                return;
            case 3:
                GDriveProvider.onRenameError(this.callback, this.provider, exc);
                return;
            case 4:
                GDriveProvider.onSearchError(this.callback, this.provider, exc);
                return;
            case 5:
                GDriveProvider.onVersionsListError(this.callback, this.provider, exc);
                return;
            case 6:
                GDriveProvider.onLatestVersionError(this.callback, this.provider, exc);
                return;
            case 7:
                GDriveProvider.onFolderListError(this.callback, this.provider, exc);
                return;
            case 8:
                GDriveProvider.onCreateFolderError(this.callback, this.provider, exc);
                return;
            default:
                GDriveProvider.onItemInfoError(this.callback, this.provider, exc);
                return;
        }
    }
}
