// Stand-in for Compose's CanvasDrawScope under a given name: a draw scope over its own params.
package drawing;

import context.DrawState;

public final class ScopeImpl extends DrawingScope {
    public final ScopeParams params = new ScopeParams();
    public final DrawState drawState = new DrawState(params);

    @Override
    public DrawState drawContext() {
        return drawState;
    }
}
