// Stand-in for Compose text's LinkAnnotation.Url under a short name: a link to the address a.
package g2;

public class i_2 extends j {
    /** url */
    public final String a;

    public i_2(String url) {
        this.a = url;
    }
}
