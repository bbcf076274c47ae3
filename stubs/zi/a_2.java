// Stand-in for the Google API client's MediaHttpUploader under a short name: k is the progress
// listener, m the bytes uploaded so far, a_4 the upload state (1 not started, 2 initiation started,
// 3 initiation complete, 4 media in progress, 5 media complete), a() the content length and b()
// whether it is known. Hands on to the real com.google.api.client.googleapis.media.MediaHttpUploader,
// whose progress reports update these fields before k hears of them.
package zi;

import com.google.api.client.googleapis.media.MediaHttpUploader;

import java.io.IOException;

public final class a_2 {
    public final MediaHttpUploader uploader;
    public b_2 k;
    public long m;
    public int a_4 = 1;

    public a_2(MediaHttpUploader uploader) {
        this.uploader = uploader;
        uploader.setProgressListener(real -> {
            this.m = real.getNumBytesUploaded();
            this.a_4 = real.getUploadState().ordinal() + 1;
            b_2 listener = this.k;
            if (listener != null) {
                listener.progressChanged(this);
            }
        });
    }

    /** The media content's length in bytes, or -1 when it is not known. */
    public long a() {
        try {
            return uploader.getMediaContent().getLength();
        } catch (IOException e) {
            return -1L;
        }
    }

    /** Whether the media content's length is known. */
    public boolean b() {
        return a() >= 0L;
    }
}
