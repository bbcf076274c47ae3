// kotlin.ranges.IntProgression under a short name, on the real class: iterator() gives the
// progression's iterator under its short name.
package wo;

import kotlin.ranges.IntProgression;

public class g_2 extends IntProgression {
    public g_2(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public f_2 iterator() {
        return new f_2(getFirst(), getLast(), getStep());
    }
}
