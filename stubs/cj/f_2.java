// Stand-in for the Google HTTP client's FileContent under a short name (arguments file, type),
// handing on to the real com.google.api.client.http.FileContent.
package cj;

import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.client.http.FileContent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class f_2 extends AbstractInputStreamContent {
    private final FileContent content;

    public f_2(File file, String type) {
        super(type);
        this.content = new FileContent(type, file);
    }

    @Override
    public long getLength() {
        return content.getLength();
    }

    @Override
    public boolean retrySupported() {
        return content.retrySupported();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return content.getInputStream();
    }
}
