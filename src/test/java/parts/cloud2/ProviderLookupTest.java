package parts.cloud2;

import static org.junit.Assert.assertEquals;

import app.cloud2.AccountCredentials;
import app.cloud2.ProviderTypes;
import org.junit.Test;

/** Which provider an item belongs to, from the provider name it carries; unknown names count as local files. */
public class ProviderLookupTest {
    @Test
    public void providerNameMatchesIgnoringCase() {
        assertEquals(AccountCredentials.GDRIVE, ProviderTypes.fromProviderType("GDrive"));
        assertEquals(AccountCredentials.ACAD, ProviderTypes.fromProviderType("acad360"));
        assertEquals(AccountCredentials.DROPBBOX, ProviderTypes.fromProviderType("DROPBOX"));
    }

    @Test
    public void unknownOrEmptyNameIsLocal() {
        assertEquals(AccountCredentials.LOCALFILE, ProviderTypes.fromProviderType("Nowhere"));
        assertEquals(AccountCredentials.LOCALFILE, ProviderTypes.fromProviderType(""));
    }
}
