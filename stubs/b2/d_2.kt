// Stand-in for Compose's internal text input service (TextInputServiceAndroid) under a given name:
// the view its base input connection is made for.
package b2

import android.view.View

class d_2(@JvmField val a: View)
