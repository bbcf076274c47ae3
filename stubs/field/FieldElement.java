// Stand-in for a renamed Bouncy Castle interface: the marker of a finite-field element (ECFieldElement's role);
// app.common.NumberField implements it and no caller needs more of it.
package field;

public interface FieldElement {
}
