// Stand-in for Compose's ComposedModifier under a given name: a modifier element whose factory
// (Modifier, Composer, Int) -> Modifier builds the real modifier in composition.
package ui;

import kotlin.jvm.internal.Lambda;

public abstract class ComposedModifier implements ModifierElement {
    public final Lambda factory;

    public ComposedModifier(Lambda factory) {
        this.factory = factory;
    }
}
