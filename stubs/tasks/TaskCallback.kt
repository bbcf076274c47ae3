// Stand-in for an ads-SDK callback under a short name (tasks.TaskCallback; the SDK is not served
// here): told about a preferences file once it is loaded off the main thread.
package tasks

import android.content.SharedPreferences

fun interface TaskCallback {
    fun onLoaded(preferences: SharedPreferences)
}
