/*
 * Routes many unrelated callbacks through one class. Each instance holds an integer kind that
 * picks the branch to run, plus two captured values, owner and arg, which that branch casts to the
 * types it expects. The branches cover several jobs: tab titles and icons for palette tab strips,
 * purging and batch loading in an SQLite event store, building components with trace sections or
 * build metadata, and fragment results that launch moves or open files. Others handle billing
 * acknowledgement, logout, token and delete callbacks, window insets, and remote config fetch and
 * realtime connection handling. A caller must pair each kind with an owner and arg of the matching
 * types, or the casts throw ClassCastException. Methods without a kind switch ignore kind and use
 * owner and arg directly.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o1_2;
import androidx.lifecycle.ViewModelKt;

import coroutines.ContinuationFactory;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo;
import com.evrinex.autocadws.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import auth.TokenCallback;
import net.openid.appauth.AuthState;
import net.openid.appauth.TokenResponse;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import adapters.SettingsPagerAdapter;

import app.action.ActionContinuation;
import app.actions.PaletteTabsAdapter;
import app.actions.SettingsPaletteCompanion;
import app.actions.SettingsPaletteFragment;
import app.actions.SettingsPaletteKind;
import app.cad.command.XrefEntry;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.cloud2.DialogAction;
import cloud.MoveItemEvent;
import app.cloud2.ItemsAction;
import kotlinx.coroutines.CompletableDeferred;
import app.common.NumberField;
import app.drawing.EditorFragment;
import app.drawing.FileFragmentFactory;
import app.drawing.open.DrawingOpenContinuation;
import app.filebrowser.FolderFragment;
import app.filebrowser.FolderFragmentFactory;
import app.filebrowser.NewFileViewModel;
import app.main.FileManagerFragment;
import app.pricing.VerificationResult;
import app.ui3.CloudItemUtils;
import app.ui3.ViewPaddingState;
import app.xrefs.EventTracker;
import app.xrefs.XrefViewModel;
import app.xrefs.XrefsPaletteFragment;

import billing.BillingOutcome;

import com.google.firebase.components.ComponentFactory;
import components.ComponentSpec;

import config.ConfigCache;
import config.ConfigSnapshot;
import config.FetchHandler;
import config.FetchMetadata;
import config.RealtimeClient;

import com.google.firebase.components.ComponentContainer;

import androidx.appcompat.content.res.AppCompatResources;

import drops.DropReason;

import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Event;

import kotlin.jvm.functions.Function3;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.NoWhenBranchMatchedException;

import logging.Logger3;

import net.openid.appauth.AuthorizationException;

import priorities.DeliveryPriority;

import sync.GuardedSection;

import tabs.TabConfigurator;
import tabs.TabHandle;
import tabs.TabItemView;

import com.google.android.gms.tasks.Task;
import taskapi.TaskCompleteListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;

import com.google.android.gms.tasks.Tasks;

import transport.EventChannel;
import transport.EventRecord;

import upload.UploadCoordinator;

import versions.LibraryVersionEntry;
import versions.VersionExtractor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Shared callback adapter: {@code kind} selects which behaviour each callback runs,
 * {@code owner} and {@code arg} hold the values captured for it.
 */
public final class DispatchAdapter implements DatabaseFunction, ComponentFactory, Continuation, SuccessContinuation, TaskCompleteListener, OnFailureListener, TabConfigurator, o1_2, TokenCallback, OnApplyWindowInsetsListener, EventHandler, GuardedSection {

    /**
     * Branch selector for the methods that switch on it. A value that matches no case falls into
     * that method's default branch, so an unexpected kind runs the default code instead of
     * failing.
     */
    public final int kind;
    /**
     * First captured value, usually the object whose state the branch reads or changes. Its real
     * type depends on both kind and the method being called.
     */
    public final Object owner;
    /**
     * Second captured value used next to owner, such as an SQL string, a date, a map, a task or a
     * padding state.
     */
    public final Object arg;

