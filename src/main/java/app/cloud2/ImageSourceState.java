/*
 * DialogAction variant carrying an AttachedImage; the constructor rejects null, so imageSource is
 * always set.
 */
package app.cloud2;

import app.cad.command.AttachedImage;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSourceState extends DialogAction {
    public final AttachedImage imageSource;

    public ImageSourceState(AttachedImage attachedImage) {
        super();
        Intrinsics.checkNotNullParameter(attachedImage, "imageSource");
        this.imageSource = attachedImage;
    }
}
