/*
 * Declares the contract for objects that return their own JSON representation as a String.
 */
package json.writer;

public interface JsonAware {
    String toJSONString();
}
