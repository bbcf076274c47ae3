// Stand-in for Compose's AlignmentLine under a given name: a key for a position a layout reports
// (a baseline, for example).
package layout;

public class AlignmentKey {
}
