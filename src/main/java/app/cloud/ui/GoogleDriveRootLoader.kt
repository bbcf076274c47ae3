/*
 * Fetches mapping data for the folder id. If a root item comes back, it saves the item on the main
 * dispatcher, resets spinners and starts a Google Drive login from the given activity. The login
 * callback reaches the view model only through a WeakReference. A null root item is only logged. A
 * failed fetch is reported to Logger3, then passed into the sign-in client call chain with a
 * LogoutErrorCallback that carries the original error.
 */
package app.cloud.ui

import androidx.lifecycle.viewModelScope
import app.cloud2.ProviderKind
import app.signin.DispatchingCallback
import app.ui3.CloudItemUtils
import diagnostics.ErrorReporting
import androidx.appcompat.app.AppCompatActivity as i_2
import kotlinx.coroutines.launch
import logging.Logger3
import app.result.Result.Failure
import app.result.Result.Success
import java.lang.ref.WeakReference

class GoogleDriveRootLoader(
    private val viewModel: CloudSourcesViewModel,
    private val folderId: String,
    private val listener: i_2
) {
    suspend fun run() {
        val googleDriveProvider = viewModel.googleDriveProvider
        val result = viewModel.fileRepository.getMappingData(folderId)
        when (result) {
            is Success -> {
                val rootItem = result.value
                // A Success with a null value takes the elvis branch and is only logged, so
                // spinners are not reset and no login starts.
                rootItem?.let { item ->
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.main) {
                        viewModel.saveDriveRoot(item)
                    }
                    viewModel.resetSpinners()
                    val googleDriveAuthenticator = googleDriveProvider.authenticator
                    val cloudKind = ProviderKind.GDRIVE
                    // Holding the view model weakly means a pending login does not by itself keep
                    // the view model reachable.
                    val viewModelReference = WeakReference(viewModel)
                    googleDriveAuthenticator.login(
                        listener,
                        WeakLoginCallback(viewModelReference, googleDriveAuthenticator, cloudKind)
                    )
                } ?: ErrorReporting.logFailure("Get root failed", Logger3.instance)
            }
            is Failure -> {
                val error = result.error
                // The error description is wrapped in an IllegalStateException only for reporting,
                // and nothing is thrown.
                Logger3.instance.report(IllegalStateException(CloudItemUtils.describeError(error)))
                val googleDriveAuthenticator = googleDriveProvider.authenticator
                // Sign out, then report the original error through the callback
                googleDriveAuthenticator.signInClient.b()
                    .b(DispatchingCallback(3, LogoutErrorCallback(error, viewModel)))
            }
        }
    }
}
