// A class of the animation library (f7 is Lottie's short package here) that only appears as the
// target a TaggedAdapter two-value pair hands back after an update (kind 9); no member of it is
// called, so it has none.
package f7;

public class d0_2 {
}
