// Stand-in for Coil 1's coil.size.Size under the package of the Coil size classes the app carries
// (OriginalSize, PixelSize): their common parcelable parent. Coil 1's own is sealed, so these
// classes cannot extend it.
package app.size;

import android.os.Parcelable;

public abstract class Size implements Parcelable {
}
