package com.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for the image chooser library's manager under its short name (the library is not
 * served). b() starts the camera (request 291) with a new file in the folder given as its output,
 * or the image picker (any other request), and returns the camera's file path (null for the
 * picker, whose image comes back with the activity's result).
 */
public class f {
    public e i;
    private final Activity activity;
    private final int requestCode;
    private final String folder;

    public f(Activity activity, int requestCode, String folder) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.folder = folder;
    }

    public String b() {
        if (requestCode == 291) {
            File file = new File(folder, "image_" + System.currentTimeMillis() + ".jpg");
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(capture, requestCode);
            return file.getAbsolutePath();
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        activity.startActivityForResult(pick, requestCode);
        return null;
    }
}