    /**
     * Stores the three values unchanged. Nothing checks that kind, owner and arg match a branch
     * until a callback runs.
     */
    public DispatchAdapter(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Sets the label of tab i, and in the default branch also its icon. Kind 10 looks up the
     * settings palette kind at position i: ordinal 0 gives the drafting title, ordinal 1 the
     * preferences title, and any other ordinal throws NoWhenBranchMatchedException before the tab
     * is touched.
     */
    @Override
    public void updateTab(TabHandle tabView, int i) {
        switch (kind) {
            case 10: {
                Fragment settingsPaletteFragment = (SettingsPaletteFragment) owner;
                PaletteTabsAdapter palettesAdapter = (PaletteTabsAdapter) arg;
                SettingsPaletteCompanion settingsPaletteCompanion = SettingsPaletteFragment.Companion;
                int ordinal = ((SettingsPaletteKind) palettesAdapter.palettes.get(i)).ordinal();
                int titleRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    titleRes = R.string.settings_palette_preferences_title;
                } else {
                    titleRes = R.string.settings_palette_drafting_title;
                }
                String tabText = settingsPaletteFragment.getString(titleRes);
                // TextUtils.isEmpty(null) is always true, so the content description is set
                // whenever the title text is non-empty.
                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(tabText)) {
                    tabView.view.setContentDescription(tabText);
                }
                // The text is stored on the handle first; update() then redraws the tab view, but
                // only when a view is already attached.
                tabView.text = tabText;
                TabItemView tabItemView = tabView.view;
                if (tabItemView != null) {
                    tabItemView.update();
                }
                return;
            }
            default: {
                // Other kinds treat owner as the editor's palette pager adapter. Position i
                // indexes its items list, whose entries must be PaletteType values, and arg
                // supplies the fragment that resolves the string resources.
                SettingsPagerAdapter settingsPagerAdapter = (SettingsPagerAdapter) owner;
                Fragment editorFragment = (EditorFragment) arg;
                EditorFragment.Companion fileFragmentFactory = EditorFragment.Companion;
                ArrayList items = settingsPagerAdapter.items;
                int paletteIcon = ((PaletteType) items.get(i)).getIconRes();
                View baseController = tabView.parent;
                // The icon drawable needs the parent's context, so a tab that is not attached is
                // rejected before any of its state changes.
                if (baseController == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                tabView.icon = AppCompatResources.getDrawable(baseController.getContext(), paletteIcon);
                TabLayout tabLayout = tabView.parent;
                // Centered or auto-mode layouts size their tabs from content, so an icon change
                // asks for a relayout only in those modes.
                if (tabLayout.getTabGravity() == TabLayout.GRAVITY_CENTER || tabLayout.getTabMode() == TabLayout.MODE_AUTO) {
                    tabLayout.requestLayout();
                }
                TabItemView tabItemView = tabView.view;
                if (tabItemView != null) {
                    tabItemView.update();
                }
                int titleRes;
                // Maps each of the eight palette types to a title by ordinal. For example, ordinal
                // 3 picks the layers title and ordinal 7 the console title; ordinal 8 or higher
                // throws.
                switch (((PaletteType) items.get(i)).ordinal()) {
                    case 0:
                        titleRes = R.string.titlePaletteProperties;
                        break;
                    case 1:
                        titleRes = R.string.tracesPaletteTitle;
                        break;
                    case 2:
                        titleRes = R.string.titlePaletteViews;
                        break;
                    case 3:
                        titleRes = R.string.layersPalleteTitle;
                        break;
                    case 4:
                        titleRes = R.string.titlePaletteBlocks;
                        break;
                    case 5:
                        titleRes = R.string.titlePaletteXrefsCompat;
                        break;
                    case 6:
                        titleRes = R.string.settings_palette_title;
                        break;
                    case 7:
                        titleRes = R.string.consolePaletteTitle;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String tabText = editorFragment.getString(titleRes);
                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(tabText)) {
                    tabView.view.setContentDescription(tabText);
                }
                tabView.text = tabText;
                TabItemView currentTabContainer = tabView.view;
                if (currentTabContainer != null) {
                    currentTabContainer.update();
                }
                return;
            }
        }
    }

