// Stand-in for one animation of a Compose Transition under a short name.
package x;

public class o0_2 {
}
