// kotlinx.coroutines.CoroutineScope under the name the drive provider gives it.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
