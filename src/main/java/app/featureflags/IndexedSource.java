/*
 * Immutable pair of a DispatchLambda source and an integer position, both set once in the
 * constructor.
 */
package app.featureflags;

import app.collect.DispatchLambda;

public final class IndexedSource {
    public final int position;
    public final DispatchLambda source;

    public IndexedSource(DispatchLambda source, int position) {
        this.position = position;
        this.source = source;
    }

}
