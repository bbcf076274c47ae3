/*
 * Runs one Dropbox call for an account when invoked, chosen by kind. Kind 0 creates a folder
 * through the create_folder_v2 route. Any other kind calls files.b with an existing path and a
 * target built by swapping that path's last segment for the new name. Both branches first take the
 * files handle from the c field of what client.H returns for the account id. The constructor only
 * stores arguments, so nothing touches the network until invoke runs, on whatever thread the
 * caller uses.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.CreateFolderErrorException;

import com.dropbox.core.LocalizedText;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateFolderTask extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke: 0 creates a folder, and any other value takes the last-segment
     * replacement branch.
     */
    public final int kind;
    public final im.b_2 client;
    public final String accountId;
    public final String parentPath;
    public final String name;

    public CreateFolderTask(im.b_2 client, String accountId, String parentPath, String name, int kind) {
        super(0);
        this.kind = kind;
        this.client = client;
        this.accountId = accountId;
        this.parentPath = parentPath;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            String name = this.name;
            String parentPath = this.parentPath;
            String accountId = this.accountId;
            im.b_2 client = this.client;
            switch (kind) {
                case 0:
                    {
                        ae.a_2 files = (ae.a_2) client.H(wd.b_2.a(accountId)).c;
                        // The parts are joined with a single slash, so "/docs" and "new" give
                        // "/docs/new".
                        String path = parentPath + "/" + name;
                        yd.c_2 createFolderArg = new yd.c_2(path, false);
                        try {
                            if (false) {
                                throw (DbxWrappedException) null;
                            }
                            ud.a_2 rawClient = files.a;
                            return (com.dropbox.core.v2.files.CreateFolderResult) rawClient.g("api.dropboxapi.com", "2/files/create_folder_v2", createFolderArg, yd.a_2.d,
                                    yd.a_2.e, yd.d_2.c);
                        } catch (DbxWrappedException ex) {
                            // The SDK's wrapped error becomes the route-specific
                            // CreateFolderErrorException, keeping the request id, user message and
                            // error value, so callers can catch a typed error.
                            com.dropbox.core.v2.files.CreateFolderError error = (com.dropbox.core.v2.files.CreateFolderError) ex.getErrorValue();
                            LocalizedText userMessage = ex.getUserMessage();
                            throw new CreateFolderErrorException("2/files/create_folder_v2", ex.getRequestId(), userMessage, error);
                        }
                    }
                default:
                    {
                        ae.a_2 files = (ae.a_2) client.H(wd.b_2.a(accountId)).c;
                        // Replace the last path segment with the new name
                        int lastSlash = parentPath.lastIndexOf("/");
                        String target;
                        // Without any slash the target is the original path unchanged, and name is
                        // not used.
                        if (lastSlash == -1) {
                            target = parentPath;
                        } else {
                            int start = 1 + lastSlash;
                            int length = parentPath.length();
                            if (length < start) {
                                String message = "End index (" + length + ") is less than start index (" + start + ").";
                                throw new IndexOutOfBoundsException(message);
                            }
                            // Worked example: parentPath "/a/b.dwg" and name "c.dwg" give
                            // lastSlash 2 and start 3, so the prefix "/a/" plus name yields
                            // "/a/c.dwg". The final append, from length to length, adds nothing.
                            target = new StringBuilder().append(parentPath, 0, start).append((CharSequence) name)
                                    .append(parentPath, length, parentPath.length()).toString();
                        }
                        return files.b(parentPath, target);
                    }
            }
        } catch (Throwable undeclared$) {
            // Checked exceptions from the SDK leave invoke unchanged through rethrow$, even though
            // Function0 declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The generic cast is erased at runtime, so the original Throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw rethrow$(...) so the compiler
     * sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
