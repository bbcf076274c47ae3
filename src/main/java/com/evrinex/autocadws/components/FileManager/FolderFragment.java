/*
 * Shows one folder's entries as an auto-fit grid or a single-column list, filled by a CursorLoader
 * over storage rows whose cursor is given to both adapters. loadFolder stores the folder, can
 * start a FolderSync, clears the adapters and restarts the loader. onCreateLoader builds the query
 * from that folder, and onLoadFinished passes the cursor to bindCursor, which chooses among the
 * intro screen, the empty view, the loading animation and the normal list. The host activity must
 * implement FolderFragmentEventListener; buttons and item view holders forward clicks to it.
 * FolderSync.instance is shared: the fragment registers itself there through a weak reference and
 * reads syncingFolderIds to tell a still-loading folder from an empty one.
 */
package com.evrinex.autocadws.components.FileManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvavex.services.model.entities.BaseEntity;
import com.lanvavex.services.model.entities.FileEntity;
import com.lanvavex.services.model.entities.FolderEntity;
import com.lanvavex.services.model.entities.StorageEntity;
import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.CadAnalytics;
import com.evrinex.autocadws.view.customViews.CountdownStripView;

import f.a.a.a.b.w1.LoginManager;
import f.a.a.a.f.AccountPrefs;
import f.a.a.e.h.FolderSync;
import f.a.a.e.h.SyncCallbacks;
import f.a.a.i.AppUtils;
import f.a.a.j.b.BaseCursorAdapter;
import f.a.a.j.b.EntityViewHolder;
import f.a.a.j.b.FileGridViewHolder;
import f.a.a.j.b.FileListViewHolder;
import f.a.a.j.b.FolderGridViewHolder;
import f.a.a.j.b.FolderListViewHolder;
import f.a.a.j.b.TypedCursorAdapter;
import f.a.a.j.b.ViewHolderFactory;
import f.a.c.Analytics;
import f.d.b.AnalyticsSession;
import f.n.b.u;

import i0.b0.t;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Also serves as the swipe-to-refresh listener, the sync listener (onLoadFailed) and the loader
 * callbacks, so one object receives every event that changes what the grid shows.
 */
public class FolderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SyncCallbacks.Listener, LoaderManager.LoaderCallbacks {

    /**
     * Injected in onAttach; onViewCreated reads the "cpu_communication" flag and link from it, so
     * it must be set before the view is built.
     */
    public LoginManager remoteConfig;
    /**
     * Injected in onAttach; its settings.analyticsEnabled decides whether the CPU banner load is
     * also tracked as an analytics event.
     */
    public AccountPrefs cpuBannerController;
    public GridView fileGrid;
    public SwipeRefreshLayout refreshLayout;
    public TextView cpuBanner;
    public View introScreen;
    public View sampleFilesView;
    public TextView newFileButton;
    /**
     * Both adapters receive the same cursor in bindCursor, so switching display type only swaps
     * which one is attached and needs no reload.
     */
    public BaseCursorAdapter listAdapter, gridAdapter;
    /**
     * 1 means grid, any other value means single-column list; stored in preferences under
     * "display_type" and read back with default 1.
     */
    public int displayType;
    public int gridItemMinWidth;
    public int bottomSpacing;
    public int gridSpacing;
    public SharedPreferences preferences;
    /**
     * The folder being shown; onCreateLoader and bindCursor dereference it, so it must be set
     * through loadFolder before the loader runs.
     */
    public FolderEntity folder;
    /**
     * Set by showIntroScreen when a samples-folder row exists; the sample files button passes
     * whatever value it holds at click time.
     */
    public FolderEntity samplesFolder;
    public FolderFragmentEventListener eventListener;
    public boolean isRefreshing;
    public EmptyView emptyView;
    public LoadingView loadingView;
    public CountdownStripView trialBanner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //noinspection ConstantConditions
        ((AutocadApplication) requireActivity().getApplication()).getAppComponent().fileManagerComponent().injector.inject(this);

