/*
 * Suspension frame for ImageAttachViewModel.copyUriToFile. Its fields can hold state across a
 * suspension, and invokeSuspend re-enters that method with this frame.
 */
package app.commandline;

import android.net.Uri;

import app.cad.command.AttachedImage;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageSourceContinuation extends ContinuationImpl {
    public ImageAttachViewModel owner;
    public AttachedImage imageSource;
    public final ImageAttachViewModel host;
    public int label;
    public Object result;
    public Uri uri;

    public ImageSourceContinuation(ImageAttachViewModel imageAttachViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = imageAttachViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The nulls passed below carry no data, so anything needed after resuming must come from
        // this frame's fields; the sign bit marks the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.host.copyUriToFile(null, null, null, this);
    }
}
