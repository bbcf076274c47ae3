package data.value;

/**
 * A value wrapped for a property; NamedValue.resolveValue sends the wrapped value itself.
 */
public final class ValueBox {
  public final Object value;

  public ValueBox(Object value) {
    this.value = value;
  }
}
