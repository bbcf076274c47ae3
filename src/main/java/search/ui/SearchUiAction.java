/*
 * Dispatches the search screen's UI callbacks by kind; each receives one value and returns a0_2.a.
 * Kind 0 writes a string into the search field, and kinds 1 to 6 update the banner, empty label,
 * results list, history visibility, loader and history list. Every other kind handles a tapped
 * result. The tap path reads dependencies from the fragment's SearchViewModel, hands one
 * ValueFlagEvent to its itemClickEvent, and then reports the tapped item to the parent fragment's
 * child FragmentManager.
 */
package search.ui;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ao.a0_2;

import bo.o_2;
import kotlin.collections.MapsKt;

import app.cloud2.ArgsEvent;
import app.cloud2.ExtendedCloudItem;
import app.cloud2.ItemDataState;
import app.cloud2.RefreshEvent;
import app.cloud2.ValueEvent;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import app.drawing.FileFragmentFactory;

import app.filebrowser.ErrorType;

import g5.h0_2;

import app.ui3.CloudItemUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchUiAction extends Lambda implements Function1 {
    public final int kind;
    public final BrowseFragment fragment;

    public SearchUiAction(BrowseFragment browseFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = browseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        a0_2 unit = a0_2.a;
        BrowseFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                EditText editText = fragment.getBinding().search;
                editText.setText(str);
                // Places the cursor after the last character, so typing continues at the end of
                // the inserted text.
                editText.setSelection(editText.getText().length());
                return unit;
            }
            case 1: {
                Integer num = (Integer) obj;
                // A null value leaves the banner untouched, including its current visibility. A
                // non-null value is used as a string resource ID, and the banner is made visible.
                if (num != null) {
                    int intValue = num.intValue();
                    TextView textView = fragment.getBinding().infoBanner;
                    textView.setVisibility(0);
                    textView.setText(intValue);
                }
                return unit;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                TextView textView = fragment.getBinding().empty;
                // 0 and 8 are View.VISIBLE and View.GONE, so false removes the label from layout
                // rather than only hiding it.
                textView.setVisibility(bool.booleanValue() ? 0 : 8);
                return unit;
            }
            case 3: {
                List<CloudStorageItem> list = (List) obj;
                h0_2 filesAdapter = fragment.filesAdapter;
                Iterable<CloudStorageItem> iterable = list;
                // Each CloudStorageItem is wrapped in a new ExtendedCloudItem with the other
                // constructor arguments fixed, keeping input order. The new list goes to
                // filesAdapter.p, and an empty input yields an empty list.
                ArrayList arrayList = new ArrayList(o_2.q0(iterable, 10));
                for (CloudStorageItem cloudStorageItem : iterable) {
                    arrayList.add(new ExtendedCloudItem(cloudStorageItem, null, null, false, 62));
                }
                filesAdapter.p(arrayList);
                return unit;
            }
            case 4: {
                Boolean bool = (Boolean) obj;
                RecyclerView recyclerView = fragment.getBinding().history;
                recyclerView.setVisibility(bool.booleanValue() ? 0 : 8);
                return unit;
            }
            case 5: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                if (booleanValue) {
                    fragment.getBinding().loader.showLoader();
                } else {
                    fragment.getBinding().loader.hideLoader();
                }
                return unit;
            }
            case 6: {
                h0_2 historyAdapter = fragment.historyAdapter;
                // Unlike kind 3, the list goes to the adapter as received, without wrapping.
                historyAdapter.p((List) obj);
                return unit;
            }
            default: {
                ExtendedCloudItem extendedCloudItem = (ExtendedCloudItem) obj;
                xo.j.j(fragment.getBinding().search);
                SearchViewModel viewModel = fragment.getViewModel();
                CloudStorageItem item = extendedCloudItem.cloudStorageItem;
                CloudStorage cloudStorage = viewModel.cloudStorage;
                androidx.lifecycle.k0_2 itemClickEvent = viewModel.itemClickEvent;
                // A folder yields ItemDataState when the first CloudItemUtils check is false or
                // its permissions allow listing. Only a folder failing both yields RefreshEvent.
                if (item.isFolder()) {
                    if (!CloudItemUtils.isNotAcad360Item(item) || CloudItemUtils.getPermissions(item, cloudStorage).getCanList()) {
                        itemClickEvent.m(new ValueFlagEvent(new ItemDataState(item)));
                    } else {
                        itemClickEvent.m(new ValueFlagEvent(new RefreshEvent()));
                    }
                } else {
                    // Files are tested in order: unsupported format, then missing download
                    // permission, then availability. The first test that applies decides the
                    // event, so an unsupported file reports that error even when the device is
                    // offline.
                    boolean isSupportedFormat = CloudItemUtils.isSupportedFormat(item);
                    java.util.Map emptyList = MapsKt.emptyMap();
                    if (!isSupportedFormat) {
                        itemClickEvent.m(new ValueFlagEvent(new ValueEvent(ErrorType.UNSUPPORTED_FILE_TYPE)));
                        AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                        boolean canModify = CloudItemUtils.canModify(item, cloudStorage);
                        analyticsReporter.reportOpenFileFailure(item, cloudStorage, 0L, "File type not supported", true, canModify, emptyList, false);
                    } else if (!CloudItemUtils.getPermissions(item, cloudStorage).getCanDownload()) {
                        itemClickEvent.m(new ValueFlagEvent(new RefreshEvent()));
                    } else if (viewModel.connectivityMonitor.connected || viewModel.downloadManager.hasOfflineVersion(item)) {
                        int findPosition = viewModel.recentFileManager.findPosition(item);
                        AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                        // The item is identified by the decimal form of its uid's hash. For
                        // example, uid 7 gives Long.hashCode 7 and the string "7".
                        AnalyticsReporter.reportOpenFileResult$default(analyticsReporter, false, true, String.valueOf(Long.hashCode(item.getUid())), findPosition, null, 96);
                        Bundle bundle = FileFragmentFactory.createFileArgsWithUri(item, true, null);
                        itemClickEvent.m(new ValueFlagEvent(new ArgsEvent(bundle)));
                    } else {
                        itemClickEvent.m(new ValueFlagEvent(new ValueEvent(ErrorType.OFFLINE)));
                        AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                        boolean canModify = CloudItemUtils.canModify(item, cloudStorage);
                        analyticsReporter.reportOpenFileFailure(item, cloudStorage, 0L, "File not available offline", true, canModify, emptyList, false);
                    }
                }
                // Tell the parent fragment which item was clicked
                FragmentManager childFragmentManager = fragment.requireParentFragment().getChildFragmentManager();
                ao.j[] pairs = new ao.j[1];
                CloudStorageItem clickedItem = extendedCloudItem.cloudStorageItem;
                pairs[0] = new ao.j("ITEM_KEY", clickedItem);
                // This runs after every branch above, including the error branches, so the parent
                // is told of each tap even when nothing opens.
                childFragmentManager.setFragmentResult("ITEM_CLICK_REQUEST_KEY", oj.a_2.f(pairs));
                return unit;
            }
        }
    }
}
