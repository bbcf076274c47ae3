/*
 * Runs one Box search on invoke: it asks for the fields from getApiFields, optionally filters by
 * file extensions and by item type, and returns the first 200 results starting at offset 0.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxSearch;
import com.box.sdk.BoxSearchParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxSearchTask extends Lambda implements Function0 {
    public final BoxAPIConnection connection;
    public final String[] extensions;
    public final boolean isFile;
    public final boolean isFolder;
    public final String query;

    public BoxSearchTask(String query, String[] extensions, boolean isFile, boolean isFolder, BoxAPIConnection boxAPIConnection) {
        super(0);
        this.query = query;
        this.extensions = extensions;
        this.isFile = isFile;
        this.isFolder = isFolder;
        this.connection = boxAPIConnection;
    }

    @Override
    public final Object invoke() {
        BoxSearchParameters params = new BoxSearchParameters(this.query);
        params.setFields(bo.l_2.a0(BoxProvider.getApiFields()));
        params.setContentTypes(pe.d_2.N("name"));
        String[] extensions = this.extensions;
        // Extensions filter file searches only; a null or empty array, or a search that is not for
        // files, leaves them unset.
        if (extensions != null && extensions.length != 0 && this.isFile) {
            params.setFileExtensions(bo.l_2.a0(extensions));
        }
        // isFile wins when both flags are set; with neither flag set no type is given, so both
        // files and folders can match.
        if (this.isFile) {
            params.setType("file");
        } else if (this.isFolder) {
            params.setType("folder");
        }
        BoxSearch search = new BoxSearch(this.connection);
        // Offset 0 with limit 200: with 350 matches, only the first 200 come back.
        return search.searchRange(0L, 200L, params);
    }
}
