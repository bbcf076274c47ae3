// Stand-in for a library's save job under a given name: the handler its pending saves are posted to.
package saving

import android.os.Handler
import android.os.Looper

class SaveJob(@JvmField val handler: Handler = Handler(Looper.getMainLooper()))