    /**
     * Runs against the SQLite database passed in as object. Kind 0 purges events that hit the
     * attempt limit; every other kind loads one batch of events with their metadata and returns it
     * as a mutable list.
     */
    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0: {
                EventStore eventStore = (EventStore) owner;
                String backfillMetadataProcessedFlags = (String) arg;
                SQLiteDatabase database = (SQLiteDatabase) object;
                eventStore.getClass();
                // arg holds an SQL statement that runs first, before failed events are counted and
                // deleted.
                database.compileStatement(backfillMetadataProcessedFlags).execute();
                // Counts, per transport, the events whose attempt count reached 16. The count must
                // come before the delete below, or the drops could no longer be recorded.
                Cursor cursorOfFailedEvents = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= " + 16 + " GROUP BY transport_name", null);
                try {
                    while (cursorOfFailedEvents.moveToNext()) {
                        // Column 0 is the count and column 1 the transport name, in the order the
                        // query selects them.
                        eventStore.recordDropped(cursorOfFailedEvents.getInt(0), DropReason.MAX_RETRIES_REACHED, cursorOfFailedEvents.getString(1));
                    }
                } finally {
                    cursorOfFailedEvents.close();
                }
                // Clean up events that won't sync.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= " + 16).execute();
                // This branch only has side effects, so it returns null.
                return null;
            }
            default: {
                EventStore eventStore = (EventStore) owner;
                EventChannel channel = (EventChannel) arg;
                SQLiteDatabase database = (SQLiteDatabase) object;
                StoreConfig config = eventStore.config;
                // Fills the batch from the channel's own priority first, then tops it up from the
                // other priorities in enum order until loadBatchSize is reached. Example: with a
                // size of 100 and 70 loaded, the next priority may add up to 30; once remaining
                // reaches 0, the loop stops.
                ArrayList list = eventStore.loadEvents(database, channel, config.loadBatchSize);
                for (DeliveryPriority priority : DeliveryPriority.values()) {
                    if (priority != channel.priority) {
                        int remaining = config.loadBatchSize - list.size();
                        if (remaining <= 0) {
                            break;
                        }
                        list.addAll(eventStore.loadEvents(database, channel.withPriority(priority), remaining));
                    }
                }
                HashMap hashMap = new HashMap<>();
                // Builds an IN clause from the loaded ids. For example, ids 4, 7 and 9 give
                // event_id IN (4,7,9); a comma follows every id except the last.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i2 = 0; i2 < list.size(); i2++) {
                    sb.append(((StoredEvent) list.get(i2)).id);
                    if (i2 < list.size() - 1) {
                        sb.append(',');
                    }
                }
                StringBuilder selection = sb.append(')');
                Cursor cursorQuery = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
                try {
                    while (cursorQuery.moveToNext()) {
                        long eventId = cursorQuery.getLong(0);
                        // Groups the metadata name and value pairs into one set per event id,
                        // creating the set on first sight of that id.
                        Set set = (Set) hashMap.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            hashMap.put(eventId, set);
                        }
                        set.add(new FileExtensions(cursorQuery.getString(1), cursorQuery.getString(2)));
                    }
                } finally {
                    cursorQuery.close();
                }
                // Each event that has metadata rows is replaced in place by a copy whose record
                // carries those pairs. Events without rows keep their original record.
                ListIterator listIterator = list.listIterator();
                while (listIterator.hasNext()) {
                    StoredEvent storedEvent = (StoredEvent) listIterator.next();
                    long eventId = storedEvent.id;
                    if (!hashMap.containsKey(eventId)) {
                        continue;
                    }
                    EventRecord.Builder recordBuilder = storedEvent.record.toBuilder();
                    for (FileExtensions fileExtensions : (Set<FileExtensions>) hashMap.get(eventId)) {
                        recordBuilder.addMetadata(fileExtensions.name, fileExtensions.value);
                    }
                    EventChannel eventChannel = storedEvent.channel;
                    EventRecord record = recordBuilder.build();
                    // set replaces the element at the iterator's current position, so the list
                    // keeps its order and size.
                    listIterator.set(new StoredEvent(eventId, eventChannel, record));
                }
                return list;
            }
        }
    }

    /**
     * Builds a component from the container. Kind 2 returns a library version entry named by arg,
     * with a value derived from the app context according to the extractor's own kind. Other kinds
     * run owner's factory inside a trace section named by arg.
     */
    @Override
    public Object create(ComponentContainer resources) {
        switch (kind) {
            case 2: {
                String buildInfoFactory = (String) arg;
                VersionExtractor versionExtractor = (VersionExtractor) owner;
                Context context = (Context) resources.get(Context.class);
                // Starts as an empty string, so any case that finds nothing still returns an
                // entry, with an empty value.
                Object str = "";
                switch (versionExtractor.kind) {
                    case 22:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        } else {
                            break;
                        }
                    case 23:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    // Device types are checked in a fixed order and the first match wins; a device
                    // that reports both television and watch features is reported as tv.
                    case 24:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        }
                        break;
                    // Any other extractor kind reports the installer package name with spaces and
                    // slashes turned into underscores, so "a b/c" becomes "a_b_c". A null
                    // installer leaves the value empty.
                    default:
                        String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackage != null) {
                            str = installerPackage.replace(' ', '_').replace('/', '_');
                            break;
                        } else {
                            break;
                        }
                }
                return new LibraryVersionEntry(buildInfoFactory, (String) str);
            }
            default: {
                String sectionName = (String) arg;
                ComponentSpec componentSpec = (ComponentSpec) owner;
                // endSection runs in finally, so the trace section closes even when the factory
                // throws and begin and end calls stay paired.
                try {
                    Trace.beginSection(sectionName);
                    return componentSpec.factory.create(resources);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Completes the deferred in owner with the result of acknowledging a purchase. A non-zero
     * response code gives a failure that carries the debug message. Code 0 copies each field of
     * the subscription info in arg into a successful verification result.
     */
    public void onAcknowledgeResult(BillingOutcome billingResult) {
        CompletableDeferred resultJob = (CompletableDeferred) owner;
        SubscriptionInfo subscriptionInfo = (SubscriptionInfo) arg;
        Intrinsics.checkNotNullParameter(subscriptionInfo, "$subscriptionInfo");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i = billingResult.responseCode;
        String str = billingResult.debugMessage;
        Intrinsics.checkNotNullExpressionValue(str, "getDebugMessage(...)");
        Logger3.forest.log("acknowledgePurchase: " + i + " " + str);
        // Only response code 0 counts as success. For example, code 7 completes with "Verification
        // error: " followed by the debug message.
        if (i != 0) {
            resultJob.complete(new app.result.Result.Failure(new IllegalStateException("Verification error: " + str)));
            return;
        }
        boolean authorized = subscriptionInfo.isAuthorized();
        Date startDate = subscriptionInfo.getStartDate();
        Date expiryDate = subscriptionInfo.getExpiryDate();
        Date recheckDate = subscriptionInfo.getRecheckDate();
        com.evrinex.autocad.services.entitlements.model.SubscriptionType grantType = subscriptionInfo.getGrantType();
        boolean isTrial = subscriptionInfo.isTrial();
        boolean isEduAccount = subscriptionInfo.isEduAccount();
        boolean isLegacySubscriber = subscriptionInfo.isLegacySubscriber();
        boolean isMobileStoreSubscriber = subscriptionInfo.isMobileStoreSubscriber();
        List<com.evrinex.autocad.services.entitlements.model.Subscription> subscriptions = subscriptionInfo.getSubscriptions();
        List<String> features = subscriptionInfo.getFeatures();
        resultJob.complete(new app.result.Result.Success(new VerificationResult(authorized, startDate, expiryDate, recheckDate, grantType, isTrial, isEduAccount, isLegacySubscriber, isMobileStoreSubscriber, subscriptions, features)));
    }

    /**
     * Sends each event to owner, then to arg, in that order. If the first handler throws, the
     * second one is not called.
     */
    @Override
    public void handle(Event payload) {
        EventHandler first = (EventHandler) owner;
        EventHandler second = (EventHandler) arg;
        first.handle(payload);
        second.handle(payload);
    }

    /**
     * Runs as a guarded section. Kind 19 deletes the given events by row id; every other kind
     * records invalid-payload drops for each key in a map.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 19: {
                UploadCoordinator uploadCoordinator = (UploadCoordinator) owner;
                Iterable events = (Iterable) arg;
                EventStore eventStore = (EventStore) (PersistentEventStore) uploadCoordinator.eventStore;
                eventStore.getClass();
                // An empty iterable skips the delete, so no statement is built with an empty id
                // list.
                if (events.iterator().hasNext()) {
                    String concat = "DELETE FROM events WHERE _id in " + EventStore.toIdList(events);
                    eventStore.getDatabase().compileStatement(concat).execute();
                }
                return null;
            }
            default: {
                UploadCoordinator uploadCoordinator = (UploadCoordinator) owner;
                // arg maps each key to a drop count. Every entry is recorded as dropped with the
                // invalid payload reason; for example, a value of 3 records three drops under that
                // key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) arg).entrySet()) {
                    HealthMetricsStore metricsStore = (HealthMetricsStore) uploadCoordinator.metricsStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((EventStore) metricsStore).recordDropped(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
            }
        }
    }

    /**
     * Handles a fragment result bundle. Every branch reads the destination folder from
     * DESTINATION_FOLDER_KEY, and owner and arg carry the screen and the fragment the result
     * belongs to.
     */
    @Override
    public void f(Bundle bundle0, String str) {
        switch (kind) {
            case 11: {
                DialogAction appScreen0 = (DialogAction) owner;
                XrefsPaletteFragment xrefsPaletteFragment = (XrefsPaletteFragment) arg;
                Intrinsics.checkNotNullParameter(appScreen0, "$screen");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Parcelable parcelable;
                // API 33 and later use the typed getParcelable overload; older releases use the
                // untyped one.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = bundle0.getParcelable("DESTINATION_FOLDER_KEY", Parcelable.class);
                } else {
                    parcelable = bundle0.getParcelable("DESTINATION_FOLDER_KEY");
                    if (parcelable == null) {
                        parcelable = null;
                    }
                }
                CloudStorageItem destinationItem = (CloudStorageItem) parcelable;
                // Without a destination in the bundle, nothing happens in this branch.
                if (destinationItem != null) {
                    ItemsAction itemsAction = (ItemsAction) appScreen0;
                    List items = itemsAction.items;
                    // Acts only when the action's item list is present and contains the
                    // destination's normalized name.
                    if (items != null && items.contains(CloudItemUtils.getNormalizedName(destinationItem))) {
                        // A recursive action needs only the selected item. The other path also
                        // needs a selected xref entry, and if either is missing nothing is
                        // launched.
                        if (itemsAction.recursive) {
                            EventTracker xrefsCompanion = XrefsPaletteFragment.Companion;
                            XrefViewModel xrefViewModel = xrefsPaletteFragment.getViewModel();
                            CloudStorageItem cloudStorageItem = xrefViewModel.selectedItem;
                            if (cloudStorageItem != null) {
                                ContinuationFactory.launch(ViewModelKt.getViewModelScope(xrefViewModel), null, 0, new ActionContinuation(xrefViewModel, destinationItem, cloudStorageItem, null, 22), 3);
                            }
                        } else {
                            EventTracker xrefsCompanion = XrefsPaletteFragment.Companion;
                            XrefViewModel xrefViewModel = xrefsPaletteFragment.getViewModel();
                            CloudStorageItem cloudStorageItem = xrefViewModel.selectedItem;
                            if (cloudStorageItem != null) {
                                XrefEntry xrefEntry = xrefViewModel.selectedRef;
                                if (xrefEntry != null) {
                                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(xrefViewModel), null, 0,
                                            new androidx.lifecycle.ActionJob(xrefViewModel, xrefEntry, cloudStorageItem, destinationItem, null, 20), 3);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 14: {
                Fragment appFragment0 = (FileManagerFragment) owner;
                DialogAction appScreen1 = (DialogAction) arg;
                Intrinsics.checkNotNullParameter(appScreen1, "$screen");
                Intrinsics.checkNotNullParameter(str, "requestKey");
                Parcelable destinationFolder = bundle0.getParcelable("DESTINATION_FOLDER_KEY");
                // Here the destination is required, so a missing key fails the null check instead
                // of being skipped.
                Intrinsics.checkNotNull(destinationFolder);
                CloudStorageItem cloudStorageItem = (CloudStorageItem) destinationFolder;
                FragmentManager fragmentManager0 = appFragment0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager0, "getChildFragmentManager(...)");
                androidx.fragment.app.a_2 fragmentTransaction0 = new androidx.fragment.app.a_2(fragmentManager0);
                EditorFragment.Companion fileFragmentFactory = EditorFragment.Companion;
                Uri uri = ((ItemsAction) appScreen1).uri;
                fileFragmentFactory.getClass();
                // The new editor fragment is built from the destination folder together with the
                // uri carried by the action in arg.
                EditorFragment editorNewFilePromise1 = FileFragmentFactory.newFragment(FileFragmentFactory.createFileArgsWithUri(cloudStorageItem, false, uri));
                fragmentTransaction0.k();
                fragmentTransaction0.g(R.id.fileManagerContent, editorNewFilePromise1, "CanvasActivity", 1);
                fragmentTransaction0.c("CanvasActivity");
                fragmentTransaction0.e(false);
                return;
            }
            default: {
                // Any other kind needs a destination folder as well. It then moves the event's item
                // into that folder in the view model's scope.
                FolderFragment folderFragment0 = (FolderFragment) owner;
                DialogAction appScreen2 = (DialogAction) arg;
                Intrinsics.checkNotNullParameter(appScreen2, "$screen");
                Intrinsics.checkNotNullParameter(str, "requestKey");
                Parcelable destinationFolder2 = bundle0.getParcelable("DESTINATION_FOLDER_KEY");
                Intrinsics.checkNotNull(destinationFolder2);
                CloudStorageItem destinationFolder3 = (CloudStorageItem) destinationFolder2;
                FolderFragmentFactory folderCompanion = FolderFragment.Companion;
                NewFileViewModel newFileViewModel0 = folderFragment0.getViewModel();
                // Both the item to move and the destination folder are handed to the coroutine
                // launched in the view model's scope.
                CloudStorageItem cloudStorageItem2 = ((MoveItemEvent) appScreen2).item;
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(newFileViewModel0), null, 0, new DrawingOpenContinuation(newFileViewModel0, cloudStorageItem2, destinationFolder3, null, 3), 3);
                return;
            }
        }
    }

    /**
     * Despite the name, passes both the token response and the exception, together with the
     * captured auth state, to the shared token exchange handler, which sorts out success from
     * failure.
     */
    @Override
    public void onAuthorizationFailed(TokenResponse tokenResult, AuthorizationException authorizationException0) {
        AcadAuth.handleTokenExchangeResult((AuthState) owner, (AcadAuth) arg, tokenResult, authorizationException0);
    }

    /**
     * Reports a failed delete through the provider's shared error handler, with the caller's
     * callback from owner.
     */
    @Override
    public void onFailure(Exception exception0) {
        GDriveProvider.onDeleteError((Callback0) owner, (GDriveProvider) arg, exception0);
    }

    /**
     * A successful task gives the captured map to the callback. A failed task gives its exception
     * in wrapped form instead.
     */
    @Override
    public void onLogoutResult(Task task) {
        Authenticator.LogoutCallback signOutProvider1 = (Authenticator.LogoutCallback) owner;
        Map gSignInInfo = (Map) arg;
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            signOutProvider1.onLogoutComplete(gSignInInfo);
            return;
        } else {
            Exception exception0 = task.getException();
            // Uses an IllegalStateException when the task reports no exception, so the wrapper
            // always receives a non-null throwable.
            Exception throwable = exception0 == null ? new IllegalStateException() : exception0;
            signOutProvider1.onLogoutComplete(NumberField.wrapException(throwable));
            return;
        }
    }

    /**
     * Lets the Function3 in owner apply padding from the insets using the saved padding state. The
     * insets are returned unchanged, so they are not consumed here.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Lambda insetsHandler = (Lambda) owner;
        ViewPaddingState paddingState = (ViewPaddingState) arg;
        Intrinsics.checkNotNullParameter(view, "v");
        ((Function3) insetsHandler).invoke(view, insets, paddingState);
        return insets;
    }

    /**
     * Runs after a prior task succeeds. Under the cache's lock it caches a completed task holding
     * the snapshot, then returns another completed task with the same snapshot.
     */
    @Override
    public Task then(Object o) {
        ConfigCache configCache = (ConfigCache) owner;
        ConfigSnapshot snapshot = (ConfigSnapshot) arg;
        Void unused = (Void) o;
        synchronized (configCache) {
            configCache.cachedTask = Tasks.forResult(snapshot);
        }
        return Tasks.forResult(snapshot);
    }

    /**
     * Sets the same three fields as the first constructor, but takes the arguments in the order
     * arg, owner, kind.
     */
    public DispatchAdapter(String arg, Object owner, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
    }

    /**
     * Builds the insets listener. It sets kind to 16, but onApplyWindowInsets never reads kind.
     */
    public DispatchAdapter(Function3 insetsHandler, ViewPaddingState paddingState) {
        kind = 16;
        owner = (Lambda) insetsHandler;
        arg = paddingState;
    }

    /**
     * Kind 6 records the fetch outcome and passes the task on. Kind 7 chains a retrying fetch.
     * Every other kind runs one realtime connection attempt. Any throwable is rethrown through
     * sneakyThrow, so checked exceptions escape without being declared.
     */
    @Override
    public Object then(Task task) {
        try {
            switch (kind) {
                case 6: {
                    FetchHandler fetchHandler = (FetchHandler) owner;
                    Date date0 = (Date) arg;
                    fetchHandler.getClass();
                    // Success stores status -1 and the fetch time from arg. A throttled failure
                    // stores 2 and any other failure 1, and both leave the last fetch time
                    // unchanged. A failed task with no exception writes nothing.
                    if (task.isSuccessful()) {
                        FetchMetadata fetchMetadata = fetchHandler.metadata;
                        synchronized (fetchMetadata.lock) {
                            // Status and time go into one preferences edit, made while the
                            // metadata lock is held.
                            fetchMetadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date0.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                                FetchMetadata fetchMetadata = fetchHandler.metadata;
                                synchronized (fetchMetadata.lock) {
                                    fetchMetadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                FetchMetadata fetchMetadata = fetchHandler.metadata;
                                synchronized (fetchMetadata.lock) {
                                    fetchMetadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return task;
                }
                case 7:
                    // Hands the completed task, 0L and the map in arg to fetchWithRetry, and
                    // returns whatever it returns.
                    return ((FetchHandler) owner).fetchWithRetry(task, 0L, (HashMap) arg);
                default: {
                    RealtimeClient realtimeClient = (RealtimeClient) owner;
                    Task connectionTask = (Task) arg;
                    Integer responseCode = null;
                    HttpURLConnection connection = null;
                    try {
                        // A failed connection task becomes an IOException. The catch logs it, and
                        // because responseCode is still null, the finally then records a failed
                        // connection and retries.
                        if (!connectionTask.isSuccessful()) {
                            Exception exception2 = connectionTask.getException();
                            throw new IOException(exception2);
                        }
                        synchronized (realtimeClient) {
                            // connectionRunning stays true only while an attempt is in progress;
                            // the finally clears it under the same lock.
                            realtimeClient.connectionRunning = true;
                        }
                        connection = (HttpURLConnection) connectionTask.getResult();
                        int status = connection.getResponseCode();
                        responseCode = status;
                        // Only status 200 resets the retry budget to 8, clears the backoff and
                        // starts listening on the stream. listen() runs before the finally closes
                        // the connection.
                        if (status == 200) {
                            synchronized (realtimeClient) {
                                realtimeClient.retriesRemaining = 8;
                            }
                            realtimeClient.metadata.setBackoff(0, FetchMetadata.NO_BACKOFF);
                            realtimeClient.openListener(connection).listen();
                        }
                    } catch (IOException ioException) {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ioException);
                    } finally {
                        // Always release the stream, then either schedule a retry or report the failure.
                        RealtimeClient.closeConnection(connection);
                        synchronized (realtimeClient) {
                            realtimeClient.connectionRunning = false;
                        }
                        // No status at all, or a retryable one, counts as a failed connection and
                        // is stamped with the current time.
                        boolean shouldRecordFetchTime = responseCode == null || RealtimeClient.isRetryableStatus(responseCode);
                        if (shouldRecordFetchTime) {
                            realtimeClient.clock.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            realtimeClient.recordFailedConnection(new Date(currentTimeMillis));
                        }
                        // Non-retryable statuses other than 200 go to handleServerError, and a 403
                        // reads the error body as its message. Every other outcome, including 200
                        // after the stream ends, schedules a retry.
                        if (!shouldRecordFetchTime && responseCode != 200) {
                            String errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                            String message = responseCode == 403 ? RealtimeClient.readErrorBody(connection.getErrorStream()) : errorMessage;
                            int intValue = responseCode;
                            new FirebaseRemoteConfigServerException(intValue, message, FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR);
                            realtimeClient.handleServerError();
                        } else {
                            realtimeClient.retryConnection();
                        }
                    }
                    // The result is always a completed task with a null value; failures are
                    // handled through the retry and error paths above.
                    return Tasks.forResult(null);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, passes out
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
