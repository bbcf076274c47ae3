// Stand-in for the Dropbox SDK's SearchOptions.Builder under its renamed name: a is maxResults, b
// filenameOnly, c fileExtensions, d fileCategories, and a(list) withFileCategories.
package yd;

import com.dropbox.core.v2.files.FileCategory;

import java.util.List;

public final class v0_2 {
    public Long a;
    public boolean b;
    public List<String> c;
    public List<FileCategory> d;

    /** withFileCategories(fileCategories) */
    public final v0_2 a(List<FileCategory> fileCategories) {
        if (fileCategories != null) {
            for (FileCategory category : fileCategories) {
                if (category == null) {
                    throw new IllegalArgumentException("An item in list 'fileCategories' is null");
                }
            }
        }
        this.d = fileCategories;
        return this;
    }
}
