/*
 * A ValueHolder of type 0 whose value is the block; it builds its call by handing the request id,
 * label and block to the source, so the fetchList and fetchValue methods inherited from
 * ValueHolder reach the source through createCall.
 */
package app.request;

import c6.j;

import kotlin.jvm.functions.Function1;

public final class KeyedRequest extends ValueHolder {

    public final int requestId;
    public final j source;
    public final String group;
    public final String key;
    public final String label;

    public KeyedRequest(int requestId, String[] names, j source, String group, String key, String label, Function1 block) {
        super(0, block);
        this.requestId = requestId;
        this.source = source;
        this.group = group;
        this.key = key;
        this.label = label;
    }

    @Override
    public final wrappers.Value createCall(kotlin.jvm.functions.Function1 block) {
        return (wrappers.Value) this.source.e(Integer.valueOf(this.requestId), this.label, block, 0, null);
    }

    /** A query is no observed property; nothing to do on a change. */
    @Override
    public final void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
    }

    /**
     * Joins group and key with a colon; for example, group "users" and key "byId" give
     * "users:byId". fetchValue puts this text into its error when the result is null.
     */
    @Override
    public final String toString() {
        return this.group + ':' + this.key;
    }
}
