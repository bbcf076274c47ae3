// Stand-in for the Drive v3 request About.Get under a short name (the request's method, path and
// body given by the caller), handing on to the real DriveRequest.
package ij;

public final class a_2 extends l_2<com.google.api.services.drive.model.About> {
    public a_2(k_2 client, String requestMethod, String uriTemplate, Object content, Class<com.google.api.services.drive.model.About> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }
}
