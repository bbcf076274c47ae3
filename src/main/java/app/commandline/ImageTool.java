/*
 * ResultState that carries one AttachedImage; the constructor throws when given a null image.
 */
package app.commandline;

import app.cad.command.AttachedImage;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTool extends ResultState {
    public final AttachedImage imageSource;

    public ImageTool(AttachedImage attachedImage) {
        super();
        Intrinsics.checkNotNullParameter(attachedImage, "imageSource");
        this.imageSource = attachedImage;
    }
}
