// Stand-in for an androidx.collection container under a short name; the app only compares an
// element with it by identity (its toString prints itself as "(this)").
package u;

public class v_2 {
}
