// Stand-in for the Drive v3 request Files.Create under a short name (method, path and body given
// by the caller; n adds the media), handing on to the real DriveRequest.
package ij;

public final class c_2 extends l_2<jj.i_2> {
    public c_2(k_2 client, String requestMethod, String uriTemplate, Object content, Class<jj.i_2> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }
}
