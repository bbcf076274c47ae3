// Stand-in (a name TypedHolder's merged cases give): the key type a service is looked up under.
package app.keys;

public interface ServiceKey {
}
