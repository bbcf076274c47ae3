// Stand-in (a name TypedHolder's merged cases give): supplies the content (a context) a view works in.
package app.views;

public interface ViewCallback {
    Object getContent();
}
