/*
 * Supplies a string, which NamedValue.resolveValue returns in place of the provider.
 */
package data.value;

public interface ValueProvider {
  String getValue();
}
