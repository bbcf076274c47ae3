/*
 * Routes a Google Play services task failure to one of two static GDriveProvider handlers, chosen
 * by the kind given at construction, passing along the caller's callback and the provider.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;

/*
 * Forwards a create or upload failure to GDriveProvider.
 * */
public final class CallbackFailureAdapter implements com.google.android.gms.tasks.OnFailureListener {

    public final int kind;

    public final Callback2 callback;
    public final GDriveProvider provider;

    public CallbackFailureAdapter(Callback2 callback2, GDriveProvider gDriveProvider, int i) {
        // Kind 0 selects the create handler, and every other value selects the upload handler.
        this.kind = i;
        this.callback = callback2;
        this.provider = gDriveProvider;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                GDriveProvider.onCreateError(this.callback, this.provider, exc);
                return;
            default:
                GDriveProvider.onUploadError(this.callback, this.provider, exc);
                return;
        }
    }
}
