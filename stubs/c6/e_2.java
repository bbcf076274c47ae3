// Stand-in for SQLDelight's Transacter.Transaction under a short name (fields renamed): what a
// transaction collects until it ends.
package c6;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class e_2 {
    /** actions run after commit */
    public final ArrayList b = new ArrayList();
    /** actions run after rollback */
    public final ArrayList c = new ArrayList();
    /** ids of the statements whose queries are to be notified */
    public final LinkedHashSet d = new LinkedHashSet();
    /** table names to notify */
    public final LinkedHashSet e = new LinkedHashSet();
    /** successful */
    public boolean f;
    /** children successful */
    public boolean g = true;
}
