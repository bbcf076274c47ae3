/*
 * Checks the message, code, equality and text form of the two recent-file error types.
 */
package parts.cloud2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.cloud2.FailToGetRecentList;
import app.cloud2.InvalidRecentFile;
import org.junit.Test;

/** Recent-file errors: code 0, "RecentFile: " and a fixed prefix before the detail, told apart by type and detail. */
public class RecentFileErrorTest {
    @Test
    public void messageIsPrefixPlusDetail() {
        FailToGetRecentList error = new FailToGetRecentList("offline");
        assertEquals("RecentFile: Fail to get recent list. offline", error.getMessage());
        assertEquals(0, error.getCode());
        // With no detail the message still ends in the space that follows the prefix.
        assertEquals("RecentFile: Invalid recent file. ", new InvalidRecentFile().getMessage());
    }

    @Test
    public void equalityFollowsTypeAndDetail() {
        assertEquals(new FailToGetRecentList("x"), new FailToGetRecentList("x"));
        assertNotEquals(new FailToGetRecentList("x"), new FailToGetRecentList("y"));
        // The same detail under a different type is unequal, so equality does not come from the
        // message alone.
        assertNotEquals(new InvalidRecentFile("x"), new FailToGetRecentList("x"));
        // toString shows the type name and only the extraMsg detail.
        assertEquals("FailToGetRecentList(extraMsg=x)", new FailToGetRecentList("x").toString());
    }
}
