// Stand-in for Material's MaterialCheckBox icon animation callback under a short name: b is the
// checkbox whose icon tint it applies while the icon animates.
package sh;

public class a_2 {
    public c_2 b;
}
