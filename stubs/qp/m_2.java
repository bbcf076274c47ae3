// Stand-in for a field descriptor under a short name: c is the field's name, the one a conflicting
// assignment is reported under.
package qp;

public class m_2 {
    /** the field's name */
    public final String c;

    public m_2(String name) {
        this.c = name;
    }
}
