// Stand-in for Compose's internal input-method manager (InputMethodManagerImpl) under a given name:
// the view whose context gives the system input method manager.
package z1

import android.view.View

class z1_2(@JvmField val a: View)
