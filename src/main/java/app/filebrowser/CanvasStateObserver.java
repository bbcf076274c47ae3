/*
 * A one-argument callback for ImagePreviewDialogFragment whose variant selects how it reacts to an
 * incoming value. Variant 0 puts a String into the name text. Variant 1 shows a non-null Bitmap in
 * the preview image. Variant 2 shows or hides the progress text depending on whether a LoaderText
 * is present, and sets the text either way. Any other value handles a DialogAction. Every branch
 * returns Unit and reaches the views through the owner's getBinding27.
 */
package app.filebrowser;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.cloud2.DialogAction;
import app.cloud2.ValueEvent;
import app.loading.LoaderText;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CanvasStateObserver extends Lambda implements Function1 {

    public final int variant;
    public final ImagePreviewDialogFragment owner;

    public CanvasStateObserver(ImagePreviewDialogFragment owner, int variant) {
        super(1);
        this.variant = variant;
        this.owner = owner;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit;
        int i = this.variant;
        ImagePreviewDialogFragment imagePreviewDialogFragment = this.owner;
        switch (i) {
            case 0:
                String name = (String) obj;
                ImagePreviewDialogFragment.Companion companion = ImagePreviewDialogFragment.Companion;
                imagePreviewDialogFragment.getBinding27().nameText.setText(name);
                unit = Unit.INSTANCE;
                break;
            case 1:
                Bitmap sceneThumb = (Bitmap) obj;
                // A null bitmap leaves the previous image in place.
                if (sceneThumb != null) {
                    ImagePreviewDialogFragment.Companion companion2 = ImagePreviewDialogFragment.Companion;
                    imagePreviewDialogFragment.getBinding27().previewImage.setImageBitmap(sceneThumb);
                }
                unit = Unit.INSTANCE;
                break;
            case 2:
                LoaderText loadingProgress = (LoaderText) obj;
                // A null LoaderText hides the progress text and a non-null one shows it.
                if (loadingProgress != null) {
                    ImagePreviewDialogFragment.Companion companion3 = ImagePreviewDialogFragment.Companion;
                    imagePreviewDialogFragment.getBinding27().progressText.show();
                } else {
                    ImagePreviewDialogFragment.Companion companion4 = ImagePreviewDialogFragment.Companion;
                    imagePreviewDialogFragment.getBinding27().progressText.hide();
                }
                // setText runs after the show or hide, even with null, so the text always follows
                // the latest value.
                imagePreviewDialogFragment.getBinding27().progressText.setText(loadingProgress);
                unit = Unit.INSTANCE;
                break;
            default:
                DialogAction dialogAction = (DialogAction) obj;
                // A null action throws, and the message names the parameter "screen".
                Intrinsics.checkNotNullParameter(dialogAction, "screen");
                // Only a ValueEvent has any effect. A call is made on the owner with two false
                // flags, and then the event's value goes to onItemSelected on the fragment's
                // NewFileViewModel. Other actions are ignored.
                if (dialogAction instanceof ValueEvent) {
                    imagePreviewDialogFragment.h(false, false);
                    ((NewFileViewModel) imagePreviewDialogFragment.drawingViewModel.getValue()).onItemSelected(((ValueEvent) dialogAction).value);
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
