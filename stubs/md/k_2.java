// Stand-in for the Dropbox SDK's DbxDownloader under its renamed name: k tells whether it is closed
// (a fresh one is not) and e is its content stream, from the real downloader.
package md;

import com.dropbox.core.DbxDownloader;

import java.io.InputStream;

public final class k_2 {
    public final DbxDownloader<?> downloader;
    public final boolean k;
    public final InputStream e;

    public k_2(DbxDownloader<?> downloader) {
        this.downloader = downloader;
        this.k = false;
        this.e = downloader.getInputStream();
    }
}
