// Stand-in for Compose's DisposableEffectScope under a short name: the receiver of an effect body,
// which returns what to do when the effect leaves.
package app.drawing.open;

public final class e0_2 {
}
