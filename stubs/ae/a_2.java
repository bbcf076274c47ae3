// Stand-in for the Dropbox SDK's DbxUserFilesRequests and DbxUserAuthRequests under one renamed
// name: a is its raw client, a(path) getMetadata, b(from, to) moveV2 and c tokenRevoke, each
// handing on to the real requests object it was built on.
package ae;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.auth.DbxUserAuthRequests;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.RelocationResult;

public final class a_2 {
    public final DbxUserFilesRequests files;
    /** The raw client the inlined route calls go through. */
    public final ud.a_2 a;
    public final DbxUserAuthRequests auth;

    public a_2(DbxUserFilesRequests files) {
        this.files = files;
        this.a = new ud.a_2(files);
        this.auth = null;
    }

    public a_2(DbxUserAuthRequests auth) {
        this.files = null;
        this.a = null;
        this.auth = auth;
    }

    /** tokenRevoke() */
    public final void c() throws DbxException {
        auth.tokenRevoke();
    }

    /** getMetadata(path) */
    public final Metadata a(String path) throws DbxException {
        return files.getMetadata(path);
    }

    /** moveV2(fromPath, toPath) */
    public final RelocationResult b(String fromPath, String toPath) throws DbxException {
        return files.moveV2(fromPath, toPath);
    }
}
