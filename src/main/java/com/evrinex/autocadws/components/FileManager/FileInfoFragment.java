/*
 * Shows a side panel for one stored file or folder, with its header, details and the actions
 * rename, duplicate, delete or disconnect, send, and make available offline. setEntity is the
 * entry point. It stores the entity, decides which action rows appear, fills the header and
 * details, and then starts a cursor loader keyed on the entity id. When the loader delivers a row,
 * storageEntity is replaced and the header and sync state are repainted. Every click handler reads
 * the shared storageEntity field, so setEntity or the restore in onViewCreated must run before any
 * action is used. Permission results arrive over the event bus only between onStart and onStop,
 * and they can replay the send action.
 */
package com.evrinex.autocadws.components.FileManager;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.lanvavex.core.Offline.ADOfflineStorage;
import com.lanvavex.core.Offline.SyncManager;
import com.lanvavex.services.model.entities.BaseEntity;
import com.lanvavex.services.model.entities.FileEntity;
import com.lanvavex.services.model.entities.StorageEntity;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.CadAnalytics;
import com.evrinex.autocadws.components.Services.SendFileService;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.core.common.events.bus.EventBus;
import app.core.common.events.bus.PermissionResultEvent;
import app.core.common.ui.dialogs.DeleteEntityDialog;
import app.core.common.ui.dialogs.EntityActionDialog;
import app.core.common.ui.permissions.PermissionsManager;
import app.core.common.util.AppUtils;

import i0.b0.t;

import java.util.Date;

/**
 * Implements the raw LoaderManager.LoaderCallbacks type, so onLoadFinished receives Object and
 * must cast it to Cursor itself.
 */
public class FileInfoFragment extends Fragment implements LoaderManager.LoaderCallbacks, View.OnGenericMotionListener
{

    /* click events */
    public ImageView closeButton;

    /* panel header views */
    public NestedScrollView scrollingContent;
    public AppBarLayout appBar;
    public TextView titleText;
    public TextView collapsedTitle;
    public ImageView titleIcon;
    public ImageView fileSnapshot;
    public ImageView iconTemplate;
    /**
     * The entity on display. It is null until setEntity runs or state is restored. Handlers and
     * update methods use it without a null check, and for non-folders they cast it to FileEntity.
     */
    public StorageEntity storageEntity;

    /* Actions views*/
    public View actionsBorder;

    public View renameButton;
    public ImageView renameIcon;
    public TextView renameText;

    public View duplicateButton;
    public ImageView duplicateIcon;
    public TextView duplicateText;

    public View deleteButton;
    public ImageView deleteIcon;
    public TextView deleteText;

    public View sendDwgButton;
    public ImageView sendDwgPanelIcon;
    public TextView sendDwgPanelText;

    public View downloadButton;
    public View downloadPanel;
    public ProgressBar downloadProgress;
    public TextView downloadText;
    public ImageView syncIcon;
    /**
     * Built and started once in onCreate, then reused as the sync icon whenever a download is
     * running or enqueued.
     */
    public AnimatedVectorDrawableCompat syncAnimatedIcon;

    /* File details */
    public TextView typeText;
    public View sizePanel;
    public TextView sizeText;
    public TextView updatedText;

    /**
     * The bus delivers this only while the fragment is registered. PermissionsManager turns the
     * result into an action code. Code 1 replays the send click, which now passes the
     * checkPermission(…, 5) gate in the send handler. Code 2 shows a toast. Any other code does
     * nothing.
     */
    @Subscribe
    public void onRequestPermissionsResult(PermissionResultEvent event)
    {
        int action = PermissionsManager.getInstance().handlePermissionsResult(event, 2003, 5);
        if (action == 1) {
            sendDwgButton.callOnClick();
        }
        else if (action == 2) {
            Toast.makeText(getContext(), getString(R.string.downloadingToDownloadsPermission), Toast.LENGTH_LONG).show();
        }
    }

