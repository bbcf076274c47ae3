/*
 * Adds nothing to LayersBindingFactory; its constructor forwards view, layout resource and binding
 * component unchanged.
 */
package userattributes;

import binding.LayersBindingFactory;

public final class BroadcastAttribute extends LayersBindingFactory {
  public BroadcastAttribute(Object view, int layoutRes, Object dataBindingComponent) {
    super(view, layoutRes, dataBindingComponent);
  }
}
