package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.widget.LinearLayout;

import com.evrinex.autocadws.R;

/**
 * The drawing tools' insert-image action: the insert-image tool's panel under the tool bar. Its
 * camera and gallery buttons have the picker take or pick an image (the tool then places it) and
 * its done button uploads it; the host keeps the panel's state (10 choosing, 11 placing).
 */
public class InsertImageAction extends LinearLayout {
    public static final int STATE_CHOOSING = 10;
    public static final int STATE_PLACING = 11;

    /** Takes or picks the image, uploads it, tells of an image of the wrong type. */
    public interface ImagePickerListener {
        void captureImage();

        void pickImage();

        void startImageUpload();

        void showImageError();
    }

    /** Keeps the panel's state. */
    public interface ToolModeHost {
        void setInsertImageState(int state);

        int getInsertImageViewState();
    }

    public InsertImageAction(Context context, final ImagePickerListener picker, final ToolModeHost host) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.old_design_insert_image_view, this);
        findViewById(R.id.fromCameraButton).setOnClickListener(view -> {
            picker.captureImage();
            host.setInsertImageState(STATE_PLACING);
        });
        findViewById(R.id.fromGalleryButton).setOnClickListener(view -> {
            picker.pickImage();
            host.setInsertImageState(STATE_PLACING);
        });
        findViewById(R.id.doneButton).setOnClickListener(view -> {
            if (host.getInsertImageViewState() == STATE_PLACING) {
                picker.startImageUpload();
            }
            host.setInsertImageState(STATE_CHOOSING);
        });
    }

    /** The screen that the action reports to. */
    public interface Listener {
        void onInsertImageRequested();

        void onDialogDismissed();

        void onOptionSelected(int option);

        void onImageInsertRequested();
    }
}
