// Stand-in for Compose's ViewLayer under a given name: the block that draws its content.
package platform;

import kotlin.jvm.functions.Function2;

public class LayerView {
    public Function2 drawBlock;
}
