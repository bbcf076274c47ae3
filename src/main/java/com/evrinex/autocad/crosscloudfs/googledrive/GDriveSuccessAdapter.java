/*
 * Routes a successful task result by kind to one of the static GDriveProvider success handlers,
 * casting the result to the type that handler takes. Unlike the failure adapters, it holds no
 * provider reference.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;

/*
 * Forwards a task result or failure to the matching GDriveProvider handler.
 * */
public final class GDriveSuccessAdapter implements com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {

    public final int kind;

    public final Callback1 callback;

    public GDriveSuccessAdapter(Callback1 callback1, int i) {
        this.kind = i;
        this.callback = callback1;
    }

    /**
     * Every failure goes to onConnectFailure whatever the kind.
     */
    @Override
    public void onFailure(Exception exc) {
        GDriveProvider.onConnectFailure(this.callback, exc);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast depends on kind: 0 to 3, 9 and the default expect a jj.i_2, 4 and 8 expect a
        // jj.j, and 6 and 7 expect a jj.q_2. A result of another type throws ClassCastException.
        // Kind 5 has no case and, like any unlisted value, reaches onItemInfo.
        switch (this.kind) {
            case 0:
                GDriveProvider.onItemMoved(this.callback, (jj.i_2) result);
                return;
            case 1:
                GDriveProvider.onVersionCopied(this.callback, (jj.i_2) result);
                return;
            case 2:
                GDriveProvider.onRootFetched(this.callback, (jj.i_2) result);
                return;
            case 3:
                GDriveProvider.onRenamed(this.callback, (jj.i_2) result);
                return;
            case 4:
                GDriveProvider.onSearchResults(this.callback, (jj.j) result);
                return;
            case 6:
                GDriveProvider.onVersionsListed(this.callback, (jj.q_2) result);
                return;
            case 7:
                GDriveProvider.onLatestVersion(this.callback, (jj.q_2) result);
                return;
            case 8:
                GDriveProvider.onFolderListed(this.callback, (jj.j) result);
                return;
            case 9:
                GDriveProvider.onFolderCreated(this.callback, (jj.i_2) result);
                return;
            default:
                GDriveProvider.onItemInfo(this.callback, (jj.i_2) result);
                return;
        }
    }
}
