// Stand-in for Compose text's LinkAnnotation under a short name: an annotation that makes a range of
// text a link.
package g2;

public abstract class j {
}
