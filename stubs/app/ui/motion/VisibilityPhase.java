// Stand-in for Compose's EnterExitState under a given name: before entering, shown, after exiting.
package app.ui.motion;

public enum VisibilityPhase {
    PreEnter,
    Visible,
    PostExit
}