    /* Lifecycle */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.file_info_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists. Because it is started here, it is already
        // animating when updateSyncState first shows it.
        syncAnimatedIcon = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.sync_animated_vector);
        syncAnimatedIcon.start();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The listener returns true, so generic motion events on the panel's root are consumed
        // here and not passed on.
        view.setOnGenericMotionListener(this);

        appBar = view.findViewById(R.id.app_bar);
        closeButton = view.findViewById(R.id.closeButton);
        scrollingContent = view.findViewById(R.id.scrollingContent);

        titleIcon = view.findViewById(R.id.titleIcon);
        titleText = view.findViewById(R.id.titleText);
        collapsedTitle = view.findViewById(R.id.collapsedTitle);
        fileSnapshot = view.findViewById(R.id.fileSnapshot);
        iconTemplate = view.findViewById(R.id.iconTemplate);
        renameButton = view.findViewById(R.id.renameButton);
        duplicateButton = view.findViewById(R.id.duplicateButton);
        deleteButton = view.findViewById(R.id.deleteButton);
        deleteIcon = view.findViewById(R.id.deleteIcon);
        deleteText = view.findViewById(R.id.delete);

        downloadButton = view.findViewById(R.id.downloadButton);
        downloadPanel = view.findViewById(R.id.downloadPanel);

        sendDwgButton = view.findViewById(R.id.sendDwgButton);
        actionsBorder = view.findViewById(R.id.actionsBorder);

        downloadProgress = view.findViewById(R.id.downloadProgress);
        downloadText = view.findViewById(R.id.downloadText);
        syncIcon = view.findViewById(R.id.syncIcon);
        typeText = view.findViewById(R.id.type);
        sizePanel = view.findViewById(R.id.sizePanel);
        sizeText = view.findViewById(R.id.size);
        updatedText = view.findViewById(R.id.updated);

        renameIcon = view.findViewById(R.id.renameIcon);
        renameText = view.findViewById(R.id.renameText);
        duplicateIcon = view.findViewById(R.id.duplicateIcon);
        duplicateText = view.findViewById(R.id.duplicate);
        sendDwgPanelIcon = view.findViewById(R.id.sendDwgPanelIcon);
        sendDwgPanelText = view.findViewById(R.id.sendDwgPanelText);

        // The callback's int argument is read as a scroll amount. Its absolute value over
        // getTotalScrollRange gives collapsePercent from 0 to 1. For example, with a range of 200
        // and a value of -50 the fraction is 0.25, so the large icon and title fade to alpha 0.75.
        appBar.a(new AppBarLayout.c()
        {
            @Override
            public void a(AppBarLayout appBarLayout, int state)
            {
                float startAlpha = 1.0f;
                float collapsePercent = (float) Math.abs(state) / appBarLayout.getTotalScrollRange();
                titleIcon.setAlpha(startAlpha - collapsePercent);
                titleText.setAlpha(startAlpha - collapsePercent);

                // The test is exact equality, so the collapsed title does not cross-fade. It
                // appears only once the bar is fully collapsed and is hidden at every other
                // position.
                if (collapsePercent == 1.0f)
                {
                    collapsedTitle.setAlpha(1.0f);
                }
                else
                {
                    collapsedTitle.setAlpha(0.0f);
                }
            }
        });

        // The checks run in order: a restricted file gets a toast and an analytics event, then the
        // t.E0 gate decides between opening the dialog and showing the offline toast. Rename
        // passes 1 to EntityActionDialog and duplicate passes 0.
        renameButton.setOnClickListener(v -> {
            if (isDwgZipRestricted()) {
                Toast.makeText(getContext(), getString(R.string.actionNotAvailableDWGZIP), Toast.LENGTH_LONG).show();
                CadAnalytics.appDialogLoad(getContext().getString(R.string.event_key_value_file_manager),
                        getContext().getString(R.string.event_key_value_rename),
                        getContext().getString(R.string.event_key_value_error),
                        getContext().getString(R.string.event_key_value_dwgzip_errors));
            }
            else if (t.E0(getContext())) {
                EntityActionDialog frag = EntityActionDialog.newInstance(1, storageEntity);
                frag.w(getActivity().getSupportFragmentManager(), EntityActionDialog.TAG);
            }
            else {
                Toast.makeText(getContext(), getString(R.string.offlineAction), Toast.LENGTH_LONG).show();
            }
        });

        duplicateButton.setOnClickListener(v -> {
            if (isDwgZipRestricted()) {
                Toast.makeText(getContext(), getString(R.string.actionNotAvailableDWGZIP), Toast.LENGTH_LONG).show();
                CadAnalytics.appDialogLoad(getContext().getString(R.string.event_key_value_file_manager),
                        getContext().getString(R.string.event_key_value_duplicate),
                        getContext().getString(R.string.event_key_value_error),
                        getContext().getString(R.string.event_key_value_dwgzip_errors));
            }
            else if (t.E0(getContext())) {
                EntityActionDialog frag = EntityActionDialog.newInstance(0, storageEntity);
                frag.w(getActivity().getSupportFragmentManager(), EntityActionDialog.TAG);
            }
            else {
                Toast.makeText(getContext(), getString(R.string.offlineAction), Toast.LENGTH_LONG).show();
            }
        });

        deleteButton.setOnClickListener(this::onDeleteClick);

        downloadButton.setOnClickListener(v -> {
            if (t.E0(getContext()))
            {
                // The FileEntity cast holds because updateSyncState hides this button for folders.
                // The free-space check runs before the external check, so an external file too
                // large for the device reports storage full.
                if (((FileEntity) storageEntity).size > AppUtils.getAvailableStorageSize())
                {
                    Toast.makeText(getContext(), getString(R.string.file_download_storage_full_title),
                            Toast.LENGTH_LONG).show();
                }
                else if (storageEntity.isExternal())
                {
                    Toast.makeText(getContext(), getString(R.string.fileInfo_external_download),
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    // Passing false starts the sync. Progress reaches the panel when
                    // updateSyncState runs again: CursorLoader redelivers on content changes,
                    // which triggers onLoadFinished.
                    SyncManager.getInstance().syncDrawing((FileEntity) storageEntity, false);
                    CadAnalytics.makeAvailableOfflineClick();

                }

            }
            else
            {
                Toast.makeText(getContext(), getString(R.string.offlineAction), Toast.LENGTH_LONG).show();
            }

        });

        // A restricted file is refused first. If checkPermission(…, 5) returns false, nothing else
        // runs in this handler, and onRequestPermissionsResult replays this click when the result
        // maps to action 1.
        sendDwgButton.setOnClickListener(v -> {
            if (isDwgZipRestricted()) {
                Toast.makeText(getContext(), getString(R.string.actionNotAvailableDWGZIP), Toast.LENGTH_LONG).show();
                CadAnalytics.appDialogLoad(getContext().getString(R.string.event_key_value_file_manager),
                        getContext().getString(R.string.event_key_value_download_file),
                        getContext().getString(R.string.event_key_value_error),
                        getContext().getString(R.string.event_key_value_dwgzip_errors));
            }
            else if(PermissionsManager.getInstance().checkPermission(getActivity(), 5))
            {
                if (t.E0(getContext()))
                {
                    if (((FileEntity) storageEntity).size > AppUtils.getAvailableStorageSize()) {
                        Toast.makeText(getContext(), getString(R.string.file_download_storage_full_title),
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        Intent serviceRequest = new Intent(getActivity(), SendFileService.class);
                        // The entity travels as a serializable extra; the same type is stored with
                        // putSerializable in onSaveInstanceState. The keys "file_entity" and
                        // "source" are the names SendFileService must read.
                        serviceRequest.putExtra("file_entity", storageEntity);
                        serviceRequest.putExtra("source", "File Manager");
                        getActivity().startService(serviceRequest);
                        Toast.makeText(getContext(), getString(R.string.downloadingToDownloadsFolder), Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Toast.makeText(getContext(), getString(R.string.offlineAction), Toast.LENGTH_LONG).show();
                }
            }
        });

        downloadProgress.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c5BB947)));

        // Closing goes through the activity's back handling; the fragment does not remove itself.
        closeButton.setOnClickListener(v -> getActivity().onBackPressed());

        // Restores the entity saved by onSaveInstanceState. setEntity rebuilds every view and
        // restarts the loader, so a rotated panel shows the same item.
        if (savedInstanceState != null && savedInstanceState.containsKey("entity"))
        {
            StorageEntity entity = (StorageEntity) savedInstanceState.getSerializable("entity");
            storageEntity = entity;
            setEntity(entity);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The panel is full screen width on a phone in portrait and a fixed dimension otherwise.
        // For example, a 1080-pixel-wide phone in portrait gets 1080. The cast below requires the
        // fragment's view to be laid out in a DrawerLayout.
        boolean isPortrait = getResources().getBoolean(R.bool.is_portrait);
        boolean isPhone = getResources().getBoolean(R.bool.is_phone);
        int fullScreenWidth = getResources().getDisplayMetrics().widthPixels;
        int drawerWidth = isPortrait && isPhone ? fullScreenWidth : getResources().getDimensionPixelSize(R.dimen.file_info_drawer_width);

        View view = getView();
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = drawerWidth;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The key is written only when an entity exists, so the containsKey check in onViewCreated
        // skips restore for a panel that never showed anything.
        if (storageEntity != null)
        {
            outState.putSerializable("entity", storageEntity);
        }
    }

    @Override
    public void onStart()
    {
        // Registration here and unregistration in onStop must stay paired, so no bus events reach
        // a stopped fragment.
        EventBus.bus.register(this);
        super.onStart();
    }

    @Override
    public void onStop()
    {
        EventBus.bus.unregister(this);
        super.onStop();
    }

    // Swallow all generic motion
    @Override
    public boolean onGenericMotion(View v, MotionEvent event)
    {
        return true;
    }

    /* Loaders */

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // Queries the single row whose _ID equals storageEntity.id. The null projection returns
        // all columns, which createFromCursor can then read. This needs storageEntity to be set,
        // which holds because setEntity starts the loader.
        return new CursorLoader(getActivity(), StorageEntity.CONTENT_URI, null, BaseColumns._ID + " = ?", new String[] {storageEntity.id}, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        // Unchecked cast: the only loader created here is a CursorLoader.
        loadEntityFromCursor((Cursor)data);
    }

    /**
     * Nothing to release, because loadEntityFromCursor builds an entity from the cursor and keeps
     * no reference to it.
     */
    @Override
    public void onLoaderReset(Loader loader)
    {

    }

    /* Event handlers */

    public final boolean isDwgZipRestricted() {
        // Folders are never restricted. For files, the answer is t.U0 on the name. The same
        // predicate also makes the send row visible in setEntity, so such files show that row
        // greyed out, and tapping it only shows a toast.
        return !storageEntity.isFolder() && t.U0(storageEntity.name);
    }

    public void onDeleteClick(View v) {
        // The dialog receives the entity through its arguments bundle under "storage_entity", so
        // it is kept if the dialog is recreated.
        if (t.E0(getContext())) {
            StorageEntity current = storageEntity;
            DeleteEntityDialog frag = new DeleteEntityDialog();
            Bundle args = new Bundle();
            args.putSerializable("storage_entity", current);
            frag.setArguments(args);
            frag.w(getActivity().getSupportFragmentManager(), DeleteEntityDialog.TAG);
        }
        else {
            Toast.makeText(getContext(), getString(R.string.offlineAction), Toast.LENGTH_LONG).show();
        }
    }

    public final void updateHeader() {
        // The cast assumes titleIcon's parent is a FrameLayout. Only the bottom margin differs
        // between folders and files.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleIcon.getLayoutParams();

        params.setMargins(getResources().getDimensionPixelSize(R.dimen.info_icon_left_margin), 0,
                getResources().getDimensionPixelSize(R.dimen.info_icon_right_margin),
                storageEntity.isFolder() ? getResources().getDimensionPixelSize(R.dimen.info_icon_bottom_folder_margin) :
                    getResources().getDimensionPixelSize(R.dimen.info_icon_bottom_file_margin));
        titleIcon.setLayoutParams(params);

        titleIcon.setImageResource(t.w0(storageEntity.name, storageEntity.type));

        if (storageEntity.isFolder()) {
            fileSnapshot.setVisibility(View.GONE);
            iconTemplate.setVisibility(View.VISIBLE);
            iconTemplate.setImageResource(R.drawable.generic_folder_vector);
        }
        else {
            String path = ((FileEntity) storageEntity).localThumbnail;
            // getFileStreamPath accepts only a bare file name inside the app's files directory and
            // throws on a separator. Paths with "/" or empty paths therefore fall back to the
            // generic file icon.
            if (!TextUtils.isEmpty(path) && !path.contains("/")) {
                RequestCreator req = Picasso.get().load(getContext().getFileStreamPath(path));
                // The tag groups this request so Picasso can pause or cancel it by tag.
                req.tag("image_loader_tag");
                req.into(fileSnapshot, null);
                fileSnapshot.setVisibility(View.VISIBLE);
                iconTemplate.setVisibility(View.GONE);
            }
            else {
                fileSnapshot.setVisibility(View.GONE);
                iconTemplate.setVisibility(View.VISIBLE);
                iconTemplate.setImageResource(R.drawable.generic_file_vector);
            }
        }

        // The samples folder shows a localized title instead of its stored name. Both the expanded
        // and collapsed titles get the same text.
        String title = (storageEntity.isSamplesFolder()) ? getString(R.string.sampleFolderTitle) : storageEntity.name;
        titleText.setText(title);
        collapsedTitle.setText(title);
    }

    // Greys out an action when the file is restricted, otherwise shows it as enabled
    public final void updateActionStyle(TextView textView, ImageView imageView, int enabledIcon, int disabledIcon) {
        if (isDwgZipRestricted()) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.cBFBFBF));
            imageView.setImageResource(disabledIcon);
        }
        else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.c389FD5));
            imageView.setImageResource(enabledIcon);
        }
    }

    public void setEntity(StorageEntity entity) {
        storageEntity = entity;
        // The border above the action rows is hidden for system and samples folders.
        actionsBorder.setVisibility((entity.isSystemFolder() || storageEntity.isSamplesFolder()) ? View.GONE : View.VISIBLE);
        appBar.d(true, false, true);
        // The panel returns to the top so a newly shown entity does not keep the previous scroll
        // position.
        scrollingContent.scrollTo(0, 0);
        updateHeader();

        // Rename is hidden for system folders, samples folders and sample files. Otherwise it
        // appears only for external or owned items. For example, an internal file shared by
        // someone else gets no rename row.
        if (storageEntity.isSystemFolder() || storageEntity.isSamplesFolder() || storageEntity.isSampleFile(getContext())) {
            renameButton.setVisibility(View.GONE);
        }
        else if (storageEntity.isExternal() || storageEntity.isOwner){
            renameButton.setVisibility(View.VISIBLE);
            updateActionStyle(renameText, renameIcon, R.drawable.rename_vector, R.drawable.rename_vector_disabled);
        }
        else {
            renameButton.setVisibility(View.GONE);
        }

        // Duplicate is offered only for owned, internal, non-sample files, never for folders.
        if (!storageEntity.isFolder() && !storageEntity.isExternal() && storageEntity.isOwner && !storageEntity.isSamplesFolder() && !storageEntity.isSampleFile(getContext())) {
            duplicateButton.setVisibility(View.VISIBLE);
            updateActionStyle(duplicateText, duplicateIcon, R.drawable.duplicate_vector, R.drawable.duplicate_vector_disabled);
        }
        else {
            duplicateButton.setVisibility(View.GONE);
        }

        // Delete is hidden for the same system and sample cases as rename. For an external root
        // folder the row becomes a disconnect action with its own icon and label.
        if (storageEntity.isSystemFolder() || storageEntity.isSamplesFolder() || storageEntity.isSampleFile(getContext())) {
            deleteButton.setVisibility(View.GONE);
        }
        else {
            deleteButton.setVisibility(View.VISIBLE);
            if (storageEntity.isExternalRootFolder()) {
                deleteIcon.setImageResource(R.drawable.disconnect_vector);
                deleteText.setText(getString(R.string.titleOperationDisconnect));
            }
            else {
                deleteIcon.setImageResource(R.drawable.delete_vector);
                deleteText.setText(getString(R.string.titleOperationDelete));
            }
        }

        // Send needs an internal, editable file whose name passes t.K0 or t.U0 and whose
        // primaryVersionId is at least 0. The FileEntity cast is reached only after !isFolder()
        // has short-circuited the folder case.
        if (!storageEntity.isFolder() && !storageEntity.isExternal() && storageEntity.canEdit && (t.K0(storageEntity.name) || t.U0(storageEntity.name))
                && ((FileEntity)storageEntity).primaryVersionId >= 0){
            sendDwgButton.setVisibility(View.VISIBLE);
            updateActionStyle(sendDwgPanelText, sendDwgPanelIcon, R.drawable.download_dwg_vector, R.drawable.download_dwg_vector_disabled);
        }
        else {
            sendDwgButton.setVisibility(View.GONE);
        }

        updateSyncState();

        if (storageEntity.isFolder()) {
            sizePanel.setVisibility(View.GONE);
            typeText.setText(getString(R.string.titleFileInfoFolder));
        }
        else {
            sizePanel.setVisibility(View.VISIBLE);
            // The stored size is multiplied by 1024 before formatting, so it is treated as
            // kilobytes. For example, 2048 becomes 2,097,152 bytes, shown as roughly 2 MB.
            sizeText.setText(Formatter.formatShortFileSize(getActivity(), ((FileEntity)storageEntity).size * 1024));
            typeText.setText(t.f0(storageEntity.name));
        }

        // Day resolution gives labels such as today or yesterday, not minutes. modified is
        // compared against the current time as epoch milliseconds.
        updatedText.setText(DateUtils.getRelativeTimeSpanString(storageEntity.modified, (new Date()).getTime(), DateUtils.DAY_IN_MILLIS));
        // The loader call passes loader_main, no args and this fragment as callbacks, so
        // onCreateLoader builds its query from the storageEntity assigned above.
        getLoaderManager().c(R.id.loader_main, null, this);
    }

    public void loadEntityFromCursor(Cursor cursor) {
        // A null or empty cursor leaves the current entity untouched. A loaded row refreshes only
        // the header and sync state; the action rows keep what setEntity decided.
        if (cursor != null && cursor.moveToFirst()) {
            // A new object replaces storageEntity, so later clicks and saved state use the
            // reloaded values.
            storageEntity = BaseEntity.createFromCursor(StorageEntity.class, cursor);
            updateHeader();
            updateSyncState();
        }
    }

    public final void updateSyncState() {
        // The offline controls are hidden for folders, for entities where isNitrous is true, and
        // for names that fail t.T0.
        if (storageEntity.isFolder() || storageEntity.isNitrous() || !t.T0(storageEntity.name)) {
            downloadButton.setVisibility(View.GONE);
            downloadPanel.setVisibility(View.GONE);
        }
        else {
            downloadButton.setVisibility(View.VISIBLE);
            downloadPanel.setVisibility(View.VISIBLE);
            FileEntity entity = (FileEntity) storageEntity;
            SyncManager.SyncState status = SyncManager.getInstance().getSyncStatus(entity.primaryVersionId);

            // Running or enqueued syncs show entity.syncProgress with the animated icon. A drawing
            // already stored offline shows 100 and the relative date of its last save. Otherwise
            // only the progress panel is hidden, and the download button stays visible so the user
            // can start a sync.
            if (status.equals(SyncManager.SyncState.DOWNLOADING) || (status.equals(SyncManager.SyncState.ENQUEUED))) {
                downloadProgress.setProgress(entity.syncProgress);
                downloadText.setText(getString(R.string.downloading));
                syncIcon.setImageDrawable(syncAnimatedIcon);
            } else if (ADOfflineStorage.isDrawingAvailableOffline(entity.primaryVersionId)) {
                downloadProgress.setProgress(100);
                downloadText.setText(getString(R.string.downloaded, DateUtils.getRelativeTimeSpanString(ADOfflineStorage.getLastSavedDate(entity.primaryVersionId), (new Date()).getTime(), DateUtils.DAY_IN_MILLIS)));
                syncIcon.setImageResource(R.drawable.synced_vector);
            }
            else {
                downloadPanel.setVisibility(View.GONE);
            }
        }
    }
}
