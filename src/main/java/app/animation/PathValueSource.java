/*
 * Wraps a held list and builds a new g_2 from it each time createValue runs.
 */
package app.animation;

import app.request.ValueHolder;
import i7.e_2;
import i7.g_2;

import java.util.ArrayList;

public final class PathValueSource extends ValueHolder {

    @Override
    public final e_2 createValue() {
        return new g_2((ArrayList) this.value);
    }

    public PathValueSource(int i, Object obj) {
        super(i, obj);
    }
}
