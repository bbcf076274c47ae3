// Stand-in for a Compose UI platform object under a short name: it is only the target of a UI
// action that does no work (app.box.UiActionCoroutine state 9), so it has no members.
package z1;

public class f_2 {
}
