// Stand-in for the Dropbox SDK's DbxClientV2 under its renamed name: H is withPathRoot, b the
// auth() and c the files() namespace, each handing on to the real com.dropbox.core.v2.DbxClientV2.
package im;

import com.dropbox.core.v2.DbxClientV2;

public final class b_2 {
    public final DbxClientV2 client;
    /** auth() */
    public final ae.a_2 b;
    /** files() */
    public final ae.a_2 c;

    public b_2(DbxClientV2 client) {
        this.client = client;
        this.b = new ae.a_2(client.auth());
        this.c = new ae.a_2(client.files());
    }

    /** withPathRoot(pathRoot) */
    public final b_2 H(wd.b_2 pathRoot) {
        return new b_2(client.withPathRoot(pathRoot.pathRoot));
    }
}
