// Stand-in for a part of the measurement service under a short name that its host hands out; no
// member of it is used here.
package sg;

public class a_2 {
}
