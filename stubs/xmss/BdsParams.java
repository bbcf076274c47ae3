// Stand-in for a renamed Bouncy Castle class: the XMSS tree parameters NumberField reads (height, digest size).
package xmss;

public class BdsParams {
    public final int height;
    public final int digestSize;

    public BdsParams(int height, int digestSize) {
        this.height = height;
        this.digestSize = digestSize;
    }
}
