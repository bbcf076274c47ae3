/*
 * Toolbar for the image-insert tool. The gallery and camera buttons launch pickers through
 * startActivityForResult on the hosting Activity, with request codes 0 and 1, and record
 * chooseType so a permission grant can replay the same click. A non-empty imagePath is handed to
 * the ADToolManager when setToolManager runs, which switches the toolbar to its committed layout.
 * The done and delete buttons then finish, default or cancel the current tool. The chosen source,
 * the camera output URI, the pending path and the committed flag are all kept across
 * instance-state save and restore.
 */
package com.evrinex.autocadws.components.ToolBar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanvavex.core.Editing.Tools.ADToolManager;
import com.evrinex.autocadws.R;

import app.main.common.events.permissions.PermissionsResultEvent;
import app.main.common.files.FileUtils;
import app.main.common.ui.permissions.PermissionManager;
import com.squareup.otto.Subscribe;

import i0.b0.t;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ToolbarInsertImageView extends LinearLayout {

    public TextView fromGalleryButton;
    public TextView fromCameraButton;
    public ImageButton deletePhotoButton;
    public TextView insertTitleView;
    public ImageButton doneButton;
    public ToolbarHint imageHint;
    /**
     * True once imagePath has been handed to the tool manager. It decides whether the done button
     * finishes the tool or only switches to the default tool.
     */
    public boolean imageCommitted;
    /**
     * Content URI of the file the camera app is asked to write into. It is saved in instance state
     * because the host activity can be recreated while the camera is in front.
     */
    public Uri capturedUri;
    public String imagePath;
    public ADToolManager toolManager;
    /**
     * Holds 0 for gallery and 1 for camera. Each click writes it, and onRequestPermissionsResult
     * uses it to choose which button to click again.
     */
    public int chooseType = 0;

    public ToolbarInsertImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        inflate(context, R.layout.old_design_insert_image_view, this);

        fromGalleryButton = (TextView) findViewById(R.id.fromGalleryButton);
        fromCameraButton = (TextView) findViewById(R.id.fromCameraButton);
        deletePhotoButton = (ImageButton) findViewById(R.id.deletePhoto);
        insertTitleView = (TextView) findViewById(R.id.insertImageTitle);
        doneButton = (ImageButton) findViewById(R.id.doneButton);
        imageHint = (ToolbarHint) findViewById(R.id.imageHint);
        imageHint.setTitle(getResources().getString(R.string.InsertImageToolTip));
        imageHint.setHint(getResources().getString(R.string.InsertImageHint));

        // Opens the system document picker limited to openable image content. The context must be
        // an Activity because of the cast. Both launch buttons act only when t.E0(getContext())
        // returns true; otherwise they show the alertMessageFeatureNeedOnline toast.
        fromGalleryButton.setOnClickListener((view) -> {
            chooseType = 0;
            if (t.E0(getContext())) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                ((Activity) getContext()).startActivityForResult(intent, 0);
            } else {
                Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.alertMessageFeatureNeedOnline), Toast.LENGTH_LONG);
                toast.show();
            }
        });

        fromCameraButton.setOnClickListener((view) -> {
            chooseType = 1;
            if (t.E0(getContext())) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                try {

                    File imageFile = null;

                    try {
                        // If file creation fails, an error toast is shown and the method returns
                        // before any URI is made or the camera is launched.
                        imageFile = FileUtils.createImageFile(getContext());
                    } catch (IOException e) {
                        Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.AD_GeneralError), Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }

                    // Continue only if the File was successfully created
                    if (imageFile != null) {

                        // FileProvider turns the local file into a content URI under this
                        // authority, which must match a provider declared for the app. The camera
                        // writes its output to that URI.
                        capturedUri = FileProvider.getUriForFile(getContext(),
                                "com.evrinex.autocadws.fileprovider",
                                imageFile);

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);

                        List<ResolveInfo> resInfoList = getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                        // Grants read and write access on the URI to every activity that can
                        // handle the capture intent, because the camera app must be allowed to
                        // write into this app's file.
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            getContext().grantUriPermission(packageName, capturedUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        ((Activity) getContext()).startActivityForResult(intent, 1);
                    }
                } catch (ActivityNotFoundException anfe) {
                    Toast toast = Toast.makeText(getContext(),
                            getContext().getString(R.string.AD_GeneralError),
                            Toast.LENGTH_LONG);
                    toast.show();
                }
            } else {
                Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.alertMessageFeatureNeedOnline), Toast.LENGTH_LONG);
                toast.show();
            }
        });

        // When an image is committed, finishCurrentTool runs on AsyncTask's shared serial executor
        // instead of the UI thread, and the toolbar resets at once without waiting for it. Without
        // a committed image, done only switches to the default tool.
        doneButton.setOnClickListener((view) -> {
            if (imageCommitted) {
                AsyncTask.execute(() -> {
                    toolManager.finishCurrentTool();
                });

                reset();
            } else {
                toolManager.setDefaultTool();
            }
        });

        // Cancels the tool, discarding the inserted image, then shows the chooser buttons again.
        deletePhotoButton.setOnClickListener((view) -> {
            toolManager.cancelCurrentTool();
            reset();
        });
    }

    /**
     * Shows the chooser again and clears both the committed flag and the pending path. capturedUri
     * and chooseType are left as they are.
     */
    public void reset() {
        fromGalleryButton.setVisibility(VISIBLE);
        fromCameraButton.setVisibility(VISIBLE);
        deletePhotoButton.setVisibility(GONE);
        insertTitleView.setVisibility(GONE);

        imageCommitted = false;
        imagePath = null;
    }

    /**
     * Only swaps visibility: it changes neither imageCommitted nor imagePath.
     */
    public final void showCommitted() {
        fromGalleryButton.setVisibility(GONE);
        fromCameraButton.setVisibility(GONE);
        deletePhotoButton.setVisibility(VISIBLE);
        insertTitleView.setVisibility(VISIBLE);
    }

    @Subscribe
    public void onRequestPermissionsResult(PermissionsResultEvent eventData) {
        // Result 1 replays whichever button chooseType names; result 2 shows the
        // importImagesPermission toast. Unlike GPSToolView, the pending choice is not cleared
        // here.
        int result = PermissionManager.getInstance().handlePermissionResult(eventData, 2003, 1);
        if (result == 1) {
            if (chooseType == 0) {
                fromGalleryButton.callOnClick();
            } else {
                fromCameraButton.callOnClick();
            }
        } else if (result == 2) {
            Toast.makeText(getContext(), R.string.importImagesPermission, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Overrode for save the state of Toolbar.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        // Saves the superclass state with the chosen source, camera URI, pending path and
        // committed flag, so a camera round trip that recreates the activity does not lose them.
        Bundle bundle = new Bundle();
        bundle.putParcelable("INSTANCE_STATE", super.onSaveInstanceState());
        bundle.putInt("CHOOSE_TYPE", chooseType);
        bundle.putParcelable("SELECTED_PATH", capturedUri);
        bundle.putString("IMAGE_PATH", imagePath);
        bundle.putBoolean("IMAGE_COMMITTED", imageCommitted);
        return bundle;
    }

    /**
     * Overrode for restore the state of Toolbar.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle written by onSaveInstanceState. A committed image gets its committed
        // layout back right away; a pending imagePath waits for setToolManager.
        Bundle bundle = (Bundle) state;
        chooseType = bundle.getInt("CHOOSE_TYPE");
        capturedUri = bundle.getParcelable("SELECTED_PATH");
        imagePath = bundle.getString("IMAGE_PATH");
        imageCommitted = bundle.getBoolean("IMAGE_COMMITTED");
        if (imageCommitted) {
            showCommitted();
        }
        super.onRestoreInstanceState(bundle.getParcelable("INSTANCE_STATE"));
    }


    /**
     * Stores the manager and, if a path is pending, commits it. For example, with imagePath
     * "photo.jpg" the path goes to imageToolDataEditingPerformed once and is then cleared, so a
     * later setToolManager call only replaces the manager without resubmitting the image.
     */
    public void setToolManager(ADToolManager manager) {
        toolManager = manager;
        if (!TextUtils.isEmpty(imagePath)) {
            showCommitted();
            showCommitted();
            toolManager.imageToolDataEditingPerformed(imagePath);
            imageCommitted = true;
            imagePath = null;
        }
    }
}
