// Stand-in for a renamed Bouncy Castle class: the XMSS^MT parameters (total height, layers, per-tree parameters).
package xmss;

public class XmssMtParams {
    public final int height;
    public final int layers;
    public final BdsParams xmssParams;

    public XmssMtParams(int height, int layers, BdsParams xmssParams) {
        this.height = height;
        this.layers = layers;
        this.xmssParams = xmssParams;
    }
}
