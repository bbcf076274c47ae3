// Stand-in for the Drive v3 model class RevisionList under a short name; parsed by the real Google
// JSON client.
package jj;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class q_2 extends GenericJson {
    @Key
    private List<p_2> revisions;
    @Key
    private String nextPageToken;

    /** getRevisions */
    public List<p_2> s() {
        return revisions;
    }
}
