// Stand-in (a name TypedHolder's merged cases give): a value with its version, whether it is still
// to be delivered, and the value itself.
package app.holders;

public class BufferedValue {
    public int version;
    public boolean pending;
    public Object value;

    public BufferedValue(int version, boolean pending, Object value) {
        this.version = version;
        this.pending = pending;
        this.value = value;
    }
}
