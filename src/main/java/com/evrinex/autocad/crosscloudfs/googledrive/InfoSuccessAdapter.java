/*
 * Routes a successful create or upload task result, cast to ao.j, to the matching static
 * GDriveProvider handler together with both callbacks. It uses the same kind numbering as
 * CallbackFailureAdapter: 0 for create and any other value for upload.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;

/*
 * Forwards a successful create or upload result to GDriveProvider.
 * */
public final class InfoSuccessAdapter implements com.google.android.gms.tasks.OnSuccessListener {

    public final int kind;

    public final InfoCallback2 infoCallback;
    public final Callback2 callback;

    public InfoSuccessAdapter(InfoCallback2 infoCallback2, Callback2 callback2, int i) {
        this.kind = i;
        this.infoCallback = infoCallback2;
        this.callback = callback2;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A result that is not an ao.j throws ClassCastException before any callback runs.
        switch (this.kind) {
            case 0:
                GDriveProvider.onCreated(this.infoCallback, this.callback, (ao.j) obj);
                return;
            default:
                GDriveProvider.onUploaded(this.infoCallback, this.callback, (ao.j) obj);
                return;
        }
    }

}
