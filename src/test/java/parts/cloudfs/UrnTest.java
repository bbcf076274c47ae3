/*
 * Checks how URN splits a string. A full match fills scheme, nid, nss and the r and q components,
 * and a query after the nss stays in the r component. A string that doesn't match leaves every
 * part null.
 */
package parts.cloudfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrinex.autocad.crosscloudfs.forge.internal.URN;

import org.junit.Test;

/** URN splits a Forge item URN into its parts through the Kotlin Regex it was pointed at. */
public class UrnTest {

    @Test
    public void splitsSchemeNidNssAndComponents() {
        // The r component ends at the slash and the q component at the hash.
        URN urn = new URN("urn:a:b:c/d#e");
        assertEquals("urn", urn.getScheme());
        assertEquals("a", urn.getNid());
        assertEquals("b", urn.getNss());
        assertEquals("c", urn.getCompR());
        assertEquals("d", urn.getCompQ());
        assertEquals("urn:a:b:c/d#e", urn.getUrnString());
    }

    @Test
    public void forgeItemUrnKeepsQueryInCompR() {
        URN urn = new URN("URN:adsk.wipprod:fs.file:vf.Q2x?version=3");
        // The scheme keeps its case as written.
        assertEquals("URN", urn.getScheme());
        assertEquals("adsk.wipprod", urn.getNid());
        assertEquals("fs.file", urn.getNss());
        assertEquals("vf.Q2x?version=3", urn.getCompR());
    }

    @Test
    public void noMatchLeavesPartsNull() {
        URN urn = new URN("https://example.invalid/item");
        assertNull(urn.getScheme());
        assertNull(urn.getNid());
        assertNull(urn.getNss());
        assertNull(urn.getCompR());
        assertNull(urn.getFragment());
    }
}
