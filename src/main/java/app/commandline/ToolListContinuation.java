/*
 * Suspension frame for the static ImageAttachViewModel.handlePickedImage. Its storage item, key
 * and value fields can hold state across a suspension, and invokeSuspend re-enters that method
 * with this frame.
 */
package app.commandline;

import android.os.Parcelable;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToolListContinuation extends ContinuationImpl {
    public CloudStorageItem storageItem;
    public final ImageAttachViewModel host;
    public Comparable key;
    public int label;
    public ImageAttachViewModel owner;
    public Object result;
    public Parcelable value;

    public ToolListContinuation(ImageAttachViewModel imageAttachViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = imageAttachViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Both nulls carry no data, so the callee must read what it needs from this frame when
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return ImageAttachViewModel.handlePickedImage(this.host, null, null, this);
    }
}
