// ConstraintLayout's ConstraintWidget.DimensionBehaviour under a short name.
package z2;

public enum d_2 {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
