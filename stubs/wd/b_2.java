// Stand-in for the Dropbox SDK's PathRoot under its renamed name: a(id) is PathRoot.root(id),
// handing on to the real com.dropbox.core.v2.common.PathRoot.
package wd;

import com.dropbox.core.v2.common.PathRoot;

public final class b_2 {
    public final PathRoot pathRoot;

    private b_2(PathRoot pathRoot) {
        this.pathRoot = pathRoot;
    }

    /** PathRoot.root(namespaceId) */
    public static b_2 a(String namespaceId) {
        return new b_2(PathRoot.root(namespaceId));
    }
}
