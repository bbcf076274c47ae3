package com.evrinex.sdk;

import java.util.Locale;

/** The image types that a drawing can take as an attached image: JPG, PNG, BMP and TIF. */
public final class ImageTypeHelper {
    private ImageTypeHelper() {
    }

    public static boolean isSupportedImage(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        switch (path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
            case "tif":
            case "tiff":
                return true;
            default:
                return false;
        }
    }
}
