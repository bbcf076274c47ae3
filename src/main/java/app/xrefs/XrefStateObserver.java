/*
 * Observes xref list updates and per-xref state changes for the Xrefs palette and mirrors them
 * into the view. Kind 0 takes the entry list and either shows the empty-state layout or submits
 * the list to the XrefAdapter. Kind 1 takes a single XrefState, updates the adapter's bindings map
 * keyed by display name and refreshes the affected rows. The first time each state is seen, it
 * adds the state to the view model's loadedFiles, may report load analytics and shows an info-bar
 * message. The two constructors differ only in argument order, which fixes the kind.
 */
package app.xrefs;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;
import app.cad.command.XrefEntry;
import app.ui3.CloudItemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * invoke() returns Unit.INSTANCE on every path, including null or ignored input.
 */
public final class XrefStateObserver extends Lambda implements Function1 {
    public final int kind;
    public final XrefsPaletteFragment fragment;
    /**
     * Both kinds use this adapter: kind 0 for submitList, kind 1 for its bindings map and row
     * refreshes.
     */
    public final XrefAdapter presenter;

    /**
     * Fragment-first order builds the list observer, kind 0.
     */
    public XrefStateObserver(XrefsPaletteFragment xrefsPaletteFragment, XrefAdapter xrefAdapter) {
        super(1);
        this.kind = 0;
        this.fragment = xrefsPaletteFragment;
        this.presenter = xrefAdapter;
    }

    /**
     * Adapter-first order builds the state observer, kind 1.
     */
    public XrefStateObserver(XrefAdapter xrefAdapter, XrefsPaletteFragment xrefsPaletteFragment) {
        super(1);
        this.kind = 1;
        this.presenter = xrefAdapter;
        this.fragment = xrefsPaletteFragment;
    }

