// Composer.Empty under a short name: the same marker as ComposerEmpty.VALUE.
package app.drawing.open;

public final class k_2 {
    public static final Object a = ComposerEmpty.VALUE;

    private k_2() {
    }
}
