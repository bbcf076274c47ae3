package factories;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.json.JsonReadException;
import com.dropbox.core.oauth.DbxCredential;
import com.dropbox.core.v2.DbxClientV2;
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider;

import java.util.Map;

import im.b_2;

/**
 * Builds the Dropbox client of a connection from the credential its sign-in stored (account_data,
 * the credential in its JSON form). Answers null when the connection holds no readable credential.
 */
public final class ClientFactory {

    private ClientFactory() {
    }

    public static b_2 createClient(Map<String, String> connectionData, DbxRequestConfig requestConfig) {
        String accountData = connectionData.get(DropboxProvider.CONNECTION_DATA_CREDENTIALS);
        if (accountData == null) {
            return null;
        }
        try {
            DbxCredential credential = DbxCredential.Reader.readFully(accountData);
            return new b_2(new DbxClientV2(requestConfig, credential));
        } catch (JsonReadException e) {
            return null;
        }
    }
}
