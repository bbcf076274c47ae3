// Stand-in for Compose's AnnotatedString.Range under a renamed name: a tagged string item over [start, end).
package richtext;

public final class RangeAnnotation {
    public final int start;
    public final int end;
    public final String item;
    public final String tag;

    public RangeAnnotation(int start, int end, String item, String tag) {
        this.start = start;
        this.end = end;
        this.item = item;
        this.tag = tag;
    }
}
