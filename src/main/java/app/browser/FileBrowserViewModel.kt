package app.browser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsReporter
import app.analytics.NetworkMonitor
import app.analytics.ValueFlagEvent
import app.blockpalette.TraceSuspendLambda
import app.cloud2.CloudFileManager
import app.cloud2.CoroutinesDispatcherProvider
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/**
 * The file browser's actions on one item: deleting it, with the outcome posted to [deleteState]
 * and messages and errors posted for the screen to show.
 */
class FileBrowserViewModel(
    val repository: CloudFileManager,
    val analytics: AnalyticsReporter,
    val connectivity: NetworkMonitor,
    val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    /** ItemsDeleted with the removed items, or DeleteFinished when nothing was removed. */
    val deleteState = MutableLiveData<Any>()
    val message = MutableLiveData<ValueFlagEvent<Int>>()
    val error = MutableLiveData<ValueFlagEvent<Any?>>()

    suspend fun deleteCloudItem(item: CloudStorageItem) = TraceSuspendLambda.deleteCloudItem(this, item)

    fun showMessage(resId: Int) {
        message.postValue(ValueFlagEvent(resId))
    }

    fun showError(errorCode: Any?) {
        error.postValue(ValueFlagEvent(errorCode))
    }
}
