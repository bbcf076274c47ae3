// Stand-in for the Drive v3 client's DriveRequest under a short name, with the renamed members its
// callers use (t = setFields, k = execute, n = initializeMediaUpload with y its uploader, p = set
// with value first, l = executeMedia, o = newExceptionOnError). Hands on to the real
// com.google.api.services.drive.DriveRequest.
package ij;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.services.drive.DriveRequest;

import java.io.IOException;

public abstract class l_2<T> extends DriveRequest<T> {
    /** The media uploader, once n has set up a media upload. */
    public zi.a_2 y;

    protected l_2(k_2 client, String requestMethod, String uriTemplate, Object content, Class<T> responseClass) {
        super(client.drive, requestMethod, uriTemplate, content, responseClass);
    }

    /** setFields */
    public l_2<T> t(String fields) {
        setFields(fields);
        return this;
    }

    /** execute */
    public T k() throws IOException {
        return execute();
    }

    /** Sets the request up as a media upload of content. */
    public void n(AbstractInputStreamContent content) {
        initializeMediaUpload(content);
        this.y = new zi.a_2(getMediaHttpUploader());
    }

    /** set(fieldName, value). */
    public l_2<T> p(Object value, String fieldName) {
        set(fieldName, value);
        return this;
    }

    /** executeMedia: the raw response, whose content is the item's media. */
    public cj.p_2 l() throws IOException {
        return new cj.p_2(executeMedia());
    }

    /** newExceptionOnError: the error response as an exception. */
    public GoogleJsonResponseException o(cj.p_2 response) {
        return newExceptionOnError(response.response);
    }
}
