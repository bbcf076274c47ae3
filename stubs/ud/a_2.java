// Stand-in for the Dropbox SDK's DbxRawClientV2 under its renamed name. g is rpcStyle: the SDK's
// route argument classes are package-private, so each files route the app inlines is handed on to
// the real DbxUserFilesRequests method that serves that route (route errors then arrive as the
// SDK's typed exceptions); h is uploadStyle, likewise for the upload-session routes. The
// serializer arguments only name the types of the route.
package ud;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.DbxUserFilesRequests;

public final class a_2 {
    private final DbxUserFilesRequests files;

    public a_2(DbxUserFilesRequests files) {
        this.files = files;
    }

    /** rpcStyle(host, route, arg, false, argSerializer, resultSerializer, errorSerializer) */
    public final Object g(String host, String route, Object arg, Object argSerializer,
            Object resultSerializer, Object errorSerializer) throws DbxException {
        switch (route) {
            case "2/files/delete_v2": {
                yd.g_2 a = (yd.g_2) arg;
                return files.deleteV2(a.path, a.parentRev);
            }
            case "2/files/list_folder": {
                yd.z_2 a = (yd.z_2) arg;
                return files.listFolderBuilder(a.path)
                        .withRecursive(a.recursive)
                        .withIncludeMediaInfo(a.includeMediaInfo)
                        .withIncludeDeleted(a.includeDeleted)
                        .withIncludeHasExplicitSharedMembers(a.includeHasExplicitSharedMembers)
                        .withIncludeMountedFolders(a.includeMountedFolders)
                        .withLimit(a.limit)
                        .withIncludeNonDownloadableFiles(a.includeNonDownloadableFiles)
                        .start();
            }
            case "2/files/list_revisions": {
                yd.c0_2 a = (yd.c0_2) arg;
                return files.listRevisionsBuilder(a.path).withMode(a.mode).withLimit(a.limit).start();
            }
            case "2/files/create_folder_v2": {
                yd.c_2 a = (yd.c_2) arg;
                return files.createFolderV2(a.path, a.autorename);
            }
            case "2/files/copy_v2": {
                yd.o0_2 a = (yd.o0_2) arg;
                return files.copyV2(a.fromPath, a.toPath);
            }
            case "2/files/search_v2": {
                yd.y0_2 a = (yd.y0_2) arg;
                return files.searchV2Builder(a.query).withOptions(a.options)
                        .withMatchFieldOptions(a.matchFieldOptions).withIncludeHighlights(a.includeHighlights).start();
            }
            default:
                throw new IllegalArgumentException("Unsupported route: " + route);
        }
    }

    /**
     * uploadStyle(host, route, arg, false, argSerializer): opens the upload request of an upload
     * session route as the real DbxUserFilesRequests uploader that serves it.
     */
    public final i6.b_2 h(String host, String route, Object arg, Object argSerializer) throws DbxException {
        switch (route) {
            case "2/files/upload_session/start": {
                yd.m1_2 a = (yd.m1_2) arg;
                return new i6.b_2(files.uploadSessionStartBuilder().withClose(a.close).withContentHash(a.contentHash).start());
            }
            case "2/files/upload_session/append_v2": {
                yd.d1_2 a = (yd.d1_2) arg;
                return new i6.b_2(files.uploadSessionAppendV2Builder(a.cursor.cursor).withClose(a.close).withContentHash(a.contentHash).start());
            }
            case "2/files/upload_session/finish": {
                yd.h1_2 a = (yd.h1_2) arg;
                return new i6.b_2(files.uploadSessionFinish(a.cursor.cursor, a.commit.commitInfo, a.contentHash));
            }
            default:
                throw new IllegalArgumentException("Unsupported route: " + route);
        }
    }

    /** downloadStyle(host, "2/files/download", arg, ...): opens the download of a file (at a revision when given). */
    public final md.k_2 b(String host, yd.l_2 arg) throws DbxException {
        return new md.k_2(files.downloadBuilder(arg.path).withRev(arg.rev).start());
    }
}