        // A host that does not implement the listener fails at attach time with a RuntimeException
        // naming the context, not later at the first click.
        if (context instanceof FolderFragmentEventListener) {
            eventListener = (FolderFragmentEventListener) context;
        } else {
            throw new RuntimeException(context.toString()
                                               + " must implement FolderFragmentEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FolderSync folderSync = FolderSync.instance;
        Context context = getContext();
        // The application context is stored rather than the activity, and the listener is a
        // WeakReference, so the shared FolderSync singleton does not keep this fragment or its
        // activity alive.
        folderSync.context = context.getApplicationContext();
        folderSync.listener = new WeakReference<>(this);

        gridItemMinWidth = getResources().getDimensionPixelSize(R.dimen.grid_item_min_width);
        bottomSpacing = getResources().getDimensionPixelSize(R.dimen.bottom_spacing);
        gridSpacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        preferences = getActivity().getSharedPreferences("folder_preferences",
                                                         Context.MODE_PRIVATE);
        // Defaults to 1, so the first launch shows the grid.
        displayType = preferences.getInt("display_type", 1);

        // List holders are keyed 0 for files and 1 for folders, and "type" is passed to the
        // adapter as the cursor column name.
        listAdapter = new TypedCursorAdapter(getActivity(), new ViewHolderFactory() {
            @Override
            public SparseArray<EntityViewHolder> createViewHolders() {
                SparseArray<EntityViewHolder> viewHolders = new SparseArray<>();
                viewHolders.put(0, new FileListViewHolder(getContext(), eventListener));
                viewHolders.put(1, new FolderListViewHolder(getContext(), eventListener));
                return viewHolders;
            }
        }, "type");

        // Same keys as the list adapter, with grid-styled holders; both factories share
        // eventListener, so clicks reach the same host.
        gridAdapter = new TypedCursorAdapter(getActivity(), new ViewHolderFactory() {
            @Override
            public SparseArray<EntityViewHolder> createViewHolders() {
                SparseArray<EntityViewHolder> viewHolders = new SparseArray<>();
                viewHolders.put(0, new FileGridViewHolder(getContext(), eventListener));
                viewHolders.put(1, new FolderGridViewHolder(getContext(), eventListener));
                return viewHolders;
            }
        }, "type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.folder_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep a reference to the detached activity.
        eventListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsSession.refresh();
        // Days are compared as whole days. For example, an expiration on day 105 and today being
        // day 100 give daysLeft 5; the day of expiry gives 0, and a past expiry gives a negative
        // value that hides the banner.
        int daysLeft = AppUtils.toDays(AnalyticsSession.userInfo.subscriptionExpiration)
                - AppUtils.toDays(System.currentTimeMillis());
        // The banner also needs a trial account and the banner's own "show_banner" preference,
        // which defaults to true.
        if (AnalyticsSession.isTrial() && daysLeft >= 0
                && trialBanner.preferences.getBoolean("show_banner", true)) {
            // Only values above 1 use the counting label, so both 1 and 0 use the last-day label.
            String message = daysLeft > 1
                    ? trialBanner.getResources().getString(R.string.fileManagerTrialBannerLabel, String.valueOf(daysLeft))
                    : trialBanner.getResources().getString(R.string.fileManagerTrialBannerLastDayLabel);
            SpannableString messageText = new SpannableString(message);
            SpannableString buttonText = new SpannableString(trialBanner.getResources()
                    .getString(R.string.fileManagerTrialBannerButton));
            // Only the button text is underlined; TextUtils.concat keeps each part's spans, so the
            // message part stays plain.
            buttonText.setSpan(new UnderlineSpan(), 0, buttonText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            trialBanner.messageView.setText(TextUtils.concat(messageText, " ", buttonText));
            trialBanner.setVisibility(View.VISIBLE);
        } else {
            trialBanner.setVisibility(View.GONE);
        }
        // Called on every resume because the pro status read from AnalyticsSession (refreshed just
        // above) can change while the fragment is paused.
        updateNewFileButton();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The refresh flag, first visible position and current folder are stored so the folder can
        // be reloaded after recreation; FolderEntity must be Serializable for this.
        outState.putBoolean("is_refreshing", isRefreshing);
        outState.putInt("position", fileGrid.getFirstVisiblePosition());
        outState.putSerializable("folder_entity", folder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.swipeContainer);
        refreshLayout.setColorSchemeResources(R.color.c389FD5);
        refreshLayout.setOnRefreshListener(this);

        fileGrid = view.findViewById(R.id.fileList);
        emptyView = view.findViewById(R.id.emptyView);
        loadingView = view.findViewById(R.id.loadingView);
        trialBanner = view.findViewById(R.id.banner);
        cpuBanner = view.findViewById(R.id.cpuBanner);
        View banner = view.findViewById(R.id.bannerContainer);
        introScreen = view.findViewById(R.id.introScreen);

        View addExternal = view.findViewById(R.id.externalConnect);
        newFileButton = view.findViewById(R.id.newFile);
        View fromStorage = view.findViewById(R.id.fromStorage);
        sampleFilesView = view.findViewById(R.id.sampleFiles);

        // The CPU banner appears only on devices that report no 64-bit ABI and only when the
        // remote flag "cpu_communication" is true.
        if (Build.SUPPORTED_64_BIT_ABIS.length == 0
                && remoteConfig.firebaseRemoteConfig.getBoolean("cpu_communication")) {
            // LinkMovementMethod makes the URLSpan added below respond to taps; without it the
            // link text would be inert.
            cpuBanner.setMovementMethod(LinkMovementMethod.getInstance());
            banner.setVisibility(View.VISIBLE);
            // The grid is laid out below the banner container so the banner does not cover the
            // first row.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) fileGrid.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.bannerContainer);

            String link = getString(R.string.learnMore);
            SpannableString spannableLink = new SpannableString(link);
            // The "learn more" text is wrapped entirely in a URLSpan whose target comes from
            // remote config, then appended after the banner text and a space.
            String url = remoteConfig.firebaseRemoteConfig.getString("cpu_communication_link");
            URLSpan urlSpan = new URLSpan(url);
            spannableLink.setSpan(urlSpan, 0, spannableLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            String bannerTxt = getString(R.string.cpu_banner);
            SpannableStringBuilder textSpanBuilder = new SpannableStringBuilder(bannerTxt);
            textSpanBuilder.append(" ").append(spannableLink);
            cpuBanner.setText(textSpanBuilder);
            ((ViewGroup) trialBanner.getParent()).removeView(trialBanner);

            // The banner load is reported only once per process
            AccountPrefs bannerController = cpuBannerController;
            // The flag is set even when analytics is off, so the system event also fires at most
            // once per process.
            if (!AccountPrefs.cpuBannerLoadReported) {
                CadAnalytics.reportSystemEvent(R.string.event_key_operation_cpu_banner_load, null);
                // The named tracking event is sent only when the user's analytics setting allows
                // it; the system event above is not gated.
                if (bannerController.settings.analyticsEnabled) {
                    Map event = new HashMap<>();
                    event.put("name", "32_bit_end_support_banner_load");
                    Analytics.tracker.track(event);
                }
                AccountPrefs.cpuBannerLoadReported = true;
            }
        }

        // Each click handler reads eventListener when clicked, so these work only while the
        // fragment is attached.
        addExternal.setOnClickListener(v -> eventListener.onExternalConnectClick());

        newFileButton.setOnClickListener(v -> {
            eventListener.onNewFileClick();
            CadAnalytics.startWorkingNewFilesButtonClick();
        });

        fromStorage.setOnClickListener(v -> {
            eventListener.onEmailAttachmentClick();
            CadAnalytics.startWorkingEmailAttachmentButtonClick();
        });

        // Opens the samples folder found by the last showIntroScreen call.
        sampleFilesView.setOnClickListener(v -> {
            eventListener.onFolderClick(samplesFolder);
            CadAnalytics.startWorkingSamplesButtonClick();
        });

        // setDisplayType also writes the preference and attaches the matching adapter, so the grid
        // is configured before any data arrives.
        updateNewFileButton();
        setDisplayType(displayType);

        fileGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {

                // The top of the first child is used to detect the exact top. For example, after
                // scrolling by 10 px it is -10 and refresh is disabled, even though
                // firstVisibleItem is still 0.
                int firstItemOffset = (view != null && view.getChildCount() != 0)
                        ? view.getChildAt(0).getTop() : 0;

                // Pull-to-refresh is allowed only at the very top of the list and only while the
                // intro screen is not showing, matching showIntroScreen, which disables refresh.
                refreshLayout.setEnabled(firstVisibleItem == 0
                                                 && firstItemOffset >= 0
                                                 && (introScreen == null
                        || !introScreen.isShown()));
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                u imageLoader = u.d();
                // Message 12 while idle or touch-scrolling, 11 otherwise, both for the image loader tag
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                        Handler handler = imageLoader.f_4.i;
                        handler.sendMessage(handler.obtainMessage(12, "image_loader_tag"));
                        break;
                    }
                    default: {
                        Handler handler = imageLoader.f_4.i;
                        handler.sendMessage(handler.obtainMessage(11, "image_loader_tag"));
                    }
                }
            }
        });

        fileGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Forward the click to the item view
                view.performClick();
            }
        });

        // Only restored state triggers a load here, without syncing; on a fresh creation the host
        // must call loadFolder itself.
        if (savedInstanceState != null) {
            folder = (FolderEntity) savedInstanceState.getSerializable("folder_entity");
            isRefreshing = savedInstanceState.getBoolean("is_refreshing");
            loadFolder(folder, false);
        }
    }

    @Override
    public void onRefresh() {
        // When t.E0 returns true the current folder is synced; otherwise the spinner is stopped at
        // once and an offline message is shown, since no sync will end it.
        if (t.E0(getContext())) {
            FolderSync.instance.sync(folder);
        } else {
            refreshLayout.setRefreshing(false);
            Toast.makeText(getContext(),
                           getString(R.string.offlineSwipeAction),
                           Toast.LENGTH_LONG).show();
        }
    }

    /**
     * May run before the view exists; then only the folder is stored and the loader restarted, and
     * onViewCreated configures the grid later.
     */
    public void loadFolder(FolderEntity folder, boolean sync) {
        this.folder = folder;

        if (sync) {
            FolderSync.instance.sync(folder);
        }

        if (fileGrid != null) {
            // The adapter is detached and both cursors cleared before reattaching, so rows from
            // the previous folder are not shown while the new query runs.
            fileGrid.setAdapter(null);
            gridAdapter.changeCursor(null);
            listAdapter.changeCursor(null);

            fileGrid.setAdapter(
                    displayType == 1
                            ? gridAdapter : listAdapter);
        }

        // restartLoader discards the previous loader, so onCreateLoader builds a new query for the
        // new folder.
        getLoaderManager().restartLoader(R.id.loader_main, null, this);
    }

    /**
     * A non-null cursor with at least one row shows content, unless the root has only samples; a
     * null or empty cursor shows loading, intro or the empty view. Both adapters get the cursor at
     * the end in every case.
     */
    public void bindCursor(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
            boolean empty = false;
            // In the root, rows do not count as content by themselves: the root is treated as
            // empty when it has no non-sample file and no folder other than the samples folder at
            // parent 0. For example, a root holding only the samples folder shows the intro
            // screen.
            if (folder.isRoot()) {
                Cursor docFiles = getActivity().getContentResolver().query(FileEntity.CONTENT_URI,
                                                                           new String[]{
                                                                                   "is_sample"},
                                                                           "is_sample = ? AND parent = ?",
                                                                           new String[]{"0", "0"},
                                                                           null);

                Cursor docFolders = getActivity().getContentResolver().query(FolderEntity.CONTENT_URI,
                                                                             new String[]{
                                                                                     "type"},
                                                                             "type != ? AND parent = ?",
                                                                             new String[]{"SAMPLES_FOLDER",
                                                                                          "0"},
                                                                             null);
                // Either query having a row is enough for the root to count as non-empty.
                if (docFiles.moveToFirst() || docFolders.moveToFirst()) {
                    empty = false;
                } else {
                    empty = true;
                }
                docFiles.close();
                docFolders.close();
            }
            if (empty) {
                showIntroScreen();
            } else {
                loadingView.hideLoading();
                emptyView.setVisibility(View.GONE);
                introScreen.setVisibility(View.GONE);
                eventListener.setIntroVisible(false);
                refreshLayout.setEnabled(true);
                if (folder.isRoot()) {
                    eventListener.onRootShown();
                }
            }

            // The user counts as connected to cloud storage when any EXTERNAL_FOLDER row sits at
            // parent 0; this is reported on every non-empty load.
            Cursor externalFolders = getActivity().getContentResolver().query(FolderEntity.CONTENT_URI,
                                                                              new String[]{
                                                                                      "type"},
                                                                              "type = ? AND parent = ?",
                                                                              new String[]{"EXTERNAL_FOLDER",
                                                                                           "0"},
                                                                              null);
            boolean connected = externalFolders.moveToFirst();
            externalFolders.close();
            CadAnalytics.setConnectedToCloudUserStatusSuperAndUserProperty(connected);
            // Reports the number of rows in the loaded cursor.
            CadAnalytics.fileSystemScreenLoad(cursor.getCount());
        } else {
            // An empty result while this folder's id is in syncingFolderIds shows the loading
            // animation, since rows may still arrive; otherwise the root shows the intro screen
            // and other folders show the empty view.
            if (FolderSync.instance.syncingFolderIds.contains(folder.id)) {
                loadingView.setVisibility(View.VISIBLE);
                ((AnimationDrawable) loadingView.getBackground()).start();
                emptyView.setVisibility(View.GONE);
                introScreen.setVisibility(View.GONE);
                eventListener.setIntroVisible(false);
                refreshLayout.setEnabled(true);
            } else if (folder.isRoot()) {
                showIntroScreen();
            } else {
                loadingView.hideLoading();
                emptyView.setEntity(folder);
                emptyView.setVisibility(View.VISIBLE);
                introScreen.setVisibility(View.GONE);
                eventListener.setIntroVisible(false);
                refreshLayout.setEnabled(true);
            }
        }

        // Both adapters get the same cursor so either can be attached by setDisplayType without a
        // reload.
        listAdapter.changeCursor(cursor);
        gridAdapter.changeCursor(cursor);
    }

    /**
     * Type 1 gives auto-fit columns of gridItemMinWidth with gridSpacing as padding and spacing;
     * any other type gives one column with no side padding. Both keep bottomSpacing at the bottom.
     */
    public void setDisplayType(int type) {
        displayType = type;

        // Written with apply, so the choice survives restarts and is read back in onCreate.
        preferences.edit().putInt("display_type", type).apply();

        int padding = 0;

        if (type == 1) {
            padding = gridSpacing;
            fileGrid.setColumnWidth(gridItemMinWidth);
            fileGrid.setNumColumns(GridView.AUTO_FIT);
        } else {
            fileGrid.setNumColumns(1);
        }

        fileGrid.smoothScrollBy(0, 0);
        fileGrid.setPadding(padding, padding, padding, bottomSpacing);
        fileGrid.setVerticalSpacing(padding);
        fileGrid.setHorizontalSpacing(padding);
        // Uses the same rule as loadFolder (1 selects the grid adapter) so the two never disagree.
        fileGrid.setAdapter(type == 1 ? gridAdapter : listAdapter);
    }

    /**
     * Non-pro users get a disabled button with a pro-only label and grey text; pro users get the
     * normal label in the accent colour.
     */
    public final void updateNewFileButton() {
        newFileButton.setEnabled(AnalyticsSession.isPro());
        newFileButton.setText(AnalyticsSession.isPro() ? R.string.proNewDrawingLabel
                                      : R.string.proOnlyNewDrawing);
        newFileButton.setTextColor(AnalyticsSession.isPro() ?
                                           ContextCompat.getColor(getActivity(), R.color.c389FD5)
                                           : ContextCompat.getColor(getActivity(), R.color.cAAAAAA));
    }

    /**
     * Hides loading and the empty view, tells the host the intro is visible and disables
     * pull-to-refresh, which the scroll listener also honours.
     */
    public final void showIntroScreen() {
        loadingView.hideLoading();
        introScreen.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        eventListener.setIntroVisible(true);
        refreshLayout.setEnabled(false);
        // The samples folder is looked up by type alone, in any parent; the first row becomes
        // samplesFolder and makes the sample files button visible.
        Cursor folders = getActivity().getContentResolver().query(FolderEntity.CONTENT_URI,
                                                                  null,
                                                                  "type = ?",
                                                                  new String[]{"SAMPLES_FOLDER"},
                                                                  null);
        if (folders != null && folders.moveToFirst()) {
            samplesFolder = BaseEntity.createFromCursor(FolderEntity.class, folders);
            sampleFilesView.setVisibility(View.VISIBLE);
        } else {
            sampleFilesView.setVisibility(View.GONE);
        }
        if (folders != null) {
            folders.close();
        }
        // Reported on every call, including each reload of an empty root.
        CadAnalytics.startWorkingScreenLoad();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // All loading goes through bindCursor, so the view state always follows the latest cursor.
        bindCursor((Cursor) data);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The recent pseudo-folder selects rows with is_recent = 1, newest last_modified first.
        // Any other folder selects rows whose parent equals its id (for example "42"), ordered by
        // display_order descending and then by name ignoring case.
        return new CursorLoader(getActivity(),
                                StorageEntity.CONTENT_URI,
                                null,
                                folder.isRecent()
                                        ? "is_recent = ?"
                                        : "parent = ?",
                                folder.isRecent()
                                        ? new String[]{"1"}
                                        : new String[]{String.valueOf(folder.id)},
                                folder.isRecent()
                                        ? "last_modified DESC"
                                        :
                                        "display_order DESC, storage_name COLLATE NOCASE");
    }

    @Override
    public void onLoadFailed(String error) {
        // A failed sync only stops the spinner; the cursor already shown is kept.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Releases both adapters' hold on the cursor that the loader is resetting.
        listAdapter.changeCursor(null);
        gridAdapter.changeCursor(null);
    }

    /**
     * Implemented by the host activity; the view holders created in onCreate also receive it, so
     * item clicks arrive through the same interface as the buttons here.
     */
    public interface FolderFragmentEventListener {
        void onNewFileClick();

        void onFolderClick(FolderEntity folderEntity);

        void onFileClick(FileEntity fileEntity);

        void onStorageClick(StorageEntity storageEntity);

        void onExternalConnectClick();

        void onRootShown();

        void onEmailAttachmentClick();

        void setIntroVisible(boolean visible);
    }
}
