// Stand-in for a callback that takes a chosen index, under a given name.
package selection;

public interface IndexHandler {
    void onIndex(int index);
}
