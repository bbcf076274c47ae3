/*
 * Binds ExtendedCloudItem entries to list or grid rows. Rows that the preview mode does not allow
 * are dimmed and disabled, and each row shows recent-file, sharing, offline, sync, connection and
 * lock state. h inflates the list or grid layout by view type, checks that every required child
 * view exists and builds a GridCloudItemViewHolder that carries the adapter's callbacks, flags and
 * item list. g then reads its settings back from that holder, together with the element for the
 * position. The single viewType field applies to every row at once, and setItems and submitItems
 * both pass the new list to p.
 */
package app.filebrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.filemanager.folder.FilesAdapter;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.blockpalette.BlockDiffCallback;
import app.cloud2.ConnectionState;
import app.cloud2.ExtendedCloudItem;
import app.cloud2.OfflineFileManager;
import app.cloud2.SyncAnalyticsListener;
import app.common.DeviceUtils;
import app.ui.binding.ItemGridBinding;
import app.ui3.CloudItemLockInfo;
import app.ui3.CloudItemUtils;
import app.ui3.FileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileListAdapter extends g5.h0_2 implements FilesAdapter {

    /**
     * Passed to every holder. In preview mode 2, g reads it back from the holder as the list of
     * allowed normalized names; a null or empty list falls back to the primary and secondary type
     * checks.
     */
    public final List items;
    /**
     * These three callbacks are handed unchanged to each holder built in h; the adapter itself
     * never calls them.
     */
    public final Function1 onFileClick;
    public final Function1 onMenuClick;
    public final PreviewMode previewMode;
    public final boolean isPreview;
    public final boolean isSelectable;
    public final String currentUser;
    public final OfflineFileManager downloadManager;
    public final SyncAnalyticsListener syncManager;
    public final Function2 onSelectionChange;
    /**
     * Returned by c for every position, so all rows share one layout. In h, 0 selects the list
     * layout and any other value selects the grid layout. There is no setter here; callers assign
     * the field directly.
     */
    public int viewType;

    public FileListAdapter(boolean isPreview,
                            PreviewMode previewMode,
                            OfflineFileManager downloadManager,
                            SyncAnalyticsListener syncManager,
                            boolean isSelectable,
                            String currentUser,
                            Function1 onFileClick,
                            Function1 onMenuClick,
                            Function2 onSelectionChange,
                            List list) {
        super(new BlockDiffCallback(17));

        this.isPreview = isPreview;
        this.previewMode = previewMode;
        this.downloadManager = downloadManager;
        this.syncManager = syncManager;
        this.isSelectable = isSelectable;
        this.currentUser = currentUser;
        this.onFileClick = onFileClick;
        this.onMenuClick = onMenuClick;
        this.onSelectionChange = onSelectionChange;
        this.items = list;
        this.m(true);
    }

    /** Shows the given items in place of the current ones (the recent files list's share). */
    @Override
    public void setItems(List<? extends Object> items) {
        this.p(items);
    }

    @Override
    public long b(int position) {
        // Uses the cloud storage uid of the element n gives for this position as the row id. The
        // cast throws ClassCastException if that element is not an ExtendedCloudItem.
        return ((ExtendedCloudItem)this.n(position)).cloudStorageItem.getUid();
    }

    @Override
    public int c(int position) {
        // The position is ignored, so every row reports the same view type.
        return viewType;
    }

    @Override
    public void g(g5.m1_2 holder, int position) {

        // Throws ClassCastException for any holder that is not a CloudItemViewHolder. The mode,
        // allowed names, selectable flag and managers below all come from the holder, not from the
        // adapter fields.
        CloudItemViewHolder vh = (CloudItemViewHolder) holder;
        ExtendedCloudItem extCloudItem = (ExtendedCloudItem)this.n(position);

        CloudStorageItem cloudItem = extCloudItem.cloudStorageItem;
        List items = vh.items;
        ConnectionState connectionStatus = extCloudItem.recentFileStatus;
        boolean isFromRecent = extCloudItem.isFromRecent;
        String device = extCloudItem.device;
        View root = vh.root;

        // The preview mode decides which items can be picked; the others are dimmed and disabled.
        boolean enabled;
        switch (vh.previewMode.ordinal()) {
            // Ordinal 0 allows every item at full opacity.
            case 0:
                vh.setContentAlpha(1.0F);
                enabled = true;
                break;
            // Ordinal 1 allows folders only; files are drawn at 0.4 alpha and disabled.
            case 1:
                vh.setContentAlpha(cloudItem.isFolder() ? 1.0F : 0.4F);
                enabled = cloudItem.isFolder();
                break;
            // Ordinal 2 checks files against the allowed names: with a list holding only "a", a
            // file whose normalized name is "b" is disabled. Without a list, a file passes if its
            // name is a primary or secondary type. Folders pass in both cases.
            case 2:
                Collection allowedTypes = (Collection) items;
                boolean disabled;
                if (allowedTypes != null && !allowedTypes.isEmpty()) {
                    disabled = !items.contains(CloudItemUtils.getNormalizedName(cloudItem)) && !cloudItem.isFolder();
                } else {
                    disabled = !FileUtils.isPrimaryType(CloudItemUtils.getNormalizedName(cloudItem))
                            && !FileUtils.isSecondaryType(CloudItemUtils.getNormalizedName(cloudItem))
                            && !cloudItem.isFolder();
                }

                enabled = !disabled ? true : false;
                vh.setContentAlpha(enabled ? 1F : 0.4F);
                break;
            // Ordinal 3 allows selectable types and folders and dims everything else.
            case 3:
                enabled = FileUtils.isSelectableType(CloudItemUtils.getNormalizedName(cloudItem)) || cloudItem.isFolder();
                vh.setContentAlpha(enabled ? 1.0F : 0.4F);
                break;
            // Any ordinal beyond 3 throws, so a new PreviewMode constant needs its own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Only the root's enabled state changes; the click listeners set further down are still
        // attached to the row and its icons.
        root.setEnabled(enabled);

        // 4 is View.INVISIBLE, so the actions icon hides but keeps its layout space. Elsewhere in
        // this method, 8 is View.GONE and 0 is View.VISIBLE.
        if (!vh.selectable) {
            vh.getActionsIcon().setVisibility(4);
        }

        vh.getIcon().setImageResource(CloudItemUtils.getFileTypeCode(cloudItem));

        // The spec is a pair of pairs: the first for files, the second for folders. Each inner
        // pair holds a width dimension resource, then a height one. Both are turned into pixels
        // through the icon's resources.
        kotlin.Pair sizeSpec = vh.getSizeSpec();
        final Object fileSpec = sizeSpec.getFirst();
        final Object folderSpec = sizeSpec.getSecond();

        // The layout params object is changed in place; the folder or file choice is made again
        // for each of the two dimensions.
        ViewGroup.LayoutParams params = vh.getIcon().getLayoutParams();
        params.height = cloudItem.isFolder() ?
                vh.getIcon().getResources().getDimensionPixelSize(((Number) ((kotlin.Pair) folderSpec).getSecond()).intValue()) :
                vh.getIcon().getResources().getDimensionPixelSize(((Number) ((kotlin.Pair) fileSpec).getSecond()).intValue());

        params.width = cloudItem.isFolder() ?
                vh.getIcon().getResources().getDimensionPixelSize(((Number) ((kotlin.Pair) folderSpec).getFirst()).intValue()) :
                vh.getIcon().getResources().getDimensionPixelSize(((Number) ((kotlin.Pair) fileSpec).getFirst()).intValue());

        vh.getNameView().setText(cloudItem.getName());
        // The modified text is set on every row, but it stays visible only for rows that are not
        // from the recent list.
        vh.getModifiedView().setText(CloudItemUtils.getRelativeModifiedTime(cloudItem));
        TextView providerView;
        // Recent rows replace the plain modified line with a time-and-device line and a provider
        // line. Other rows hide both and show only the modified line.
        if (isFromRecent) {
            vh.getRecentStatusIcon().setVisibility(8);
            Object deviceLabel;
            // Two exact device strings are replaced by localized labels; any other value, null
            // included, is used as it is.
            if(Objects.equals(device, "AutoCAD Web")) {
                deviceLabel = vh.getProviderView().getContext().getString(R.string.autocad_web_string);
            } else if(Objects.equals(device, "PC")) {
                deviceLabel = vh.getProviderView().getContext().getString(R.string.pc_string);
            } else {
                deviceLabel = device;
            }

            CharSequence timeAndDevice;
            // A null or empty device shows only the formatted time. Otherwise the time and the
            // device label go into the format string, in that order.
            if(device != null && device.length() != 0) {
                String lastModifiedText = vh.getRecentTimeAndDeviceView().getContext().getString(R.string.recent_files_last_modified_time_and_device_text, new Object[]{DeviceUtils.formatModifiedTime(extCloudItem), deviceLabel});
                timeAndDevice = lastModifiedText;
            } else {
                timeAndDevice = DeviceUtils.formatModifiedTime(extCloudItem);
            }

            vh.getRecentTimeAndDeviceView().setText(timeAndDevice);
            providerView = vh.getProviderView();
            String providerText;
            // A disconnected source puts the provider name into the need-connection text, but an
            // empty name gives the literal Unknown instead. For example, a disconnected item with
            // an empty provider name shows Unknown, not a formatted message.
            if(connectionStatus == ConnectionState.DISCONNECTED) {
                if(CloudItemUtils.getSourceProviderType(extCloudItem.cloudStorageItem).displayName().length() == 0) {
                    providerText = "Unknown";
                } else {
                    providerText = vh.getProviderView().getContext().getString(R.string.recent_files_need_connection_text, new Object[]{CloudItemUtils.getSourceProviderType(extCloudItem.cloudStorageItem).displayName()});
                }
            } else {
                // Any status other than DISCONNECTED, null included, shows the bare provider name,
                // which may be empty.
                providerText = CloudItemUtils.getSourceProviderType(extCloudItem.cloudStorageItem).displayName();
            }

            providerView.setText(providerText);
            vh.getRecentTimeAndDeviceView().setVisibility(0);
            vh.getProviderView().setVisibility(0);
            vh.getModifiedView().setVisibility(8);
        } else {
            vh.getRecentTimeAndDeviceView().setVisibility(8);
            vh.getProviderView().setVisibility(8);
            vh.getModifiedView().setVisibility(0);
        }

        // Each listener gets the holder, the item and a distinct code: 0 for the whole row, 1 for
        // the actions icon and 2 for the lock icon below.
        vh.itemView.setOnClickListener(new ItemClickListener(vh, extCloudItem, 0));
        vh.getActionsIcon().setOnClickListener(new ItemClickListener(vh, extCloudItem, 1));
        ImageView sharedIcon = vh.getSharedIcon();
        // is_owner is parsed as an integer, and a missing value counts as 1; only the value 1
        // hides the shared badge. So "0" shows the badge, null or "1" hides it, and a non-numeric
        // value throws NumberFormatException.
        String isOwner = cloudItem.getCustomProperty("is_owner");
        sharedIcon.setVisibility((isOwner != null ? Integer.parseInt(isOwner) : 1) == 1 ? 8 : 0);
        if (!cloudItem.isFolder()) {
            // Ordinal 0 shows the static offline drawable. Ordinal 1 hides and clears the icon and
            // marks the row synced. Ordinal 2 shows the icon and loads the download animation. Any
            // other ordinal leaves the icon as an earlier binding of this recycled holder set it.
            int offlineStatus = vh.downloadManager.getOfflineStatus(cloudItem).ordinal();
            if(offlineStatus != 0) {
                if(offlineStatus != 1) {
                    if(offlineStatus == 2) {
                        vh.getOfflineIcon().setVisibility(0);
                        // Lottie loads the composition asynchronously, so DrawableResultCallback
                        // gets the result after this method has returned.
                        com.airbnb.lottie.LottieCompositionFactory.fromRawRes(vh.getOfflineIcon().getContext(), R.raw.download_animation).addListener(new DrawableResultCallback(vh, 1));
                    }
                } else {
                    vh.getOfflineIcon().setVisibility(8);
                    vh.getOfflineIcon().setImageResource(0);
                    // This SYNCED state is replaced at once, because the sync manager's state is
                    // bound right after for every file.
                    vh.bindSyncState(CloudStorage.ItemState.SYNCED);
                }
            } else {
                vh.getOfflineIcon().setVisibility(0);
                vh.getOfflineIcon().setImageResource(R.drawable.small_available_offline_vector);
            }

            // This runs whatever the offline status, so the sync manager always decides the final
            // sync badge.
            vh.bindSyncState(vh.syncManager.getItemState(cloudItem));
            // For a disconnected file, the warning badge replaces the offline icon and overrides
            // the offline branch above, even when it started the animation.
            if (connectionStatus == ConnectionState.DISCONNECTED) {
                vh.getNeedConnectionIcon().setVisibility(0);
                vh.getNeedConnectionIcon().setImageResource(R.drawable.minibadge_warning_350_li);
                vh.getOfflineIcon().setVisibility(8);
            } else {
                vh.getNeedConnectionIcon().setVisibility(8);
            }

            CloudStorageItem lockItem = extCloudItem.cloudStorageItem;
            boolean isGridForm = vh.compact;
            boolean fromRecent = extCloudItem.isFromRecent;
            // The lock badge appears only in the holder's compact form. The file must also not
            // come from the recent list, must pass isForge, must not be a folder and must be
            // locked.
            if (isGridForm && !fromRecent && CloudItemUtils.isForge(lockItem) && !lockItem.isFolder() && CloudItemUtils.isLocked(lockItem)) {
                vh.getLockStatusIcon().setVisibility(0);
                Object lockInfo = CloudItemUtils.getLockInfo(lockItem);

                boolean isLockedByMe;
                // A null lock info counts as locked by someone else. The match is checked against
                // the holder's sectionTitle.
                if(lockInfo != null && ((CloudItemLockInfo) lockInfo).matchesLockedById(vh.sectionTitle)) {
                    isLockedByMe= true;
                } else {
                    isLockedByMe= false;
                }

                ImageView lockIcon = vh.getLockStatusIcon();
                int lockDrawable;
                if(isLockedByMe) {
                    lockDrawable = R.drawable.ic_lock_me;
                } else {
                    lockDrawable = R.drawable.ic_lock_other;
                }

                lockIcon.setImageResource(lockDrawable);

                vh.getLockStatusIcon().setOnClickListener(new ItemClickListener(vh, extCloudItem, 2));
            } else {
                vh.getLockStatusIcon().setVisibility(8);
                // Clearing the listener stops a recycled row from keeping the lock click handler
                // of an earlier locked file.
                vh.getLockStatusIcon().setOnClickListener(null);
            }
        } else {
            // Folders hide every per-file badge, so a recycled holder shows none of a previous
            // file's state. The shared badge and the actions icon are handled above for all rows.
            vh.getSyncStatusIcon().setVisibility(8);
            vh.getOfflineIcon().setVisibility(8);
            vh.getLockStatusIcon().setVisibility(8);
            vh.getNeedConnectionIcon().setVisibility(8);
        }
    }


    @Override
    public g5.m1_2 h(ViewGroup parent, int viewType) {

        final Function2 selectionCallback = onSelectionChange;
        final Function1 menuCallback = onMenuClick;
        final Function1 fileCallback = onFileClick;

        // View type 0 is the list layout, any other value the grid layout.
        if(viewType == 0) {
            // Passing the parent with attachToRoot false gives the row layout params based on the
            // parent without adding it to the parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_list_item, parent, false);
            // missingId is set before each pe.d_2.w call. If any result is null, the nesting falls
            // through to the throw with missingId naming that view.
            int missingId = R.id.actions;
            ImageView actions = (ImageView) pe.d_2.w(view, missingId);
            if(actions != null) {
                missingId = R.id.availableOffline;
                ImageView availableOffline = (ImageView) pe.d_2.w(view, missingId);
                if(availableOffline != null) {
                    // The root of the inflated layout must be a ConstraintLayout, or this cast
                    // throws ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout)view;
                    missingId = R.id.horizontalLinearLayout;
                    LinearLayout horizontalLinearLayout = (LinearLayout) pe.d_2.w(view, missingId);
                    if(horizontalLinearLayout != null) {
                        missingId = R.id.icon;
                        // This null check has no else branch, but missingId already holds
                        // R.id.icon, so the throw still names the right view.
                        ImageView icon = (ImageView) pe.d_2.w(view, missingId);
                        if(icon != null) {
                            missingId = R.id.lockStatus;
                            ImageView lockStatus = (ImageView) pe.d_2.w(view, missingId);
                            if(lockStatus != null) {
                                missingId = R.id.modified;
                                TextView modified = (TextView) pe.d_2.w(view, missingId);
                                if(modified != null) {
                                    missingId = R.id.name;
                                    TextView name = (TextView) pe.d_2.w(view, missingId);
                                    if(name != null) {
                                        missingId = R.id.needConnection;
                                        ImageView needConnection = (ImageView) pe.d_2.w(view, missingId);
                                        if(needConnection != null) {
                                            missingId = R.id.provider;
                                            TextView provider = (TextView) pe.d_2.w(view, missingId);
                                            if(provider != null) {
                                                missingId = R.id.recentStatus;
                                                ImageView recentStatus = (ImageView) pe.d_2.w(view, missingId);
                                                if(recentStatus != null) {
                                                    missingId = R.id.recentTimeAndDevice;
                                                    TextView recentTimeAndDevice = (TextView) pe.d_2.w(view, missingId);
                                                    if(recentTimeAndDevice != null) {
                                                        missingId = R.id.shared;
                                                        ImageView shared = (ImageView) pe.d_2.w(view, missingId);
                                                        if(shared != null) {
                                                            missingId = R.id.syncStatus;
                                                            ImageView syncStatus = (ImageView) pe.d_2.w(view, missingId);
                                                            if(syncStatus != null) {
                                                                missingId = R.id.thumbnail;
                                                                // The thumbnail and horizontalLinearLayout must both
                                                                // exist, but neither is passed to the binding.
                                                                ImageView thumbnail = (ImageView) pe.d_2.w(view, missingId);
                                                                if(thumbnail != null) {
                                                                    // The last argument is 1 for the list layout and 0
                                                                    // for the grid layout below; the layouts differ in
                                                                    // no other argument.
                                                                    ItemGridBinding binding = new ItemGridBinding(layout, actions, availableOffline, icon, lockStatus, modified, name, needConnection, provider, recentStatus, recentTimeAndDevice, shared, syncStatus, 1);

                                                                    List items = this.items;
                                                                    PreviewMode previewModeAllowed = this.previewMode;
                                                                    boolean isPreview = this.isPreview;
                                                                    SyncAnalyticsListener syncManager = this.syncManager;
                                                                    OfflineFileManager downloadManager = this.downloadManager;
                                                                    boolean isSelectionEnabled = this.isSelectable;
                                                                    String currentUser = this.currentUser;

                                                                    // The list holder gets an extra byte argument, so a
                                                                    // different GridCloudItemViewHolder constructor is
                                                                    // used than in the grid branch.
                                                                    GridCloudItemViewHolder gridHolder = new GridCloudItemViewHolder(binding, previewModeAllowed, isPreview, syncManager, downloadManager, isSelectionEnabled, currentUser, (Function1)fileCallback, (Function1)menuCallback, (Function2)selectionCallback, items, (byte) 0);
                                                                    return gridHolder;

                                                                } else {
                                                                    // These else branches reassign the id that is
                                                                    // already set; they only lead on to the shared
                                                                    // throw.
                                                                    missingId = R.id.thumbnail;
                                                                }
                                                            } else {
                                                                missingId = R.id.syncStatus;
                                                            }
                                                        } else {
                                                            missingId = R.id.shared;
                                                        }
                                                    } else {
                                                        missingId = R.id.recentTimeAndDevice;
                                                    }
                                                } else {
                                                    missingId = R.id.recentStatus;
                                                }
                                            } else {
                                                missingId = R.id.provider;
                                            }
                                        } else {
                                            missingId = R.id.needConnection;
                                        }
                                    } else {
                                        missingId = R.id.name;
                                    }
                                } else {
                                    missingId = R.id.modified;
                                }
                            } else {
                                missingId = R.id.lockStatus;
                            }
                        }
                    } else {
                        missingId = R.id.horizontalLinearLayout;
                    }
                } else {
                    missingId = R.id.availableOffline;
                }
            } else {
                missingId = R.id.actions;
            }

            // Reached only when a required view is missing. Android resource names come as
            // package:type/entry, so the message names the exact view.
            String message = view.getResources().getResourceName(missingId);
            message = "Missing required view with ID: ".concat(message);
            // Failing here reports a layout that does not match at creation time, before binding
            // would touch a null view.
            throw new NullPointerException(message);

        } else {
            // The grid layout needs the same views as the list layout, plus view2.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_grid_item, parent, false);
            int missingId = R.id.actions;
            ImageView actions = (ImageView) pe.d_2.w(view, missingId);
            if(actions != null) {
                missingId = R.id.availableOffline;
                ImageView availableOffline = (ImageView) pe.d_2.w(view, missingId);
                if(availableOffline != null) {
                    ConstraintLayout binding = (ConstraintLayout)view;
                    missingId = R.id.horizontalLinearLayout;
                    LinearLayout horizontalLinearLayout = (LinearLayout) pe.d_2.w(view, missingId);
                    if(horizontalLinearLayout != null) {
                        missingId = R.id.icon;
                        ImageView icon = (ImageView) pe.d_2.w(view, missingId);
                        if(icon != null) {
                            missingId = R.id.lockStatus;
                            ImageView lockStatus = (ImageView) pe.d_2.w(view, missingId);
                            if(lockStatus != null) {
                                missingId = R.id.modified;
                                TextView modified = (TextView) pe.d_2.w(view, missingId);
                                if(modified != null) {
                                    missingId = R.id.name;
                                    TextView name = (TextView) pe.d_2.w(view, missingId);
                                    if(name != null) {
                                        missingId = R.id.needConnection;
                                        ImageView needConnection = (ImageView) pe.d_2.w(view, missingId);
                                        if(needConnection != null) {
                                            missingId = R.id.provider;
                                            TextView provider = (TextView) pe.d_2.w(view, missingId);
                                            if(provider != null) {
                                                missingId = R.id.recentStatus;
                                                ImageView recentStatus = (ImageView) pe.d_2.w(view, missingId);
                                                if(recentStatus != null) {
                                                    missingId = R.id.recentTimeAndDevice;
                                                    TextView recentTimeAndDevice = (TextView) pe.d_2.w(view, missingId);
                                                    if(recentTimeAndDevice != null) {
                                                        missingId = R.id.shared;
                                                        ImageView shared = (ImageView) pe.d_2.w(view, missingId);
                                                        if(shared != null) {
                                                            missingId = R.id.syncStatus;
                                                            ImageView syncStatus = (ImageView) pe.d_2.w(view, missingId);
                                                            if(syncStatus != null) {
                                                                missingId = R.id.thumbnail;
                                                                ImageView thumbnail = (ImageView) pe.d_2.w(view, missingId);
                                                                if(thumbnail != null) {
                                                                    missingId = R.id.view2;
                                                                    // view2 is only checked for presence and is not
                                                                    // stored.
                                                                    View view2 = pe.d_2.w(view, missingId);
                                                                    if(view2 != null) {
                                                                        // The grid binding gets 0 as its last argument, and
                                                                        // the thumbnail is again left out.
                                                                        ItemGridBinding itemBinding = new ItemGridBinding(binding, actions, availableOffline, icon, lockStatus, modified, name, needConnection, provider, recentStatus, recentTimeAndDevice, shared, syncStatus, 0);

                                                                        String currentUser = this.currentUser;
                                                                        List items = this.items;
                                                                        PreviewMode previewModeAllowed = this.previewMode;
                                                                        boolean isPreview = this.isPreview;
                                                                        SyncAnalyticsListener syncManager = this.syncManager;
                                                                        OfflineFileManager downloadManager = this.downloadManager;
                                                                        boolean isSelectionEnabled = this.isSelectable;
                                                                        // Built without the extra byte argument that the
                                                                        // list branch passes.
                                                                        return new GridCloudItemViewHolder(itemBinding, previewModeAllowed, isPreview, syncManager, downloadManager, isSelectionEnabled, currentUser, (Function1) fileCallback, (Function1) menuCallback, (Function2) selectionCallback, items);

                                                                    } else {
                                                                        missingId = R.id.view2;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.thumbnail;
                                                                }
                                                            } else {
                                                                missingId = R.id.syncStatus;
                                                            }
                                                        } else {
                                                            missingId = R.id.shared;
                                                        }
                                                    } else {
                                                        missingId = R.id.recentTimeAndDevice;
                                                    }
                                                } else {
                                                    missingId = R.id.recentStatus;
                                                }
                                            } else {
                                                missingId = R.id.provider;
                                            }
                                        } else {
                                            missingId = R.id.needConnection;
                                        }
                                    } else {
                                        missingId = R.id.name;
                                    }
                                } else {
                                    missingId = R.id.modified;
                                }
                            } else {
                                missingId = R.id.lockStatus;
                            }
                        }
                    } else {
                        missingId = R.id.horizontalLinearLayout;
                    }
                } else {
                    missingId = R.id.availableOffline;
                }
            } else {
                missingId = R.id.actions;
            }

            String message = view.getResources().getResourceName(missingId);
            message = "Missing required view with ID: ".concat(message);
            throw new NullPointerException(message);
        }
    }

    /**
     * Does the same as setItems but takes a raw List rather than the interface's typed one.
     */
    public void submitItems(List list) {
        p(list);
    }

    public void refreshItem(int position) {
        // Asks the adapter to redraw just this row; the position is not range-checked here.
        notifyItemChanged(position);
    }
}
