package app.lottie.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.render.b_2;

/**
 * Holds the image assets folder and the image assets of a drawable that is hosted in a view.
 */
public final class ImageAssetManager {

    /**
     * Context of the hosting view, or null when the drawable is not inside a view.
     */
    public final Context context;

    public String imageAssetsFolder;
    public final Map imageAssets;

    public ImageAssetManager(
            Drawable.Callback callback,
            String imageAssetsFolder,
            HashMap imageAssets
    ) {
        super();
        this.imageAssetsFolder = imageAssetsFolder;
        // A non-empty folder always ends with '/', so "images" becomes "images/". A null or empty
        // folder is kept as given.
        if (!TextUtils.isEmpty(imageAssetsFolder)) {
            char lastChar = imageAssetsFolder.charAt(imageAssetsFolder.length() - 1);
            if (lastChar != '/') {
                this.imageAssetsFolder = imageAssetsFolder + "/";
            }
        }

        // A context and the caller's asset map come only from a View callback.
        if (callback instanceof View) {
            this.context = ((View) callback).getContext();
            this.imageAssets = imageAssets;
        } else {
            // Any other callback drops the given map for an empty one, and context stays null.
            b_2.b("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
        }

    }

    public static final Object LOCK = new Object();
}
