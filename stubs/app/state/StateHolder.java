// Stand-in (a name TypedHolder's merged cases give): holds one mutable value, null until set.
package app.state;

public class StateHolder {
    public Object value;
}
