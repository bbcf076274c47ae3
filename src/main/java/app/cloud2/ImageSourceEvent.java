/*
 * A DialogAction event carrying an AttachedImage as its image source, which is checked non-null at
 * construction so readers can use it directly.
 */
package app.cloud2;

import app.cad.command.AttachedImage;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ImageSourceEvent extends DialogAction {

    @NotNull
    public final AttachedImage imageSource;

    public ImageSourceEvent(@NotNull AttachedImage attachedImage) {
        super();
        Intrinsics.checkNotNullParameter(attachedImage, "imageSource");
        this.imageSource = attachedImage;
    }
}
