// Stand-in for the Drive v3 request Files.List under a short name (method and path given by the
// caller; u = setPageSize(1000), v = setQ), handing on to the real DriveRequest.
package ij;

public final class f_2 extends l_2<jj.j> {
    public f_2(k_2 client, String requestMethod, String uriTemplate, Object content, Class<jj.j> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    /** setPageSize(1000), the most one page may hold. */
    public f_2 u() {
        set("pageSize", 1000);
        return this;
    }

    /** setQ: the search query. */
    public f_2 v(String query) {
        set("q", query);
        return this;
    }
}
