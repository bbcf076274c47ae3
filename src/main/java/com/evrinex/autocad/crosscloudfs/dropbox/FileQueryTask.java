/*
 * Runs one Dropbox files query or change for an account path when invoked, chosen by kind: a
 * delete, a call to files.a, a folder listing, or a revision listing. Each branch takes the files
 * handle from the c field of what client.H returns for the account id. The raw routes call the raw
 * client's g with host api.dropboxapi.com, the route name, an argument object and the matching
 * serializers. SDK DbxWrappedException errors become route-specific exceptions, and other
 * throwables pass through unchanged.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.DeleteErrorException;
import com.dropbox.core.v2.files.ListFolderErrorException;
import com.dropbox.core.v2.files.ListRevisionsErrorException;

import java.util.regex.Pattern;

import com.dropbox.core.LocalizedText;

import com.dropbox.core.v2.files.ListFolderError;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.ListRevisionsError;
import com.dropbox.core.v2.files.ListRevisionsMode;
import com.dropbox.core.v2.files.ListRevisionsResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileQueryTask extends Lambda implements Function0 {

    /**
     * 0 deletes, 1 to 3 call files.a, 4 lists a folder, and any other value lists revisions.
     */
    public final int kind;
    public final im.b_2 client;
    public final String accountId;
    public final String path;

    public FileQueryTask(im.b_2 client, String accountId, String path, int kind) {
        super(0);
        this.kind = kind;
        this.client = client;
        this.accountId = accountId;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            String path = this.path;
            String accountId = this.accountId;
            im.b_2 client = this.client;
            switch (kind) {
                case 0:
                    {
                        ae.a_2 files = (ae.a_2) client.H(wd.b_2.a(accountId)).c;
                        yd.g_2 deleteArg = new yd.g_2(path, null);
                        try {
                            if (false) {
                                throw (DbxWrappedException) null;
                            }
                            ud.a_2 rawClient = files.a;
                            return (com.dropbox.core.v2.files.DeleteResult) rawClient.g("api.dropboxapi.com", "2/files/delete_v2", deleteArg, yd.a_2.f, yd.a_2.g,
                                    yd.d_2.d);
                        } catch (DbxWrappedException ex) {
                            // The SDK error is rewrapped as DeleteErrorException for delete_v2,
                            // keeping its request id and user message.
                            com.dropbox.core.v2.files.DeleteError error = (com.dropbox.core.v2.files.DeleteError) ex.getErrorValue();
                            LocalizedText userMessage = ex.getUserMessage();
                            throw new DeleteErrorException("2/files/delete_v2", ex.getRequestId(), userMessage, error);
                        }
                    }
                // Kinds 1, 2 and 3 behave the same way: each returns files.a(path).
                case 1:
                    return ((ae.a_2) client.H(wd.b_2.a(accountId)).c).a(path);
                case 2:
                    return ((ae.a_2) client.H(wd.b_2.a(accountId)).c).a(path);
                case 3:
                    return ((ae.a_2) client.H(wd.b_2.a(accountId)).c).a(path);
                case 4:
                    {
                        ae.a_2 files = (ae.a_2) client.H(wd.b_2.a(accountId)).c;
                        String folderPath = this.path;
                        // Reads the field directly; a null path fails with
                        // IllegalArgumentException before any request is made.
                        if (folderPath == null) {
                            throw new IllegalArgumentException("Required value for 'path' is null");
                        }
                        // The whole string must match one of these: the empty string, anything
                        // starting with a slash (newlines included), id: followed by anything, or
                        // ns: with digits and an optional slash part. For example, "/Docs" and ""
                        // pass, but "Docs" fails.
                        if (!Pattern.matches("(/(.|[\\r\\n])*)?|id:.*|(ns:[0-9]+(/.*)?)", folderPath)) {
                            throw new IllegalArgumentException("String 'path' does not match pattern");
                        }
                        // 2000 is passed as the listing limit in the request argument.
                        Long limit = 2000L;
                        yd.z_2 listFolderArg = new yd.z_2(folderPath, false, false, false, false, true, limit, null, null, true);
                        try {
                            if (false) {
                                throw (DbxWrappedException) null;
                            }
                            ud.a_2 rawClient = files.a;
                            return (ListFolderResult) rawClient.g("api.dropboxapi.com", "2/files/list_folder", listFolderArg, yd.a_2.t, yd.a_2.u,
                                    yd.d_2.h);
                        } catch (DbxWrappedException ex) {
                            ListFolderError error = (ListFolderError) ex.getErrorValue();
                            String message = "2/files/list_folder";
                            ListFolderErrorException exception = new ListFolderErrorException(message, ex.getRequestId(), ex.getUserMessage(), error);
                            // A wrapped error that carries no error value becomes
                            // NullPointerException("errorValue") instead of a typed exception.
                            if (error != null) {
                                throw exception;
                            }
                            throw new NullPointerException("errorValue");
                        }
                    }
                default:
                    {
                        ae.a_2 files = (ae.a_2) client.H(wd.b_2.a(accountId)).c;
                        ListRevisionsMode mode = ListRevisionsMode.PATH;
                        // Revisions are looked up by path in PATH mode, with 10 passed as the
                        // limit.
                        yd.c0_2 listRevisionsArg = new yd.c0_2(path, mode, 10L);
                        try {
                            if (false) {
                                throw (DbxWrappedException) null;
                            }
                            ud.a_2 rawClient = files.a;
                            return (ListRevisionsResult) rawClient.g("api.dropboxapi.com", "2/files/list_revisions", listRevisionsArg, yd.a_2.v, yd.a_2.w,
                                    yd.d_2.i);
                        } catch (DbxWrappedException ex) {
                            ListRevisionsError error = (ListRevisionsError) ex.getErrorValue();
                            String message = "2/files/list_revisions";
                            ListRevisionsErrorException exception = new ListRevisionsErrorException(message, ex.getRequestId(), ex.getUserMessage(), error);
                            // As with listing, a missing error value yields
                            // NullPointerException("errorValue") instead of
                            // ListRevisionsErrorException.
                            if (error != null) {
                                throw exception;
                            }
                            throw new NullPointerException("errorValue");
                        }
                    }
            }
        } catch (Throwable undeclared$) {
            // Checked exceptions from the SDK leave invoke unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The erased generic cast throws the given Throwable as is.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
