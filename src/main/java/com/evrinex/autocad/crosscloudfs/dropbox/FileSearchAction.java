/*
 * Runs one Dropbox search_v2 query and returns its SearchV2Result. invoke fills a v0_2 options
 * builder and picks a category list from fileExtensions, filesOnly and foldersOnly. It then builds
 * SearchOptions restricted to FileStatus.ACTIVE and sends the request through the client chosen by
 * searchPath. Bad input and API errors are thrown out of invoke unchanged for the caller to
 * handle.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.SearchErrorException;

import java.util.ArrayList;
import java.util.List;

import com.dropbox.core.v2.files.FileCategory;
import com.dropbox.core.v2.files.FileStatus;
import com.dropbox.core.v2.files.SearchError;
import yd.v0_2;
import com.dropbox.core.v2.files.SearchOptions;
import com.dropbox.core.v2.files.SearchV2Result;
import yd.y0_2;
import yd.z0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileSearchAction extends Lambda implements Function0 {
    public final im.b_2 client;
    public final String[] fileExtensions;
    public final boolean filesOnly;
    public final boolean foldersOnly;
    public final String query;
    public final String searchPath;

    public FileSearchAction(String[] strArr, boolean z, boolean z2, im.b_2 clientHolder, String str, String str2) {
        super(0);
        this.fileExtensions = strArr;
        this.filesOnly = z;
        this.foldersOnly = z2;
        this.client = clientHolder;
        this.searchPath = str;
        this.query = str2;
    }

    @Override
    public final Object invoke() {
        try {
            v0_2 searchOptionsBuilder = new v0_2();
            searchOptionsBuilder.c = null;
            searchOptionsBuilder.d = null;
            searchOptionsBuilder.b = true;
            searchOptionsBuilder.a = 1000L;
            boolean z = this.filesOnly;
            FileCategory fileCategory = FileCategory.FOLDER;
            String[] strArr = this.fileExtensions;
            // With no extensions, foldersOnly takes priority over filesOnly. Folders-only passes
            // [FOLDER], files-only passes every FileCategory except OTHER and FOLDER, and with
            // neither flag no category list is passed.
            if (strArr == null || strArr.length == 0) {
                boolean z2 = this.foldersOnly;
                if (z2) {
                    searchOptionsBuilder.a(kotlin.collections.CollectionsKt.listOf(fileCategory));
                } else if (z) {
                    ArrayList mutableList = bo.l_2.b0(FileCategory.values());
                    mutableList.remove(FileCategory.OTHER);
                    mutableList.remove(FileCategory.FOLDER);
                    searchOptionsBuilder.a(mutableList);
                }
            } else {
                // Each extension is checked for null before the list is stored in the builder's c
                // field; a single null entry rejects the whole search with
                // IllegalArgumentException.
                List asList = bo.l_2.a0(strArr);
                for (Object extension : asList) {
                    if (extension == null) {
                        throw new IllegalArgumentException("An item in list 'fileExtensions' is null");
                    }
                }
                searchOptionsBuilder.c = asList;
                // When extensions are given, [FOLDER] is also passed unless filesOnly is set, and
                // foldersOnly is not consulted.
                if (!z) {
                    searchOptionsBuilder.a(kotlin.collections.CollectionsKt.listOf(fileCategory));
                }
            }
            ae.a_2 dropboxUsers = (ae.a_2) this.client.H(wd.b_2.a(this.searchPath)).c;
            final String str = this.query;
            // A query over 1000 characters is refused before any request is made, and a null query
            // throws NullPointerException at this check.
            if (str.length() <= 1000) {
                final SearchOptions searchOptions = new SearchOptions(null, searchOptionsBuilder.a, null, FileStatus.ACTIVE, searchOptionsBuilder.b, searchOptionsBuilder.c, searchOptionsBuilder.d, null);
                final y0_2 searchArg = new y0_2(str, searchOptions, null, null);
                final ud.a_2 dropboxClient = dropboxUsers.a;
                final md.n_2 dropboxRouteNone = md.n_2.e;
                try {
                    if (false) {
                        throw (DbxWrappedException) null;
                    }
                    return (SearchV2Result) dropboxClient.g("api.dropboxapi.com", "2/files/search_v2", searchArg, yd.a_2.F, z0_2.c, yd.d_2.n);
                } catch (DbxWrappedException e) {
                    SearchError errorValue = (SearchError) e.getErrorValue();
                    SearchErrorException searchErrorException = new SearchErrorException("2/files/search_v2", e.getRequestId(), e.getUserMessage(), errorValue);
                    if (errorValue != null) {
                        throw searchErrorException;
                    }
                    throw new NullPointerException("errorValue");
                }
            }
            throw new IllegalArgumentException("String 'query' is longer than 1000");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any exception on unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
