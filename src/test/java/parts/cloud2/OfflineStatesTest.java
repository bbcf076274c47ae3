/*
 * Tests how offline-list entries order and compare, and how ProviderTypeFilter decides for each
 * item. SyncState constants and ItemSyncState wrappers both expose getSortKey from OfflineState,
 * so one comparator on that key puts the sync states first and the items after them. The item
 * helper builds storage items that differ only in name, uid and provider type, which are the only
 * things these checks vary.
 */
package parts.cloud2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.cloud2.ItemSyncState;
import app.cloud2.OfflineState;
import app.cloud2.ProviderTypeFilter;
import app.cloud2.SyncState;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;

/** The offline list's entries and the provider filter over storage items. */
public class OfflineStatesTest {
    static final Metadata META = new Metadata();

    static CloudStorageItem item(String name, long uid, String providerType) {
        // Every other argument is fixed and every item shares one Metadata, so equality below
        // turns on name, uid and provider type.
        return new CloudStorageItem(name, 0L, false, 10L, uid, providerType, "mapping", "r" + uid, true, META);
    }

    @Test
    public void syncStatesSortBeforeItemsInTheirOwnOrder() {
        List<OfflineState> states = new ArrayList<>(Arrays.asList(
                new ItemSyncState(item("b.dwg", 7, "GDRIVE")), SyncState.STARTED,
                new ItemSyncState(item("a.dwg", 3, "GDRIVE")), SyncState.FAILED, SyncState.NOT_STARTED));
        // The list mixes sync states and items in no particular order, so only the sort key
        // decides the result.
        states.sort(Comparator.comparingLong(OfflineState::getSortKey));
        assertEquals(SyncState.NOT_STARTED, states.get(0));
        assertEquals(SyncState.FAILED, states.get(1));
        assertEquals(SyncState.STARTED, states.get(2));
        // Item entries sort by their storage item's uid: a.dwg with uid 3 comes before b.dwg with
        // uid 7, though b.dwg came first in the list.
        assertEquals(3L, states.get(3).getSortKey());
        assertEquals(7L, states.get(4).getSortKey());
    }

    @Test
    public void syncStateFlagsAndItemEquality() {
        assertTrue(SyncState.NOT_STARTED.isSyncing());
        assertTrue(SyncState.STARTED.isCached());
        assertTrue(SyncState.FAILED.isFailed());
        // A SyncState built from a code with no named constant, here 9, counts as failed and not
        // as syncing.
        assertTrue(new SyncState(9).isFailed());
        assertFalse(new SyncState(9).isSyncing());
        assertEquals(new ItemSyncState(item("a.dwg", 3, "BOX")), new ItemSyncState(item("a.dwg", 3, "BOX")));
        // The same name and provider with a different uid, 3 against 4, makes the entries unequal.
        assertNotEquals(new ItemSyncState(item("a.dwg", 3, "BOX")), new ItemSyncState(item("a.dwg", 4, "BOX")));
    }

    @Test
    public void providerFilterDropsOnlyTheExcludedKinds() {
        // The flags (true, false, true) drop share links and local files but keep recent files;
        // the last filter, (false, true, false), drops recent files instead.
        ProviderTypeFilter noShareLinksNoLocal = new ProviderTypeFilter(true, false, true);
        assertEquals(Boolean.FALSE, noShareLinksNoLocal.invoke(item("s", 1, "SHARE_LINK")));
        assertEquals(Boolean.TRUE, noShareLinksNoLocal.invoke(item("r", 2, "RECENT_FILE")));
        assertEquals(Boolean.FALSE, noShareLinksNoLocal.invoke(item("l", 3, "LOCAL_FILE")));
        // A provider kind that no flag covers, such as DROPBOX, passes the filter.
        assertEquals(Boolean.TRUE, noShareLinksNoLocal.invoke(item("d", 4, "DROPBOX")));
        assertEquals(Boolean.FALSE, new ProviderTypeFilter(false, true, false).invoke(item("r", 2, "RECENT_FILE")));
    }
}
