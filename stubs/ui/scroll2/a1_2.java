// Stand-in for compose-foundation's ScrollingLogic scroll scope (its nestedScrollScope, internal there)
// under a short name: the scope a scroll runs in, scrolling through the logic a.
package ui.scroll2;

public final class a1_2 {
    public final c1_2 a;

    public a1_2(c1_2 logic) {
        this.a = logic;
    }
}
