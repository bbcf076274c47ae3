package app.main.common.files;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/** Files of the older editor's tools. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * A new empty file for a photo taken to insert in a drawing, in the app's pictures folder
     * (which the app's file provider shares as "pictures").
     */
    public static File createImageFile(Context context) throws IOException {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            throw new IOException("No pictures folder");
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Can't create " + folder);
        }
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", folder);
    }
}
