/*
 * Declares the contract for objects that write their JSON text into a caller-supplied
 * StringWriter.
 */
package json.writer;

import java.io.StringWriter;

public interface JsonStreamAware {
    void writeJSONString(StringWriter writer);
}
