// Stand-in (a name TypedHolder's merged cases give): tells whether a content type matches the held one.
package app.contenttype;

public interface BillingClientProvider {
    boolean matches(ContentTypeValue contentType);
}
