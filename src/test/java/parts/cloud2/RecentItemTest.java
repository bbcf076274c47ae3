/*
 * Checks ExtendedCloudItem.copy with several masks: a zero mask takes the new access time and
 * device, and each set bit keeps the source's value instead.
 */
package parts.cloud2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.cloud2.ConnectionState;
import app.cloud2.ExtendedCloudItem;
import org.junit.Test;

/** A recent item's copy: the mask keeps the source's access time (bit 2) and device (bit 0x10). */
public class RecentItemTest {
    @Test
    public void copyTakesNewTimeAndDeviceUnlessMasked() {
        ExtendedCloudItem source = new ExtendedCloudItem(OfflineStatesTest.item("a.dwg", 3, "BOX"), 100L,
                ConnectionState.PENDING, true, "Android", false);
        ExtendedCloudItem touched = ExtendedCloudItem.copy(source, 200L, "Tablet", 0);
        assertEquals(200L, touched.lastAccessTime);
        assertEquals("Tablet", touched.device);
        // The storage item is shared by reference, not copied, and the connection state carries
        // over whatever the mask.
        assertSame(source.cloudStorageItem, touched.cloudStorageItem);
        assertEquals(ConnectionState.PENDING, touched.recentFileStatus);
        // Mask 0x12 sets both bit 0x10 and bit 0x02, so the copy keeps time 100 and device Android
        // and equals the source.
        assertEquals(source, ExtendedCloudItem.copy(source, 200L, "Tablet", 0x12));
        assertEquals(100L, ExtendedCloudItem.copy(source, 200L, "Tablet", 2).lastAccessTime);
    }
}
