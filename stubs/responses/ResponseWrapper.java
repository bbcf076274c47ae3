// Stand-in for a library's saved response under a given name: content is its body, already read.
package responses;

public class ResponseWrapper {
    public final Object content;

    public ResponseWrapper(Object content) {
        this.content = content;
    }
}