    @Override
    public final Object invoke(Object xrefStateEntry) {
        Unit unit = Unit.INSTANCE;
        XrefsPaletteFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                List entityStateList = (List) xrefStateEntry;
                Intrinsics.checkNotNull(entityStateList);
                // Lists with fewer than two entries count as empty: for example a single-entry
                // list shows the empty layout, and the adapter keeps whatever list it had before.
                if (entityStateList.size() < 2) {
                    XrefsPaletteFragmentCompanion companion = XrefsPaletteFragment.Companion;
                    fragment.getBinding().emptyStateLayout.setVisibility(0);
                } else {
                    XrefsPaletteFragmentCompanion companion2 = XrefsPaletteFragment.Companion;
                    fragment.getBinding().emptyStateLayout.setVisibility(8);
                    XrefAdapter xrefAdapter = this.presenter;
                    xrefAdapter.submitList(entityStateList);
                }
                return unit;
            default:
                // Any kind other than 0 lands here; a null state is ignored.
                XrefState xrefState = (XrefState) xrefStateEntry;
                if (xrefState != null) {
                    XrefAdapter xrefAdapter2 = this.presenter;
                    LinkedHashMap bindings = xrefAdapter2.bindings;
                    // The adapter's hostState is updated before the bindings check, even when no
                    // binding matches.
                    xrefAdapter2.hostState = xrefState;
                    boolean z = xrefState instanceof XrefAction;
                    if (z) {
                        // Bindings are keyed by the xref source's displayName; if no binding has
                        // that name, nothing is refreshed.
                        String str = ((XrefAction) xrefState).source.displayName;
                        ActionEntry actionEntry = (ActionEntry) xrefAdapter2.bindings.get(str);
                        // The row is only updated and redrawn when the stored action differs from
                        // the new state, so a repeated identical state causes no redraw.
                        if (!Intrinsics.areEqual(actionEntry != null ? actionEntry.action : null, xrefState)) {
                            ActionEntry actionEntry2 = (ActionEntry) xrefAdapter2.bindings.get(str);
                            if (actionEntry2 != null) {
                                actionEntry2.action = xrefState;
                            }
                            ActionEntry actionEntry3 = (ActionEntry) xrefAdapter2.bindings.get(str);
                            if (actionEntry3 != null) {
                                xrefAdapter2.notifyItemChanged(actionEntry3.actionId);
                            }
                        }
                    } else {
                        // Drop entries that are still waiting to be opened once a non-action state arrives
                        Iterator it = new HashMap(xrefAdapter2.bindings).entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            if (((ActionEntry) entry.getValue()).action instanceof OpenXrefAction) {
                                bindings.remove(entry.getKey());
                                // The removed entry's actionId is still read from the copy, so the
                                // row it occupied is redrawn after removal.
                                xrefAdapter2.notifyItemChanged(((ActionEntry) entry.getValue()).actionId);
                            }
                        }
                    }
                    XrefsPaletteFragmentCompanion companion3 = XrefsPaletteFragment.Companion;
                    XrefViewModel viewModel = fragment.getViewModel();
                    ArrayList arrayList = viewModel.loadedFiles;
                    // loadedFiles uses equals, so a state already recorded skips the analytics and
                    // the info-bar message.
                    if (!arrayList.contains(xrefState)) {
                        arrayList.add(xrefState);
                        CloudStorageItem cloudStorageItem = viewModel.selectedItem;
                        if (cloudStorageItem != null) {
                            AnalyticsReporter analyticsReporter = viewModel.analytics;
                            CloudStorage cloudStorage = viewModel.cloudStorage;
                            AccountStore accountStore = analyticsReporter.accountManager;
                            Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
                            // Load analytics is reported only when a file is selected and the
                            // state is a RemoveXrefAction or DetachPathAction.
                            if (z && ((xrefState instanceof RemoveXrefAction) || (xrefState instanceof DetachPathAction))) {
                                XrefEntry xrefEntry = ((XrefAction) xrefState).source;
                                // The result of mo.j.K on the xref file is upper-cased with
                                // Locale.ROOT, so the format value does not change with the device
                                // locale.
                                String normalizedName = mo.j.K(xrefEntry.file);
                                Locale ROOT = Locale.ROOT;
                                Intrinsics.checkNotNullExpressionValue(ROOT, "ROOT");
                                String upperCase = normalizedName.toUpperCase(ROOT);
                                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                                Object obj = xrefEntry.xrefSize;
                                if (obj == null) {
                                    // A missing xref size is reported as "Unknown" rather than
                                    // left null.
                                    obj = "Unknown";
                                }
                                Pair eventParam = new Pair("File Id", cloudStorageItem.getRemoteId());
                                String latestOfflineVersionId = CloudItemUtils.getLatestOfflineVersionId(cloudStorageItem, cloudStorage);
                                // A missing offline version id is sent as an empty string.
                                Pair eventParam2 = new Pair("File Version Id", latestOfflineVersionId != null ? latestOfflineVersionId : "");
                                String normalizedName2 = CloudItemUtils.getNormalizedName(cloudStorageItem);
                                Map properties = MapsKt.mutableMapOf(new Pair[]{eventParam, eventParam2, new Pair("File Format", normalizedName2), new Pair("Opened From", CloudItemUtils.getInternalLabel(cloudStorageItem, accountStore)), new Pair("Opened From Url", "Internal"), new Pair("File Origin", CloudItemUtils.getOriginTag(cloudStorageItem)), new Pair("Origin Platform", CloudItemUtils.getPlatform(cloudStorageItem)), new Pair("File Size", cloudStorageItem.getSize()), new Pair("Source", CloudItemUtils.getProviderLabel(cloudStorageItem, accountStore)), new Pair("Canvas Type", "Fabric"), new Pair("Resolve Type", "Automatic"), new Pair("Xref Format", upperCase), new Pair("Xref Size", obj)});
                                // DetachPathAction is reported as a failure with Error Type "Xref
                                // Missing"; RemoveXrefAction is reported as a success without an
                                // error type.
                                boolean failed = xrefState instanceof DetachPathAction;
                                AnalyticsEnums.operationStatus operationstatus = failed ? AnalyticsEnums.operationStatus.fail : AnalyticsEnums.operationStatus.success;
                                if (failed) {
                                    properties.put("Error Type", "Xref Missing");
                                }
                                analyticsReporter.reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_xref_load, operationstatus, properties);
                            }
                        }
                        // When the resolver's suppressMessages flag is set, states are still
                        // recorded and reported but no message is shown.
                        if (!viewModel.resolver.suppressMessages) {
                            InfoBarMessageManager infoBarMessageManager = viewModel.infoBarManager;
                            infoBarMessageManager.getClass();
                            if (xrefState instanceof OpenXrefAction) {
                                // Only the locating message carries the xref file name; the other
                                // three messages pass null. States of any other type show nothing.
                                InfoBarMessageManager.showMessage(infoBarMessageManager, MessageType.LOCATING_XREF, ((OpenXrefAction) xrefState).source.file.getName(), null, 4);
                            } else if (xrefState instanceof ReadyState) {
                                InfoBarMessageManager.showMessage(infoBarMessageManager, MessageType.RESOLVED_XREFS, null, null, 6);
                            } else if (xrefState instanceof ConnectToCloudState) {
                                InfoBarMessageManager.showMessage(infoBarMessageManager, MessageType.CONNECT_TO_CLOUD, null, null, 6);
                            } else if (xrefState instanceof XrefNoAction) {
                                InfoBarMessageManager.showMessage(infoBarMessageManager, MessageType.MISSING_XREF_FILES, null, null, 6);
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
