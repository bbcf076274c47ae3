// Renamed androidx.compose.runtime.DisposableEffectScope (the receiver of an effect's body).
package state;

public class EffectScope {
}
