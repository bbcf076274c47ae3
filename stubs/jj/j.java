// Stand-in for the Drive v3 model class FileList under a short name; parsed by the real Google
// JSON client.
package jj;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class j extends GenericJson {
    @Key
    private List<i_2> files;
    @Key
    private String nextPageToken;

    /** getFiles */
    public List<i_2> p() {
        return files;
    }
}
