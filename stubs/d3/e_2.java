// ConstraintLayout's BasicMeasure.Measurer under a short name (b is measure): fills the measure's
// answers for a widget.
package d3;

public interface e_2 {
    void b(z2.e_2 widget, a3.b_2 measure);
}
