/*
 * Abstract base whose subclasses share one ObjectPool built with 15, and which passes null to its
 * superclass.
 */
package app.pool;

import app.delegate.ObjectPool;
import fo.a_2;
import fo.g_2;

public abstract class BufferPoolBase extends a_2 implements g_2 {
    public static final ObjectPool POOL = new ObjectPool(15);

    protected BufferPoolBase() {
        super(null);
    }
}
