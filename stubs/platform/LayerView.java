// Stand-in for Compose's ViewLayer under a given name: the block that draws its content.
package platform;

import callbacks.Callback2;

public class LayerView {
    public Callback2 drawBlock;
}
